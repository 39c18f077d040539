/*
 * Touch handler that pinch-zooms the selected gallery image: ACTION_DOWN records the starting
 * scale, the first two-finger move records the finger distance, and later moves scale by the ratio
 * of the new distance to that start.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.wallpaper.ui.home.LargePicGallery;
import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaper.ui.home.MyImageView;

public final class GalleryPinchListener implements View.OnTouchListener
{

	final LargePicGallery gallery;
	/**
	 * Finger distance at the first two-pointer move; 0 means it has not been taken yet.
	 */
	float pinchStartDistance;
	float startScale;
	
	public GalleryPinchListener(LargePicGallery largePicGallery)
	{
		super();
		this.gallery = largePicGallery;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		View view = gallery.getSelectedView();
		if ((view instanceof MyImageView))
		{
			LargePicGallery.setCurrentImage(gallery, (MyImageView)view);
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				pinchStartDistance = 0.0F;
				startScale = LargePicGallery.getCurrentImage(gallery).getScale();
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 2)
			{
				float f3 = event.getX(0) - event.getX(1);
				float f1 = event.getY(0) - event.getY(1);
				f3 = (float)Math.sqrt(f3 * f3 + f1 * f1);
				if (pinchStartDistance == 0.0F)
				{
					pinchStartDistance = f3;
					return false;
				}
				// Ratio of current to starting distance; e.g. fingers going from 100 to 150 apart
				// with a start scale of 2 give a zoom to 3.
				f1 = f3 / pinchStartDistance;
				LargePicGallery.getCurrentImage(gallery).zoomAt(startScale * f1, LargePiclActivity.screenWidth / 2F, LargePiclActivity.screenHeight / 2F);
				// When the gallery is not zooming, the new scale is stored on the item, and
				// spreading the fingers prepares the gallery for zoom.
				if (!LargePicGallery.isZooming(gallery))
				{
					((ImageData)LargePicGallery.getActivity(gallery).items.get(gallery.getSelectedItemPosition())).scale = startScale * f1;
					LargePicGallery.getActivity(gallery).refreshItems();
					if (f1 > 1.0F)
					{
						gallery.prepareZoom(LargePicGallery.getCurrentImage(gallery));
						return false;
					}
					// Pinching to or below the scale rate hides the bars.
					if (startScale * f1 <= LargePicGallery.getCurrentImage(gallery).getScaleRate())
						LargePicGallery.getActivity(gallery).setBarsVisible(false);
				}
			}
		}
		// Always returns false, so the view this listener is set on still handles the event
		// itself.
		return false;
	}
}
