/*
 * An image-loader displayer that replaces the loaded bitmap with the circular bitmap from
 * BitmapUtils.toCircle. It strokes a ring onto that bitmap and hands the result to the target
 * view.
 */
package com.privalia.tara.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.privalia.tara.util.BitmapUtils;

/**
 * Shows a loaded image as a circle inside a ring of the given width and colour.
 */
public class BorderBitmapDisplayer implements BitmapDisplayer {

	private final float borderWidth;
	private final int borderColor;

	public BorderBitmapDisplayer(float borderWidth, int borderColor) {
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		Bitmap circle = BitmapUtils.toCircle(bitmap, null, borderWidth);
		Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
		ring.setStyle(Paint.Style.STROKE);
		ring.setStrokeWidth(borderWidth);
		ring.setColor(borderColor);
		// Centre and radius both come from the width: a 200-pixel image with a 4-pixel border gets
		// a ring of radius 98, whose stroke covers 96 to 100 and so stays inside the edge.
		float radius = circle.getWidth() / 2f;
		// new Canvas needs circle to be a mutable bitmap.
		new Canvas(circle).drawCircle(radius, radius, radius - borderWidth / 2f, ring);
		imageAware.setImageBitmap(circle);
	}
}
