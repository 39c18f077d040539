/*
 * All state sits in one static JSONObject loaded once by init and rewritten whole to the private
 * file after each change, encrypted when a cipher is available. The other accessors assume init
 * has run, since store is null before that. Status is an array of {type, last} objects that
 * getLastTime reads, updateStatus edits in place and clearStatus empties; init moves older
 * separate status keys into it once.
 */
package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persistent key/value store kept as an encrypted JSON file. It holds the
 * token, the app id and the last received message number per message type.
 */
public final class PushStorage {
	private static Context appContext = null;
	private static JSONObject store = null;

	public synchronized static void init(Context ctx) {
		// Later calls return at once, even with another context.
		if (appContext != null) {
			return;
		}

        appContext = ctx;

		FileInputStream fis = null;
		try {
			fis = appContext.openFileInput(".vspush");
			// The buffer is sized by available() and filled by one read call.
			byte buf[] = new byte[fis.available()];
			fis.read(buf);

			// A fresh cipher starts from the initial RC4 state, the same state save encrypts with,
			// so the keystream matches.
			Rc4Cipher cipher = Rc4Cipher.getInstance();
			if (cipher != null) {
                buf = cipher.decrypt(buf);
			}
		    store = new JSONObject(new String(buf, "UTF-8"));
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}

		// A missing file, an unreadable one or bad JSON all leave store null here, so the session
		// starts from an empty object.
		if (store == null) {
			store = new JSONObject();
		}

        // Move older per-type entries into the "status" array.
        if (!store.has("status")) {
        	try {
        		JSONArray status = new JSONArray();
                // e.g. an old type-1 entry of "57" becomes {"type":1,"last":57}; type 1 is added
                // before type 0.
                if (store.has(PushMessage.statusKey(1))) {
                	JSONObject statusObject = new JSONObject();
        		    statusObject.put("type", 1);
        		    statusObject.put("last", Long.parseLong(PushStorage.getString(PushMessage.statusKey(1), "0")));
                    status.put(statusObject);
        		}
                if (store.has(PushMessage.statusKey(0))) {
                	JSONObject statusObject = new JSONObject();
        		    statusObject.put("type", 0);
        		    statusObject.put("last", Long.parseLong(PushStorage.getString(PushMessage.statusKey(0), "0")));
                    status.put(statusObject);
        		}
                store.put("status", status);
                
                // The old keys are removed only after the array is in place, then everything is
                // saved once.
                store.remove(PushMessage.statusKey(1));
                store.remove(PushMessage.statusKey(0));
                save();
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
	}
	
	/**
	 * Every write saves the whole store to disk at once.
	 */
	public static void putString(String key, String value) {
		try {
			store.put(key, value);
		    save();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A missing key makes getString throw, which yields the default.
	 */
	public static String getString(String key, String defaultValue) {
		String ret = null;
		try {
			ret = store.getString(key);
		} catch (JSONException e) {
		}
		return (ret != null) ? ret : defaultValue;
	}

	/**
	 * Returns null when the key is missing or not an array.
	 */
	public static JSONArray getJSONArray(String key) {
		JSONArray ret = null;
		try {
			ret = store.getJSONArray(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static void remove(String key) {
		store.remove(key);
		save();
	}
	
	public static boolean contains(String key) {
		return store.has(key);
	}
	
	/**
	 * An entry without "type" reads as -1 and never matches; with no match or no array it returns
	 * 0, so any positive message number counts as new.
	 */
	public static long getLastTime(long type) {
		try {
			JSONObject statusObject = null;
			JSONArray status = store.getJSONArray("status");
			
			for (int i = 0; i < status.length(); i ++) {
				statusObject = status.getJSONObject(i);
				if (statusObject.optLong("type", -1) == type) {
					return statusObject.optLong("last");
				}
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * A match is updated and saved before returning; otherwise a new entry is appended and saved
	 * in finally. The saved flag keeps finally from saving twice, and skips saving after a JSON
	 * error.
	 */
	public static void updateStatus(long type, long value) {
		boolean saved = false;
		
		try {
		    JSONObject statusObject = null;
			JSONArray status = store.getJSONArray("status");
			
			for (int i = 0; i < status.length(); i ++) {
				statusObject = status.getJSONObject(i);
				if (statusObject.optLong("type", -1) == type) {
					statusObject.put("last", value);
					saved = true;
					save();
					return;
				}
            }
			
			statusObject = new JSONObject();
			statusObject.put("type",  type);
			statusObject.put("last",  value);
			status.put(statusObject);
		} catch (JSONException e) {
			saved = true;
			e.printStackTrace();
			return;
		} finally {
		    if (!saved) {
		        save();
		    }
		}
	}
	
	/**
	 * Used by register so status restarts for a new token.
	 */
	public static void clearStatus() {
		JSONArray status = new JSONArray();
		try {
			store.put("status", status);
		    save();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Synchronized on the class like init; each call builds a new cipher so every file starts at
	 * the initial keystream, which init relies on to decrypt.
	 */
	private static synchronized void save() {
		FileOutputStream fos = null;
		try {
			fos = appContext.openFileOutput(".vspush",
					Context.MODE_PRIVATE);
			byte buf[] = store.toString().getBytes("UTF-8");
			
			Rc4Cipher cipher = Rc4Cipher.getInstance();
			if (cipher != null) {
				buf = cipher.encrypt(buf);
			}
			
			fos.write(buf);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
