package com.privalia.tara.store.activity;

/**
 * Shares the media item that is on screen, on the UI thread.
 */
final class ProductMediaWeiboRunnable implements Runnable {
	final ProductMediaWeiboCallback parent;

	ProductMediaWeiboRunnable(ProductMediaWeiboCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		StoreProductMediaActivity.access$2800(this.parent.activity, "", this.parent.activity.mediaList.get(this.parent.activity.currentIndex).getUrl(), this.parent.activity.shareCallback);
	}
}
