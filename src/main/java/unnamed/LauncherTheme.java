/*
 * Process-wide theme facade: one lazily created instance holds the active Theme in currentTheme
 * and forwards most queries to it, adding caches and fallbacks to the app's own drawables.
 * loadPreview swaps currentTheme when the unique name stored in SettingsPrefs resolves to another
 * theme, and clears the per-theme caches; no getter rereads the preference, so a new choice takes
 * effect only after loadPreview runs. Activity icons are cached per component through weak
 * references, and the pager dot choice is cached until the next swap.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.baidu.theme.ThemeMainActivity;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class LauncherTheme extends Theme {
    private static final String TAG = CommonUtils.simpleNameOf(LauncherTheme.class);
    /**
     * Singleton; resetInstance nulls it so the next getInstance builds a fresh one that rereads
     * the preferences.
     */
    private static LauncherTheme instance = null;
    /**
     * Set only when the instance is first created from a ThemeMainActivity context; cleared by
     * clearThemeMainOpened.
     */
    private static boolean themeMainOpened = false;
    /**
     * False while the constructor's own loadPreview call runs, so that first load is not reported
     * as a change.
     */
    private boolean initialized = false;
    /**
     * Maps ComponentName.toString() to a WeakReference of the icon drawable; cleared whenever
     * currentTheme changes.
     */
    private final HashMap iconCache = new HashMap();
    /**
     * Mirrors the theme-button-clicked preference; while false, this app's ThemeMainActivity icon
     * gets a decoration overlay.
     */
    private Boolean themeIconsDisabled = Boolean.valueOf(false);
    /**
     * Three states: null means the pager dot choice is not yet made for the current theme, true
     * means theme art, false means app art.
     */
    private Boolean useThemeBackground = null;
    /**
     * Unselected pager dot drawable for the current theme, set together with useThemeBackground.
     */
    private Drawable cachedDrawable = null;
    private final Drawable defaultDotDrawable;
    private Theme currentTheme;

    /**
     * Starts from the default theme so currentTheme is set before loadPreview switches to the
     * stored theme; the selected-dot fallback comes from the app's resources.
     */
    private LauncherTheme(Context context) {
        super(context, "com.baidu.launcherex.theme.default", null);
        SettingsPrefs prefs = SettingsPrefs.getInstance(context);
        this.themeIconsDisabled = Boolean.valueOf(prefs.isThemeButtonClicked());
        this.defaultDotDrawable = this.context.getResources().getDrawable(DrawableIds.pager_dot_selected);
        this.currentTheme = ThemeLoader.getDefaultTheme(context);
        loadPreview();
        this.initialized = true;
    }

    /**
     * Creates the instance on first call under the class lock; later calls return it whatever
     * context is passed, so the first context is the one kept.
     */
    public static LauncherTheme getInstance(Context context) {
        if (instance == null) {
            synchronized (LauncherTheme.class) {
                if (instance == null) {
                    instance = new LauncherTheme(context);
                    if ((context instanceof ThemeMainActivity)) {
                        themeMainOpened = true;
                    }
                }
            }
        }

        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    /**
     * Returns true only when the stored name resolves to a different theme after construction. Two
     * comparisons are made because a stored name can differ from getUniqueName while ThemeLoader
     * still resolves it to the same theme, for example the default theme when the named package is
     * gone; then nothing is swapped.
     */
    public final boolean loadPreview() {
        boolean changed = false;

        SettingsPrefs prefs = SettingsPrefs.getInstance(this.context);
        String uniqueName = prefs.getThemeUniqueName();

        if (!getUniqueName().equals(uniqueName)) {
            Log.i(TAG, "theme unique name is: " + uniqueName);
            Theme theme = ThemeLoader.getThemeByPackage(this.context,
                    uniqueName);

            if (!getUniqueName().equals(theme.getUniqueName())) {
                this.currentTheme = theme;

                // Per-theme caches are dropped so icons and dots are rebuilt from the new theme's
                // resources.
                this.iconCache.clear();
                this.useThemeBackground = null;
                this.cachedDrawable = null;

                if (this.initialized) {
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    protected final String getThemePackage() {
        return this.currentTheme.getThemePackage();
    }

    @Override
    public final Resources getResources() {
        return this.currentTheme.getResources();
    }

    public final boolean isDefaultTheme() {
        return ThemeLoader.isDefaultTheme(this.currentTheme);
    }

    @Override
    public final boolean isFullTheme() {
        return this.currentTheme.isFullTheme();
    }

    /**
     * On the first call after a swap it loads the theme's background resource and the dot for this
     * index; only when both exist is theme art used, otherwise the app's pager_dot_normal becomes
     * the unselected art. Unselected dots always return cachedDrawable; selected dots come from
     * getDotDrawable with the caller's index or from defaultDotDrawable. The choice is made once,
     * with the index of that first call.
     */
    public final Drawable getPagerDotDrawable(boolean selected, int index) {
        if (this.useThemeBackground == null) {
            this.cachedDrawable = loadDrawable(this.currentTheme
                    .getBackgroundResId());
            Drawable dotDrawable = getDotDrawable(index);
            if ((this.cachedDrawable == null) || (dotDrawable == null)) {
                this.useThemeBackground = Boolean.valueOf(false);
                this.cachedDrawable = this.context.getResources().getDrawable(
                        DrawableIds.pager_dot_normal);
            } else {
                this.useThemeBackground = Boolean.valueOf(true);
            }
        }
        if (this.useThemeBackground.booleanValue()) {
            return selected ? getDotDrawable(index) : this.cachedDrawable;
        }
        return selected ? this.defaultDotDrawable : this.cachedDrawable;
    }

    @Override
    public final int getWallpaperResId() {
        return this.currentTheme.getWallpaperResId();
    }

    /**
     * Tries the cached weak reference first; a missing or cleared entry reloads from currentTheme,
     * using the system default icon if that throws. For this app's own ThemeMainActivity, while
     * the notice is not dismissed and the icon is a BitmapDrawable, the bitmap is merged with
     * icon_decor_new before caching. A null icon is not cached.
     */
    @Override
    public final Drawable getActivityIcon(ActivityInfo info) {
        ComponentName componentName = new ComponentName(info.packageName,
                info.name);
        String componentKey = componentName.toString();
        Drawable icon = null;
        WeakReference drawableRef = (WeakReference) this.iconCache
                .get(componentKey);
        if (drawableRef != null) {
            icon = (Drawable) drawableRef.get();
        }
        if (icon == null) {
            try {
                icon = this.currentTheme.getActivityIcon(info);
            } catch (Exception e) {
                Log.w(this.currentTheme.getClass().getSimpleName(),
                        "Error getting icon: " + e.getMessage());
                icon = getDefaultIcon();
            }
            if (icon != null) {
                if ((!this.themeIconsDisabled.booleanValue())
                        && (ThemeMainActivity.class.getName().equals(
                                componentName.getClassName()))
                        && (this.context.getPackageName().equals(componentName
                                .getPackageName()))
                        && ((icon instanceof BitmapDrawable))) {
                    Resources res = this.context.getResources();
                    Bitmap source = ((BitmapDrawable) icon).getBitmap();
                    Bitmap decor = ((BitmapDrawable) res
                            .getDrawable(DrawableIds.icon_decor_new))
                            .getBitmap();
                    Bitmap merged = BitmapUtils.mergeBitmaps(source, decor);
                    icon = new BitmapDrawable(res, merged);
                }

                // A weak reference lets unused icons be collected; the next call rebuilds them.
                drawableRef = new WeakReference(icon);
                this.iconCache.put(componentKey, drawableRef);
            }
        }
        return icon;
    }

    @Override
    protected final Bitmap readPreviewBitmap() {
        return this.currentTheme.readPreviewBitmap();
    }

    @Override
    protected final int getBackgroundResId() {
        return this.currentTheme.getBackgroundResId();
    }

    @Override
    protected final Drawable getDotDrawable(int id) {
        return this.currentTheme.getDotDrawable(id);
    }

    /**
     * Returns true only on the first call while the preference is unset: it stores the click,
     * turns the decoration off and evicts the decorated ThemeMainActivity icon so getActivityIcon
     * rebuilds it plain.
     */
    public final boolean dismissThemeNotice() {
        boolean removed = false;
        if (!this.themeIconsDisabled.booleanValue()) {
            SettingsPrefs.getInstance(this.context).setThemeButtonClicked(true);

            removed = true;
            this.themeIconsDisabled = Boolean.valueOf(true);

            ComponentName componentName = new ComponentName(
                    this.context.getPackageName(),
                    ThemeMainActivity.class.getName());
            String componentKey = componentName.toString();
            this.iconCache.remove(componentKey);
        }
        return removed;
    }

    /**
     * Streams the theme's raw wallpaper resource into WallpaperManager; an id of 0 or less, as
     * DefaultTheme gives, does nothing, and any exception is swallowed.
     */
    public final void setAsWallpaper() {
        try {
            int resId = this.currentTheme.getWallpaperResId();
            if (resId > 0) {
                InputStream resStream = this.currentTheme.getResources()
                        .openRawResource(resId);
                if (resStream != null) {
                    WallpaperManager manager = (WallpaperManager) this.context
                            .getSystemService("wallpaper");
                    manager.setStream(resStream);
                    resStream.close();
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Uses the theme's drawer background, or a solid drawer_bg_color when the theme has none or it
     * fails to load.
     */
    public final void applyDrawerBackground(View view) {
        Drawable bg = loadDrawable(this.currentTheme.getDrawerBackgroundId());
        if (bg == null) {
            bg = new ColorDrawable(this.context.getResources().getColor(ColorRes.drawer_bg_color));
        }
        setViewBackground(view, bg);
    }

    /**
     * Hands a ViewBackgroundTask to CommonUtils.postToMainThread; the task sets the dock bar
     * drawable on the view when it runs.
     */
    public final void scheduleBackground(View view) {
        CommonUtils.postToMainThread(new ViewBackgroundTask(this, view));
    }

    /**
     * A theme id of 0 or less is replaced with the app's dock_bar id, so this never returns 0 or
     * less.
     */
    @Override
    protected final int getDockBar() {
        int resId = this.currentTheme.getDockBar();
        if (resId <= 0) {
            resId = DrawableIds.dock_bar;
        }
        return resId;
    }

    @Override
    protected final int getDrawerBackgroundId() {
        return this.currentTheme.getDrawerBackgroundId();
    }

    /**
     * Falls back to the app's all_apps_button when the theme has no all-apps drawable or it fails
     * to load.
     */
    public final Drawable getAllAppsButtonDrawable() {
        Drawable result = loadDrawable(this.currentTheme.getAllAppsResId());
        if (result == null) {
            result = this.context.getResources().getDrawable(
                    DrawableIds.all_apps_button);
        }
        return result;
    }

    @Override
    protected final int getAllAppsResId() {
        return this.currentTheme.getAllAppsResId();
    }

    @Override
    protected final Drawable getIconFromResources(Resources res, int id) {
        return this.currentTheme.getIconFromResources(res, id);
    }

    /**
     * Prefers the current theme's fallback drawable, else the portal ring drawable from Theme.
     */
    @Override
    public final Drawable getFallbackDrawable() {
        Drawable drawable = this.currentTheme.getFallbackDrawable();
        return drawable == null ? super.getFallbackDrawable() : drawable;
    }

    public static boolean isThemeMainOpened() {
        return themeMainOpened;
    }

    public static void clearThemeMainOpened() {
        themeMainOpened = false;
    }

    /**
     * Returns null instead of throwing when the package is not installed; ThemeLoader.createTheme
     * treats that null as a reason to use the default theme.
     */
    public static Resources getThemeResources(PackageManager pm, String packageName) {
        Resources res = null;
        try {
            res = pm.getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return res;
    }
}
