/*
 * Callback for a full-size image load in the gallery: when the bitmap arrives it zooms the image
 * to full screen if its position is still selected, marks the item as having its large picture,
 * refreshes the items and clears the downloading entry.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.wallpaper.ui.home.LargePicGallery;
import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaper.ui.home.MyImageView;

public final class FullImageLoadCallback
    implements PositionedCallback
{

    final LargePicGallery gallery;

    public FullImageLoadCallback(LargePicGallery largepicgallery)
    {
        super();
        gallery = largepicgallery;
    }

    public final void onLoaded(Bitmap mBitmap, ImageData imageData, ImageView imageView, int i)
    {
        // A null bitmap leaves the item flag and the downloading list unchanged.
        if(mBitmap != null)
        {
            // The image is shown full and zoomed only if the user has not moved on; a load for a
            // position no longer selected still updates the item data below.
            if(gallery.getSelectedItemPosition() == i)
            {
                ((MyImageView)imageView).setImageOfDrawableToFull(mBitmap);
                // Zooms about the screen centre to the full-screen scale, then hides the bars.
                LargePicGallery.getCurrentImage(gallery).animateZoom(LargePicGallery.getCurrentImage(gallery).getFullScreenScaleRate(), LargePiclActivity.screenWidth / 2, LargePiclActivity.screenHeight / 2, 1.0F);
                LargePiclActivity.getInstance().setBarsVisible(false);
            }
            ImageData imageData1 = (ImageData)LargePicGallery.getActivity(gallery).items.get(i);
            // The flag is set before refreshItems is called.
            imageData1.isLoadLargePic = true;
            LargePicGallery.getActivity(gallery).refreshItems();
            // The cache file name built from the object URL is dropped from the downloading list.
            String s = WallpaperFiles.buildCacheFileName(imageData.getObjUrl());
            LargePiclActivity.getInstance().removeDownloading(s);
        }
    }
}
