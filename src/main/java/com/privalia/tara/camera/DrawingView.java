/*
 * A view that draws a thin, light-grey outline around a given rectangle, such as a focus area, but
 * only while it is highlighted.
 */
package com.privalia.tara.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class DrawingView extends View {

	private boolean highlighted = false;
	private Rect bounds;
	private Paint paint = new Paint();

	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xeed7d7d7);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		highlighted = false;
	}

	/**
	 * Stores the state without invalidating, so callers must trigger a redraw. bound must be
	 * non-null whenever highlight is true, because onDraw reads it.
	 */
	public final void setFocusArea(boolean highlight, Rect bound) {
		this.highlighted = highlight;
		this.bounds = bound;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (highlighted)
			canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
	}
}
