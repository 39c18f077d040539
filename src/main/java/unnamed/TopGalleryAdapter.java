/*
 * Adapter for an endless-scrolling banner gallery. Once data is set, it reports a huge count and
 * maps each position to a banner by taking it modulo the data manager's bannerCount. A missing
 * poster is fetched on a PosterLoadThread. Its PosterLoadCallback marks the banner cached and
 * posts to refreshHandler, which calls notifyDataSetChanged so that getView runs again and shows
 * the bitmap.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.baidu.common.ui.view.YoukuGallery;
import com.baidu.wallpaper.WallpaperApp;
import com.baidu.wallpaperex.R;

import java.util.HashMap;

/**
 * 
 * 滚动图片的adapter，展示的图片储存在banners里面
 * 
 */
public final class TopGalleryAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Banners keyed by Integer 0 to bannerCount-1, since getView looks them up with an autoboxed
	 * position modulo bannerCount.
	 */
	private HashMap data;

	private YoukuGallery gallery;

	public TopGalleryAdapter(Context paramContext, YoukuGallery youkuGallery) {
		this.context = paramContext;
		this.inflater = LayoutInflater.from(paramContext);
		this.gallery = youkuGallery;
		this.dataManager = WallpaperDataManager.getInstance();
	}

	public final void setData(HashMap banners) {
		this.data = banners;
	}

	@Override
	public final int getCount() {
		if (this.data == null) {
			return 0;
		}
		// Integer.MAX_VALUE lets the gallery keep scrolling; getView folds real positions back
		// with modulo.
		return 2147483647;
	}

	@Override
	public final Object getItem(int paramInt) {
		return Integer.valueOf(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		PosterViewHolder holder;

		if (paramView == null) {
			paramView = this.inflater.inflate(R.layout.top_gallery, null);
			holder = new PosterViewHolder();
			holder.posterView = ((ImageView) paramView
					.findViewById(R.id.poster));
			holder.progressBar = ((ProgressBar) paramView
					.findViewById(R.id.progress));
			paramView.setTag(holder);
			paramView.setLayoutParams(this.itemLayoutParams);
		} else {
			holder = (PosterViewHolder) (paramView.getTag());
		}
		// No banners known yet: show the placeholder with a spinner, or the network-unavailable
		// image when offline.
		if (dataManager.bannerCount == 0) {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.posterView.setImageResource(R.drawable.poster_bg);

			if (NetworkState.getInstance(context).isNetworkConnected() == false) {
				holder.progressBar.setVisibility(View.GONE);
				holder.posterView.setImageResource(R.drawable.banner_net_unavaliable);
			}
		} else {
			try {
				// Example: position 7 with bannerCount 3 looks up key 1.
				BannerInfo bannerInfo = (BannerInfo) (this.data.get(paramInt
						% dataManager.bannerCount));
				if (bannerInfo.bitmap != null) {
					holder.progressBar.setVisibility(View.GONE);
					holder.posterView.setImageBitmap(bannerInfo.bitmap);
					bannerInfo.cached = true;
				} else if ((bannerInfo.cached == false) && (bannerInfo.loaded == false)) {
					holder.posterView.setImageResource(R.drawable.poster_bg);

					if (NetworkState.getInstance(context).isNetworkConnected() == false) {
						holder.progressBar.setVisibility(View.GONE);
						holder.posterView.setImageResource(R.drawable.banner_net_unavaliable);
					} else {
						holder.progressBar.setVisibility(View.VISIBLE);
						holder.posterView.setImageResource(R.drawable.poster_bg);
						PosterLoadThread posterLoadThread = new PosterLoadThread(
								bannerInfo, this.gallery);

						posterLoadThread.setListener(new PosterLoadCallback(this, bannerInfo));
						posterLoadThread.start();
					}
				} else if (bannerInfo.cached) {
					refreshHandler.sendEmptyMessage(1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return paramView;

	}

	private WallpaperDataManager dataManager;

	Handler refreshHandler = new RefreshHandler(this);

	/**
	 * Shared by every inflated item: MATCH_PARENT width and the banner height from WallpaperUtils.
	 */
	private Gallery.LayoutParams itemLayoutParams = new Gallery.LayoutParams(-1,
			WallpaperUtils.getBannerHeight(WallpaperApp.getInstance().getBaseContext()));
}
