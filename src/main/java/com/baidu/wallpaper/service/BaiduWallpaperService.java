/*
 * Runs as a started service that rotates the wallpaper through the downloaded pictures recorded in
 * the wallpaper database. onCreate loads the records and the saved position, then reads an
 * interval config file. If that yields a nonzero interval, onCreate schedules a
 * ServiceRefreshTask, which is given this service, on a Timer. setNextWallpaper sets the picture
 * at currentIndex, saves its sourceUid so a later onCreate resumes from it, and at most once an
 * hour requests a remote URL. An onStart with op 1 reloads the records, and onDestroy cancels the
 * timer.
 */
package com.baidu.wallpaper.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import com.baidu.wallpaperex.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.DebugLog;
import unnamed.DownloadRecord;
import unnamed.HttpClient;
import unnamed.NetUtil;
import unnamed.ServiceRefreshTask;
import unnamed.WallpaperDatabaseManager;
import unnamed.WallpaperFiles;
import unnamed.WallpaperImageLoader;
import unnamed.WallpaperServiceHelper;

public class BaiduWallpaperService extends Service {
	public final int enabledFlag = 1;
	private final String logTag = "BaiduWallpaperService";
	private int currentIndex = 0;
	private String currentPath = "";
	/**
	 * Starts one hour in the negative, so the first hourly check passes at once. It is static, so
	 * it is shared by every instance of the service in the process.
	 */
	private static long lastCheckTime = -1000*60*60;
	ArrayList pictures = null;	
	TimerTask timerTask;
	Timer timer ;
	/**
	 * The number of extra attempts allowed after a non-OK response; it is set back to 3 after each
	 * completed check.
	 */
	private int retryCount = 3;
	private int skipCount = 0;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}	
	
	@Override
	public void onCreate() {
		DebugLog.verbose(logTag, "onCreate");		
		timer = new Timer();		
		timerTask = new ServiceRefreshTask(this);
		reloadPictures();
		// Must follow reloadPictures, because loadCurrentIndex searches pictures for the saved
		// sourceUid.
		currentIndex = loadCurrentIndex();
		
		int time = 0;
		String config = "";
		try {
			String path = getResources().getString(R.string.more_config_path);
			path = WallpaperFiles.getAppDataRoot(this) + path;
			File file = new File(path);
			config = WallpaperFiles.readFile(file, 0);
		} catch (Exception e) {
			DebugLog.verbose(logTag, e.toString());
		}
		
		if(config.equals(""))
		{
			// In the default config the first field is 0, which means disabled, so time stays 0
			// and no timer is scheduled.
			config = "0_30分钟_0_30";
		}
		String[] params = config.split("_");
				
		try {
			// Field 0 must be 1 to enable rotation. Field 1 is either x, for custom hours and
			// minutes, or a number followed by a unit suffix taken from the string resources.
			if (params.length > 0 && params[0].equals("1") && params.length > 1) {					
				if (params[1].equals("x") && params.length > 3) {
					//自定义
					time = Integer.parseInt(params[2]);
					// Hours from field 2 are converted to ms and minutes from field 3 are added.
					// For example, '1_x_2_15' gives 7,200,000 + 900,000 = 8,100,000 ms.
					time = time * 3600 * 1000;
					time += Integer.parseInt(params[3]) * 60 * 1000;
				}
				else if (params[1].endsWith(getString(R.string.baiduwallpapersevice_minute))) {
					//分钟
					time = (int)(Float.parseFloat(params[1].substring(0, params[1].length()-2)) * 60 * 1000);
				}
				else if (params[1].endsWith(getString(R.string.baiduwallpapersevice_hour))) {
					//小时
					time = (int)(Float.parseFloat(params[1].substring(0, params[1].length()-2)) * 60 * 1000 * 60);
				}
				else if (params[1].endsWith(getString(R.string.baiduwallpapersevice_second))) {
					//秒					
					time = (int)(Float.parseFloat(params[1].substring(0, params[1].length()-1)) * 1000);
				}
				else {
					//没开启
					time = 0;
				}
			}
		} catch (NumberFormatException e) {
			DebugLog.verbose(logTag, e.toString());
			// A malformed number disables rotation instead of failing service creation.
			time = 0;
		}		
		DebugLog.verbose(logTag, "time = " + String.valueOf(time));	
				
		if (time != 0) {
			// The interval is both the first delay and the period, so the first change comes one
			// interval after creation.
			timer.schedule(timerTask, time, time);	
		}	
	}
	
	@Override
	public void onDestroy() {
		DebugLog.verbose(logTag, "onDestroy");
		// A cancelled Timer cannot schedule again; onCreate builds a new one.
		timer.cancel();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		DebugLog.verbose(logTag, "onStart");
		
		if(intent != null){
			Bundle intentBundle = intent.getExtras();
			if (intentBundle != null) {
				// getInt returns 0 when 'op' is absent, and 0 matches no case.
				int opType = intentBundle.getInt("op");
				switch (opType) {
				case 1:
					reloadPictures();
					break;
				}
			}
		}				
	}	
	
	/**
	 * 设置图片
	 */
	public void setNextWallpaper() {
		// The list is reloaded on each call, so records added since the last run are included.
		reloadPictures();
		
		if (pictures.size() > 0) {			
			int index = currentIndex;
			DownloadRecord download = null;
			if (pictures != null && pictures.size() > 0) {
				// The modulo keeps the saved index in range if the list has shrunk since it was
				// stored.
				download = (DownloadRecord) pictures.get(index
						% pictures.size());
			}
			File file = WallpaperImageLoader.findSavedFileWithContext(this,download.sourceUid);
			if (file != null && file.exists()) {				
				WallpaperServiceHelper.setWallpaperFromFile(getBaseContext(),
						file.getPath());				
				// Advances with wraparound, then saves the sourceUid just shown. loadCurrentIndex
				// maps that uid back to its position on the next creation.
				currentIndex++;
				if (currentIndex >= pictures.size()) {
					currentIndex = 0;
				}					
				
				File file1 = WallpaperFiles.getStorageFile(this, getResources()
						.getString(R.string.autoset_config_path));
				WallpaperFiles.writeString(download.sourceUid, file1);
				
			} else {
				currentIndex++;
				// A missing file skips to the next record and recurses. skipCount limits the chain
				// to one attempt per record, so a list with no saved files ends the chain instead
				// of looping.
				if (++skipCount < pictures.size()) {
					setNextWallpaper();
				}
				skipCount = 0;
			}
			
			// 每小时最多请求一次远程地址
			String urlString = WallpaperImageLoader.getUuidUrl();
			long timeNow = SystemClock.elapsedRealtime();
			// The request is skipped unless more than 3,600,000 ms have passed since the last
			// completed check.
			if (timeNow - BaiduWallpaperService.lastCheckTime > 1000*60*60) {
				URLConnection connection = null;
				try {
					URL url = new URL(urlString);
					connection = url.openConnection();
					connection.setConnectTimeout(HttpClient.connectTimeout);
					connection.setReadTimeout(HttpClient.readTimeout);
					((HttpURLConnection) connection).setAllowUserInteraction(false);
					((HttpURLConnection) connection).setInstanceFollowRedirects(true);
					((HttpURLConnection) connection).connect();
					// Reopens and reconnects until a 200 arrives or the retries run out. Unless an
					// exception is thrown, lastCheckTime is updated either way, so a failing
					// server is next tried an hour later.
					while (((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK && retryCount > 0)
					{
						((HttpURLConnection) connection).disconnect();
						connection = NetUtil.openGetConnection(urlString);
						((HttpURLConnection) connection).connect();
						retryCount -= 1;
					}
					BaiduWallpaperService.lastCheckTime = timeNow;
					retryCount = 3;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Disconnects whichever connection is current, including one reopened in the
					// loop.
					if (connection != null) {
						((HttpURLConnection) connection).disconnect();
					}
				}
			}
		}			
	}
	
	private void reloadPictures() {
		WallpaperDatabaseManager database = new WallpaperDatabaseManager(this);
		// Replaces the whole list with the database records, then closes the database.
		pictures = database.database.loadRecords();
		database.database.close();
	}
	
	/**
	 * Reads the sourceUid saved by setNextWallpaper and maps it to a list position. A missing file
	 * or a read error leaves 0.
	 */
	private int loadCurrentIndex() {
		int defResult = 0;
		
		String currentPath = getResources().getString(R.string.autoset_config_path);
		File file = new File(WallpaperFiles.getStorageRoot(this)+currentPath);
		try {
			defResult = indexOfPath(WallpaperFiles.readFile(file, 0));
			
		} catch (Exception e) {
			DebugLog.error(logTag, e.toString());			
		}
		return defResult;
	}
	
	private int indexOfPath(String path) {
		for(int i = 0; i < pictures.size(); i++) {
			if(((DownloadRecord)pictures.get(i)).sourceUid.equals(path))
				return i;
		}
		// Returns 0 both for a match at the first record and for no match at all.
		return 0;
	}
}
