/*
 * Background job that fetches the latest wallpaper list for one id and queues downloads of its
 * thumbnails. It runs only on Wi-Fi. The request time is the current clock shifted by the
 * configured gap, and the id is read at the given index of the array passed by startLoading.
 */
package unnamed;

import org.json.JSONException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class LatestLoadTask implements Runnable {

	final WallpaperPreloader owner;
	private final int[] ids;
	private final int index;

	LatestLoadTask(WallpaperPreloader owner, int[] ids, int index) {
		this.owner = owner;
		this.ids = ids;
		this.index = index;
	}

	@Override
	public final void run() {
		if (WallpaperUtils.isWifiConnected()) {
			// 日期取当前时间加上时间差
			String sDate = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date(
							System.currentTimeMillis()
									+ AppConfig
											.getInstance()
											.getLong(
													AppConfig.keyTimeGap) * 1000L));
			try {
				SearchResult latestResult = HttpClient.requestWallpaperList(
						ids[index], sDate, "latest");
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
			// The slot is marked loaded after the attempt whether it succeeded or failed, but it
			// stays false when Wi-Fi was off.
			owner.loaded[index] = true;
		}
	}
}
