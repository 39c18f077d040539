/*
 * Gesture handler for the gallery: a double tap switches the selected image between its scale rate
 * and full-screen scale, and a confirmed single tap toggles the activity's bars.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.wallpaper.ui.home.LargePicGallery;
import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaper.ui.home.MyImageView;

public final class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener{
	final LargePicGallery gallery;
	
	private GalleryGestureListener(LargePicGallery gallery) {
		super();
		this.gallery = gallery;
	}
	
	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	public GalleryGestureListener(LargePicGallery gallery, byte byte0) {
		this(gallery);
	}
	
	public final boolean onDoubleTap(MotionEvent motionevent) {
		View view = gallery.getSelectedView();
		if ((view instanceof MyImageView))
        {
            LargePicGallery.setCurrentImage(gallery, (MyImageView)view);
            // At or above full-screen scale the image zooms back to its scale rate, but only in
            // portrait; in any other orientation the double tap changes nothing.
            if(LargePicGallery.getCurrentImage(gallery).getScale() >= LargePicGallery.getCurrentImage(gallery).getFullScreenScaleRate())
            {
                if(LargePiclActivity.orientation == LargePiclActivity.PORTRAIT)
                {
                	LargePiclActivity.getInstance().setBarsVisible(false);
                	LargePicGallery.getCurrentImage(gallery).animateZoom(LargePicGallery.getCurrentImage(gallery).getScaleRate(), LargePiclActivity.screenWidth / 2, LargePiclActivity.screenHeight / 2, 200F);
                	LargePicGallery.getCurrentImage(gallery).centerImage();
                }
            } else
            {
                // Below full-screen scale the gallery is prepared for zoom first, then the image
                // zooms to full screen about the screen centre and is centred.
                gallery.prepareZoom(LargePicGallery.getCurrentImage(gallery));
                LargePicGallery.getCurrentImage(gallery).animateZoom(LargePicGallery.getCurrentImage(gallery).getFullScreenScaleRate(), LargePiclActivity.screenWidth / 2, LargePiclActivity.screenHeight / 2, 200F);
                LargePicGallery.getCurrentImage(gallery).centerImage();
            }
        }
        // The double tap is reported as handled even when the selected view is not a MyImageView.
        return true;
	}
	
	public final boolean onSingleTapConfirmed(MotionEvent motionevent) {
		// Bars toggle only on a confirmed single tap, so the first tap of a double tap does not
		// toggle them.
		LargePicGallery.getActivity(gallery).toggleBars();
		return super.onSingleTapConfirmed(motionevent);
	}
	
	public final boolean onSingleTapUp(MotionEvent motionevent) {
		return super.onSingleTapUp(motionevent);
	}
}
