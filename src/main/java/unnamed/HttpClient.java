/*
 * Builds and sends plain HTTP GET requests for the wallpaper app: list and search pages, a server
 * time value, and feedback. Static settings are spliced into query strings: the timeouts, the
 * device strings the static block computes once, and netEnv and uuid, which other code assigns.
 * Static requests open their connection through openJsonConnection, and all of them except
 * fetchTime parse the body with fetchJson, which reads it whole and returns a JSON object. An
 * instance instead wraps a single connection: connect must run before getInputStream can return a
 * body stream.
 */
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
  /**
   * Connection timeout in milliseconds. It is public and read each time a connection is opened, so
   * a change applies only to connections opened afterwards.
   */
  public static int connectTimeout = 5000;
  private static boolean enabled = true;
  private static String httpLogTag = "HTTPClient";
  private static String wallpaperLogTag = "HTTPWallPaperClient";
  /**
   * Set in the static block to the model and product joined by a dash, then URL-encoded into the
   * dev parameter of feedback requests.
   */
  private static String deviceName;
  private static String domainSuffix = ".vendor.example";
  /**
   * Read timeout in milliseconds; 30000 limits each blocking read to 30 seconds, not the whole
   * transfer.
   */
  public static int readTimeout = 30000;
  public static int retryCount = 3;
  private static String buildTag = "1597b";
  /**
   * Set in the static block; for example Android release 4.1.2 gives "a_4_1_2". sendFeedback sends
   * it unencoded as the os parameter.
   */
  private static String osTag;
  private static String product = "htc";
  private HttpURLConnection connection = null;
  private boolean connected = false;
  public static DisplayMetrics displayMetrics = new DisplayMetrics();
  /**
   * Inserted as is as the netenv value of list requests; while it is empty the URL carries
   * "netenv=" with no value.
   */
  public static String netEnv = "";
  /**
   * Appended unencoded to list and feedback URLs; while it is null, string concatenation writes
   * the literal text "null".
   */
  public static String uuid = null;
  public static String cachedValue = "";
  public static String versionUrl;
  public static String helpUrl = "http://www.vendor.example/help.xml";
  public static String timeUrl = "http://app.image.vendor.example/time.php?from=2";
  public static String feedbackUrl = "http://app.image.vendor.example/feedback.php?appname=wallpaper&from=2";
  public static String aboutUrl = "http://www.vendor.example/about.xml";
  public static String wallpaperXmlUrl = "http://image.vendor.example/i?ct=201326592&cl=2&lm=-1&tn=wallpaperxml&istype=2&from=2";
  // the image info service (wwgetinfo.php) is reached by address; the system property wallpaper.info.address overrides it
  public static String infoUrl = "http://" + System.getProperty("wallpaper.info.address", "203.0.113.10") + ":8080/wallpaper/wwgetinfo.php?";
  public static String appListUrl = "http://app.image.vendor.example/app?tag=ALL&startid=0&sesstime=20120903214853&reqno=40&netenv=wifi&devtype=5.100000&ie=utf-8&reqtype=latest&appname=belle&uuid=00000000-0000-0000-0000-000000000000&from=2";

  /**
   * Runs on first use of the class and needs WallpaperApp.getInstance() to return a usable
   * instance at that moment. An exception here surfaces as ExceptionInInitializerError, and the
   * class then stays unusable.
   */
  static
  {
    osTag = "a_" + Build.VERSION.RELEASE.replace(".", "_");
    deviceName = Build.MODEL + "-" + Build.PRODUCT;
    product = Build.PRODUCT;
    // Channel and version name are read once, at class load, so the version URL keeps those values
    // for the life of the process.
    versionUrl = "http://app.image.vendor.example/getversion.php?appname=" + "wallpaper" + "&channel=" + ChannelReader.getChannel(WallpaperApp.getInstance().getBaseContext()) + "&version=" + WallpaperUtils.getVersionName(WallpaperApp.getInstance().getBaseContext()) + "&from=" + "2";
  }

  // 1 for partial content, 0 for OK, -1 otherwise
  public final int connect(URL paramURL)
    throws IOException
  {
    // The connection is kept in the field so that getInputStream can read the body after this
    // method returns.
    this.connection = ((HttpURLConnection)paramURL.openConnection());
    this.connection.setConnectTimeout(connectTimeout);
    this.connection.setReadTimeout(readTimeout);
    this.connection.setRequestMethod("GET");
    this.connection.setRequestProperty("Accept", "*/*");
    this.connection.setRequestProperty("Charset", "UTF-8");
    this.connection.setRequestProperty("Accept-Language", "zh-CN");
    // Only URLs containing the vendor domain get a Referer header, and its value is the
    // domainSuffix string.
    if (paramURL.toString().contains(".vendor.example"))
      this.connection.setRequestProperty("Referer", domainSuffix);
    // connect and getResponseCode block for up to the configured timeouts; an unreachable host or
    // a timeout throws IOException to the caller rather than returning -1.
    this.connection.connect();
    // Case 200 has no statements and leaves the switch to the shared success path below. So 200
    // gives 0, 206 gives 1, and any other status gives -1 and leaves connected unchanged.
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

  /**
   * Only configures the connection; nothing is sent until the caller calls connect or
   * getInputStream. The declared type is URLConnection, so callers cast back to HttpURLConnection
   * to disconnect.
   */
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

  /**
   * Reads the whole response into memory 1 KB at a time and parses it as one JSON object, decoding
   * the bytes with the platform default charset. A body that is not JSON throws JSONException; in
   * that case the finally block still closes the stream and disconnects.
   */
  public static JSONObject fetchJson(String paramString)
    throws IOException, JSONException
  {
    URLConnection localURLConnection = openJsonConnection(paramString);
    // getInputStream throws IOException for HTTP error statuses such as 404, and that exception
    // reaches the caller before the try block.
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
    // Example: a body of 0 becomes an object with retcode "0" and an empty detail; org.json
    // accepts the single-quoted strings used in that replacement.
    return new JSONObject(str);
    }
    finally
    {
      localInputStream.close();
      ((HttpURLConnection)localURLConnection).disconnect();
    }
  }

  /**
   * Parses the entire body as a decimal long. Whitespace or any non-digit text makes
   * Long.parseLong throw NumberFormatException, which is unchecked and not listed in the throws
   * clause.
   */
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

  /**
   * Returns null only until connect has opened a connection; after that it returns the
   * connection's body stream.
   */
  public final InputStream getInputStream()
    throws IOException
  {
    if (this.connection == null)
      return null;
    return this.connection.getInputStream();
  }

  /**
   * Chooses between a tag listing and a keyword search. tag becomes tagId when requestType is
   * null, blank, "latest" or "hot", and stays empty otherwise; only a tag of exactly "0" selects
   * the search URL. Example: "hot" with tagId 0 gives tag "0", so word is searched, and "new"
   * gives a list request with an empty tag. word must be non-null on the search path because
   * URLEncoder.encode dereferences it. Both paths ask for 18 items starting at startId.
   */
  public static SearchResult requestWallpaperPage(int startId, int color, String word, int tagId, String sessionTime, String requestType, String mb)
    throws IOException, JSONException
  {
    String tag = "";
    if ((requestType != null) && (!requestType.trim().equals("")) && (!requestType.equals("latest")))
    {
      if (requestType.equals("hot"))
        tag = "" + tagId;
    }
    else
      tag = "" + tagId;
    if (!tag.equals("0"))
    {
      // Width is twice the window width while height is the window height unchanged. Spaces are
      // removed from the model, so "Galaxy Nexus" becomes "GalaxyNexus", and the getDeviceParams
      // output follows a trailing &.
      String listUrl = "http://app.image.vendor.example/app?tag=" + tag + "&reqtype=" + requestType + "&channelid=" + WallpaperImageLoader.channelId + "&startid=" + startId + "&width=" + 2 * WallpaperUtils.getWindowWidth(WallpaperApp.getInstance().getBaseContext()) + "&height=" + WallpaperUtils.getWindowHeight(WallpaperApp.getInstance().getBaseContext()) + "&reqno=18&netenv=" + netEnv + "&sesstime=" + sessionTime + "&appname=wallpaper&color=" + color + "&func=list&devtype=" + Build.MODEL.replace(" ", "") + "&from=2&ie=utf-8&" + DeviceUuid.getDeviceParams(WallpaperApp.getInstance().getBaseContext());
      DebugLog.logInfo(wallpaperLogTag, "requestTesturl: " + listUrl);
      return new SearchResult(fetchJson(listUrl));
    }
    // tag "0" means a keyword search
    String searchUrl = " http://app.image.vendor.example/wallpaper/wwsearch_b.php?from=2&ct=201326592&tn=baiduimagejson&ie=utf-8&word=" + URLEncoder.encode(word, "utf-8") + "&width=" + 2 * WallpaperUtils.getWindowWidth(WallpaperApp.getInstance().getBaseContext()) + "&height=" + WallpaperUtils.getWindowHeight(WallpaperApp.getInstance().getBaseContext()) + "&pn=" + startId + "&rn=" + 18 + "&tag=" + "0" + "&mb=" + mb + "&" + DeviceUuid.getDeviceParams(WallpaperApp.getInstance().getBaseContext());
    DebugLog.logInfo(wallpaperLogTag, "requestTesturl: " + searchUrl);
    return new SearchResult(fetchJson(searchUrl));
  }

  /**
   * Requests the first 36 items, with startid 0 and color 0. A null, blank or "latest" requestType
   * becomes "latest" with tag set to tagId; any other type is sent as is with an empty tag, and
   * tagId is then ignored. Unlike requestWallpaperPage, it sends the uuid field instead of the
   * device parameters.
   */
  public static SearchResult requestWallpaperList(int tagId, String sessionTime, String requestType)
    throws IOException, JSONException
  {
    String tag = "";
    if ((requestType == null) || (requestType.trim().equals("")) || (requestType.equals("latest")))
    {
      requestType = "latest";
      tag = "" + tagId;
    }
    String listUrl = "http://app.image.vendor.example/app?tag=" + tag + "&reqtype=" + requestType + "&channelid=" + WallpaperImageLoader.channelId + "&startid=" + 0 + "&width=" + 2 * WallpaperUtils.getWindowWidth(WallpaperApp.getInstance().getBaseContext()) + "&height=" + WallpaperUtils.getWindowHeight(WallpaperApp.getInstance().getBaseContext()) + "&reqno=36&netenv=" + netEnv + "&sesstime=" + sessionTime + "&appname=wallpaper&color=" + 0 + "&func=get&devtype=" + Build.MODEL.replace(" ", "") + "&ie=utf-8&uuid=" + uuid + "&from=2";
    DebugLog.logInfo(wallpaperLogTag, "requestListurl: " + listUrl);
    return new SearchResult(fetchJson(listUrl));
  }

  /**
   * Sends the feedback as GET query parameters and returns the parsed reply. Every exception is
   * caught, so it returns null on null content or contact, on network errors and on an unparsable
   * reply.
   */
  public static JSONObject sendFeedback(String content, String contact)
  {
    JSONObject result = null;
    try
    {
      StringBuilder url = new StringBuilder(feedbackUrl);
      String str = "&content=" + URLEncoder.encode(content, "UTF-8");
      // uuid and osTag are appended raw, while content, contact and device name are URL-encoded as
      // UTF-8.
      url.append(str).append("&uuid=" + uuid).append("&appversion=" + WallpaperUtils.getVersionName(WallpaperApp.getInstance().getBaseContext())).append("&os=" + osTag).append("&contact=" + URLEncoder.encode(contact, "UTF-8")).append("&dev=" + URLEncoder.encode(deviceName, "UTF-8"));
      result = fetchJson(url.toString());
      return result;
    }
    catch (Exception e)
    {
    }
    return result;
  }
}
