/*
 * Application subclass that keeps the latest instance in a static field and gives MainActivity to
 * CrashApplication as its restart activity.
 */
package com.baidu.wallpaper;

import unnamed.CrashApplication;

public class WallpaperApp extends CrashApplication {
	private static WallpaperApp instance2 = null;

	public WallpaperApp() {
		super();
		instance2 = this;
		this.setRestartActivity(MainActivity.class);
	}

	public static WallpaperApp getInstance2() {
		if (instance2 == null)
			new WallpaperApp();
		return instance2;
	}

	@Override
	public final String getReportUrl() {
		return "Wallpaper";
	}
}
