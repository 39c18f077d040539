/*
 * Closes the held AboutActivity when the view this listener is attached to is clicked; the clicked
 * view itself is not read.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.AboutActivity;

public final class AboutActivityClickListener implements View.OnClickListener
{
	final AboutActivity activity;

	public AboutActivityClickListener(AboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.finish();
	}
}
