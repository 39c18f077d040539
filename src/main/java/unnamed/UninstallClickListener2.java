/*
 * Starts the system uninstall screen for the package of the theme on the detail screen. The URI
 * has the form "package:" followed by the package name, which ACTION_DELETE expects. Any exception
 * while starting the activity is swallowed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.theme.ThemeDetail;

public final class UninstallClickListener2 implements View.OnClickListener {

    final ThemeDetail detail;

    public UninstallClickListener2(ThemeDetail theme) {
        detail = theme;
    }

    @Override
    public final void onClick(View v) {
        try {
            Uri packageURI = Uri.parse("package:" + ThemeDetail.getThemePackage(detail));
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
            detail.startActivity(uninstallIntent);
        } catch (Exception e) {
        }
    }
}
