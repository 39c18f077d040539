package unnamed;

import android.os.Build;
import android.util.DisplayMetrics;

import com.baidu.wallpaper.WallpaperApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient
{
  public static int connectTimeout = 5000;
  private static boolean enabled = true;
  private static String httpLogTag = "HTTPClient";
  private static String wallpaperLogTag = "HTTPWallPaperClient";
  private static String deviceName;
  private static String domainSuffix = ".vendor.example";
  public static int readTimeout = 30000;
  public static int retryCount = 3;
  private static String buildTag = "1597b";
  private static String osTag;
  private static String product = "htc";
  private HttpURLConnection connection = null;
  private boolean connected = false;
  public static DisplayMetrics displayMetrics = new DisplayMetrics();
  public static String netEnv = "";
  public static String uuid = null;
  public static String cachedValue = "";
  public static String versionUrl;
  public static String helpUrl = "http://www.vendor.example/help.xml";
  public static String timeUrl = "http://app.image.vendor.example/time.php&from=2";
  public static String feedbackUrl = "http://app.image.vendor.example/feedback.php?appname=wallpaper&from=2";
  public static String aboutUrl = "http://www.vendor.example/about.xml";
  public static String wallpaperXmlUrl = "http://image.vendor.example/i?ct=201326592&cl=2&lm=-1&tn=wallpaperxml&istype=2&from=2";
  // the image info service (wwgetinfo.php) is reached by address; the system property wallpaper.info.address overrides it
  public static String infoUrl = "http://" + System.getProperty("wallpaper.info.address", "203.0.113.10") + ":8080/wallpaper/wwgetinfo.php?";
  public static String appListUrl = "http://app.image.vendor.example/app?tag=ALL&startid=0&sesstime=20120903214853&reqno=40&netenv=wifi&devtype=5.100000&ie=utf-8&reqtype=latest&appname=belle&uuid=00000000-0000-0000-0000-000000000000&from=2";

  static
  {
    osTag = "a_" + Build.VERSION.RELEASE.replace(".", "_");
    deviceName = Build.MODEL + "-" + Build.PRODUCT;
    product = Build.PRODUCT;
    versionUrl = "http://app.image.vendor.example/getversion.php?appname=" + "wallpaper" + "&channel=" + ChannelReader.getChannel(WallpaperApp.getInstance().getBaseContext()) + "&version=" + WallpaperUtils.getVersionName(WallpaperApp.getInstance().getBaseContext()) + "&from=" + "2";
  }

  // 1 for partial content, 0 for OK, -1 otherwise
  public final int connect(URL paramURL)
    throws IOException
  {
    this.connection = ((HttpURLConnection)paramURL.openConnection());
    this.connection.setConnectTimeout(connectTimeout);
    this.connection.setReadTimeout(readTimeout);
    this.connection.setRequestMethod("GET");
    this.connection.setRequestProperty("Accept", "*/*");
    this.connection.setRequestProperty("Charset", "UTF-8");
    this.connection.setRequestProperty("Accept-Language", "zh-CN");
    if (paramURL.toString().contains(".vendor.example"))
      this.connection.setRequestProperty("Referer", domainSuffix);
    this.connection.connect();
    switch (this.connection.getResponseCode())
    {
    default:
      return -1;
    case 206:
      this.connected = true;
      return 1;
    case 200:
    }
    this.connected = true;
    return 0;
  }

  private static URLConnection openJsonConnection(String paramString)
    throws IOException
  {
    DebugLog.verbose(httpLogTag, "getJSONHttpConnection");
    URL localURL = new URL(paramString);
    HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
    localHttpURLConnection.setConnectTimeout(connectTimeout);
    localHttpURLConnection.setReadTimeout(readTimeout);
    localHttpURLConnection.setAllowUserInteraction(false);
    localHttpURLConnection.setInstanceFollowRedirects(true);
    localHttpURLConnection.setRequestMethod("GET");
    DebugLog.verbose(httpLogTag, "JSONconnection OK");
    return localHttpURLConnection;
  }

  public static JSONObject fetchJson(String paramString)
    throws IOException, JSONException
  {
    URLConnection localURLConnection = openJsonConnection(paramString);
    localURLConnection.connect();
    InputStream localInputStream = localURLConnection.getInputStream();
    try
    {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = new byte[1024];
    while (true)
    {
      int i = localInputStream.read(arrayOfByte);
      if (i < 0)
        break;
      localByteArrayOutputStream.write(arrayOfByte, 0, i);
    }
    String str = new String(localByteArrayOutputStream.toByteArray());
    // a bare "0" body stands for an empty result
    if (str.equals("0"))
      str = "{ 'retcode' : '0', 'detail' : '' }";
    return new JSONObject(str);
    }
    finally
    {
      localInputStream.close();
      ((HttpURLConnection)localURLConnection).disconnect();
    }
  }

  public static Long fetchTime()
    throws IOException
  {
    URLConnection localURLConnection = openJsonConnection(timeUrl);
    localURLConnection.connect();
    InputStream localInputStream = localURLConnection.getInputStream();
    try
    {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = new byte[1024];
    while (true)
    {
      int i = localInputStream.read(arrayOfByte);
      if (i < 0)
        break;
      localByteArrayOutputStream.write(arrayOfByte, 0, i);
    }
    return Long.valueOf(Long.parseLong(new String(localByteArrayOutputStream.toByteArray())));
    }
    finally
    {
      localInputStream.close();
      ((HttpURLConnection)localURLConnection).disconnect();
    }
  }

  public final InputStream getInputStream()
    throws IOException
  {
    if (this.connection == null)
      return null;
    return this.connection.getInputStream();
  }

  public static SearchResult requestWallpaperPage(int paramInt1, int paramInt2, String paramString1, int paramInt3, String paramString2, String paramString3, String paramString4)
    throws IOException, JSONException
  {
    String str1 = "";
    if ((paramString3 != null) && (!paramString3.trim().equals("")) && (!paramString3.equals("latest")))
    {
      if (paramString3.equals("hot"))
        str1 = "" + paramInt3;
    }
    else
      str1 = "" + paramInt3;
    if (!str1.equals("0"))
    {
      String str4 = "http://app.image.vendor.example/app?tag=" + str1 + "&reqtype=" + paramString3 + "&channelid=" + WallpaperImageLoader.channelId + "&startid=" + paramInt1 + "&width=" + 2 * WallpaperUtils.getWindowWidth(WallpaperApp.getInstance().getBaseContext()) + "&height=" + WallpaperUtils.getWindowHeight(WallpaperApp.getInstance().getBaseContext()) + "&reqno=18&netenv=" + netEnv + "&sesstime=" + paramString2 + "&appname=wallpaper&color=" + paramInt2 + "&func=list&devtype=" + Build.MODEL.replace(" ", "") + "&from=2&ie=utf-8&" + DeviceUuid.getDeviceParams(WallpaperApp.getInstance().getBaseContext());
      DebugLog.logInfo(wallpaperLogTag, "requestTesturl: " + str4);
      return new SearchResult(fetchJson(str4));
    }
    // tag "0" means a keyword search
    String str2 = " http://app.image.vendor.example/wallpaper/wwsearch_b.php?from=2&ct=201326592&tn=baiduimagejson&ie=utf-8&word=" + URLEncoder.encode(paramString1, "utf-8") + "&width=" + 2 * WallpaperUtils.getWindowWidth(WallpaperApp.getInstance().getBaseContext()) + "&height=" + WallpaperUtils.getWindowHeight(WallpaperApp.getInstance().getBaseContext()) + "&pn=" + paramInt1 + "&rn=" + 18 + "&tag=" + "0" + "&mb=" + paramString4 + "&" + DeviceUuid.getDeviceParams(WallpaperApp.getInstance().getBaseContext());
    DebugLog.logInfo(wallpaperLogTag, "requestTesturl: " + str2);
    return new SearchResult(fetchJson(str2));
  }

  public static SearchResult requestWallpaperList(int paramInt, String paramString1, String paramString2)
    throws IOException, JSONException
  {
    String str1 = "";
    if ((paramString2 == null) || (paramString2.trim().equals("")) || (paramString2.equals("latest")))
    {
      paramString2 = "latest";
      str1 = "" + paramInt;
    }
    String str4 = "http://app.image.vendor.example/app?tag=" + str1 + "&reqtype=" + paramString2 + "&channelid=" + WallpaperImageLoader.channelId + "&startid=" + 0 + "&width=" + 2 * WallpaperUtils.getWindowWidth(WallpaperApp.getInstance().getBaseContext()) + "&height=" + WallpaperUtils.getWindowHeight(WallpaperApp.getInstance().getBaseContext()) + "&reqno=36&netenv=" + netEnv + "&sesstime=" + paramString1 + "&appname=wallpaper&color=" + 0 + "&func=get&devtype=" + Build.MODEL.replace(" ", "") + "&ie=utf-8&uuid=" + uuid + "&from=2";
    DebugLog.logInfo(wallpaperLogTag, "requestListurl: " + str4);
    return new SearchResult(fetchJson(str4));
  }

  public static JSONObject sendFeedback(String paramString1, String paramString2)
  {
    JSONObject localJSONObject = null;
    try
    {
      StringBuilder localStringBuilder = new StringBuilder(feedbackUrl);
      String str = "&content=" + URLEncoder.encode(paramString1, "UTF-8");
      localStringBuilder.append(str).append("&uuid=" + uuid).append("&appversion=" + WallpaperUtils.getVersionName(WallpaperApp.getInstance().getBaseContext())).append("&os=" + osTag).append("&contact=" + URLEncoder.encode(paramString2, "UTF-8")).append("&dev=" + URLEncoder.encode(deviceName, "UTF-8"));
      localJSONObject = fetchJson(localStringBuilder.toString());
      return localJSONObject;
    }
    catch (Exception localException)
    {
    }
    return localJSONObject;
  }
}
