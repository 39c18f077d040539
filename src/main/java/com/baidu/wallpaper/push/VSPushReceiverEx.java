/*
 * Turns push-service broadcasts into status-bar notifications. onReceive parses the JSON in the
 * message extra into instance fields. When the JSON has no non-empty contsign, it posts a
 * notification that opens TheHomeAcitvity at once. Otherwise it saves the context and contsign and
 * starts a PushDataThread with a list URL built from that contsign. showPictureNotification builds
 * the LargePiclActivity notification from those same fields, so its data is only meaningful after
 * onReceive has taken the picture path on the same receiver. Static accessors expose the handler,
 * message and context to other code, and getJsonFromUrl performs a blocking GET that returns the
 * reply as JSON.
 */
package com.baidu.wallpaper.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaper.ui.home.TheHomeAcitvity;
import com.baidu.wallpaperex.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.HttpClient;
import unnamed.PushDataThread;
import unnamed.PushMessageHandler;

/**
 * Handle message from push service
 * 
 */
public class VSPushReceiverEx extends BroadcastReceiver {

    // set timeout parameters
    public static int connectTimeout = 5000;
    /**
     * Connect and read timeouts are in milliseconds; because they are static, a change affects
     * every later getJsonFromUrl call from any receiver.
     */
    public static int readTimeout = 30000;
    private final String logTag = VSPushReceiverEx.class.getName();

    // receive info from push service
    public String contsign;
    public String signature;
    public String extraInfo;
    public String deviceId;
    public int msgId;
    public int pushId;
    public int flags;

    // info parsed from receiving info
    String title;
    String content;
    /**
     * Request code for the PendingIntent: 2 on the text path and 1 on the picture path, so the two
     * PendingIntents stay distinct and FLAG_UPDATE_CURRENT on one never rewrites the other's
     * extras.
     */
    int st;
    /**
     * True whenever the message JSON contains a check key, whatever that key's value is.
     */
    boolean check = false;
    /**
     * Notification tag, either text or picture; with the fixed id 1, each new message replaces
     * only the earlier notification of the same kind.
     */
    String kind;

    private int statusCode;
    private int errorCode;
    private int resultCode;
    private final String messageAction = "wallpaperex.push_message";
    private final String tokenAction = "wallpaperex.push_token";
    /**
     * Created for each receiver and bound to this instance; getHelper hands it out.
     */
    private PushMessageHandler helper = new PushMessageHandler(this);
    /**
     * Stays null until setMessage is called.
     */
    private Message msg = null;
    private Context context;

    /**
     * set status code
     * 
     * @param receiver
     *            target receiver
     * @param paramInt
     *            status code
     */
    public static void setStatusCode(VSPushReceiverEx receiver, int paramInt) {
        receiver.statusCode = paramInt;
    }

    /**
     * set error code
     * 
     * @param receiver
     *            target receiver
     * @param paramInt
     *            error code
     */
    public static void setErrorCode(VSPushReceiverEx receiver, int paramInt) {
        receiver.errorCode = paramInt;
    }

