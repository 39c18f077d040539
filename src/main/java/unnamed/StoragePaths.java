/*
 * Storage paths made by appending fixed subfolder names to AppPaths.appDir when the class
 * initializes, plus an image host and a query URL prefix built from it.
 */
package unnamed;

public final class StoragePaths {
	public static final String cacheDir = AppPaths.appDir + "Cache/";
	public static final String themeDir = AppPaths.appDir + "Theme/";
	public static final String profileDir = AppPaths.appDir + "Profile/";
	public static final String backupDir = AppPaths.appDir + "Backup/";
	public static final String advertDir = AppPaths.appDir + "Advert/";
	public static String imageHost = "http://app.image.example";
	/**
	 * Computed once at class initialization, so reassigning imageHost later does not change it.
	 */
	public static String imageUrlBase = StoragePaths.imageHost + "/timg?";
}
