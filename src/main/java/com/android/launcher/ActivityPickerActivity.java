/*
 * Lets the user pick any activity of an installed package and returns it as a shortcut. onCreate
 * asks for the progress indicator, keeps the package manager and starts an ActivityLoadTask; a
 * child click then builds the launch intent, label and icon for the chosen ActivityInfo and
 * finishes with RESULT_OK.
 */
package com.android.launcher;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import unnamed.ActivityLoadTask;

/**
 * Lists the installed packages with the activities each declares; the activity picked comes back
 * as a shortcut to it (EXTRA_SHORTCUT_INTENT, NAME and ICON_RESOURCE), as a CREATE_SHORTCUT
 * activity answers.
 */
public class ActivityPickerActivity extends ExpandableListActivity {
    private PackageManager packageManager;

    public static PackageManager packageManagerOf(ActivityPickerActivity activity) {
        return activity.packageManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content is set, hence before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        // Set before the task starts, so it is ready for any reader through packageManagerOf.
        packageManager = getPackageManager();
        new ActivityLoadTask(this, (byte) 0).execute();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ActivityInfo info = (ActivityInfo) getExpandableListAdapter().getChild(groupPosition, childPosition);
        // A null child leaves the click unhandled and the picker open.
        if (info == null) {
            return false;
        }
        // MAIN aimed at the exact package and class starts that one activity, whatever intent
        // filters it declares.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(info.packageName, info.name);
        Intent data = new Intent();
        data.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        data.putExtra(Intent.EXTRA_SHORTCUT_NAME, info.loadLabel(packageManager).toString());
        try {
            Intent.ShortcutIconResource icon = new Intent.ShortcutIconResource();
            icon.packageName = info.packageName;
            // The icon is passed by resource name within the activity's package rather than by id;
            // either lookup throws when the package or the resource is not found, and the shortcut
            // then has no icon extra.
            icon.resourceName = packageManager.getResourcesForApplication(info.packageName).getResourceName(info.getIconResource());
            data.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        } catch (Exception e) {
            // An activity without an icon of its own: the launcher's default icon.
        }
        setResult(RESULT_OK, data);
        finish();
        return true;
    }
}
