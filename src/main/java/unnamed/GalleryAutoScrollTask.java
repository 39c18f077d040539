/*
 * Timer task that, on each run, sends a message with what 1 to the gallery's handler, so
 * GalleryHandler advances the gallery on that handler's thread, not the timer's.
 */
package unnamed;

import android.os.Message;

import com.baidu.common.ui.view.YoukuGallery;

import java.util.TimerTask;

public final class GalleryAutoScrollTask extends TimerTask
{

	final YoukuGallery gallery;

	public GalleryAutoScrollTask(YoukuGallery youkugallery)
	{
		super();
		gallery = youkugallery;
	}

	@Override
	public final void run()
	{
		Message message = Message.obtain();
		message.what = 1;
		gallery.handler.sendMessage(message);
	}
}
