/*
 * Background job that fetches the recommended wallpaper list, always with id 0, and queues its
 * thumbnail downloads, but only while Wi-Fi is connected.
 */
package unnamed;

import org.json.JSONException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class RecommendLoadTask implements Runnable {

	final WallpaperPreloader owner;

	RecommendLoadTask(WallpaperPreloader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// keyTimeGap is in seconds and is scaled by 1000 to milliseconds: a gap of 30 moves the
		// yyyyMMddHHmmss timestamp 30 seconds later.
		if (WallpaperUtils.isWifiConnected()) {
			// 日期取当前时间加上时间差
			String sDate = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date(
							System.currentTimeMillis()
									+ AppConfig
											.getInstance()
											.getLong(
													AppConfig.keyTimeGap) * 1000L));
			// Failures are printed and dropped. SocketTimeoutException and MalformedURLException
			// are caught before IOException because both extend it.
			try {
				SearchResult latestResult = HttpClient.requestWallpaperList(0,
						sDate, "recommend");
				WallpaperPreloader.submitThumbnails(latestResult);
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
