/*
 * Imports pictures from the Pictures folder of external storage into the wallpaper database, but
 * only while a preference flag is 0. The first handled intent scans the folder's top-level files,
 * records each .jpg whose path contains a comma, and sets the flag so later intents do nothing.
 * onCreate prepares a single record template with fixed save paths and opens the database, which
 * onDestroy closes.
 */
package com.baidu.wallpaper.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

import unnamed.DebugLog;
import unnamed.DownloadRecord;
import unnamed.WallpaperDatabaseManager;

public class PicturesDBUpdateService extends IntentService {
	private DownloadRecord picture = null;
	private WallpaperDatabaseManager database = null;

	private String storageRoot = Environment.getExternalStorageDirectory()
			.toString();
	private String picturesDir = storageRoot + "/Pictures";
	private String prefsName = "DBUpdate";
	private String updateFlagKey = "isupdate";
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor = null;
	int pictureCount = 0;

	public PicturesDBUpdateService() {

		super("PicturesDBUpdateService");

	}

	@Override
	protected void onHandleIntent(Intent intent) {

		if (prefs.getInt(updateFlagKey, 0) == 0) {

			long start = System.currentTimeMillis();

			File rootfile = new File(picturesDir);
			File[] picturesList = rootfile.listFiles();

			if (picturesList != null) {
				File picfile = null;
				for (int i = 0; i < picturesList.length; i++) {

					picfile = picturesList[i];
					if (!picfile.isDirectory()) {
						// Counts every non-directory file, not just the ones imported; the count
						// is logged below.
						pictureCount++;
						String filePath = picfile.getAbsolutePath();
						// Lowercased before matching, so '.JPG' also matches and the stored uids
						// are lowercase.
						filePath = filePath.toLowerCase();

						if (filePath.endsWith(".jpg") && filePath.contains(",")) {
							// Takes the name between the last slash and the last dot, so
							// '/sdcard/Pictures/a,b.jpg' gives 'a,b'.
							String fileName = filePath.substring(
									filePath.lastIndexOf("/") + 1,
									filePath.lastIndexOf("."));
							// The same record object is reused, with its three uids overwritten
							// for each file.
							picture.thumbUid = fileName;
							picture.largeUid = fileName;
							picture.sourceUid = fileName;
							// Uids already in the database are skipped, so a repeated scan adds no
							// duplicates.
							if (!database.isDownloaded(picture.sourceUid)) {
								database.insertRecord(picture);
							}
						}
					}
				}
			}

			long end = System.currentTimeMillis();
			DebugLog.info("moon", "total = " + pictureCount);
			DebugLog.info("moon", "timepast = " + (end - start));

			// Set even when the folder is missing or empty, so the scan is not repeated.
			prefsEditor.putInt(updateFlagKey, 1);
			prefsEditor.commit();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		picture = new DownloadRecord();
		database = new WallpaperDatabaseManager(this);

		picture.thumbSavePath = "baidu_wallpaper_download_thum/";
		picture.largeSavePath = "baidu_wallpaper_download_large/";
		picture.sourcePath = "/Pictures/";

		prefs = getSharedPreferences(prefsName, Context.MODE_APPEND);
		prefsEditor = prefs.edit();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		database.database.close();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

}
