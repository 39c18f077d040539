/*
 * Shows installed packages as an expandable list, with one group per package in the given list
 * order and that package's activities as children. Groups come straight from the list. Child
 * counts and child entries query the package manager again on every call, so a package removed in
 * the meantime shows no children. Each row is a new TextView indented by the app icon size: group
 * rows show the app label and icon, child rows the activity label followed by its class name with
 * the package name taken out.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.launcher.ActivityPickerActivity;

import java.util.List;

public final class AppActivityListAdapter extends BaseExpandableListAdapter {
    private final AbsListView.LayoutParams childLayoutParams;
    final ActivityPickerActivity activity;
    /**
     * Platform app icon size in pixels, used as the group row height and as the left text indent.
     */
    private final int iconSize;
    private final List packages;
    private final AbsListView.LayoutParams groupLayoutParams;

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return this.getChildInfo(groupPosition, childPosition);
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.getGroupInfo(groupPosition);
    }

    public AppActivityListAdapter(ActivityPickerActivity activity, List packages) {
        super();
        this.activity = activity;
        this.packages = packages;
        this.iconSize = activity.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        this.childLayoutParams = new AbsListView.LayoutParams(-1, -2);
        this.groupLayoutParams = new AbsListView.LayoutParams(-1, this.iconSize);
    }

    private ActivityInfo getChildInfo(int groupPosition, int childPosition) {
        ActivityInfo info = null;

        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES, so activities is filled in. It is null for
            // a package that declares no activities, and a package that is no longer installed
            // makes this method return null.
            PackageInfo packageInfo = ActivityPickerActivity.packageManagerOf(this.activity).getPackageInfo(((PackageInfo)this.packages.get(groupPosition)).packageName, 1);
            info = packageInfo.activities != null?packageInfo.activities[childPosition]:null;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return info;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return (long)childPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        int count = 0;

        try {
            // Same query as getChildInfo. A missing package, or one with no activities, counts as
            // 0 children.
            PackageInfo packageInfo = ActivityPickerActivity.packageManagerOf(this.activity).getPackageInfo(((PackageInfo)this.packages.get(groupPosition)).packageName, 1);
            count = packageInfo.activities != null?packageInfo.activities.length:0;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return count;
    }

    private TextView createTextView() {
        TextView textView = new TextView(this.activity);
        textView.setLayoutParams(this.childLayoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setPadding(this.iconSize, 0, 0, 0);
        return textView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is not reused; every child row is built new.
        TextView textView = this.createTextView();
        ActivityInfo info;
        if ((info = this.getChildInfo(groupPosition, childPosition)) != null) {
            // Example: name com.example.app.MainActivity in package com.example.app becomes
            // .MainActivity and is shown as Label(.MainActivity).
            String shortName = info.name.replace(info.packageName, "");
            textView.setText(info.loadLabel(ActivityPickerActivity.packageManagerOf(this.activity)) + "(" + shortName + ")");
            // Child rows that resolve take the group row height; a null info leaves an empty row
            // that wraps its content.
            textView.setLayoutParams(this.groupLayoutParams);
        }

        return textView;
    }

    private PackageInfo getGroupInfo(int groupPosition) {
        return (PackageInfo)this.packages.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.packages.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView textView = this.createTextView();
        PackageInfo info = this.getGroupInfo(groupPosition);
        textView.setText(info.applicationInfo.loadLabel(ActivityPickerActivity.packageManagerOf(this.activity)));
        textView.setCompoundDrawablesWithIntrinsicBounds(IconUtilities.createIcon(info.applicationInfo.loadIcon(ActivityPickerActivity.packageManagerOf(this.activity)), this.activity), null, null, null);
        return textView;
    }

    /**
     * Ids are positions, so they stay the same only while the package list does not change.
     */
    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
