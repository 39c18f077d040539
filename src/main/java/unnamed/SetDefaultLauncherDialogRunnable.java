/*
 * Runnable that builds and shows the default-launcher prompt from a custom dialog layout carrying
 * the given message. The negative button only dismisses; the positive button opens the launcher's
 * default-launcher dialog. Because it shows a dialog it has to run on the UI thread.
 */
package unnamed;

import android.content.Context;

import com.baidu.wallpaperex.R;

import java.util.Objects;

public final class SetDefaultLauncherDialogRunnable
 implements Runnable
{
	public SetDefaultLauncherDialogRunnable(final Context context,
	                                        final String message) {
		super();
		this.context = context;
		this.message = message;
	}

	@Override
	public final void run() {
	    DialogBuilder dialog = new DialogBuilder(
	            Objects.requireNonNull(new StyledDialog(context)), context,
                R.layout.auto_set_default_launcher_dialog);
        dialog.title = context
                .getString(R.string.auto_set_default_dialog_title);
        // The message comes from the caller, while the title and button labels are read from
        // resources here.
        dialog.message = message;
        dialog.setNegativeButton(context
                .getString(R.string.auto_set_default_dialog_negative_button),
                new DismissClickListener4(this))
            .setPositiveButton(context
                .getString(R.string.auto_set_default_dialog_positive_button),
                new LauncherSettingsClickListener2(this, context));
        dialog.create().show();
    }

	private final Context context;
	private final String message;
}
