/*
 * Loads all installed packages off the main thread, sorts them by application label with case
 * ignored, and hands them to the activity as an AppActivityListAdapter. onPreExecute turns the
 * title progress indicator on and onPostExecute turns it off, both on the main thread. packages is
 * written in doInBackground and read only after that method ends.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.launcher.ActivityPickerActivity;

import java.util.Collections;
import java.util.List;

public final class ActivityLoadTask extends AsyncTask {
    final ActivityPickerActivity activity;
    List packages;

    @Override
    public final Object doInBackground(Object... params) {
        this.packages = ActivityPickerActivity.packageManagerOf(this.activity).getInstalledPackages(0);
        Collections.sort(this.packages, new unnamed.PackageLabelComparator(this.activity));
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        this.activity.setProgressBarIndeterminateVisibility(false);
        this.activity.setListAdapter(new unnamed.AppActivityListAdapter(this.activity, this.packages));
    }

    private ActivityLoadTask(ActivityPickerActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    public ActivityLoadTask(ActivityPickerActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onPreExecute() {
        this.activity.setProgressBarIndeterminateVisibility(true);
    }
}
