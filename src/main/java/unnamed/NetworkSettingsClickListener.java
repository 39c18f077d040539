/*
 * Opens the system wireless settings screen when clicked, so the user can turn networking on; the
 * owning online theme fragment starts that activity.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class NetworkSettingsClickListener implements View.OnClickListener {

    final OnlineThemeFragment owner;

    NetworkSettingsClickListener(OnlineThemeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        owner.startActivity(intent);
    }
}
