/*
 * Headless activity that starts the one-key wallpaper service only when a source exists: at least
 * one saved record in the database, or more than two theme paths from fillThemes. Otherwise it
 * shows a short toast saying no picture is available, and it finishes immediately in both cases.
 */
package com.baidu.wallpaper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.baidu.wallpaper.service.OneKeySetWallPaperService;
import com.baidu.wallpaperex.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugLog;
import unnamed.ThemeList;
import unnamed.WallpaperDatabaseManager;

public class OneKeySetWallPaperActivity extends Activity {
	public static String oneKeySetWallPaperTag = "oneKeySetWallPaper";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		DebugLog.info("moon", "OneKeySetWallPaperActivity.onCreate");
	
		// 判断是否有壁纸图片，如果没有则提示
		ArrayList drawableList = new ArrayList();
		ArrayList pathList = new ArrayList();
				
		// fillThemes fills both lists, but only the size of pathList is checked below.
		new ThemeList().fillThemes(this, drawableList, pathList);
		
		WallpaperDatabaseManager databaseManager = new WallpaperDatabaseManager(this);
		List uriList = databaseManager.database.loadRecords();
		
		// The service starts if any saved picture record exists or fillThemes gave more than two
		// themes.
		if (uriList.size() > 0 || pathList.size() > 2) {	
			Intent intent = new Intent(this, OneKeySetWallPaperService.class);
			startService(intent);
		} else{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.app_titile_more_onekey_set_wallpaper_NoPic_Toast), Toast.LENGTH_SHORT).show();
		}
		
		// Finishing in both branches means this activity never stays on screen.
		this.finish();
	}
}
