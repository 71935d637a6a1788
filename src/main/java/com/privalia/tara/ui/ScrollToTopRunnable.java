/*
 * Selects the first row of the comment list. CommentListCallback runs it after a delay when a
 * fresh first page arrives.
 */
package com.privalia.tara.ui;

final class ScrollToTopRunnable implements Runnable {
	final CommentListCallback parent;

	ScrollToTopRunnable(CommentListCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.activity.listView.setSelection(0);
	}
}
