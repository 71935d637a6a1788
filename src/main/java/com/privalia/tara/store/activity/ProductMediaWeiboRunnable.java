/*
 * Shares the currently shown media image to Weibo, using the same arguments as the share menu when
 * a token is already stored.
 */
package com.privalia.tara.store.activity;

final class ProductMediaWeiboRunnable implements Runnable {
	final ProductMediaWeiboCallback parent;

	ProductMediaWeiboRunnable(ProductMediaWeiboCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.activity.shareWeibo("", this.parent.activity.mediaList.get(this.parent.activity.currentIndex).getUrl(), null, "goods", -1L, this.parent.activity.shareCallback, false);
	}
}
