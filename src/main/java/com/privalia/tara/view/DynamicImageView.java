/*
 * Sizes itself so the drawable fills the offered width without distortion; other cases fall back
 * to ImageView's measuring.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image as wide as its place whose height follows the image's own proportions.
 */
public class DynamicImageView extends ImageView {

	public DynamicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Clears the image of a recycled row. */
	public void init() {
		setImageDrawable(null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		// With no image, or one without an intrinsic width such as a plain colour, the default
		// measure also avoids dividing by zero.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// 1080 wide with an 800 by 600 image gives 1080 * 600 / 800 = 810, rounded down; the
		// height spec is ignored.
		setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
	}
}
