/*
 * When the popup is dismissed, releases the screen-preview images that the anchor view carries in
 * two tags, then detaches itself from the popup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Iterator;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	private final View anchor;
	final Launcher launcher;
	private final PopupWindow popup;

	PopupDismissListener(Launcher launcher, View anchor,
			PopupWindow popup) {
		this.launcher = launcher;
		this.anchor = anchor;
		this.popup = popup;
	}

	@Override
	public final void onDismiss() {
		// Release the preview images and their bitmaps held in the anchor's tags
		ViewGroup previews = (ViewGroup) anchor
				.getTag(ResourceIds2.workspace);
		int childCount = previews.getChildCount();
		int i = 0;
		while (i < childCount) {
			((ImageView) previews.getChildAt(i).findViewById(ResourceIds2.screen_preview)).setImageDrawable(null);
			++i;
		}

		ArrayList<Bitmap> bitmaps = (ArrayList<Bitmap>) anchor
				.getTag(ResourceIds2.icon);
		// Images are cleared from their views before their bitmaps are recycled, so no view is
		// left drawing a recycled bitmap.
		Iterator<Bitmap> iterator = bitmaps.iterator();
		while (iterator.hasNext())
			iterator.next().recycle();

		anchor.setTag(ResourceIds2.workspace, null);
		anchor.setTag(ResourceIds2.icon, null);
		this.popup.setOnDismissListener(null);
	}
}