    /**
     * set result code
     * 
     * @param receiver
     *            target receiver
     * @param paramInt
     *            result code
     */
    public static void setResultCode(VSPushReceiverEx receiver, int paramInt) {
        receiver.resultCode = paramInt;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        DebugLog.info("PUSH", "onreceive:" + paramIntent.toURI());
        String action = paramIntent.getAction();
        // The two action strings must match the ones VSPushServiceEX hands to PushManager,
        // or broadcasts from the push service are never recognised here.
        if (action.equals(messageAction)) {

            // get raw message and parsed it
            String message = paramIntent.getExtras().getString("message");
            try {
                JSONObject jsonObj = new JSONObject(message);
                title = jsonObj.getString("title");
                content = jsonObj.getString("message");
                // Presence alone decides: a message with "check": false still yields true.
                check = jsonObj.has("check") ? true : false;

                // text func and check if receiving contentsign.
                if (!jsonObj.has("contsign")
                        || (jsonObj.getString("contsign").equals("") || jsonObj
                                .getString("contsign") == null)) {
                    // Text path: reached when contsign is missing or empty; the notification is
                    // built and posted here without any network call.
                    kind = "text";
                    st = 2;
                    Intent intent = new Intent();
                    // FLAG_ACTIVITY_NEW_TASK is required because the start comes from a receiver
                    // context, not an Activity; CLEAR_TOP together with SINGLE_TOP reuses a
                    // running TheHomeAcitvity instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Bundle bundle = new Bundle();
                    // The target activity must read these exact keys, including the capitalised
                    // Content; the picture path sets id to push in lower case instead.
                    bundle.putString("id", "Push");
                    bundle.putString("title", title);
                    bundle.putString("Content", content);
                    bundle.putBoolean("check", check);
                    intent.putExtras(bundle);
                    intent.setClassName(paramContext.getApplicationInfo().packageName,
                            TheHomeAcitvity.class.getName());
                    PendingIntent contentIntent = PendingIntent.getActivity(paramContext, st, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification notification = new Notification();
                    notification.when = System.currentTimeMillis();
                    notification.icon = R.drawable.icon;
                    notification.defaults = Notification.DEFAULT_SOUND;
                    notification.flags = Notification.FLAG_ONGOING_EVENT;
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification.setLatestEventInfo(paramContext, title, content, contentIntent);
                    NotificationManager nm = (NotificationManager) paramContext
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    // The tag plus id 1 identify the notification, so a later text message
                    // replaces this one rather than adding another.
                    nm.notify(kind, 1, notification);
                    // use receiving contentsign to get info and intent.
                } else {
                    // Picture path: no notification is shown here; the fields set below stay on
                    // this instance for later use by showPictureNotification and getContext.
                    st = 1;
                    kind = "picture";
                    this.context = paramContext;
                    String cont = jsonObj.getString("contsign");
                    contsign = cont;
                    // The request URL is HttpClient.infoUrl followed by fixed query parameters,
                    // with the received contsign appended as is at the end.
                    String url = HttpClient.infoUrl
                            + "tag=0&startid=0&sesstime=20120908232000&reqno=1&netenv=wifi&devtype=5.100000&ie=utf-8&"
                            + "reqtype=getsign&func=list&appname=wallpaper&uuid=00000000-0000"
                            + "-0000-0000-000000000000&cont=" + cont;
                    // The fetch runs on its own thread, so onReceive returns without waiting on
                    // the network.
                    PushDataThread t = new PushDataThread(this, url);
                    t.start();
                }

                // Reached only when parsing and the chosen branch did not throw; any
                // JSONException, for example a missing title or message key, goes to the catch
                // below and no notification is shown.
                DebugLog.info("PUSH", "message:" + message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.equals(tokenAction)) {
            // Token broadcasts are only logged; nothing is stored.
            String token = paramIntent.getExtras().getString("token");
            DebugLog.info("PUSH", "token:" + token);
        }
    }

    /**
     * Get PushMessageHandler
     * 
     * @param receiver
     * @return PushMessageHandler
     */
    public static PushMessageHandler getHelper(VSPushReceiverEx receiver) {
        return receiver.helper;
    }

    /**
     * getMessage
     * 
     * @param receiver
     * @return Message
     */
    public static Message getMessage(VSPushReceiverEx receiver) {
        return receiver.msg;
    }

    /**
     * setMessage
     * 
     * @param receiver
     * @param msg
     */
    public static void setMessage(VSPushReceiverEx receiver, Message msg) {
        receiver.msg = msg;
    }

    /**
     * Get the context saved when a picture message arrived
     * 
     * @param receiver
     * @return Context
     */
    public static Context getContext(VSPushReceiverEx receiver) {
        // Null until a picture message has arrived on this receiver.
        return receiver.context;
    }

    /**
     * Show notification
     * 
     * @param receiver
     * @param context
     * @param msg
     */
    public static void showPictureNotification(VSPushReceiverEx receiver, Context context, Message msg) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starts from the message's own data bundle, so whatever the caller put there travels to
        // LargePiclActivity along with the keys added below; any key with the same name is
        // overwritten.
        Bundle bundle = msg.getData();
        bundle.putString("id", "push");
        bundle.putString("title", receiver.title);
        bundle.putString("Content", receiver.content);
        bundle.putBoolean("check", receiver.check);
        // The contsign goes under the key constsign, which the receiving activity must use exactly
        // as spelled.
        bundle.putString("constsign", receiver.contsign);
        intent.putExtras(bundle);
        intent.setClassName(context.getApplicationInfo().packageName,
                LargePiclActivity.class.getName());
        // receiver.st is 1 after the picture path, which keeps this PendingIntent apart from the
        // text one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, receiver.st, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.icon = R.drawable.icon;
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(context, receiver.title, receiver.content, contentIntent);
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // receiver.kind is picture here, so this replaces only an earlier picture notification.
        nm.notify(receiver.kind, 1, notification);
    }

    /**
     * Get JSONObject from url
     * 
     * @param url
     * @return JSONObject
     * @throws IOException
     * @throws JSONException
     */
    public static JSONObject getJsonFromUrl(String url) throws IOException, JSONException {
        // Blocking: it connects, reads the whole body into memory and parses it, so it cannot run
        // on the main thread. For example, a body of exactly 0 becomes an object with retcode "0"
        // and an empty detail, while any other body that is not JSON throws JSONException.
        final URL connectURL;
        final HttpURLConnection connection;
        DebugLog.verbose("VSPush", "getJSONHttpConnection");
        connectURL = new URL(url);
        connection = (HttpURLConnection) connectURL.openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setAllowUserInteraction(false);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod("GET");
        DebugLog.verbose("VSPush", "JSONconnection OK");
        connection.connect();

        InputStream input = null;
        try {
        // For an HTTP error status, getInputStream throws IOException, which reaches the caller
        // after the finally block has disconnected.
        input = connection.getInputStream();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int readAmount;
        final byte[] buffer = new byte[1024];
        // read returns -1 at end of stream; each pass copies only the bytes actually read, up to
        // 1024.
        while ((readAmount = input.read(buffer)) >= 0) {
            output.write(buffer, 0, readAmount);
        }

        // The bytes are decoded with the platform default charset.
        String strResult = new String(output.toByteArray());
        if (strResult.equals("0")) {
            // The single-quoted form parses because org.json accepts single-quoted strings.
            strResult = "{ 'retcode' : '0', 'detail' : '' }";
        }
        return new JSONObject(strResult);
        } finally {
            if (input != null) {
                input.close();
            }
            connection.disconnect();
        }
    }
}
