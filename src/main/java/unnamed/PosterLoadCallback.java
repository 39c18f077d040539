/*
 * When a banner poster finishes loading, this posts message 1, which makes TopGalleryAdapter
 * redraw, and marks the banner cached.
 */
package unnamed;

final class PosterLoadCallback implements PosterCallback {

	final TopGalleryAdapter		adapter;
	private final BannerInfo	item;

	PosterLoadCallback(TopGalleryAdapter topgalleryadapter, BannerInfo bannerinfo) {
		adapter = topgalleryadapter;
		item = bannerinfo;
	}

	@Override
	public final void onLoadComplete() {
		adapter.refreshHandler.sendEmptyMessage(1);
		item.cached = true;
	}
}
