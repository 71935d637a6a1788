/*
 * Long-pressing a visible comment disables links in the adapter, redraws the rows and opens a copy
 * dialog with the comment's text. Hidden comments are ignored. Returning true consumes the press
 * in both cases, so no item click follows.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;

final class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
	final CommentActivity activity;

	CommentLongClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long id) {
		if (!this.activity.comments.get(index).isCommentHide()) {
			this.activity.adapter.linksDisabled = true;
			this.activity.adapter.notifyDataSetChanged();
			this.activity.showCopyDialog(this.activity.comments.get(index).getContents());
		}
		return true;
	}
}
