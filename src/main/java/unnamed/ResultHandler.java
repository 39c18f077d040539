/*
 * Runs on the thread that called requestImage and turns message codes into ImageResultListener
 * calls: 1 success, 2 failure, 3 progress with arg1. It ignores any other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {

	public final void handleMessage(Message message) {
		int code = message.what;
		switch(code){
			case 1:
				callback.onSuccess(item);
				break;
			case 2:
				callback.onFailure(item);
				break;
			case 3:
				callback.onProgress(message.arg1);
				break;
		}
	}
	ResultHandler(ImageLoader3 loader, ImageResultListener callback, ImageData image) {
		super();
		owner = loader;
		this.callback = callback;
		item = image;
	}

	final ImageLoader3 owner;
	private final ImageData item;
	private final ImageResultListener callback;
	
}
