/*
 * Fetches the resource list once on WallpaperDataManager's executor. It builds the request URL,
 * adding activation parameters on a first start, requests it with limited retries, reads the whole
 * body and hands it to the manager's parseResponse. On success it sets the first-start flag, marks
 * the manager loaded and sends message 1 to the manager's handler. Whatever happens, the finally
 * block clears the manager's loading flag so that load can start another fetch.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.baidu.wallpaper.WallpaperApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

final class DataFetchTask implements Runnable {
    
    final WallpaperDataManager manager;
    
    private final Context context;
    
    DataFetchTask(WallpaperDataManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
    
    @Override
    public final void run() {
        InputStream inStream = null;
        
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            
            // A failure here is caught by the generic catch below, so nothing is fetched and only
            // loading is cleared.
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            final String version = packageInfo.versionName;
            
            final String resourceListUrl = WallpaperImageLoader.getResourceListUrl();
            
            String appendURL = resourceListUrl;
            
            // With config present, a pending first start adds active=2 parameters. Without
            // config, a first launch adds active=1 and logs the activation; otherwise the bare URL
            // is used.
            if (WallpaperDataManager.isConfigReady()) {
                if (WallpaperDataManager.isFirstStartPending()) {
                    appendURL += "&active=2&act_time=" + AppConfig.getInstance().getString("_ACTIVE_TIME", "null") + "&version=" + version + "&"
                            + DeviceUuid.getDeviceParams(context);
                }
            } else {
                if (WallpaperDataManager.isFirstLaunch()) {
                    Analytics.onEvent(context, "44", "激活");
                    
                    appendURL += "&active=1&act_time=" + AppConfig.getInstance().getString("_ACTIVE_TIME", "null") + "&version=" + version + "&"
                            + DeviceUuid.getDeviceParams(context);
                    
                    final InstallInfoStore store = new InstallInfoStore(WallpaperApp.getInstance().getBaseContext());
                    
                    // The install version and time are recorded only when either one is still
                    // empty, so later first launches keep the earlier values.
                    if (("".equals(store.getFirstInstallVersion())) || ("".equals(store.getFirstInstallTime()))) {
                        store.setFirstInstallVersion(AppPaths.versionName);
                        store.setFirstInstallTime(new Date());
                    }
                }
                
            }
            
            final URL url = new URL(appendURL);
            final URLConnection connection = url.openConnection();
            
            connection.setConnectTimeout(HttpClient.connectTimeout);
            connection.setReadTimeout(HttpClient.readTimeout);
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            
            // 不允许用户交互
            httpURLConnection.setAllowUserInteraction(false);
            // 是否完成HTTP重定向
            httpURLConnection.setInstanceFollowRedirects(true);
            //连接
            httpURLConnection.connect();
            
            // 返回的响应码
            int responseCode = -101;
            
            // retryCount is static and is never restored here, so each retry reopens the
            // connection and uses up one of the retries shared by all runs. For example, a first
            // response of 500 with the count at 3 reopens the connection and leaves 2; the loop
            // then stops if the next response is 200.
            while ((responseCode = httpURLConnection.getResponseCode()) != HttpURLConnection.HTTP_OK && WallpaperDataManager.retryCount > 0) {
                httpURLConnection.disconnect();
                httpURLConnection = (HttpURLConnection) NetUtil.openGetConnection(appendURL);
                httpURLConnection.connect();
                WallpaperDataManager.retryCount--;
            }
            
            // When every retry fails, nothing is parsed, loaded stays false and the first-start
            // flag is left untouched.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                
                // Because ISFIRSTSTARTAPP is set only after a 200 response, a failed fetch sends
                // the activation parameters again on the next run.
                if (WallpaperDataManager.isConfigReady()) {
                    if (WallpaperDataManager.isFirstStartPending()) {
                        AppConfig.getInstance().putString("ISFIRSTSTARTAPP", "true");
                    }
                } else {
                    if (WallpaperDataManager.isFirstLaunch()) {
                        // app第一次启动
                        AppConfig.getInstance().putString("ISFIRSTSTARTAPP", "true");
                    }
                }
                
                //获取该连接的输入流
                inStream = httpURLConnection.getInputStream();
                
                // The body is copied in 1024-byte chunks until read returns -1.
                final byte[] data = new byte[1024];
                
                while (true) {
                    int len = inStream.read(data);
                    if (len < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(data, 0, len);
                }
                
                // The bytes are decoded with the platform default charset. If parseResponse then
                // throws a JSONException, the generic catch handles it and loaded stays false, so
                // no message is sent.
                final String response = new String(byteArrayOutputStream.toByteArray());
                
                //将请求的内容解析
                manager.parseResponse(response, context);
                
                // 数据加载成功
                manager.loaded = true;
                // Message 1 goes only to a handler registered through load.
                if (manager.handler != null) {
                    manager.handler.sendEmptyMessage(1);
                }
            }
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        } catch (ProtocolException exception1) {
            exception1.printStackTrace();
        } catch (IOException exception2) {
            exception2.printStackTrace();
        } catch (Exception exception3) {
            exception3.printStackTrace();
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                byteArrayOutputStream.close();
            } catch (IOException exception4) {
                exception4.printStackTrace();
            }
            
            //设置loading状态，完成
            manager.loading = false;
        }
    }
}
