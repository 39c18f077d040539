/*
 * Checks and changes which launcher is preferred for the home intent, with two small helpers for
 * list adapters and launch intents. The home checks and the reset all go through
 * getHomeActivities, which asks the PackageManager for preferred activities matching MAIN plus
 * HOME and, when asked, drops entries whose package no longer resolves a home activity.
 * isDefaultLauncher searches the unfiltered list for this app's package; hasPreferredHome and
 * resetDefaultLauncher use the filtered list.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeLauncherUtils {
    /**
     * The casts pick the ListView or GridView overload at compile time; at run time every branch
     * reaches the widget's own setAdapter.
     */
    public static void setAdapterCompat(AbsListView listView, ListAdapter adapter) {
        if ((listView instanceof ListView))
            ((ListView) listView).setAdapter(adapter);
        else if ((listView instanceof GridView))
            ((GridView) listView).setAdapter(adapter);
        else
            listView.setAdapter(adapter);
    }

    /**
     * Walks the whole list without stopping at a match and returns true if any entry belongs to
     * this app's package; an empty list gives false.
     */
    public static boolean isDefaultLauncher(Context context) {
        List<ComponentName> homes = getHomeActivities(context,
                false);
        String packageName = context.getPackageName();
        Iterator<ComponentName> iterator = homes.iterator();
        boolean isDefault = false;
        while (true) {
            if (!iterator.hasNext())
                return isDefault;
            ComponentName component = iterator
                    .next();
            if (packageName.equals(component.getPackageName()))
                isDefault = true;
        }
    }

    public static boolean hasPreferredHome(Context context) {
        return getHomeActivities(context, true).size() > 0;
    }

    /**
     * With save true, clears the preferred activities registered for this app's own package;
     * otherwise takes the first preferred home that still resolves and passes its package to
     * Launcher.setDefaultLauncher.
     */
    public static void resetDefaultLauncher(Activity activity, boolean save) {
        PackageManager pm = activity.getPackageManager();
        if (save) {
            pm.clearPackagePreferredActivities(activity.getPackageName());
        } else {
            List<ComponentName> homes = getHomeActivities(activity,
                    true);
            String packageName = null;
            if (homes.size() > 0) {
                packageName = homes.get(0)
                        .getPackageName();
            }
            // packageName stays null when the filtered list is empty, so nothing is set in that
            // case.
            if (CommonUtils.isNotEmpty(packageName)) {
                Launcher.setDefaultLauncher(activity, packageName);
            }
        }
    }

    /**
     * Returns a raw List of ComponentName; the null package argument to getPreferredActivities
     * asks for matching preferred entries from every package.
     */
    private static List getHomeActivities(Context context, boolean removeOther) {
        PackageManager pm = context.getPackageManager();
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.HOME");

        List<IntentFilter> filters = new ArrayList<IntentFilter>();
        filters.add(filter);

        List<ComponentName> preferredActivities = new ArrayList<ComponentName>();
        pm.getPreferredActivities(filters, preferredActivities, null);

        if (removeOther) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);

            // Drop preferred homes whose package no longer provides a home activity
            for (Iterator<ComponentName> iter = preferredActivities
                    .iterator(); iter.hasNext();) {
                ComponentName next = iter.next();

                // found is inverted: it starts true and turns false once a resolved home activity
                // shares the package, so true means no home activity remains. Example: preferred
                // entry in package a, resolved homes only in package b, found stays true and the
                // entry is removed through the iterator.
                boolean found = true;
                for (Iterator<ResolveInfo> actIter = activities.iterator(); actIter
                        .hasNext();) {
                    ResolveInfo resInfo = actIter.next();
                    if (!(next.getPackageName()
                            .equals(resInfo.activityInfo.packageName)))
                        continue;
                    found = false;
                    break;
                }

                if (found)
                    iter.remove();
            }
        }

        return preferredActivities;
    }

    /**
     * Returns true only when a launch intent exists for the package; a null result or any
     * exception from the lookup gives false.
     */
    public static boolean isLaunchable(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm.getLaunchIntentForPackage(packageName) != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
