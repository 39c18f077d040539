/*
 * On a click, starts FeedbackActivity from the launcher in a new task, then records analytics
 * event 40 with the label kept exactly as shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;
import com.baidu.launcherex.app.FeedbackActivity;

public final class FeedbackClickListener2 implements View.OnClickListener
{
	final BaiduLauncher launcher;

	public FeedbackClickListener2(BaiduLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(this.launcher, FeedbackActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.launcher.startActivity(intent);
		Analytics.onEvent(this.launcher, "40", "Menu进入用户反馈");
	}
}
