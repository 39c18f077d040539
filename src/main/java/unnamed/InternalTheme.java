/*
 * Theme for an icon pack bundled inside this app's own package, built from a postfix such as
 * ".blue_": the superclass gets the postfix without its first character, and getUniqueName returns
 * getThemePackage() followed by the full postfix.
 */
package unnamed;

import android.content.Context;

final class InternalTheme extends ThemeIconPack {
    private final String uniqueName;

    protected InternalTheme(Context context, String postfix) {
        super(context, context.getPackageName(), context.getResources(),
                postfix.substring(1));
        this.uniqueName = getThemePackage() + postfix;
    }

    @Override
    protected final String getUniqueName() {
        return this.uniqueName;
    }
}
