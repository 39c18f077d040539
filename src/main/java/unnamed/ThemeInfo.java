/*
 * Pairs a display label with a theme key; the field named packageName holds buildThemeKey's
 * result, such as "p.blue_" for package p and suffix "blue", or just p without a suffix.
 */
package unnamed;

public final class ThemeInfo {
    public final String label;
    public final String packageName;

    ThemeInfo(String label, String packageName, String suffix) {
        this.label = label;
        this.packageName = ThemeList.buildThemeKey(packageName, suffix);
    }

    ThemeInfo(String label, String packageName) {
        this(label, packageName, null);
    }
}
