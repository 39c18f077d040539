/*
 * Builds the ordered list of selectable themes: the default theme first, then this app's bundled
 * themes from two parallel string arrays, then installed packages answering each of three theme
 * intent actions in turn. A set of keys drops repeats, so the first source to name a key wins.
 * fillThemes pairs each entry with the Theme that ThemeLoader resolves for its key, and
 * getThemeLabel uses that to map a key back to its label.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ThemeList {
    private static final String TAG = CommonUtils
            .simpleNameOf(ThemeList.class);
    /**
     * Reused across calls: loadThemes clears and refills it and returns this same list, so a
     * caller holding an earlier result sees it change.
     */
    private final ArrayList themes = new ArrayList();

    public final ArrayList loadThemes(Context context) {
        this.themes.clear();
        Set pkgNames = new HashSet();

        PackageManager pm = context.getPackageManager();

        ThemeInfo systemDefaultTheme = new ThemeInfo(context.getString(StringResourceIds.pref_system_default_theme), "com.baidu.launcherex.theme.default");
        this.themes.add(systemDefaultTheme);
        pkgNames.add(systemDefaultTheme.packageName);

        String[] packages = context.getResources().getStringArray(
                ArrayRes.themes);
        String[] themes = context.getResources().getStringArray(
                ArrayRes.themes_name);
        // Suffixes and labels are paired by position; extra entries in the longer array are
        // ignored.
        int count = Math.min(packages.length, themes.length);
        for (int i = 0; i < count; i++) {
            String pkgName = packages[i];
            // Bundled entries are keyed by this app's package plus suffix, e.g. suffix "blue"
            // gives "<app package>.blue_", which ThemeLoader turns into an InternalTheme.
            ThemeInfo info = new ThemeInfo(themes[i], context.getPackageName(),
                    pkgName);
            if (!(pkgNames.contains(info.packageName))) {
                this.themes.add(info);
                pkgNames.add(info.packageName);
            }
        }

        // The three actions are queried in this order; a package answering more than one is listed
        // once, under the first action's label.
        Intent intent = new Intent("com.baidu.launcherex.theme");
        List activities = pm.queryIntentActivities(intent, 0);
        for (int i = 0; i < activities.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
            addTheme(pm, resolveInfo, pkgNames);
        }

        intent = new Intent("com.gau.go.launcherex.theme");
        intent.addCategory("android.intent.category.DEFAULT");
        activities = pm.queryIntentActivities(intent, 0);
        for (int i = 0; i < activities.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
            addTheme(pm, resolveInfo, pkgNames);
        }

        intent = new Intent("com.dianxinos.theme.apk_action");
        activities = pm.queryIntentActivities(intent, 0);
        for (int i = 0; i < activities.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
            addTheme(pm, resolveInfo, pkgNames);
        }

        return this.themes;
    }

    /**
     * Keys installed themes by bare package name, so several matching activities in one package
     * add only one entry.
     */
    private void addTheme(PackageManager pm, ResolveInfo resolveInfo,
            Set loadedThemes) {
        String packageName = resolveInfo.activityInfo.packageName.toString();
        String label = resolveInfo.loadLabel(pm).toString();
        ThemeInfo theme = new ThemeInfo(label, packageName);
        if (!(loadedThemes.contains(theme.packageName))) {
            this.themes.add(theme);
            loadedThemes.add(theme.packageName);
        }
    }

    /**
     * Appends to both lists in step, so index i in infoList and themeList describe the same theme;
     * existing contents are kept.
     */
    public final void fillThemes(Context context, ArrayList infoList,
            ArrayList themeList) {
        ArrayList themes = loadThemes(context);
        int count = themes.size();
        for (int i = 0; i < count; i++) {
            infoList.add((ThemeInfo) themes.get(i));
            themeList.add(ThemeLoader.getThemeFor(context,
                    (ThemeInfo) themes.get(i)));
        }
    }

    public static String getStubPackage(Context context) {
        return context.getPackageName() + ".a002_";
    }

    /**
     * When CommonUtils.isEmpty(suffix) holds, the package is returned unchanged; otherwise ("p",
     * "blue") gives "p.blue_".
     */
    public static String buildThemeKey(String packageName, String suffix) {
        String str = packageName;
        if (!(CommonUtils.isEmpty(suffix))) {
            str = str + "." + suffix + "_";
        }
        return str;
    }

    /**
     * Builds the full list and its Theme objects through fillThemes, then scans for the key; the
     * last matching entry's label wins, and the key itself is returned when none match or anything
     * throws.
     */
    public static String getThemeLabel(Context context, String themeKey) {
        String str = themeKey;
        try {
            ThemeList themeList = new ThemeList();
            ArrayList infos = new ArrayList();
            themeList.fillThemes(context, infos,
                    new ArrayList());
            for (int i = 0;; i++) {
                if (i >= infos.size())
                    break;
                if (((ThemeInfo) infos.get(i)).packageName
                        .equals(themeKey))
                    str = ((ThemeInfo) infos.get(i)).label;
            }
        } catch (Exception e) {
        }
        return str;
    }
}
