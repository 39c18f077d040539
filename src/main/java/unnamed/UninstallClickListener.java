/*
 * Dialog button handler that asks the system to uninstall the app behind a shortcut. It takes the
 * package name from the item's intent component and builds a package: URI such as
 * package:com.example.app. It starts an ACTION_DELETE activity through the launcher, then closes
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.launcher.AllAppsSlidingView;

public final class UninstallClickListener implements DialogInterface.OnClickListener {
    final AllAppsSlidingView view;
    private final ShortcutInfo item;

    public UninstallClickListener(AllAppsSlidingView view, ShortcutInfo item) {
        super();
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri packageUri;
        Intent intent = new Intent("android.intent.action.DELETE", packageUri = Uri.parse("package:" + this.item.intent.getComponent().getPackageName()));
        AllAppsSlidingView.getLauncher(this.view).startActivity(intent);
        dialog.dismiss();
    }
}
