/*
 * Turns horizontal flings into swipe calls on the owning SwipeTouchListener. A fling counts only
 * when both its distance and its velocity exceed 500.
 */
package com.privalia.tara.camera;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	final SwipeTouchListener owner;
	private static final int SWIPE_THRESHOLD = 500;
	private static final int SWIPE_VELOCITY_THRESHOLD = 500;

	private SwipeGestureListener(SwipeTouchListener swipeTouchListener) {
		owner = swipeTouchListener;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible constructor.
	 */
	SwipeGestureListener(SwipeTouchListener swipeTouchListener, byte b) {
		this(swipeTouchListener);
	}

	/**
	 * GestureDetector delivers the later fling for a gesture only if onDown returns true.
	 */
	@Override
	public final boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean result = false;
		try {
			float diffY = e2.getY() - e1.getY();
			float diffX = e2.getX() - e1.getX();
			// The dominant axis decides the direction. For example, dx=-600, dy=100 and vx=-800
			// pass both limits and call onSwipeLeft. Only the horizontal branch calls the owner.
			if (Math.abs(diffX) > Math.abs(diffY)) {
				if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
					if (diffX > 0)
						owner.onSwipeRight();
					else
						owner.onSwipeLeft();
				}
			} else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD)
				if (diffY > 0);
			// Reports the fling as consumed whenever no exception occurs, even when it falls below
			// the limits.
			result = true;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}
}
