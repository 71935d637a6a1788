/*
 * Lets the message editor scroll its own text inside a scrolling parent. While a touch on
 * editTextMessage is in progress, the parent is told not to intercept it; on ACTION_UP,
 * interception is allowed again.
 */
package com.privalia.tara.ui;

import android.view.MotionEvent;
import android.view.View;

import com.privalia.honeyside.R;

final class ExportTouchListener implements View.OnTouchListener {
	final CommunityExportMessageActivity activity;

	ExportTouchListener(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.editTextMessage) {
			v.getParent().requestDisallowInterceptTouchEvent(true);
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_UP:
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
			}
		}
		// Returning false leaves the event to the view's normal handling.
		return false;
	}
}
