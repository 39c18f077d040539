/*
 * Timer task whose only job is to post message 4 to the activity's handler from the timer thread,
 * so the UI change runs on the handler's thread instead.
 */
package unnamed;

import com.baidu.wallpaper.MainActivity;

import java.util.TimerTask;

public final class DelayedHandlerTask
 extends TimerTask
{
	public DelayedHandlerTask(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// handled by MainHandler: hide the title bar
		activity.handler.sendEmptyMessage(4);
	}

	final MainActivity activity;
}
