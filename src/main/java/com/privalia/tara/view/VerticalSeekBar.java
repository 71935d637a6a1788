/*
 * Swaps width and height when measuring and sizing, so the inherited horizontal bar lays out along
 * the view's height. It rotates the canvas to draw the bar upright and maps touches to progress
 * itself.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A seek bar standing upright, its lowest value at the bottom.
 */
public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(height, width, oldHeight, oldWidth);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		// Rotating by -90 and then shifting by the height puts progress 0 at the bottom and max at
		// the top.
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// Feeding the current size back through the swapped onSizeChanged lays the inherited bar
		// out again for the new progress.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// Progress counts up from the bottom: with max 100, a 200-pixel bar and a touch at y
			// 50, progress is 100 - 25 = 75.
			setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
