/*
 * Builds query URLs for a remote theme server and, for the list calls, fetches JSON through
 * NetUtil.requestJson and wraps it in ThemeList2. Every URL carries the URL-encoded
 * AppPaths.versionName.
 */
package unnamed;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;

public final class WallpaperApi extends NetUtil {

	public static ThemeList2 fetchWallpaperList(int startIndex, int count)
			throws IOException, JSONException {
		StringBuilder urlBuilder = new StringBuilder();
		// startIndex and count become the paging parameters startno and listnum. Language is the
		// default locale's language code.
		urlBuilder.append("http://themes.example/launcherserver/getlist.php?").append("reqtype=list")
				.append("&appname=wallpaperex")
				.append(
						"&version=" + URLEncoder.encode(AppPaths.versionName))
				.append("&startno=" + startIndex).append(
						"&listnum=" + count);
		urlBuilder.append("&language="
				+ Locale.getDefault().getLanguage());

		String url = urlBuilder.toString();
		return new ThemeList2(requestJson(url));
	}

	/**
	 * Only builds the URL, with no request made; returns null if building throws.
	 */
	public static String buildThemeDownloadUrl(String packageName) {
		String url = null;
		try {
			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append("http://themes.example/launcherserver/downloadTheme.php?")
					.append("appname=pc").append(
							"&version=" + URLEncoder.encode(AppPaths.versionName))
					.append("&reqtype=get").append("&apkName=" + packageName)
					.append("&language=" + Locale.getDefault().getLanguage());
			url = urlBuilder.toString();
		} catch (Exception ex) {
			url = null;
		}
		return url;
	}

	/**
	 * Requests a single entry by package name, without the language parameter the other two URLs
	 * add.
	 */
	public static ThemeList2 fetchWallpaperByPackage(String packageName)
			throws IOException, JSONException {
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("http://themes.example/launcherserver/getSingle.php?")
				.append("appname=wallpaperex").append(
						"&version=" + URLEncoder.encode(AppPaths.versionName))
				.append("&reqtype=" + "getSingle").append(
						"&pkgname=" + packageName);
		String url = urlBuilder.toString();
		return new ThemeList2(requestJson(url));
	}
}
