/*
 * Themes launcher icons from a theme package whose asset appicons.xml maps activity classes to
 * drawable names. Theme asset and resource names can carry a prefix, so one package can hold
 * several themes. Mapped activities get their drawable; other icons are rebuilt from mask, back
 * and front layers loaded in the constructor. The mapping file is parsed once, on first need, and
 * the same pass notes whether the theme declares a custom folder icon; isFullTheme uses that to
 * choose how the folder drawable is built.
 */
package unnamed;

import com.baidu.wallpaperex.R;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

public class ThemeIconPack extends Theme {
    /**
     * Maps a bare activity class name to its prefixed drawable name; filled by loadPreview.
     */
    private final HashMap iconMap = new HashMap();
    private boolean iconMapLoaded = false;

    /**
     * A null value means not yet known. It is set either by parseAppIcons when a CustomConfig
     * folder_icon attribute is seen, or by isFullTheme.
     */
    private Boolean hasCustomFolderIcon = null;

    private boolean hasCustomIcons = false;

    private Drawable screenSelectedDrawable = null;

    protected Drawable folderDrawable = null;

    protected Drawable fallbackDrawable = null;

    protected final String prefix;

    private final int iconSize;

    private Bitmap defaultBackground;

    private Bitmap maskBitmap;

    private Bitmap backBitmap;

    private Bitmap frontBitmap;

    protected ThemeIconPack(Context context, String packageName, Resources resources, String prefix) {
        super(context, packageName, resources);
        // A prefix that CommonUtils.isEmpty reports as empty becomes "", giving bare names. For
        // example, prefix "t1_" yields "t1_ic_bg_mask", and no prefix yields "ic_bg_mask".
        this.prefix = CommonUtils.isEmpty(prefix) ? "" : prefix;
        this.iconSize = ScreenUtil.getDefaultIconWidth();
        // Decoded from the app's own resources, not the theme's. loadIconBitmap returns it when a
        // load fails, so it must be set before the three loads below.
        defaultBackground = BitmapFactory.decodeResource(
                this.context.getResources(), R.drawable.ic_bg_default);
        maskBitmap = loadIconBitmap(this.prefix + "ic_bg_mask");
        backBitmap = loadIconBitmap(this.prefix + "ic_bg_back");
        frontBitmap = loadIconBitmap(this.prefix + "ic_bg_pre");

        // Compares references: custom icons are on unless all three loads fell back to the default
        // bitmap. For example, if only the mask fails, the flag is true and the mask is the
        // default background bitmap.
        if (defaultBackground != maskBitmap || defaultBackground != backBitmap
                || defaultBackground != frontBitmap) {
            hasCustomIcons = true;
        }
    }

    protected ThemeIconPack(Context context, String packageName, Resources resources) {
        this(context, packageName, resources, null);
    }

    @Override
    public final Drawable getActivityIcon(ActivityInfo activityInfo) {
        this.loadPreview();
        // Keys are bare class names, because loadPreview asks for them with isBuildClasses false.
        // An unmapped class gives a null name; when no drawable results, the superclass icon is
        // used.
        Drawable icon = this.loadDrawableByName((String)this.iconMap.get(activityInfo.name));
        if (icon == null) {
            icon = super.getActivityIcon(activityInfo);
        }
        return icon;
    }

    @Override
    public final Drawable getIconFromResources(Resources resources, int resourceId) {
        Drawable drawable = null;
        // Same layering as the other icon pack, but with one fixed back and front pair. When no
        // layer came from the theme, the method returns null.
        if (this.hasCustomIcons) {
            Bitmap target = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            Bitmap decodedBitmap = BitmapFactory.decodeResource(resources, resourceId, opt);
            if (decodedBitmap == null) {
                return null;
            }
            Bitmap iconBitmap = decodedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            decodedBitmap.recycle();

            iconBitmap = BitmapUtils.cutOut(iconBitmap, this.maskBitmap);

            Canvas canvas = new Canvas(target);
            target.eraseColor(0);
            canvas.drawBitmap(this.backBitmap, 0, 0, null);
            canvas.drawBitmap(iconBitmap, 0, 0, null);
            canvas.drawBitmap(this.frontBitmap, 0, 0, null);
            iconBitmap.recycle();

            drawable = new BitmapDrawable(resources, target);
        }
        return drawable;
    }

    @Override
    protected final int getAllAppsResId() {
        return this.getResources().getIdentifier(this.prefix + "ic_drawer", "drawable",
                this.getThemePackage());
    }

    @Override
    public final int getDockBar() {
        return this.getResources().getIdentifier(this.prefix + "bottom_bar", "drawable",
                this.getThemePackage());
    }

    @Override
    public final int getDrawerBackgroundId() {
        return this.getResources().getIdentifier(this.prefix + "drawer_bg", "drawable", this
                .getThemePackage());
    }

    @Override
    public final int getWallpaperResId() {

        return this.getResources().getIdentifier(this.prefix + "desktop_bg", "drawable", this
                .getThemePackage());
    }

    @Override
    protected final int getBackgroundResId() {
        return this.getResources().getIdentifier(this.prefix + "screen_normal", "drawable", this
                .getThemePackage());
    }

