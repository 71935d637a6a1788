/*
 * Scrolls the fragment's timeline list back to its first item; TimelineListCallback posts it 50 ms
 * after page 1 loads.
 */
package com.privalia.tara.profile;

final class DelayedScrollRunnable implements Runnable {
	final TimelineListCallback parent;
	DelayedScrollRunnable(TimelineListCallback parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		parent.fragment.recyclerView.scrollToPosition(0);
	}
}
