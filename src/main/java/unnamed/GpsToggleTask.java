/*
 * Checks, after a short delay, whether a GPS toggle request took effect. The background step
 * sleeps 400 ms and reports true when the GPS state differs from the state passed in;
 * onPostExecute then shows a toast for the new state, or, when nothing changed, opens the location
 * settings screen.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

final class GpsToggleTask extends AsyncTask {

    /**
     * Both fields are set in the background step and read later in onPostExecute.
     */
    private Context context;

    private int position;

    @Override
    protected final Object doInBackground(Object... params) {
        return waitForGpsChange(params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        super.onPostExecute(success);

        if (success.booleanValue()) {
            if (SystemToggles.isGpsEnabled(context)) {
                CommonUtils.showToast(context, StringResourceIds.widget_switch_gps_open);
            } else {
                CommonUtils.showToast(context, StringResourceIds.widget_switch_gps_close);
            }
        } else {
            // Stop toggling GPS through the settings receiver
            if (SystemToggles.receiverEnabled != null
                    && SystemToggles.receiverEnabled.booleanValue()) {
                SystemToggles.receiverEnabled = false;
            }
            // position is the string id passed from setGpsEnabled, shown as a toast before the
            // screen opens.
            SystemToggles.openLocationSettings(context, position);
        }
    }

    private Boolean waitForGpsChange(Object... params) {
        boolean previous = ((Boolean) params[0]).booleanValue();
        context = (Context) params[1];
        position = ((Integer) params[2]).intValue();
        try {
            Thread.sleep(400L);
            // E.g. previous false and GPS now on gives true; still off gives false. An
            // interruption also gives false, which leads to the settings screen.
            if (previous == SystemToggles.isGpsEnabled(context)) {
                return false;
            } else {
                return true;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }

}
