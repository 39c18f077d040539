/*
 * Holds one queued load: the image source, the callback for its result, and the caller's request
 * id.
 */
package unnamed;

final class LoadRequest2 {
	ImageData source;
	BitmapCallback callback;
	int requestId;

	LoadRequest2(ImageData source, BitmapCallback callback, int requestId) {
		this.source = source;
		this.callback = callback;
		this.requestId = requestId;
	}
}
