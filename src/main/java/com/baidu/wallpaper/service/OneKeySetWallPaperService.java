/*
 * Sets the wallpaper once per request on a worker thread, stepping through a combined list of
 * downloaded pictures and built-in theme wallpapers. Each intent rebuilds the list from the
 * database plus every theme with a wallpaper resource. It then starts one past the stored index
 * and tries each entry once until one succeeds. The position is kept in private shared
 * preferences, loaded in onCreate and written after each pass. At most once an hour a remote URL
 * is also requested.
 */
package com.baidu.wallpaper.service;

import android.app.IntentService;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.Toast;

import com.baidu.wallpaperex.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import unnamed.DownloadRecord;
import unnamed.HttpClient;
import unnamed.NetUtil;
import unnamed.Theme;
import unnamed.ThemeList;
import unnamed.WallpaperDatabaseManager;
import unnamed.WallpaperImageLoader;
import unnamed.WallpaperServiceHelper;

public class OneKeySetWallPaperService extends IntentService {

	private ArrayList pictures = null;	
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private String prefsName = "oneKey_set_wallpaper";
	private String indexKey = "index";
	int currentIndex = 0;
	/**
	 * Static and one hour in the negative, so the first check after the process starts passes. It
	 * is shared by every instance in the process.
	 */
	private static long lastCheckTime = -1000*60*60;
	private int retryCount = 3;
	
	public OneKeySetWallPaperService() {	
		super("OneKeySetWallPaperService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			WallpaperDatabaseManager database = new WallpaperDatabaseManager(this);
			pictures = database.database.loadRecords();
			ThemeList list = new ThemeList();		
			ArrayList tmplist = new ArrayList();
			list.fillThemes(this, new ArrayList(), tmplist);
			// Only themes with a nonzero wallpaper resource id become records, and they are
			// appended after the database downloads.
			for (Theme theme : (ArrayList<Theme>)tmplist) {						
				if (theme.getWallpaperResId() != 0) {																							
					DownloadRecord dr = new DownloadRecord();
					dr.theme = theme;
					pictures.add(dr);
				}
			}
			database.database.close();
			
			int totalCount = pictures.size();
			if(totalCount > 0) {
				// Begins one past the last stored entry. For example, with 4 entries and a stored
				// index of 3, i runs 4 to 7 and tries indexes 0, 1, 2, 3 in that order.
				int i = currentIndex + 1;
				boolean isSet = false;
				for(int count = 0; count < totalCount; ++count, ++i) 
				{
					int index = i % totalCount;					
					// Updated before each attempt, so the stored index ends at the entry that was
					// set, or at the last one tried if none worked.
					currentIndex = index;
					DownloadRecord download = null;
					if (pictures != null && pictures.size() > 0) {
						download = (DownloadRecord) pictures.get(index	% pictures.size());
					}	
					
					// Records with a sourceUid are downloads. Records without one fall through to
					// their theme resource.
					if(download.sourceUid != null)
					{
						File file = WallpaperImageLoader.findSavedFileWithContext(this,download.sourceUid);
						if (file != null && file.exists()) {				
							WallpaperServiceHelper.setWallpaperFromFile(getBaseContext(),file.getPath());
							isSet = true;
							break;
						}
					}
					else if (download.theme != null)
					{									
						Theme theme = (Theme) download.theme;			
						// Opens the raw image from the theme's own resources.
						InputStream is = theme.getResources().openRawResource(theme.getWallpaperResId());							
						if(is != null)
						{
							WallpaperManager wpm = null;
					   		wpm = WallpaperManager.getInstance(this);
					   		try {
					   			wpm.setStream(is);
					   			is.close();
					   			isSet = true;
					   			break;						   			
					   		} catch (IOException e) {
					   			// A failed setStream moves on to the next entry.
					   			continue;
					   		}
						}							
					}						
				}
				
				// Reached when every entry has been tried without success.
				if (!isSet) {
					Toast.makeText(getApplicationContext(), getString(R.string.app_titile_more_onekey_set_wallpaper_NoPic_Toast),
							Toast.LENGTH_SHORT).show();
				}
				
				// 每小时最多请求一次远程地址
				String urlString = WallpaperImageLoader.getUuidUrl();
				long timeNow = SystemClock.elapsedRealtime();
				if (timeNow - OneKeySetWallPaperService.lastCheckTime > 1000*60*60) {
					try {
						URL url = new URL(urlString);
						URLConnection connection = url.openConnection();
						connection.setConnectTimeout(HttpClient.connectTimeout);
						connection.setReadTimeout(HttpClient.readTimeout);
						((HttpURLConnection) connection).setAllowUserInteraction(false);
						((HttpURLConnection) connection).setInstanceFollowRedirects(true);
						((HttpURLConnection) connection).connect();
						// Reconnects while the response is not 200 and retries remain.
						while (((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK && retryCount > 0)
						{
							((HttpURLConnection) connection).disconnect();
							connection = NetUtil.openGetConnection(urlString);
							((HttpURLConnection) connection).connect();
							retryCount -= 1;
						}
						OneKeySetWallPaperService.lastCheckTime = timeNow;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// The modulo above already keeps currentIndex below the list size; this wraps it
				// only as a guard.
				if (currentIndex >= pictures.size()) {
					currentIndex = 0;
				}					
				// Saved so the next service instance, in its onCreate, resumes one past this
				// entry.
				prefsEditor.putInt(indexKey, currentIndex);
				prefsEditor.commit();					
			}					
		} catch (Exception e) {
			e.printStackTrace();
		}						
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();			
		// Defaults to 1 when nothing is stored, so the first run tries index 2 mod the list size
		// first.
		currentIndex = prefs.getInt(indexKey, 1);
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
	}	
}
