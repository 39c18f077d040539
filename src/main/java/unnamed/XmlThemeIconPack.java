/*
 * Themes launcher icons from a theme package described by XML assets. appfilter.xml maps activity
 * classes to drawable names for app icons. Other XML files name the drawables for the wallpaper,
 * drawer, dock, all-apps button, indicators, preview and folder. findXmlAttributeValue reads one
 * attribute of the first matching tag in an asset file, and findResourceId turns that value into a
 * drawable id, or 0. Icons are never rebuilt: getIconFromResources always returns null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.io.StringReader;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParser;

final class XmlThemeIconPack extends Theme {

    private static final String logTag = CommonUtils.simpleNameOf(XmlThemeIconPack.class);

    private final Hashtable componentDrawables = new Hashtable();

    private boolean appFilterLoaded = false;

    private Drawable indicatorCurrentDrawable = null;

    private Drawable folderDrawable = null;

    private Drawable spareDrawable = null;

    protected XmlThemeIconPack(Context context, String packageName, Resources resources) {
        super(context, packageName, resources);
    }

    @Override
    public final Drawable getActivityIcon(ActivityInfo activityInfo) {
        // appfilter.xml is parsed on the first call only. The flag is set even when parsing fails,
        // so a missing file is not read again and each icon falls back to the superclass.
        if (this.appFilterLoaded == false) {
            this.componentDrawables.clear();
            try {
                InputStream inputStream = this.getResources().getAssets().open("appfilter.xml");
                String fileContent = StreamUtils.readStreamToString(inputStream);
                StringReader stringReader = new StringReader(fileContent);
                inputStream.close();

                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stringReader);

                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
                        .next()) {
                    if (eventType == XmlPullParser.START_TAG && "item".equals(parser.getName())
                            && parser.getAttributeCount() >= 2) {
                        String component = parser.getAttributeValue(0);
                        String drawable = parser.getAttributeValue(1);
                        // Takes the text between '/' and the last '}', lower-cased. For example,
                        // "ComponentInfo{com.android.mms/com.android.mms.ui.ConversationList}"
                        // gives "com.android.mms.ui.conversationlist". The lookup below
                        // lower-cases activityInfo.name too.
                        String componentName = component.substring(component.indexOf('/') + 1,
                                component.lastIndexOf('}'))
                                .toLowerCase();
                        Log.d(logTag, componentName + " :--> " + drawable);
                        this.componentDrawables.put(componentName, drawable);
                    }
                }
            } catch (Exception exception) {
                // An exception stops the parse, but entries read before it are kept.
                Log.e(logTag, exception.getMessage());
                exception.printStackTrace();
            }
            this.appFilterLoaded = true;
        }

        Drawable icon = this.loadDrawableByName((String)this.componentDrawables
                .get(activityInfo.name.toLowerCase()));
        if (icon == null) {
            icon = super.getActivityIcon(activityInfo);
        }
        return icon;
    }

    @Override
    public final Drawable getIconFromResources(Resources resources, int resourceId) {
        return null;
    }

    @Override
    public final int getDrawerBackgroundId() {
        return findResourceId(this, "app_func_theme.xml", "Wallpaper", "image");
    }

    @Override
    public final int getWallpaperResId() {
        return findResourceId(this, "desk.xml", "Desk", "Wallpaper");
    }

    @Override
    protected final int getBackgroundResId() {
        return findResourceId(this, "app_func_theme.xml", "Indicator", "indicator_h");
    }

    @Override
    protected final Drawable getDotDrawable(int index) {
        // Cached once loaded, and the index is ignored. While the result is null, the lookup runs
        // again on each call.
        if (this.indicatorCurrentDrawable == null) {
            int rid = findResourceId(this, "app_func_theme.xml", "Indicator",
                    "indicator_h_current");
            this.indicatorCurrentDrawable = this.loadDrawable(rid);
        }
        return this.indicatorCurrentDrawable;
    }

    @Override
    protected final Bitmap readPreviewBitmap() {
        int rid = findResourceId(this, "themecfg.xml", "preview", "img1");
        return this.loadBitmap(rid);
    }

    @Override
    protected final int getAllAppsResId() {
        return findResourceId(this, "app_func_theme.xml", "Home", "unselected");
    }

    @Override
    protected final int getDockBar() {
        return findResourceId(this, "app_func_theme.xml", "Home", "bg_v_image");
    }

    /**
     * Turns an XML attribute value into a drawable id in the theme package. For example, desk.xml
     * with <Desk Wallpaper="wp01"/> gives getIdentifier("wp01", "drawable", package). It returns 0
     * when the value is empty or the lookup throws.
     */
    private static int findResourceId(Theme theme, String filename, String tagName,
            String attributeName) {
        int id = 0;
        String drawable = findXmlAttributeValue(theme, filename, tagName, attributeName);
        if (CommonUtils.isNotEmpty(drawable)) {
            try {
                id = theme.getResources().getIdentifier(drawable, "drawable",
                        theme.getThemePackage());
            } catch (Exception exception) {
            }
        }
        return id;
    }

    protected static String findXmlAttributeValue(Theme theme, String filename, String tagName,
            String attributeName) {
        String value = null;
        try {
            InputStream inputStream = theme.getResources().getAssets().open(filename);
            String fileContent = StreamUtils.readStreamToString(inputStream);
            StringReader stringReader = new StringReader(fileContent);
            inputStream.close();

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stringReader);

            // Stops at the first tag whose name matches without regard to case, whether or not it
            // has the attribute. Later tags of the same name are never read, and a missing
            // attribute returns null.
            eof2: for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
                    .next()) {
                switch (eventType) {
                    default:
                        break;
                    case XmlPullParser.START_TAG:
                        if (tagName.equalsIgnoreCase(parser.getName())) {
                            int count = parser.getAttributeCount();
                            for (int i = 0; i < count; i++) {
                                if (attributeName.equalsIgnoreCase(parser.getAttributeName(i))) {
                                    value = parser.getAttributeValue(i);
                                    break eof2;
                                }
                            }
                            break eof2;
                        }
                        break;
                }
            }
        } catch (Exception exception) {
            Log.e(logTag, exception.getMessage());
            exception.printStackTrace();
        }
        return value;
    }

    @Override
    public final Drawable getFallbackDrawable() {
        // Built once from the Foldericon tag's bottom drawable, scaled to the default icon width,
        // and reused on later calls.
        if (this.folderDrawable == null) {
            int resId = findResourceId(this, "app_func_theme.xml", "Foldericon", "bottom");
            Bitmap bitmap = this.loadBitmap(resId);
            int iconSize = ScreenUtil.getDefaultIconWidth();
            bitmap = BitmapUtils.scaleBitmap(bitmap, iconSize, iconSize, true);
            this.folderDrawable = new BitmapDrawable(this.getResources(), bitmap);
        }
        return this.folderDrawable;
    }
}
