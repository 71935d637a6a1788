/*
 * Handles a delete result: only a non-null true marks contentsChanged and then finishes the detail
 * activity, while null or false leaves the screen open and unchanged.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

/**
 * Closes the detail once its item is deleted, telling the list that its contents changed.
 */
final class FinishCallback2 implements Callback<Boolean> {
	final BaseDetailActivity activity;

	FinishCallback2(BaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Boolean deleted) {
		if (deleted != null && deleted) {
			activity.contentsChanged = true;
			activity.finish();
		}
	}
}
