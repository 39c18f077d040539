/*
 * Reads the channel ID from the first line of the "channel" asset and caches it in a static field,
 * checked again under the class lock so the asset is read once. A missing asset, an empty first
 * line or any read error yields the default string instead.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ChannelReader2
{
	private static final String TAG = CommonUtils.simpleNameOf(ChannelReader2.class);
	
	private static final String channel_name="channel";
	
	private static String channelCache = null;
	
	public static String getChannel(final Context context) {
		if (channelCache == null) {
			synchronized (ChannelReader2.class) {
				if (channelCache == null) {
					channelCache = readChannel(context);
				}
			}
		}
		return channelCache;
	}
	
	@SuppressWarnings("resource")
	private static String readChannel(final Context context) {
		String channel="8xXx8";
		
		InputStream inputStream=null;
		BufferedReader reader=null;
		
		try{
			inputStream = context.getAssets().open(channel_name);
			if(inputStream!=null){
				reader = new BufferedReader(new InputStreamReader(inputStream));
				channel=reader.readLine();
				// readLine returns null for an empty file, and isEmpty treats null as empty, so
				// both fall back to the default.
				if(CommonUtils.isEmpty(channel)){
					channel="8xXx8";
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			channel="8xXx8";
			Log.e(TAG, "Error reading channel ID: " + e.getMessage());
		}finally{
			// Closes the reader before the raw stream; a failure in either close is only printed
			// and leaves the returned channel unchanged.
			try{
				if(reader!=null){
					reader.close();
				}
				if(inputStream!=null){
					inputStream.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return channel;
	}
}
