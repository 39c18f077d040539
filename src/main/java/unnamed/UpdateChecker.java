/*
 * Decides when to check for a newer build and starts the check. checkForUpdate applies channel,
 * time-of-day and interval rules, then builds a forced checker and calls startCheck, which runs a
 * CheckVersionTask. That task calls parseVersionResponse, which fetches the version JSON, compares
 * buildid with AppPaths.versionCode and calls the listener. The static forceCheck flag is shared
 * by every instance and overwritten by each constructor; the task reads it when it starts and
 * again when it finishes. When a newer build has a download address, the task calls
 * showUpdateDialog as the last step.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.baidu.vslib.download.DownloadDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 检测更新类 负责检测是否需要更新
 *
 */
public class UpdateChecker {
    public static final String TAG = CommonUtils.simpleNameOf(UpdateChecker.class);
    /**
     * Static, so the most recently constructed checker sets the mode for every running task. The
     * public constructor sets it to false; checkForUpdate sets it to true.
     */
    private static boolean forceCheck = false;
    final DownloadSource uiProvider;//更新UI提供器
    private final DialogConfig dialogConfig;//Dialog配置
    /**
     * Empty until CheckVersionTask.onResponse stores the "appurl" value; it is then passed to the
     * positive button listener.
     */
    String appUrl = "";//应用程序下载路径
    final Context context;//应用上下文
    public static Map cache = new HashMap();
    /**
     * Defaults to DownloadDialog; setDialogClass replaces it but ignores null.
     */
    private Class dialogClass = DownloadDialog.class;

    private UpdateChecker(final Context context, final DialogConfig config, final DownloadSource uiProvider, boolean forceCheck) {
        this.context = context;
        this.dialogConfig = config;
        this.uiProvider = uiProvider;
        UpdateChecker.forceCheck = forceCheck;
    }

    public static boolean isForced() {
        return UpdateChecker.forceCheck;
    }

    public UpdateChecker(final Context context, final DialogConfig config, final DownloadSource uiProvider) {
        this(context, config, uiProvider, false);
    }

    /**
     * 封装了静默升级逻辑，检测是否更新
     *
     * @param context    应用上下文
     * @param config     Update Dialog配置
     * @param uiProvider 更新UI提供器
     * @return true - 已启动检查，false - 未启动检查
     */
    public static boolean checkForUpdate(final Context context, final DialogConfig config, final DownloadSource uiProvider) {
        boolean checkStarted = false;
        if ((AppPaths.channel != "124p") && (AppPaths.channel != "1045b")) {
            final Date now = new Date();
            // Gets the local hour from the deprecated Date API. Checks start only from 10:00 up to
            // 21:59; outside that window checkStarted stays false and nothing runs.
            final int hour = now.getHours();
            if (hour >= 10 && hour < 22) {
                final VsPreferences config2 = VsPreferences.getInstance(context);
                final Date lastDate = config2.getLastCheckedUpdateTime();
                if (lastDate != null) {
                    long hours = 24L;
                    if (config2.isUpdateCheckDisabled()) {
                        // 软件更新检查间隔设置为72小时
                        hours = 72L;
                    }
                    // Counts whole hours since the last check, truncated, so 23 h 59 min counts as
                    // 23 and falls short of 24. For example, 30 hours since the last check starts
                    // a check at the 24-hour interval but not at 72.
                    checkStarted = (now.getTime() - lastDate.getTime()) / 3600000L >= hours;
                } else {
                    // No stored time means no check has been recorded, so one starts at once.
                    checkStarted = true;
                }
            }
            if (checkStarted) {
                // 检查更新
                final UpdateChecker updateChecker = new UpdateChecker(context, config, uiProvider, true);
                updateChecker.startCheck();
            }
        }
        // True means a check was launched, not that an update exists.
        return checkStarted;
    }

    /**
     * 启动检查线程
     */
    public final void startCheck() {
        // A checker with no UI provider does nothing. AsyncTask.execute has to be called on the UI
        // thread.
        if (this.uiProvider != null) {
            new CheckVersionTask(this, (byte) 0).execute();
        }
    }

