/*
 * Background task that passes the launcher and this listener to
 * UpdateChecker.parseVersionResponse. It stores the response's buildid in VsPreferences as the
 * online version code.
 */
package unnamed;

import android.os.AsyncTask;

import com.baidu.launcherex.app.BaiduLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperTask extends AsyncTask implements ResponseListener {
	final BaiduLauncher launcher;

	@Override
	protected final Object doInBackground(Object[] params) {
		return UpdateChecker.parseVersionResponse(launcher, "wallpaperex", this);
    }
	
    private WallpaperTask(final BaiduLauncher launch) {
		launcher = launch;
	}
    
	public WallpaperTask(BaiduLauncher launch, byte unused) {
		this(launch);
	}

	@Override
    public final void onResponse(final JSONObject response) throws JSONException {
		// buildid arrives as a string; a non-numeric value makes parseInt throw
		// NumberFormatException out of onResponse.
		int code = Integer.parseInt(response.getString("buildid"));
        VsPreferences.getInstance(launcher).setOnlineVersionCode(code);
    }
}
