/*
 * Themes launcher icons from a "dx"-style theme package. An app gets a drawable named after its
 * package, or one shared contacts drawable if its activity is a known dialer. Icons without one
 * are rebuilt by masking the app bitmap and layering it between a back and a front bitmap, with
 * the pair picked at random from numbered variants. The constructor loads the mask and layer pairs
 * once, and themeLoaded records whether that worked; getIconFromResources rebuilds icons only when
 * it did. The other overrides look up resources by fixed names, and the indicator dots and folder
 * drawable are loaded on first use and cached.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class DxThemeIconPack extends Theme {

    /**
     * Lower-cased activity class names of dialer screens from several vendors; getActivityIcon
     * lower-cases the queried name too, so matching ignores case.
     */
    private final HashSet dialerActivityNames = new HashSet();

    private boolean themeLoaded = false;

    /**
     * backBitmaps and frontBitmaps are parallel lists: entry i of each forms one pair, so they
     * must always grow together. Both are set to null when loading fails.
     */
    private ArrayList backBitmaps = new ArrayList();

    private ArrayList frontBitmaps = new ArrayList();

    private Random random;

    private Bitmap maskBitmap;

    private Drawable folderDrawable = null;

    private Drawable spareDrawable = null;

    private Drawable firstIndicatorDrawable = null;

    /**
     * Cache for up to nine page-indicator dots, one slot per index, each filled on its first
     * request.
     */
    private Drawable[] indicatorDrawables = new Drawable[9];

    private final int iconSize;

    protected DxThemeIconPack(Context context, String packageName, Resources resources) {
        super(context, packageName, resources);
        this.dialerActivityNames.add("com.android.contacts.DialtactsActivity".toLowerCase());
        this.dialerActivityNames.add("com.android.htcdialer.Dialer".toLowerCase());
        this.dialerActivityNames.add("com.sec.android.app.dialertab.DialerTabActivity"
                .toLowerCase());
        this.dialerActivityNames.add("com.sonyericsson.android.socialphonebook.DialerEntryActivity"
                .toLowerCase());
        this.dialerActivityNames.add("com.android.contacts.activities.DialtactsActivity"
                .toLowerCase());
        this.dialerActivityNames
                .add("com.sec.android.app.contacts.DialerEntryActivity".toLowerCase());
        this.dialerActivityNames.add("com.android.htccontacts.DialerTabActivity".toLowerCase());

        // Every layer bitmap is scaled to this size, so drawing each one at (0,0) lines them up
        // exactly.
        this.iconSize = ScreenUtil.getDefaultIconWidth();

        this.loadPreview();
    }

    /**
     * Loads the mask and the base pair, then numbered pairs from 2 upward until one half is
     * missing. For example, with back_2, back_3, front_2 and front_3 present but back_4 absent,
     * each list ends up holding three pairs. If a base asset fails, the outer catch clears all
     * state and themeLoaded stays false.
     */
    private void loadPreview() {
        try {
            this.maskBitmap = this.loadBitmapByName("dx_theme_icon_mask");
            this.maskBitmap = BitmapUtils.scaleBitmap(maskBitmap, iconSize, iconSize, true);
            this.backBitmaps = new ArrayList();
            this.frontBitmaps = new ArrayList();

            Bitmap backBitmap = this.loadBitmapByName("dx_theme_icon_back");
            backBitmap = BitmapUtils.scaleBitmap(backBitmap, iconSize, iconSize, true);

            Bitmap frontBitmap = this.loadBitmapByName("dx_theme_icon_front");
            frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, iconSize, iconSize, true);

            this.backBitmaps.add(backBitmap);
            this.frontBitmaps.add(frontBitmap);

            for (int i = 2; true; i++) {                
                try {
                    int backId = this.getResources().getIdentifier(
                            "dx_theme_icon_back_" + i, "drawable", this.getThemePackage());
                    int frontId = this.getResources().getIdentifier(
                            "dx_theme_icon_front_" + i, "drawable", this.getThemePackage());
                    // getIdentifier returns 0 for a name that does not exist. A pair is added only
                    // when both halves exist, which keeps the two lists the same length.
                    if (backId <= 0 || frontId <= 0) {
                        break;
                    }
                    backBitmap = this.loadBitmap(backId);
                    frontBitmap = this.loadBitmap(frontId);
                    if (backBitmap == null || frontBitmap == null) {
                        break;
                    }
                    backBitmap = BitmapUtils.scaleBitmap(backBitmap, iconSize, iconSize, true);
                    frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, iconSize, iconSize, true);
                    this.backBitmaps.add(backBitmap);
                    this.frontBitmaps.add(frontBitmap);
                } catch (Exception e) {
                    break;
                }
            }
            this.themeLoaded = true;
            this.random = new Random();
        } catch (Exception e) {
            this.themeLoaded = false;
            this.maskBitmap = null;
            this.backBitmaps = null;
            this.frontBitmaps = null;
            this.random = null;
        }
    }

    @Override
    public final Drawable getActivityIcon(ActivityInfo activityInfo) {
        Drawable icon = null;
        // Lookup order: the dialer drawable, then the package name with dots turned to underscores
        // (for example "com.android.mms" becomes "com_android_mms"), then the superclass icon.
        if (this.dialerActivityNames.contains(activityInfo.name.toLowerCase())) {
            icon = this.loadDrawableByName("com_android_contacts2");
        }
        if (icon == null) {
            String name = activityInfo.packageName.toLowerCase().replace(".", "_");
            icon = this.loadDrawableByName(name);
        }
        if (icon == null) {
            icon = super.getActivityIcon(activityInfo);
        }
        return icon;
    }

    @Override
    public final Drawable getIconFromResources(Resources resources, int resourceId) {
        Drawable drawable = null;
        if (this.themeLoaded) {
            Bitmap target = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            Bitmap decodedBitmap = BitmapFactory.decodeResource(resources, resourceId, opt);
            if (decodedBitmap == null) {
                return null;
            }
            // The decoded bitmap is copied into a mutable ARGB_8888 bitmap for cutOut, and the
            // decoded original is recycled right away.
            Bitmap iconBitmap = decodedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            decodedBitmap.recycle();

            iconBitmap = BitmapUtils.cutOut(iconBitmap, this.maskBitmap);
            // One index selects the same position in both lists, so the back and front always
            // match. nextInt needs a size above zero, and that holds because the base pair is
            // always added before themeLoaded becomes true.
            int index = this.random.nextInt(this.backBitmaps.size());

            Canvas canvas = new Canvas(target);
            // The target is cleared to transparent, then drawn in order: back layer, masked icon,
            // front layer.
            target.eraseColor(0);
            canvas.drawBitmap(((Bitmap)this.backBitmaps.get(index)), 0, 0, null);
            canvas.drawBitmap(iconBitmap, 0, 0, null);
            canvas.drawBitmap(((Bitmap)this.frontBitmaps.get(index)), 0, 0, null);
            iconBitmap.recycle();

            drawable = new BitmapDrawable(resources, target);
        }
        return drawable;
    }

    @Override
    protected final int getAllAppsResId() {
        return this.getResources().getIdentifier("dx_all_apps_button_normal", "drawable",
                this.getThemePackage());
    }

    @Override
    public final int getDockBar() {
        return this.getResources().getIdentifier("dx_dockbar_backgroud_workspace_port", "drawable",
                this.getThemePackage());
    }

    @Override
    public final int getDrawerBackgroundId() {
        return this.getResources().getIdentifier("dx_drawer_bckground", "drawable",
                this.getThemePackage());
    }

    @Override
    public final int getWallpaperResId() {
        return this.getResources().getIdentifier("dx_wallpaper01", "drawable", this
                .getThemePackage());
    }

    @Override
    protected final int getBackgroundResId() {
        return this.getResources().getIdentifier("screen_indicator_other", "drawable", this
                .getThemePackage());
    }

    @Override
    protected final Drawable getDotDrawable(int index) {
        // Any index outside 0 to 8 returns null.
        if (index >= 0 && index < this.indicatorDrawables.length) {
            if (this.indicatorDrawables[index] == null) {
                this.indicatorDrawables[index] = this.loadDrawableByName("screen_indicator_"
                        + (index + 1));
            }
            if (this.indicatorDrawables[index] != null) {
                // firstIndicatorDrawable keeps the first dot that loaded. An index with no
                // drawable of its own returns that dot, or null if none has loaded yet; for
                // example, if screen_indicator_3 is missing, index 2 gets the first dot that
                // loaded.
                if (this.firstIndicatorDrawable == null) {
                    this.firstIndicatorDrawable = this.indicatorDrawables[index];
                }
                return this.indicatorDrawables[index];
            }
            return this.firstIndicatorDrawable;
        }
        return null;
    }

    @Override
    protected final Bitmap readPreviewBitmap() {
        ZipInputStream zip = null;
        Bitmap bitmap = null;
        try {
            // Scans theme.zip in the theme assets for the first file entry whose name ends in
            // preview1.jpg. decodeStream reads only that entry's bytes. The result is null if no
            // such entry exists.
            zip = new ZipInputStream(this.getResources().getAssets().open("theme.zip"));
            for (ZipEntry e = null; (e = zip.getNextEntry()) != null;) {
                if (e.isDirectory() == false) {
                    String name = e.getName();
                    if (name.endsWith("preview1.jpg")) {
                        bitmap = BitmapFactory.decodeStream(zip);
                        zip.closeEntry();
                        break;
                    }
                }
                zip.closeEntry();
            }
            zip.close();
        } catch (Exception exception) {
            // Any failure, including one during this cleanup, is swallowed, and the bitmap decoded
            // so far is returned (null if none).
            try {
                zip.closeEntry();
                zip.close();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    @Override
    public final Drawable getFallbackDrawable() {
        // Built once from ic_launcher_folder_back_v2, scaled to icon size, and reused on later
        // calls.
        if (this.folderDrawable == null) {
            Bitmap bitmap = this.loadBitmapByName("ic_launcher_folder_back_v2");
            bitmap = BitmapUtils.scaleBitmap(bitmap, this.iconSize, this.iconSize, true);
            this.folderDrawable = new BitmapDrawable(this.getResources(), bitmap);
        }
        return this.folderDrawable;
    }
}
