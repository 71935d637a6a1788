/*
 * Holds the TranslationActivity and calls its reload on every refresh gesture.
 */
package com.privalia.tara.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh loads the first page of translations again.
 */
final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final TranslationActivity activity;

	RefreshListener(TranslationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.reload();
	}
}
