/*
 * Runs one update check for an UpdateChecker as an AsyncTask. onPreExecute, on the UI thread,
 * shows a cancelable progress dialog unless the check is forced. doInBackground calls
 * UpdateChecker.parseVersionResponse with this task as its ResponseListener, so onResponse runs on
 * the worker thread, fills versionMessage and writes owner.appUrl. onPostExecute, back on the UI
 * thread, reports the UpdateResult with toasts, closes the dialog and, for a newer version, shows
 * the update dialog. AsyncTask makes fields set in doInBackground visible in onPostExecute, which
 * lets versionMessage and appUrl cross threads without locking.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测更新异步任务
 */
public final class CheckVersionTask extends AsyncTask<Void, Integer, UpdateResult> implements ResponseListener {
    /**
     * Supplies the context, UI strings and dialog config, and receives the download address that
     * onResponse finds.
     */
    final UpdateChecker owner;
    /**
     * Stays null for forced checks, because onPreExecute creates it only when isForced is false;
     * onPostExecute checks for null before cancelling.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Empty until onResponse succeeds. onPostExecute reads it only for NEWER_VERSION_FOUND, which
     * parseVersionResponse returns only after onResponse has returned without throwing.
     */
    private String versionMessage = "";//版本信息

    private CheckVersionTask(final UpdateChecker owner) {
        this.owner = owner;
    }

    /**
     * UpdateChecker.startCheck uses this constructor; the byte argument is ignored and the call
     * goes on to the private constructor.
     */
    CheckVersionTask(final UpdateChecker owner, final byte unused) {
        this(owner);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // 非静默升级，提示检测版本
        if (!UpdateChecker.isForced()) {
            progressDialog = new ProgressDialog(UpdateChecker.getContext(owner));
            // CheckCancelListener receives this task. Dialog.cancel also invokes this listener, so
            // it runs when onPostExecute closes the dialog, as well as when the user cancels it.
            progressDialog.setOnCancelListener(new CheckCancelListener(this));
            progressDialog.setMessage(UpdateChecker.getUiProvider(owner).getLoadingMessage());
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // re-enable cancel button
            progressDialog.setCancelable(true);
        }
    }

    @Override
    protected final UpdateResult doInBackground(final Void... unused) {
        // Runs on the worker thread and blocks on the network. onResponse is called synchronously
        // from inside this call, before the result is returned.
        return UpdateChecker.parseVersionResponse(UpdateChecker.getContext(owner), UpdateChecker.getDialogConfig(owner).getTitle(), this);
    }

    @Override
    protected final void onPostExecute(final UpdateResult result) {
        super.onPostExecute(result);
        // Forced (silent) checks skip both toasts and the dialog close, since no dialog was
        // created.
        if (!UpdateChecker.isForced()) {
            if (result == UpdateResult.ALREADY_UP_TO_DATE) {
                CommonUtils.showToast(UpdateChecker.getContext(this.owner), UpdateChecker.getUiProvider(owner).getNewestVersionText());
            } else if (result == UpdateResult.ERROR_CHECK_VERSION) {
                CommonUtils.showToast(UpdateChecker.getContext(this.owner), UpdateChecker.getUiProvider(owner).getLoadingErrorText());
            }
            if (this.progressDialog != null) {
                this.progressDialog.cancel();
            }
        }
        // Not guarded by isForced, so a silent check that finds a newer build still shows the
        // update dialog.
        if (result == UpdateResult.NEWER_VERSION_FOUND) {
            // Uses the appUrl written by onResponse. If a download for that address is already
            // running, a toast is shown instead of a second dialog.
            if (DownloadNotifier.isDownloading(DownloadNotifier.idFor(owner.appUrl))) {
                CommonUtils.showToast(UpdateChecker.getContext2(this.owner), "已经在下载了");
            } else {
                UpdateChecker.showUpdateDialog(owner, versionMessage, owner.appUrl);
            }
        }
    }

    @Override
    public final void onResponse(final JSONObject response) throws JSONException {
        final StringBuilder stringBuilder = new StringBuilder();
        final String version = response.getString("version");
        final String lineFeed = owner.uiProvider.getLineFeed();
        stringBuilder.append(new StringBuilder(String.valueOf(String.format(owner.uiProvider.getApkWelcome(),
                version)))
                .append(lineFeed).toString());
        stringBuilder.append(response.getString("note"));
        stringBuilder.append(new StringBuilder(String.valueOf(lineFeed)).append(
                lineFeed).append(lineFeed).toString());
        stringBuilder.append(new StringBuilder(String.valueOf(String.format(
                owner.uiProvider.getApkVersion(), version)))
                .append(lineFeed).toString());
        // Written before the size lookup, so owner.appUrl is set even when parseVersionResponse
        // later treats an empty address as no update.
        owner.appUrl = response.getString("appurl");
        // Makes a second network request on the same worker thread. A failure here does not fail
        // the check; the lookup just yields 0.
        final double size = getApkSize(owner.appUrl);
        // Zero from a failed lookup falls under the 0.001 threshold and uses the default size
        // text. So does an unknown length of -1 byte, which rounds to -0.00.
        if (Math.abs(size) < 1.0E-3) {
            stringBuilder.append(new StringBuilder(String.valueOf(owner.uiProvider
                    .getApkSizeDefault())).append(lineFeed).toString());
        } else {
            stringBuilder.append(new StringBuilder(String.valueOf(String.format(
                    owner.uiProvider.getApkSize(),
                    Double.valueOf(size)))).append(lineFeed).toString());
        }
        versionMessage = stringBuilder.toString();
    }

    /**
     * 取得应用程序大小
     *
     * @param apkUrl apk下载地址
     * @return 应用程序大小
     */
    private static double getApkSize(final String apkUrl) {
        double apkSize = 0;
        try {
            final URLConnection connection = NetUtil.openGetConnection(apkUrl);
            try {
                // getContentLength returns -1 when the length is unknown. Mode 4 is
                // BigDecimal.ROUND_HALF_UP, so 3500000 bytes gives 3.3378... MB, rounded to 3.34.
                apkSize = new BigDecimal((double) connection.getContentLength() / 1024 / 1024).setScale(2, 4).doubleValue();
            } finally {
                // Only HTTP connections get disconnect; other URLConnection types are left open.
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        } catch (final Exception e) {
        }
        // Returns 0 on any exception, including failure to open the connection.
        return apkSize;
    }
}