    public static Context getContext(final UpdateChecker updateChecker) {
        return updateChecker.context;
    }

    /**
     * Returns the same field as getContext.
     */
    public static Context getContext2(final UpdateChecker updateChecker) {
        return updateChecker.context;
    }

    public static DialogConfig getDialogConfig(final UpdateChecker updateChecker) {
        return updateChecker.dialogConfig;
    }

    public static DownloadSource getUiProvider(final UpdateChecker updateChecker) {
        return updateChecker.uiProvider;
    }

    public static Class getDialogClass(final UpdateChecker updateChecker) {
        return updateChecker.dialogClass;
    }

    /**
     * 显示新版本对话框
     */
    static void showUpdateDialog(final UpdateChecker owner, final String versionMessage, final String appUrl) {
        // The left button text labels the positive action, whose listener gets the download
        // address. The right button text labels the negative action.
        final DialogBuilder2 builder = new DialogBuilder2(Objects.requireNonNull(new CustomDialog(owner.context)), owner.context, -1, owner.uiProvider);
        builder.title = (owner.uiProvider.getDialogTitle());
        builder.message = (versionMessage);
        /**
         * 正面（确定）点击事件监听器
         */
        builder.setPositiveButton(owner.uiProvider.getLeftButtonText(), new PositiveClickListener(owner, appUrl));
        /**
         * 负面（取消）点击事件监听器
         */
        builder.setNegativeButton(owner.uiProvider.getRightButtonText(), new NegativeClickListener(owner));
        builder.create().show();
    }

    public final void setDialogClass(final Class dialogClass) {
        // Null is ignored, and the previous class is kept.
        if (dialogClass != null) {
            this.dialogClass = dialogClass;
        }
    }

    /**
     * Queries the server for infos about the newest versionCode.
     *
     * @param context     context that invoked this request
     * @param versionURL  URL to used to get version meta info
     * @param requestUUID listener notified when a newer version is found
     * @return result of the version check
     */
    public static final UpdateResult parseVersionResponse(final Context context, final String versionURL, final ResponseListener requestUUID) {
        // Stays ERROR_CHECK_VERSION unless parsing succeeds; any exception below also ends here.
        UpdateResult result = UpdateResult.ERROR_CHECK_VERSION;
        try {
            final JSONObject response = NetUtil.checkVersion(versionURL);
            // Only forced checks store the time, so manual checks leave the interval in
            // checkForUpdate untouched.
            if (response != null && isForced()) {
                // store this successful check as current date
                VsPreferences.getInstance(context).setLastCheckedUpdateTime(new Date());
            }
            // check returned buildid
            final int webServiceVersionCode = Integer.parseInt(response.getString("buildid"));
            boolean hasUpdate = webServiceVersionCode > AppPaths.versionCode;
            if (hasUpdate) {
                if (requestUUID != null) {
                    // Called before the address check below, so the listener's appUrl and message
                    // are set even when the result ends as ALREADY_UP_TO_DATE. A JSONException
                    // thrown here gives ERROR_CHECK_VERSION.
                    requestUUID.onResponse(response);
                }
                // "".endsWith(s) is true only when s is empty, so an empty "appurl" turns a higher
                // buildid into ALREADY_UP_TO_DATE. For example, buildid "120" against versionCode
                // 115 with appurl "" reports up to date.
                hasUpdate = !"".endsWith(response.getString("appurl")) && response.getString("appurl") != null;
                result = hasUpdate ? UpdateResult.NEWER_VERSION_FOUND : UpdateResult.ALREADY_UP_TO_DATE;
            } else {
                result = UpdateResult.ALREADY_UP_TO_DATE;
            }
        } catch (final Exception e) {
            result = UpdateResult.ERROR_CHECK_VERSION;
            // Only the exception message is logged, under TAG.
            Log.e(TAG, new StringBuilder("Error checking online version: ").append(e.getMessage()).toString());
        }
        return result;
    }
}
