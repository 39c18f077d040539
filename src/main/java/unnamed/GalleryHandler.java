/*
 * Handler that advances its YoukuGallery on each message with what 1, the code
 * GalleryAutoScrollTask sends.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.common.ui.view.YoukuGallery;

public final class GalleryHandler extends Handler
{

	final YoukuGallery gallery;

	public GalleryHandler(YoukuGallery youkugallery)
	{
		// The no-argument Handler constructor binds to the Looper of the constructing thread.
		super();
		gallery = youkugallery;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch(message.what)
		{
		// Any other what is ignored.
		default:
			return;

		case 1:
			YoukuGallery.advanceGallery(gallery);
			break;
		}
	}
}
