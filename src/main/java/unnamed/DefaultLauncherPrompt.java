/*
 * Runnable that shows the auto-set-default dialog built from its own layout, with a title, a
 * message and two buttons. The negative button only dismisses the dialog. The positive button goes
 * through SetDefaultLauncherClickListener, which opens the settings dialog and then dismisses.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class DefaultLauncherPrompt implements Runnable {
    private final Context context;
    
    public DefaultLauncherPrompt(Context context) {
        this.context = context;
    }

	@Override
	public final void run() {
		final DialogBuilder builder = new DialogBuilder(Objects.requireNonNull(new StyledDialog(context)), context, LayoutIds.auto_set_default_launcher_dialog);
		builder.title = context.getString(StringResourceIds.auto_set_default_dialog_title);
        builder.message = context.getString(StringResourceIds.auto_set_default_dialog_message);
        // The builder setters chain, so both buttons are attached to the same builder before
        // create() is called.
        builder.setNegativeButton(context.getString(StringResourceIds.auto_set_default_dialog_negative_button),
                new DismissClickListener2(this))
            .setPositiveButton(context.getString(StringResourceIds.auto_set_default_dialog_positive_button),
                new SetDefaultLauncherClickListener(this, context));
        builder.create().show();
	}
}
