/*
 * Scrolls the feed list back to its first row; posted after page 1 loads.
 */
package com.privalia.tara.profile;

final class RefreshSelectionTask implements Runnable {
	final FeedsLoadedCallback owner;

	RefreshSelectionTask(FeedsLoadedCallback owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.owner.listView.setSelection(0);
	}
}
