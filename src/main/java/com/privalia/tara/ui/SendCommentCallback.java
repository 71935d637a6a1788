/*
 * Continues a send once the loader answers, and ignores the response value itself. Text with no
 * attached images is posted directly with null as the second argument. Attached images go through
 * a new UploadImagesTask instead.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class SendCommentCallback implements Callback<Object> {
	final SendCommentClickListener parent;

	SendCommentCallback(SendCommentClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(Object response) {
		if (parent.activity.imageList == null || parent.activity.imageList.size() <= 0) {
			parent.activity.postComment(parent.activity.inputEdit.getText().toString(), null);
		} else {
			new UploadImagesTask(parent.activity, (byte) 0).execute();
		}
	}
}
