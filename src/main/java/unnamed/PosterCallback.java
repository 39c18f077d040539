package unnamed;

/**
 * Told when a banner poster has been loaded.
 */
interface PosterCallback {
	void onLoadComplete();
}
