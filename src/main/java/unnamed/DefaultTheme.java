/*
 * Supplies the fallback theme: every resource id it reports is 0 and every bitmap or drawable is
 * null, so Theme's loaders and LauncherTheme's getters fall back to the app's own assets. It
 * passes null Resources, so the superclass reads from the context's own Resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

final class DefaultTheme extends Theme {
    protected DefaultTheme(Context context, String packageName) {
        super(context, packageName, null);
    }

    @Override
    protected final Bitmap readPreviewBitmap() {
        return null;
    }

    @Override
    public final int getWallpaperResId() {
        return 0;
    }

    @Override
    protected final int getBackgroundResId() {
        return 0;
    }

    @Override
    protected final Drawable getDotDrawable(int index) {
        return null;
    }

    @Override
    protected final int getAllAppsResId() {
        return 0;
    }

    @Override
    protected final int getDockBar() {
        // A 0 here makes LauncherTheme.getDockBar substitute the app's dock_bar drawable.
        return 0;
    }

    @Override
    protected final int getDrawerBackgroundId() {
        return 0;
    }

    @Override
    protected final Drawable getIconFromResources(Resources resources,
            int resId) {
        return null;
    }
}
