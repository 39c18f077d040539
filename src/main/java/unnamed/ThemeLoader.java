/*
 * Turns a theme key into a Theme object. Results are cached per key in a static map of weak
 * references, so a theme still held elsewhere is reused and a collected one is rebuilt.
 * createTheme first loads the package's Resources, then picks a theme class by stub postfix or by
 * which intent action the package answers; any miss or error yields the shared DefaultTheme.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class ThemeLoader {
    private static final String TAG = CommonUtils
            .simpleNameOf(ThemeLoader.class);
    /**
     * Created once and shared; isDefaultTheme compares against it by identity.
     */
    private static Theme defaultTheme = null;
    /**
     * Key string to WeakReference of Theme; an entry whose referent was collected stays until the
     * key is loaded again and overwritten.
     */
    private static HashMap themeCache = new HashMap();

    protected static Theme getDefaultTheme(Context context) {
        if (defaultTheme == null) {
            defaultTheme = new DefaultTheme(context, "com.baidu.launcherex.theme.default");
        }
        return defaultTheme;
    }

    public static Theme getThemeFor(Context context, ThemeInfo info) {
        return getThemeByPackage(context, info.packageName);
    }

    /**
     * Splits a bundled key back into package and postfix: with app package p, key "p.blue_" gives
     * package p and postfix ".blue_"; any other key is used whole as the package with an empty
     * postfix. Whatever createTheme returns, default theme included, is cached under the original
     * key.
     */
    protected static Theme getThemeByPackage(Context context, String key) {
        WeakReference themeRef = (WeakReference) themeCache.get(key);
        Theme theme = null;
        if (themeRef != null) {
            theme = (Theme) themeRef.get();
        }
        if (theme == null) {
            String packageName = key;
            String postfix = "";
            // Built-in themes are keyed as "<own package>.<name>_"
            if ((packageName.startsWith(context.getPackageName()))
                    && (packageName.endsWith("_"))) {
                packageName = context.getPackageName();
                postfix = key.substring(packageName.length());
            }
            theme = createTheme(context, packageName, postfix);

            themeRef = new WeakReference(theme);
            themeCache.put(key, themeRef);
        }
        return theme;
    }

    /**
     * Check order decides the class: a stub postfix on this app's package gives InternalTheme,
     * otherwise the first of three intent actions the package answers picks ThemeIconPack,
     * XmlThemeIconPack or DxThemeIconPack. Missing Resources, no matching action or an exception
     * during construction leave the default theme.
     */
    private static Theme createTheme(Context context, String packageName,
            String postfix) {
        Theme theme = getDefaultTheme(context);
        try {
            PackageManager pm = context.getPackageManager();
            Resources res = LauncherTheme.getThemeResources(pm, packageName);
            if (res == null) {
                return theme;
            }

            // Needs this app's package and a postfix that starts with "." and ends with "_"; the
            // empty postfix from a plain package key fails this test.
            boolean stubTheme = (context.getPackageName().equals(packageName))
                    && (postfix != null) && (postfix.startsWith("."))
                    && (postfix.endsWith("_"));
            if (stubTheme) {
                theme = new InternalTheme(context, postfix);
            } else {
                Intent intent = new Intent("com.baidu.launcherex.theme");
                if (hasLaunchActivity(pm, intent, packageName)) {
                    theme = new ThemeIconPack(context, packageName, res);
                } else {
                    intent = new Intent("com.gau.go.launcherex.theme");
                    intent.addCategory("android.intent.category.DEFAULT");
                    if (hasLaunchActivity(pm, intent, packageName)) {
                        theme = new XmlThemeIconPack(context, packageName, res);
                    } else {
                        intent = new Intent("com.dianxinos.theme.apk_action");
                        if (hasLaunchActivity(pm, intent, packageName))
                            theme = new DxThemeIconPack(context, packageName,
                                    res);
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Error creating theme: " + e.getMessage());
        }

        return theme;
    }

    /**
     * setPackage narrows the query to one package and changes the passed intent, which is why each
     * check above builds a fresh intent.
     */
    private static boolean hasLaunchActivity(PackageManager pm, Intent intent,
            String packageName) {
        intent.setPackage(packageName);
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
        return (resInfos != null) && (resInfos.size() > 0);
    }

    /**
     * Identity comparison; false while the default theme has never been created.
     */
    protected static boolean isDefaultTheme(Theme theme) {
        return defaultTheme != null && theme == defaultTheme;
    }
}
