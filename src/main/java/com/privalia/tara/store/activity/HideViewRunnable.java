/*
 * Runnable that hides the overlay view of the owner's container by setting it to GONE.
 */
package com.privalia.tara.store.activity;

import android.view.View;

final class HideViewRunnable implements Runnable {
	final ViewOwner owner;

	HideViewRunnable(ViewOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.container.overlay.setVisibility(View.GONE);
	}
}
