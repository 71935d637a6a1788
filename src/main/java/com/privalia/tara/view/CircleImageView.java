/*
 * Clips the ImageView's own drawing to a centred circle, then strokes a ring over the circle's
 * edge after the clip is lifted.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image cut to a circle, with a white ring borderWidth pixels wide.
 */
public class CircleImageView extends ImageView {

	private final Path circle = new Path();
	private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int borderWidth = 2;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		border.setStyle(Paint.Style.STROKE);
		border.setColor(Color.WHITE);
	}

	public void setBorderWidth(int width) {
		borderWidth = width;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The circle uses the shorter side, so a 100 by 80 view gets radius 40, centred at (50,
		// 40).
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		circle.reset();
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		// Restoring before the ring is drawn limits the clip to the image alone.
		canvas.restore();
		if (borderWidth > 0) {
			border.setStrokeWidth(borderWidth);
			// Half the stroke is taken off the radius so the ring lies inside the circle: border 2
			// on radius 40 strokes from 38 to 40. A width of 0 or less draws no ring.
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, border);
		}
	}
}
