/*
 * Handles the server result of a hide or delete action on one comment row. The row is either
 * dropped or has its hide state updated. While debugEnabled is set, the activity's copyWords queue
 * is worked through one word per response.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommentData;
import com.privalia.tara.util.AppPreferences;

final class CommentHideCallback implements Callback {
	final CommentActivity activity;
	final int position;
	final String content;
	final boolean hide;
	final int index;

	CommentHideCallback(CommentActivity activity, int position, String content, boolean hide, int index) {
		this.activity = activity;
		this.position = position;
		this.content = content;
		this.hide = hide;
		this.index = index;
	}

	@Override
	public final void onResult(Object result) {
		CommentData response = (CommentData)result;
		// Once the returned hide count reaches AppPreferences.maxItems, the row is removed instead
		// of updated.
		if (response.getHideCount() >= AppPreferences.maxItems) {
			this.activity.comments.remove(this.position);
			this.activity.adapter.notifyDataSetChanged();
		} else if (this.content == null) {
			this.activity.comments.get(this.position).setCommentHide(this.hide);
			this.activity.comments.get(this.position).setHideCount(response.getHideCount());
			this.activity.adapter.notifyDataSetChanged();
			if (AppPreferences.debugEnabled && this.activity.copyWords != null && this.activity.copyWords.size() > 0) {
				this.activity.applyCommentAction(this.index, this.activity.copyWords.get(0), this.hide, this.position);
			}
		} else if (this.content != null && AppPreferences.debugEnabled && this.activity.copyWords != null && this.activity.copyWords.size() > 0) {
			// Each response for a word removes that word from the head of the queue, so the next
			// call uses the following word until the queue is empty.
			this.activity.copyWords.remove(0);
			if (this.activity.copyWords != null && this.activity.copyWords.size() > 0) {
				this.activity.applyCommentAction(this.index, this.activity.copyWords.get(0), this.hide, this.position);
			}
		} else if (response.getHideCount() >= AppPreferences.maxItems) {
			this.activity.comments.remove(this.position);
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
