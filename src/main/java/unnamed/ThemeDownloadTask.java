/*
 * Downloads one theme package in the background, mirrors its progress into the shared model entry,
 * the visible grid button and a handler, and on success launches the package installer. A caller
 * must give the task a context and the list that the request's index refers to before it runs,
 * because the background loop reads that entry's status on every chunk. Data goes to a ".tmp" file
 * that is renamed only when the transfer looks complete. The UI-thread callbacks then translate
 * the resulting DownloadState into button states, handler codes 3, 4 and 5, model statuses and
 * toasts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.baidu.theme.ThemeButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class ThemeDownloadTask extends AsyncTask {
    /**
     * Registry of started tasks so they can be cancelled together; cancelAll clears it.
     */
    public static List runningTasks = new ArrayList();
    private Context context;
    ThemeDownloadRequest request = null;
    private ThemeList2 themeList = null;

    public final void setThemeList(ThemeList2 list) {
        this.themeList = list;
    }

    public static synchronized void cancelAll() {
        if (runningTasks != null) {
            for (int i = 0; i < runningTasks.size(); i++) {
                // Only tasks still running are cancelled with interruption; finished or pending
                // ones are simply dropped from the list.
                if (runningTasks.get(i) != null && ((ThemeDownloadTask) runningTasks.get(i)).getStatus() == AsyncTask.Status.RUNNING) {
                    ((ThemeDownloadTask) runningTasks.get(i)).cancel(true);
                }
            }
            runningTasks.clear();
        }
    }

    public static void registerTask(ThemeDownloadTask task) {
        runningTasks.add(task);
    }

    public final void setContext(Context ctx) {
        this.context = ctx;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Only the first request in the array is used.
        return downloadTheme((ThemeDownloadRequest[]) params);
    }

    private DownloadState downloadTheme(ThemeDownloadRequest[] dmReqs) {
        this.request = dmReqs[0];
        String themeUrl = this.request.downloadUrl;
        String fileName = this.request.fileName;
        File currentFile = new File(StoragePaths.themeDir, fileName);
        // Writing to a separate temporary file keeps a partial download from ever appearing under
        // the final name.
        File tempFile = new File(StoragePaths.themeDir, String.valueOf(fileName) + ".tmp");
        long receivedBytes = 0;
        DownloadState result = DownloadState.DOWNLOAD_COMPLETED;
        int lastProgress = 0;
        HttpURLConnection conn = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            File dir = new File(StoragePaths.themeDir);
            dir.mkdirs();
            if (tempFile.exists()) {
                // A leftover temp file from an earlier attempt is removed so the new data is not
                // mixed with old bytes.
                tempFile.delete();
            }
            URL downloadUrl = new URL(WallpaperApi.buildThemeDownloadUrl(themeUrl));
            conn = (HttpURLConnection) downloadUrl.openConnection();
            conn.setDoInput(true);
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.connect();
            int totalBytes = this.request.totalBytes;
            // Any response other than 200 counts as a network error without reading the body.
            if (conn.getResponseCode() == 200) {
                input = conn.getInputStream();
                output = new FileOutputStream(tempFile);
                byte[] buffer = new byte[1024];
                while (true) {
                    int bytesRead = input.read(buffer);
                    if (bytesRead < 0) break;
                    // Status 4 means the download is still wanted; anything else stops it
                    if (this.themeList.getTheme(this.request.index).getStatus() != 4) {
                        result = DownloadState.DOWNLOAD_STOPPED;
                        break;
                    }
                    receivedBytes += bytesRead;
                    // The percentage is based on the declared size, not on the response length.
                    // Example: 1,024,000 of 2,000,000 bytes gives 51. If more bytes arrive than
                    // declared, the value passes 100 and is no longer published.
                    int percent = (int) ((100 * receivedBytes) / totalBytes);
                    if (percent > lastProgress) {
                        lastProgress = (int) ((100 * receivedBytes) / totalBytes);
                        // 100 is never published; completion is reported through onPostExecute
                        // instead.
                        if (lastProgress < 100) {
                            publishProgress(new Integer[]{Integer.valueOf(lastProgress)});
                        }
                    }
                    output.write(buffer, 0, bytesRead);
                }
                output.flush();
                output.close();
                // Anything not larger than 50000 bytes is treated as a failed download
                if (receivedBytes > 50000) {
                    // A stopped transfer of more than 50000 bytes is still renamed here;
                    // onPostExecute then deletes the final file for DOWNLOAD_STOPPED.
                    tempFile.renameTo(currentFile);
                } else {
                    result = result == DownloadState.DOWNLOAD_STOPPED ? result : DownloadState.NETWORK_ERROR;
                }
            } else {
                result = DownloadState.NETWORK_ERROR;
            }
        } catch (SocketException se) {
            se.printStackTrace();
            result = DownloadState.NETWORK_ERROR;
        } catch (UnknownHostException uhe) {
            uhe.printStackTrace();
            result = DownloadState.NETWORK_ERROR;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            result = DownloadState.IO_ERROR;
        } catch (Exception e) {
            e.printStackTrace();
            result = DownloadState.NETWORK_ERROR;
        } finally {
            // Streams and the connection are closed on every path, including after an exception.
            WallpaperImageLoader.closeQuietly(output);
            WallpaperImageLoader.closeQuietly(input);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    @Override
    protected final void onProgressUpdate(Object... progress) {
        Integer[] progressArr = (Integer[]) progress;
        super.onProgressUpdate(progressArr);
        try {
            // Runs on the UI thread: the percentage is stored on the model entry so screens that
            // are rebuilt later can read it back.
            this.themeList.getTheme(this.request.index).setProgress(progressArr[0].intValue());
            GridView gridView = ThemeDownloadRequest.getGridView();
            if (gridView != null) {
                // Grid children exist only for visible rows, so the child index is the list index
                // minus the first visible position; an entry scrolled above the view gives a
                // negative value and is skipped.
                int rel = this.request.index - gridView.getFirstVisiblePosition();
                if (rel >= 0) {
                    ThemeButton btn = null;
                    View child = gridView.getChildAt(rel);
                    if (child != null) {
                        btn = (ThemeButton) child.findViewById(ResourceIds2.theme_btn);
                    }
                    if (btn != null) {
                        btn.setButtonProcess(progressArr[0]);
                    }
                }
            }
            Handler h = ThemeDownloadRequest.getHandler();
            if (h != null) {
                Message msg = new Message();
                msg.what = 3;
                // Code 3 with the index lets a detail screen update its own button for the same
                // theme.
                msg.getData().putInt("index", this.request.index);
                h.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        DownloadState downState = (DownloadState) result;
        super.onPostExecute(downState);
        try {
            File targetFile = new File(StoragePaths.themeDir, this.request.fileName);
            // Progress is reset whatever the outcome.
            this.themeList.getTheme(this.request.index).setProgress(0);
            GridView gridView = ThemeDownloadRequest.getGridView();
            if (gridView != null) {
                int rel = this.request.index - gridView.getFirstVisiblePosition();
                if (rel >= 0) {
                    ThemeButton btn = null;
                    View child = gridView.getChildAt(rel);
                    if (child != null) {
                        btn = (ThemeButton) child.findViewById(ResourceIds2.theme_btn);
                    }
                    if (btn != null) {
                        switch (downState) {
                            case NETWORK_ERROR:
                                btn.setButtonState(0); break;
                            case IO_ERROR:
                                btn.setButtonState(0); break;
                            case DOWNLOAD_STOPPED:
                                btn.setButtonState(0); break;
                            case DOWNLOAD_COMPLETED:
                                btn.setButtonState(5); break;
                            default:
                                btn.setButtonState(0); break;
                        }
                    }
                }
            }
            Handler h = ThemeDownloadRequest.getHandler();
            if (h != null) {
                // Code 4 reports success and code 5 any other outcome, each with the index.
                if (downState == DownloadState.DOWNLOAD_COMPLETED) {
                    Message msg = new Message();
                    msg.what = 4;
                    msg.getData().putInt("index", this.request.index);
                    h.sendMessage(msg);
                } else {
                    Message msg2 = new Message();
                    msg2.what = 5;
                    msg2.getData().putInt("index", this.request.index);
                    h.sendMessage(msg2);
                }
            }
            switch (downState) {
                case NETWORK_ERROR:
                    CommonUtils.showToast(this.context, StringResourceIds.settings_update_downloading_toast_error_network);
                    // Every failure and the stopped case put the model back to status 0 and delete
                    // the final file so no partial package is kept.
                    this.themeList.getTheme(this.request.index).setStatus(0);
                    targetFile.delete();
                    break;
                case IO_ERROR:
                    CommonUtils.showToast(this.context, StringResourceIds.settings_update_downloading_toast_error_io);
                    this.themeList.getTheme(this.request.index).setStatus(0);
                    targetFile.delete();
                    break;
                case DOWNLOAD_STOPPED:
                    this.themeList.getTheme(this.request.index).setStatus(0);
                    targetFile.delete();
                    break;
                case DOWNLOAD_COMPLETED:
                    this.themeList.getTheme(this.request.index).setStatus(5);
                    // The status is rescanned with a fresh directory listing so the new package
                    // file is picked up.
                    ThemeManager.getInstance().refreshStatus();
                    String path = String.valueOf(StoragePaths.themeDir) + this.request.fileName;
                    File file = new File(path);
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The system installer is opened on the downloaded file through a VIEW intent
                    // with the package-archive MIME type.
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    this.context.startActivity(intent);
                    Analytics.logEvent(this.context, "35", this.themeList.getTheme(this.request.index).getThemeName());
                    break;
                default:
                    this.themeList.getTheme(this.request.index).setStatus(0);
                    targetFile.delete();
                    break;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
