/*
 * Implements DownloadSource. Each string getter looks up update-related text in the Context's
 * string resources on every call, and the id getters return fixed values from LayoutRes, ViewIds2
 * and StyleRes. getInstance keeps one instance behind a SoftReference, so repeated callers share
 * it until the garbage collector clears it under memory pressure; the next call then builds a new
 * one.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.SoftReference;

public class DialogStrings implements DownloadSource {
    /**
     * Every string getter calls getString on this context, so the text follows the context's
     * configuration at the time of the call.
     */
    public final Context context;

    /**
     * A raw reference shared by all callers. It is null until the first getInstance call, and its
     * referent can be cleared at any time.
     */
    public static SoftReference sInstance = null;

    /**
     * 获取DialogStrings实例
     *
     * @param context 应用上下文
     * @return Dialog代理
     */
    public static DialogStrings getInstance(final Context context) {
        DialogStrings uiProvider = null;
        if (sInstance != null) {
            uiProvider = (DialogStrings) sInstance.get();
        }
        // When a cached instance exists, the context argument is ignored. For example, a first
        // call with context A and a later call with context B both return the instance holding A,
        // until the reference is cleared.
        if (uiProvider == null) {
            uiProvider = new DialogStrings(context);
            sInstance = new SoftReference<>(uiProvider);
        }
        return uiProvider;
    }

    /**
     * Public, so callers can bypass the cache; instances made here are not stored in sInstance.
     */
    public DialogStrings(final Context context) {
        this.context = context;
    }

    @Override
    public String getDialogTitle() {
        // The only getter here not declared final, so a subclass can replace the dialog title.
        return context.getString(StringResourceIds2.settings_update_dialogTitle);
    }

    @Override
    public final String getLeftButtonText() {
        return context.getString(StringResourceIds2.settings_update_newVersion_leftButton);
    }

    @Override
    public final String getRightButtonText() {
        return context.getString(StringResourceIds2.settings_update_newVersion_rightButton);
    }

    @Override
    public final String getNetworkErrorText() {
        return context.getString(StringResourceIds2.settings_update_downloading_toast_error_network);
    }

    @Override
    public final String getIoErrorText() {
        return context.getString(StringResourceIds2.settings_update_downloading_toast_error_io);
    }

    @Override
    public final String getLoadingMessage() {
        return context.getString(StringResourceIds2.settings_update_loading_message);
    }

    @Override
    public final String getNewestVersionText() {
        return context.getString(StringResourceIds2.settings_update_loading_toast_newest);
    }

    @Override
    public final String getLoadingErrorText() {
        return context.getString(StringResourceIds2.settings_update_loading_toast_error_network);
    }

    /**
     * CheckVersionTask uses this text to separate the lines of the version message.
     */
    @Override
    public final String getLineFeed() {
        return context.getString(StringResourceIds2.line_feed);
    }

    @Override
    public final String getApkWelcome() {
        return context.getString(StringResourceIds2.settings_update_newVersion_apk_welcome);
    }

    @Override
    public final String getApkVersion() {
        return context.getString(StringResourceIds2.settings_update_newVersion_apk_version);
    }

    @Override
    public final String getApkSizeDefault() {
        return context.getString(StringResourceIds2.settings_update_newVersion_apk_size_default);
    }

    @Override
    public final String getApkSize() {
        return context.getString(StringResourceIds2.settings_update_newVersion_apk_size);
    }

    @Override
    public final String getNotificationStart() {
        return context.getString(StringResourceIds2.update_notification_start);
    }

    @Override
    public final int getNotificationLayoutId() {
        // This getter and the ones below return constants and never touch the context.
        return LayoutRes.notification_layout;
    }

    @Override
    public final int getImageViewId() {
        return ViewIds2.update_notification_imageView;
    }

    @Override
    public final int getFileNameId() {
        return ViewIds2.update_notification_fileName;
    }

    @Override
    public final int getProgressId() {
        return ViewIds2.update_notification_progress;
    }

    @Override
    public final int getRateId() {
        return ViewIds2.update_notification_rate;
    }

    @Override
    public final int getDownloadLayoutId() {
        return LayoutRes.activity_download_dialog;
    }

    @Override
    public final int getProgressViewId() {
        return ViewIds2.dialog_progress;
    }

    @Override
    public final int getPercentId() {
        return ViewIds2.dialog_progress_percent;
    }

    @Override
    public final int getNumberId() {
        return ViewIds2.dialog_progress_number;
    }

    @Override
    public final int getHideButtonId() {
        return ViewIds2.hide_button;
    }

    @Override
    public final int getCancelButtonId() {
        return ViewIds2.cancel_button;
    }

    @Override
    public final int getRenameDialogStyle() {
        // Returns the value that StyleRes assigns in its static block.
        return StyleRes.RenameDialog;
    }

    @Override
    public final int getDialogLayoutId() {
        return LayoutRes.dialog_layout;
    }

    @Override
    public final int getPositiveButtonId() {
        return ViewIds2.positiveButton;
    }

    @Override
    public final int getNegativeButtonId() {
        return ViewIds2.negativeButton;
    }

    @Override
    public final int getContentId() {
        return ViewIds2.content;
    }

    @Override
    public final int getTitleId() {
        return ViewIds2.title;
    }

    @Override
    public final int getMessageId() {
        return ViewIds2.message;
    }
}
