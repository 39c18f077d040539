/*
 * Abstract base for a theme: holds the Resources to read from, the package that names the theme,
 * and lazily built preview and thumbnail bitmaps. Subclasses report ids and drawables through the
 * abstract hooks, and the protected loaders turn ids or names into bitmaps and drawables,
 * returning null on a 0 id, an empty name or any failure so callers can fall back to app
 * resources. getActivityIcon chains the getIconFromResources hook, the activity's own icon and the
 * system default icon.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

public abstract class Theme {
    /**
     * Loaded once on first use and then kept for the theme's lifetime.
     */
    private Bitmap previewBitmap = null;
    /**
     * Last scaled thumbnail; replaced when a different size is requested.
     */
    private Bitmap thumbBitmap = null;
    private final Resources resources;
    final Context context;
    private final String packageName;

    /**
     * A null context falls back to WallpaperExApp.getInstance3() and null resources to that
     * context's own Resources; DefaultTheme and LauncherTheme pass null resources.
     */
    protected Theme(Context context, String packageName, Resources resources) {
        WallpaperExApp app = WallpaperExApp.getInstance3();
        this.context = context == null ? app : context;
        this.packageName = packageName;
        this.resources = (resources == null ? this.context.getResources()
                : resources);
    }

    /**
     * Defaults to the package; InternalTheme adds its postfix so bundled themes sharing this app's
     * package get distinct names.
     */
    protected String getUniqueName() {
        return getThemePackage();
    }

    protected String getThemePackage() {
        return this.packageName;
    }

    public Resources getResources() {
        return this.resources;
    }

    public boolean isFullTheme() {
        return false;
    }

    public Drawable getFallbackDrawable() {
        return this.context.getResources().getDrawable(
                DrawableIds.portal_ring_inner_holo);
    }

    /**
     * Reuses the cached thumbnail only on an exact size match; a cached 100x80 bitmap requested at
     * 100x90 is dropped and rescaled from the preview.
     */
    public final Drawable getThumbnail(int width, int height) {
        Bitmap bitmap = this.thumbBitmap;
        if ((bitmap != null)
                && ((width != bitmap.getWidth()) || (height != bitmap
                        .getHeight()))) {
            bitmap = null;
            this.thumbBitmap = null;
        }
        if (bitmap == null) {
            Bitmap sourceBitmap = loadPreview();
            Log.i(CommonUtils.simpleNameOf(getClass()), "Thumb width is: "
                    + width + "; height is: " + height);
            bitmap = BitmapUtils.scaleBitmap(sourceBitmap, width, height, false);
            this.thumbBitmap = bitmap;
        }
        return new BitmapDrawable(bitmap);
    }

    public final Drawable getPreview() {
        Bitmap previewBitmap = loadPreview();
        Drawable drawable = new BitmapDrawable(previewBitmap);
        return drawable;
    }

    /**
     * Reads the subclass preview once, falls back to the app's preview1 image when it is null, and
     * caches the result. Being private, it is neither overridden nor reached by LauncherTheme's
     * public loadPreview.
     */
    private final Bitmap loadPreview() {
        Bitmap previewBitmap = this.previewBitmap;
        if (previewBitmap == null) {
            previewBitmap = readPreviewBitmap();
            if (previewBitmap == null) {
                previewBitmap = BitmapFactory.decodeResource(
                        this.context.getResources(), DrawableIds.preview1);
            }
            this.previewBitmap = previewBitmap;
        }
        return previewBitmap;
    }

    /**
     * In the hooks, an id of 0 or a null drawable means the theme lacks that asset, which
     * LauncherTheme's getters replace with app defaults.
     */
    protected abstract Bitmap readPreviewBitmap();

    public abstract int getWallpaperResId();

    protected abstract int getBackgroundResId();

    protected abstract Drawable getDotDrawable(int index);

    protected abstract int getAllAppsResId();

    protected abstract int getDockBar();

    protected abstract int getDrawerBackgroundId();

    protected abstract Drawable getIconFromResources(Resources resources,
            int resId);

    /**
     * Loads the owning app's Resources first; if that fails or the activity reports no icon id,
     * the result is the system default icon. Otherwise the subclass may supply a themed icon for
     * that id, and the activity's own icon from PackageManager is the next fallback.
     */
    protected Drawable getActivityIcon(ActivityInfo activityInfo) {
        Drawable drawable = null;
        Resources resources = null;

        PackageManager pm = this.context.getPackageManager();
        try {
            resources = pm.getResourcesForApplication(activityInfo.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (resources != null) {
            int iconId = activityInfo.getIconResource();
            if (iconId != 0) {
                drawable = getIconFromResources(resources, iconId);
                if (drawable == null) {
                    drawable = activityInfo.loadIcon(this.context
                            .getPackageManager());
                }
            }
        }

        if (drawable == null) {
            drawable = getDefaultIcon();
        }

        return drawable;
    }

    /**
     * Android's built-in generic app icon, read from system resources so it is available under any
     * theme.
     */
    protected static Drawable getDefaultIcon() {
        return Resources.getSystem().getDrawable(
                android.R.drawable.sym_def_app_icon);
    }

    /**
     * Resolves the name as a drawable of getThemePackage() inside getResources(); a 0 id, an empty
     * name or any exception yields null.
     */
    protected final Bitmap loadBitmapByName(String drawableName) {
        Bitmap bitmap = null;
        try {
            if (CommonUtils.isNotEmpty(drawableName)) {
                int resId = getResources().getIdentifier(drawableName,
                        "drawable", getThemePackage());
                if (resId != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), resId);
                }
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    protected final Bitmap loadBitmap(int resId) {
        Bitmap bitmap = null;
        if (resId != 0) {
            try {
                bitmap = BitmapFactory.decodeResource(getResources(), resId);
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    protected final Drawable loadDrawableByName(String drawableName) {
        Drawable drawable = null;
        try {
            if (CommonUtils.isNotEmpty(drawableName)) {
                int resId = getResources().getIdentifier(drawableName,
                        "drawable", getThemePackage());
                if (resId != 0)
                    drawable = getResources().getDrawable(resId);
            }
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Same null-on-0-or-failure contract as loadBitmap but returns a drawable; LauncherTheme's
     * fallbacks depend on that null.
     */
    protected final Drawable loadDrawable(int resId) {
        Drawable drawable = null;
        if (resId != 0) {
            try {
                drawable = getResources().getDrawable(resId);
            } catch (Exception e) {
            }
        }
        return drawable;
    }

    /**
     * Compares by identity, so a distinct drawable is set even if it shows the same image.
     */
    protected static final void setViewBackground(View view,
            Drawable newBackground) {
        Drawable oldBackground = view.getBackground();
        if (newBackground != oldBackground) {
            view.setBackgroundDrawable(newBackground);
            // The old bitmap stays: it came from the theme's Resources, whose drawable cache hands
            // the same bitmap out again when the theme is applied again.
        }
    }
}
