/*
 * Shortens the comment text whenever an edit makes it longer than CommentWriteActivity's
 * maxInputLength.
 */
package com.privalia.tara.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the comment input within the screen's limit of characters.
 */
final class CommentTextWatcher implements TextWatcher {
	final CommentWriteActivity activity;

	CommentTextWatcher(CommentWriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The delete calls afterTextChanged again, but the length then equals the limit, so it
		// stops there; with a limit of 300 and 305 characters pasted, characters 300 to 304 are
		// dropped.
		if (s.length() > activity.maxInputLength) {
			s.delete(activity.maxInputLength, s.length());
		}
	}
}
