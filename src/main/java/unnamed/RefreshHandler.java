/*
 * Handler for TopGalleryAdapter: message 1 calls notifyDataSetChanged, and any other code gets
 * only the base handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {

	final TopGalleryAdapter	owner;

	RefreshHandler(TopGalleryAdapter topgalleryadapter) {
		owner = topgalleryadapter;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 1) {
			owner.notifyDataSetChanged();
		}
	}
}
