/*
 * Runs after a delete request. On success it removes the row at the saved position, refreshes the
 * adapter and list height, and hides the list once no feeds remain.
 */
package com.privalia.tara.profile;

import android.view.View;
import com.privalia.tara.api.callback.Callback;

final class DeleteResultCallback implements Callback<Boolean> {

	final DeleteClickListener parent;

	DeleteResultCallback(DeleteClickListener deleteClickListener) {
		this.parent = deleteClickListener;
	}

	@Override
	public final void onResult(Boolean result) {
		// A false result leaves the list and its views untouched.
		if (result) {
			parent.fragment.feeds.remove(parent.position);
			parent.fragment.feedAdapter.notifyDataSetChanged();
			parent.fragment.listView.requestLayout();
			parent.fragment.measureListHeight();
			if (parent.fragment.feeds == null || parent.fragment.feeds.size() == 0)
				parent.fragment.listView.setVisibility(View.GONE);
		}
	}
}
