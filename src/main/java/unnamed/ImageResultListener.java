/*
 * Outcome of requestImage; ResultHandler maps message codes 1, 2 and 3 onto these methods.
 */
package unnamed;

public interface ImageResultListener {
	
	public void onSuccess(ImageData image);

	public void onFailure(ImageData image);
	
	public void onProgress(int result);
}
