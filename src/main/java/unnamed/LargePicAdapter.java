/*
 * Gallery adapter that builds one MyImageView per wallpaper item: it first shows a locally cached
 * bitmap, trying kind 1 and then kind 2, or a placeholder, then asks the shared ImageLoader3 for
 * the medium-size bitmap, whose AdapterLoadCallback fills the view later. The items list is
 * swapped in by setItems or updateItems; paused stops new network loads, and loadLargeImage
 * fetches a position with no view attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.baidu.wallpaper.WallpaperApp;
import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaper.ui.home.MyImageView;
import com.baidu.wallpaperex.R;

import java.util.ArrayList;

public final class LargePicAdapter extends BaseAdapter{
	public ImageLoader3 imageLoader;
	public ArrayList items;
	/**
	 * While true, getView and loadLargeImage start no network loads; cached bitmaps and
	 * placeholders are still shown.
	 */
	public boolean paused;
	/**
	 * True when the last getView call found a cached bitmap, false when it fell back to a
	 * placeholder.
	 */
	public boolean imageShown;
	LargePiclActivity activity;
	protected LayoutInflater inflater;
	/**
	 * Static, so the size given by the latest constructor call is shared by every adapter.
	 */
	static int screenWidth;
	static int screenHeight;
	/**
	 * Position of the last getView call; -1 until the first, so the first view always resets its
	 * item's load flags.
	 */
	public int lastPosition;
	
	static {
		screenWidth = 0;
		screenHeight = 0;
	}

	public LargePicAdapter(LargePiclActivity activity, int w, int h, ArrayList items) {
		imageShown = false;
		lastPosition = -1;
		paused = false;
		this.activity = activity;
		screenWidth = w;
		screenHeight = h;
		this.items = items;
		imageLoader = ImageLoader3.getInstance();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public final int getCount() {
		return items.size();
	}

	/**
	 * Items are read from the items list directly; getItem and getItemId return fixed values.
	 */
	public final Object getItem(int i) {
		return null;
	}

	public final long getItemId(int i) {
		return 0L;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		ImageData imageData;
		MyImageView largeimage;
		AspectFitSize imageSize;
		String s;
		String s1;
		
		imageData = (ImageData)items.get(i);
		largeimage = null;
		s = imageData.getObjUrl();
		s1 = imageData.contsign;
		// New views fill the gallery cell and get the imgview id.
		if (view == null) {
			largeimage = new MyImageView(activity, 0, 0);
			largeimage.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			largeimage.setId(R.id.imgview);
			largeimage.setTag(largeimage);
			view = largeimage;
		} else {
			largeimage = (MyImageView)view.getTag();
		}
		
		//把要加载大图的flag清空。
		if(lastPosition != i){
			ImageData imageData1 = (ImageData)items.get(i);
			imageData1.isLoadLargePic = false;
			imageData1.isStartLoadLargePic = false;
			lastPosition = i;
		}
		
		//在滑动过程中加载大图
		largeimage.setTag(Integer.valueOf(i));
		Bitmap bitmap = null;
		if ((s != null) && (largeimage != null))
		{
			// A kind 1 cached bitmap also makes this position the activity's current index; a kind
			// 2 bitmap is shown without that.
			bitmap = imageLoader.loadLocalBitmap(activity, s1, 1);
			if (bitmap != null)
			{
				largeimage.setImageOfDrawable(bitmap);
				activity.setCurrentIndex(i);
				imageShown = true;
			} else {
				bitmap = imageLoader.loadLocalBitmap(activity, s1, 2);
				if (bitmap != null)
				{
					largeimage.setImageOfDrawable(bitmap);
					imageShown = true;
					// With a kind 2 bitmap the method returns early, so no medium-size load is
					// started for it.
					return view;
				} else {
					imageShown = false;
					largeimage.setImageOfDrawable(WallpaperUtils.loadPlaceholderBitmap(activity, 0));
				}
			} 
		}else {
			largeimage.setImageOfDrawable(WallpaperUtils.loadPlaceholderBitmap(activity, 0));
			imageShown = false;
		}
		
		imageSize = new AspectFitSize(imageData.getWidth(), imageData.getHeight(),
				WallpaperUtils.getDisplayWidth(WallpaperApp.getInstance().getBaseContext()),
				WallpaperUtils.getGridItemRatioHeight(WallpaperApp.getInstance().getBaseContext()));
		// Kind 1 hits and placeholders both lead here; the network load runs unless paused, and
		// its callback may replace the picture and the current index.
		if ((s != null) && (largeimage != null) && !paused)
			imageLoader.loadLargeBitmap(activity, WallpaperImageLoader.buildMediumImageUrl(s), s1,
				largeimage, new AdapterLoadCallback(this), i);
		
        return view;
	}

	public final void loadLargeImage(int i) {
		ImageData imageData;
		AspectFitSize imageSize;
		String s;
		String s1;
		// Positions outside 0 to size minus 1 are ignored, as is any call while paused.
		if (i == items.size()) {
			return;
		}
		if ((i > items.size()) || (i < 0))
			return;
		if (paused) {
			return;
		}

		imageData = (ImageData)items.get(i);
		imageSize = null;
		s = imageData.getObjUrl();
		s1 = imageData.contsign;
		if(s != null){
			imageSize = new AspectFitSize(imageData.getWidth(), imageData.getHeight(),
					WallpaperUtils.getDisplayWidth(WallpaperApp.getInstance().getBaseContext()),
					WallpaperUtils.getGridItemRatioHeight(WallpaperApp.getInstance().getBaseContext()));
			// Loads with no view and a callback that does nothing, so nothing on screen changes
			// when it finishes.
			imageLoader.loadLargeBitmap(activity, WallpaperImageLoader.buildMediumImageUrl(s), s1,
					null, new NoopLoadCallback(this), 0);
		}
	}

	/**
	 * Replaces the list without notifying the gallery; updateItems does the same and then calls
	 * notifyDataSetChanged so views are rebuilt.
	 */
	public final void setItems(ArrayList arraylist) {
		items = arraylist;
	}

	public final void updateItems(ArrayList arraylist) {
		items = arraylist;
		notifyDataSetChanged();
	}
}
