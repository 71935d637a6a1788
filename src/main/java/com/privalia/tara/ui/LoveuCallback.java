/*
 * Rolls back one comment row's love state when the love request reports failure.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class LoveuCallback implements Callback {
	final CommentActivity activity;
	final int position;
	final boolean loved;

	LoveuCallback(CommentActivity activity, int position, boolean loved) {
		this.activity = activity;
		this.position = position;
		this.loved = loved;
	}

	@Override
	public final void onResult(Object result) {
		// On a false result, the chosen flag becomes the opposite of loved and the count moves one
		// step the other way. A failed love on a row showing 5 leaves it at 4. A true result
		// leaves the row unchanged.
		if (!((Boolean)result).booleanValue()) {
			this.activity.comments.get(this.position).setLoveuChoose(!this.loved);
			if (this.loved) {
				this.activity.comments.get(this.position).setLoveuCount(this.activity.comments.get(this.position).getLoveuCount() - 1);
			} else {
				this.activity.comments.get(this.position).setLoveuCount(this.activity.comments.get(this.position).getLoveuCount() + 1);
			}
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
