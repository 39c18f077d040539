/*
 * Thread that waits 1.5 seconds and then posts message 666 to the activity handler; if the wait is
 * interrupted the message is never sent and only the stack trace is printed.
 */
package unnamed;

import com.baidu.wallpaper.MainActivity;

public final class DelayedServiceStarter
 extends Thread
{
	public DelayedServiceStarter(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			currentThread();
			sleep(1500L);
			// handled by MainHandler: start the incremental update service
			activity.handler.sendEmptyMessage(666);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}

	final MainActivity activity;
}
