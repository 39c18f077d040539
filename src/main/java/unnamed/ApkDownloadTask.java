/*
 * Downloads an update APK on an AsyncTask worker while a horizontal progress dialog shows the
 * bytes received, then hands the saved file to the system package installer. onPreExecute shows
 * the dialog before doInBackground starts. The dialog's second button sets the cancelled flag,
 * which the copy loop in downloadApk checks on every pass. downloadApk records its outcome in
 * resultState, and onPostExecute reads that field on the UI thread to choose between installing
 * and a toast. Both the download and the install use config.storageDir followed by
 * config.apkFileName.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.baidu.wallpaperex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloadTask extends AsyncTask<String, Integer, Integer>
{
    final UpdateConfig config;
    /**
     * CancelDownloadListener sets this from the dialog button, and the copy loop checks it after
     * each read; once it is true the loop stops and the outcome becomes 2.
     */
    boolean cancelled = false;
    private ProgressDialog progressDialog;
    /**
     * Outcome code that onPostExecute reads: 0 when the catch ran, 1 when the copy loop reached
     * end of stream, 2 when it stopped because of cancelled.
     */
    private int resultState = 0;

    private ApkDownloadTask(UpdateConfig config)
    {
        this.config = config;
    }

    public ApkDownloadTask(UpdateConfig config, byte unused)
    {
        this(config);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        ProgressDialog dialog = new ProgressDialog(config.context);
        dialog.setTitle(config.context.getResources().getString(
                R.string.updatemanager_lianwang_shengji));
        dialog.setMessage(config.context.getResources().getString(
                R.string.updatemanager_zhengzai_xiazai_anzhuangbao));
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setButton(config.context.getResources().getString(
                R.string.updatemanager_yincang_chuangkou),
                new HideProgressListener(this));
        dialog.setButton2(config.context.getResources().getString(
                R.string.updatemanager_quxiao_shengji),
                new CancelDownloadListener(this));
        progressDialog = dialog;
        progressDialog.show();
    }

    @Override
    protected final Integer doInBackground(String... params)
    {
        // params[0] must be the APK URL. downloadApk returns null, so the outcome reaches
        // onPostExecute through resultState and not through the result value.
        return downloadApk(params);
    }
    
  

    @Override
    protected final void onProgressUpdate(Integer... progress)
    {
        super.onProgressUpdate(progress);
        progressDialog.setProgress(progress[0]);
    }

    @Override
    protected final void onPostExecute(Integer result)
    {
        super.onPostExecute(result);

        if (resultState == 0)
        {
            Toast.makeText(
                    config.context,
                    config.context.getResources().getString(
                            R.string.updatemanager_wangluo_yichang),
                    Toast.LENGTH_SHORT).show();
            if (progressDialog != null)
                progressDialog.cancel();
        }
        else if (resultState == 1)
        {
            // Rebuilds the path downloadApk wrote to, so the installer opens the file just saved;
            // the package-archive MIME type routes the ACTION_VIEW intent to the installer.
            String apkfile = config.storageDir + config.apkFileName;
            Uri uri = Uri.fromFile(new File(apkfile));
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setDataAndType(uri, "application/vnd.android.package-archive");
            config.context.startActivity(it);
            progressDialog.cancel();
        }
        else if (resultState == 2)
        {
            Toast.makeText(
                    config.context,
                    config.context.getResources().getString(
                            R.string.updatemanager_xiazai_zhongzhi),
                    Toast.LENGTH_SHORT).show();
         
        }
    }

    private Integer downloadApk(String... params)
    {

        int length;
        long total = 0;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        String apkPath = params[0];
        File apkFile = new File(config.storageDir + config.apkFileName);
        try
        {
            // Creates the directory and an empty file only when the file is missing; an existing
            // file is truncated and overwritten by the FileOutputStream below.
            if (!apkFile.exists())
            {     
                new File(config.storageDir).mkdirs();
                apkFile.createNewFile();
            }
            URL url = new URL(apkPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(30000);
            conn.setAllowUserInteraction(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod("GET");
            // getContentLength already sends the request and returns -1 when the server gives no
            // length, so the explicit connect finds the connection open.
            length = conn.getContentLength();
            conn.connect();
            inputStream = conn.getInputStream();
            progressDialog.setMax(length);
            fileOutputStream = new FileOutputStream(apkFile);
            byte[] bytes = new byte[1024];
            int read;
            // read returns -1 at end of stream. The flag is tested after the read, so when it is
            // set one more block of up to 1024 bytes is read and not written.
            while ((read = inputStream.read(bytes)) >= 0 && !cancelled)
            {
                total += (long) read;
                // The product is taken in long, so large files cannot overflow int: length 4096
                // and total 1024 give 1024 * 4096 / 4096 = 1024, the bytes read so far.
                publishProgress((int) (total * length / length));
                fileOutputStream.write(bytes, 0, read);
            }
            // A cancelled run leaves the partial file on disk.
            if (cancelled)
            {
                resultState = 2;
            }
            else
            {
                resultState = 1;
            }
        }
        catch (Exception e)
        {
            // A malformed URL, a file that cannot be created, a timeout or an HTTP error from
            // getInputStream all end here as state 0.
            e.printStackTrace();
            resultState = 0;
        }
        finally
        {
            // Each resource is closed in its own guard, so a failed close does not skip the
            // others.
            if (fileOutputStream != null)
                try
                {
                    fileOutputStream.close();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            if (inputStream != null)
                try
                {
                    inputStream.close();
                }
                catch (IOException e2)
                {
                    e2.printStackTrace();
                }
            if (conn != null)
                conn.disconnect();
        }
        return null;
    }

}
