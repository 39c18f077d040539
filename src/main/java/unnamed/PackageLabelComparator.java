/*
 * Orders PackageInfo objects by application label with case ignored, loading both labels from the
 * package manager on every comparison.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.android.launcher.ActivityPickerActivity;

import java.util.Comparator;

public final class PackageLabelComparator implements Comparator {
    final ActivityPickerActivity activity;

    @Override
    public final int compare(Object first, Object second) {
        PackageInfo firstInfo = (PackageInfo)first;
        PackageInfo secondInfo = (PackageInfo)second;
        // Example: labels "maps" and "Camera" compare as "camera" against "maps", so Camera sorts
        // first.
        return firstInfo.applicationInfo.loadLabel(ActivityPickerActivity.packageManagerOf(this.activity)).toString().compareToIgnoreCase(secondInfo.applicationInfo.loadLabel(ActivityPickerActivity.packageManagerOf(this.activity)).toString());
    }

    public PackageLabelComparator(ActivityPickerActivity activity) {
        super();
        this.activity = activity;
    }
}