    @Override
    protected final Drawable getDotDrawable(int index) {
        // The index is ignored: every dot gets the same screen_selected drawable. It is cached
        // once loaded; while the load gives null, it is retried on each call.
        if (this.screenSelectedDrawable == null) {
            this.screenSelectedDrawable = this.loadDrawableByName(this.prefix + "screen_selected");
        }
        return this.screenSelectedDrawable;
    }

    @Override
    protected final Bitmap readPreviewBitmap() {
        int resId = this.getResources().getIdentifier(this.prefix + "preview1", "drawable",
                this.getThemePackage());
        return this.loadBitmap(resId);
    }

    /**
     * Parses only once. The flag is set even when parsing fails, because parseAppIcons then
     * returns what it gathered, so a bad file is not read again.
     */
    private void loadPreview() {
        if (this.iconMapLoaded == false) {
            this.iconMap.clear();
            this.iconMap.putAll(parseAppIcons(this, this.getResources(), this.prefix, false));
            this.iconMapLoaded = true;
        }
    }

    /**
     * Adds "a002_" plus the package name to the set, and returns true only if that key was not
     * already there.
     */
    public static boolean addPrefixedKey(HashSet set, String packageName) {
        String key = "a002_" + packageName;
        return set.add(key);
    }

    /**
     * Reads prefix+appicons.xml and maps each item tag that has at least two attributes.
     * Attributes are read by position: the first is the component, the second the drawable name,
     * which gets the prefix. For example,
     * "ComponentInfo{com.android.mms/com.android.mms.ui.ConversationList}" gives the key
     * "com.android.mms.ui.ConversationList", or the flattened "pkg/class" form when isBuildClasses
     * is true. Any exception, such as a component without '/' or '}', ends the parse and returns
     * the entries gathered so far.
     */
    public static HashMap parseAppIcons(ThemeIconPack theme, Resources resources,
            String prefix, boolean isBuildClasses) {
        HashMap map = new HashMap();
        try {
            InputStream inputStream = resources.getAssets().open(prefix + "appicons.xml");
            String fileContent = StreamUtils.readStreamToString(inputStream);
            StringReader stringReader = new StringReader(fileContent);
            inputStream.close();

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stringReader);

            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
                    .next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("item".equals(name) && parser.getAttributeCount() >= 2) {
                        String component = parser.getAttributeValue(0);
                        String drawable = prefix + parser.getAttributeValue(1);
                        String className = component.substring(component.indexOf('/') + 1,
                                component.lastIndexOf('}'));
                        if (isBuildClasses) {
                            String pkg = component.substring(component.indexOf('{') + 1, component
                                    .indexOf('/'));
                            ComponentName componentName = new ComponentName(pkg, className);
                            map.put(componentName.flattenToString(), drawable);
                        }
                        else {
                            map.put(className, drawable);
                        }
                    }
                    else if (theme != null && "CustomConfig".equalsIgnoreCase(name)) {
                        // The first folder_icon attribute, matched without regard to case, sets
                        // the flag on the given theme; a non-empty value means a custom folder
                        // icon.
                        int count = parser.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            if ("folder_icon".equalsIgnoreCase(parser.getAttributeName(i))) {
                                String folderIcon = parser.getAttributeValue(i);
                                theme.hasCustomFolderIcon = CommonUtils.isNotEmpty(folderIcon);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
        }
        return map;
    }

    /**
     * Returns defaultBackground when lookup, loading or scaling throws, which is what the
     * hasCustomIcons test in the constructor checks for.
     */
    private Bitmap loadIconBitmap(String name) {
        Bitmap bitmap = null;
        try {
            int resId = getResources().getIdentifier(name, "drawable", getThemePackage());
            bitmap = this.loadBitmap(resId);
            bitmap = BitmapUtils.scaleBitmap(bitmap, this.iconSize, this.iconSize, true);
        } catch (Exception e) {
            bitmap = this.defaultBackground;
        }
        return bitmap;
    }

    @Override
    public final Drawable getFallbackDrawable() {
        // A full theme uses folder_normal as it is; otherwise the bitmap is scaled to icon size.
        // Either result is cached.
        if (this.folderDrawable == null) {
            if (this.isFullTheme()) {
                this.folderDrawable = this.loadDrawableByName(this.prefix + "folder_normal");
            }
            else {
                Bitmap bitmap = this.loadBitmapByName(this.prefix + "folder_normal");
                bitmap = BitmapUtils.scaleBitmap(bitmap, this.iconSize, this.iconSize, true);
                this.folderDrawable = new BitmapDrawable(this.getResources(), bitmap);
            }
        }
        return this.folderDrawable;
    }

    @Override
    public final boolean isFullTheme() {
        // First tries the mapping parse, which may set the flag. If the flag is still unknown, for
        // example because that parse stopped early, it reads the first CustomConfig tag directly.
        // The answer is cached, and it is true only for a non-empty folder_icon.
        if (this.hasCustomFolderIcon == null) {
            this.loadPreview();
            if (this.hasCustomFolderIcon == null) {
                String configName = this.prefix + "appicons.xml";
                String value = XmlThemeIconPack.findXmlAttributeValue(this,
                        configName, "CustomConfig", "folder_icon");
                this.hasCustomFolderIcon = CommonUtils.isNotEmpty(value);
            }
        }
        return this.hasCustomFolderIcon;
    }
}
