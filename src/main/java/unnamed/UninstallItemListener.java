/*
 * Handles the uninstall entry of an item's popup. It finds the package behind a shortcut or
 * widget, starts an ACTION_DELETE intent with a package: URI for it, and then closes the popup.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UninstallItemListener implements View.OnClickListener {
    final Launcher launcher;
    private final ItemInfo item;
    private final QuickAction dialog;

    UninstallItemListener(Launcher launcherX, ItemInfo item, QuickAction dialog) {
        super();
        launcher = launcherX;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Logs an analytics event with fixed id and label strings.
        Analytics.onEvent(launcher, "36", "\u5378\u8f7d");
        String packageName = null;
        if (item instanceof ShortcutInfo) {
            try {
            	ShortcutInfo s = (ShortcutInfo) item;
            	// An explicit component names the package directly. Otherwise the intent is
            	// resolved to the activity that would handle it. Any failure, including a null
            	// resolve result, is swallowed and leaves packageName null.
            	if (s.intent.getComponent() != null) packageName = s.intent.getComponent().getPackageName();
            	else {
					packageName = launcher.getPackageManager().resolveActivity(s.intent, 0).activityInfo.packageName;
				}
            } catch (Exception e) {}
        } else if (item instanceof AppWidgetInfo) {
        	AppWidgetInfo w = (AppWidgetInfo) item;
            // A widget's package is the package of its provider. A widget id with no provider info
            // yields no package.
            AppWidgetProviderInfo info = AppWidgetManager.getInstance(launcher).getAppWidgetInfo(w.appWidgetId);
            if (info != null) {
                packageName = info.provider.getPackageName();
            }
        }
        // With no package found, nothing is launched, but the popup still closes.
        if (packageName != null) {
            Intent intent = new Intent("android.intent.action.DELETE", Uri.parse("package:" + packageName));
            launcher.startActivity(intent);
        }
        dialog.dismiss();
    }
}
