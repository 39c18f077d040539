package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.launcherex.app.BaiduLauncher;

/**
 * "Set as default" of the default-launcher dialog. The choice is recorded so the launcher tells
 * the result when it next comes to the front: in memory when the launcher asked, in the launcher
 * preferences when another screen did. Then the system's home choice opens; when another home is
 * the preferred one, its details page opens first so its default can be cleared.
 */
public final class SetDefaultLauncherDialogListener implements DialogInterface.OnClickListener {
    private final Context context;

    public SetDefaultLauncherDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (context instanceof BaiduLauncher) {
            ((BaiduLauncher) context).setPendingToast(true);
        } else {
            new LauncherPrefs(context).setShowSetDefaultToast(true);
        }
        if (HomeLauncherUtils.hasPreferredHome(context) && context instanceof Activity) {
            HomeLauncherUtils.resetDefaultLauncher((Activity) context, false);
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(home);
        }
        dialog.dismiss();
    }
}
