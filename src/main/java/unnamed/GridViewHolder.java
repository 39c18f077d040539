/*
 * Per-row view cache for WallpaperGridAdapter: the three image views, their three selection
 * markers and the last bound row position.
 */
package unnamed;

import android.widget.ImageView;

public final class GridViewHolder {

	final WallpaperGridAdapter	owner;

	public GridViewHolder(WallpaperGridAdapter wallpapergridadapter) {
		owner = wallpapergridadapter;
	}

	ImageView leftImage;
	ImageView middleImage;
	ImageView rightImage;
	ImageView leftUnchecked;
	ImageView middleUnchecked;
	ImageView rightUnchecked;
	int position;
}
