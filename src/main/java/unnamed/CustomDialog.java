package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义样式的对话框.
 */
public final class CustomDialog extends Dialog
{
	/**
	 * Creates a dialog window that uses the default dialog theme.
	 * <p>
	 * The supplied {@code context} is used to obtain the window manager and
	 * base theme used to present the dialog.
	 * 
	 * @param context
	 *            the context in which the dialog should run
	 */
	public CustomDialog(Context context)
	{
		super(context);
		
	}

	/**
	 * Creates a dialog window that uses a custom dialog style.
	 * <p>
	 * The supplied {@code context} is used to obtain the window manager and
	 * base theme used to present the dialog.
	 * <p>
	 * The supplied {@code theme} is applied on top of the context's theme.
	 * 
	 * @param context
	 *            the context in which the dialog should run
	 * @param theme
	 *            a style resource describing the theme to use for the window
	 */
	public CustomDialog(Context context, int theme)
	{
		super(context, theme);
	}

}
