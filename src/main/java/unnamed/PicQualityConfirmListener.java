/*
 * Confirm handler for the picture-quality dialog. It first broadcasts the picture-quality change
 * action unconditionally. Only if the dialog is still showing does it store the chosen quality,
 * log one analytics event for value 0, 1 or 2, commit and dismiss. It then broadcasts a second
 * intent whose action is the preferences file name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.more.MoreView;

final class PicQualityConfirmListener implements View.OnClickListener {
    final PicQualityDialog dialog;

    PicQualityConfirmListener(PicQualityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(MainActivity.picQualityChangeAction);
        dialog.context.sendBroadcast(intent);
        // dialog.dialog is set to the dialog itself in onCreate, so this checks that the dialog is
        // still on screen.
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.prefsEditor.putInt(MoreView.picQualityKey, dialog.quality);
            switch (dialog.quality) {
                case 0:
                    Analytics.onEvent(v.getContext(), "PicHighQuality", "HighQuality");
                    break;

                case 1:
                    Analytics.onEvent(v.getContext(), "PicStandardQuality", "StandardQuality");
                    break;

                case 2:
                    Analytics.onEvent(v.getContext(), "PicAutoQuality", "AutoQuality");
                    break;

                default:
                    break;
            }
            // The commit runs after the switch, so a value outside 0 to 2 is still saved, only
            // without an event.
            dialog.prefsEditor.commit();
            dialog.dialog.dismiss();

            intent = new Intent(MoreView.picQualityPrefsName);
            dialog.context.sendBroadcast(intent);
        }
    }
}
