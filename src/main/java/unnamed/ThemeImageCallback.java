/*
 * Puts a loaded preview bitmap into the pager page whose image view carries the matching tag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ThemeImageCallback implements BitmapCallback3 {

    final ThemePagerAdapter adapter;

    ThemeImageCallback(ThemePagerAdapter themepageradapter) {
        adapter = themepageradapter;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String name) {
        if (bitmap != null) {
            // The tag is "l" plus the theme id, set by ThemePagerAdapter. If that page was
            // recycled for another theme, the lookup fails and the bitmap is dropped.
            ImageView image = (ImageView) adapter.viewPager.findViewWithTag(name);
            if (image != null) {
                image.setImageBitmap(bitmap);
            }
        }
    }
}
