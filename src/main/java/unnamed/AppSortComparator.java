/*
 * Compares two drawer entries, both cast to ShortcutInfo, first by the first-install time of their
 * packages when sorting is not 0, then by collation of their titles in the default locale.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the drawer's applications: 0 by label, 1 newest install first, 2 newest install last.
 * Equal install times fall back to the label.
 */
final class AppSortComparator implements Comparator {
    private final Context context;
    private final int sorting;
    private final Collator collator = Collator.getInstance();

    AppSortComparator(Context context, int sorting) {
        this.context = context;
        this.sorting = sorting;
    }

    private long installTime(ShortcutInfo info) {
        try {
            return context.getPackageManager().getPackageInfo(info.intent.getComponent().getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found counts as installed at time 0, so it sorts as the
            // oldest.
            return 0;
        }
    }

    @Override
    public final int compare(Object a, Object b) {
        ShortcutInfo first = (ShortcutInfo) a;
        ShortcutInfo second = (ShortcutInfo) b;
        if (sorting != 0) {
            long diff = installTime(first) - installTime(second);
            if (diff != 0) {
                // For example, with sorting 1, first installed at 200 and second at 100 give diff
                // 100, so the result is -1 and first comes first; with sorting 2 the result is 1.
                return (sorting == 1 ? diff > 0 : diff < 0) ? -1 : 1;
            }
        }
        return collator.compare(String.valueOf(first.title), String.valueOf(second.title));
    }
}
