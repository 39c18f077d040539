/*
 * Handles the app-info action of a quick-action popup. It logs an analytics event, closes the
 * popup and resolves the item's launch intent. When that resolves, it opens the owning package
 * through Launcher.startPackage; when nothing resolves, it removes the stale item from the model
 * and from its anchor view.
 */
package unnamed;

import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.launcher.ActionButton;

final class AppInfoClickListener implements View.OnClickListener {
    private final QuickAction dialog;
    private final View anchor;
    final Launcher launcher;
    private final ItemInfo item;

    AppInfoClickListener(Launcher launcher, QuickAction dialog, ItemInfo item, View anchor) {
        this.launcher = launcher;
        this.dialog = dialog;
        this.item = item;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        Analytics.trackEvent(this.launcher, "36", "\u8be6\u60c5");
        this.dialog.dismiss();
        try {
            ItemInfo currentItem = this.item;
            // The item is cast to ShortcutInfo; any other ItemInfo type throws here and ends up
            // only in the warning log below, like every other failure in this block.
            ResolveInfo resolveInfo = this.launcher.getPackageManager().resolveActivity(((ShortcutInfo)currentItem).intent, 0);
            if (resolveInfo != null) {
                Launcher target = this.launcher;
                String packageName = resolveInfo.activityInfo.packageName;
                Launcher.startPackage(target, packageName);
            }
            else {
                // The target activity is gone: drop the shortcut
                Toast.makeText(this.launcher, StringResourceIds.activity_not_found, Toast.LENGTH_SHORT).show();
                LauncherModel.deleteItem(this.launcher, this.item);
                // An ActionButton keeps its slot and just loses its info, while any other anchor
                // view is detached from its parent, if it has one.
                if ((this.anchor instanceof ActionButton)) {
                    ((ActionButton)this.anchor).setCurrentInfo(null);
                }
                else {
                    ViewGroup parent = (ViewGroup)this.anchor.getParent();
                    if (parent != null) {
                        parent.removeView(this.anchor);
                    }
                }
            }
        }
        catch (Exception e) {
            Log.w("AppInfoClickListener", "Unable to open app info", e);
        }
    }
}
