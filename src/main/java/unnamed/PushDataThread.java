/*
 * Fetches push content on a worker thread and forwards each image entry to the receiver's handler
 * as a Message. The constructor string is passed to VSPushReceiverEx.getJsonFromUrl. From the
 * reply, retno, tag and retType are stored on the receiver through its static setters, and each
 * object in the data array becomes a Bundle sent through getHelper.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.baidu.wallpaper.push.VSPushReceiverEx;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PushDataThread extends Thread
{
    final VSPushReceiverEx receiver;
    String strJSONContent;

    public PushDataThread(VSPushReceiverEx paramVSPushReceiverEx, String paramString)
    {
        this.receiver = paramVSPushReceiverEx;
        this.strJSONContent = paramString;
    }

    @Override
    public final void run()
    {
        try
        {
            // Every exception, including a missing required key, is caught below and only printed,
            // so one bad entry stops processing of the entries after it.
            JSONObject localJSONObject1 = VSPushReceiverEx.getJsonFromUrl(this.strJSONContent);
            if (localJSONObject1 != null)
            {
                // getInt throws JSONException when any of these three keys is absent, so no
                // entries are sent for such a reply.
                VSPushReceiverEx.setStatusCode(this.receiver, localJSONObject1.getInt("retno"));
                VSPushReceiverEx.setErrorCode(this.receiver, localJSONObject1.getInt("tag"));
                VSPushReceiverEx.setResultCode(this.receiver, localJSONObject1.getInt("retType"));
                JSONArray localJSONArray = localJSONObject1.optJSONArray("data");
                if (localJSONArray != null)
                {
                    for (int j = 0; j < localJSONArray.length(); j++)
                    {
                        // A new Message is stored on the receiver for each entry, because a
                        // Message already sent to a Handler cannot be sent again. Null array slots
                        // still replace it but send nothing.
                        VSPushReceiverEx.setMessage(this.receiver, new Message());
                        Bundle localBundle = new Bundle();
                        JSONObject localJSONObject2 = localJSONArray.optJSONObject(j);
                        if (localJSONObject2 != null)
                        {
                            // Bundle keys copy the JSON names except this one: the JSON key
                            // contsign is stored under constsign, and readers of the bundle must
                            // use that key.
                            localBundle.putString("constsign", localJSONObject2.getString("contsign"));
                            localBundle.putString("objurl", localJSONObject2.getString("objurl"));
                            localBundle.putString("smallImageUrl", localJSONObject2.getString("smallImageUrl"));
                            localBundle.putString("fromurl", localJSONObject2.getString("fromurl"));
                            // width, height and filesize must be integers that are present; a
                            // missing one throws and ends the loop.
                            localBundle.putInt("width", localJSONObject2.getInt("width"));
                            localBundle.putInt("height", localJSONObject2.getInt("height"));
                            localBundle.putInt("filesize", localJSONObject2.getInt("filesize"));
                            VSPushReceiverEx.getMessage(this.receiver).setData(localBundle);
                            VSPushReceiverEx.getHelper(this.receiver).sendMessage(VSPushReceiverEx.getMessage(this.receiver));
                        }
                    }
                }
            }
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
