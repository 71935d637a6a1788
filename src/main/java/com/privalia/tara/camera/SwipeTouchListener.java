/*
 * A touch listener that forwards events to a GestureDetector, whose listener calls onSwipeRight or
 * onSwipeLeft. Subclasses override these empty hooks to react.
 */
package com.privalia.tara.camera;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

	private final GestureDetector gestureDetector;
	private String tag = "OnSwipeTouchListener";

	public SwipeTouchListener(Context ctx) {
		gestureDetector = new GestureDetector(ctx, new SwipeGestureListener(this, (byte) 0));
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Returns whether the detector consumed the event.
		return gestureDetector.onTouchEvent(event);
	}
}
