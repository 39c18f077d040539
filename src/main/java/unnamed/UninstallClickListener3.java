/*
 * Starts the system uninstall flow for the detail screen's theme package by sending ACTION_DELETE
 * with a URI of "package:" followed by the package name; failures to start it are ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.theme.WallpaperThemeDetail;

public final class UninstallClickListener3 implements View.OnClickListener {
    final WallpaperThemeDetail detail;

    public UninstallClickListener3(WallpaperThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        try {
            Uri packageURI = Uri.parse("package:" + WallpaperThemeDetail.getThemePackage(detail));
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
            detail.startActivity(uninstallIntent);
        } catch (Exception ex) {
        }
    }
}
