/*
 * An image button that wraps each image in AlphaStateDrawable. When it is inflated from XML, its
 * pressed-state alpha comes from a styleable attribute.
 */
package com.privalia.tara.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.privalia.tara.StyleableAttrs;

public class CustomAlphaPushImageButton extends ImageButton {

	int alpha = 255;

	public CustomAlphaPushImageButton(Context context) {
		super(context);
	}

	public CustomAlphaPushImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomAlphaPushImageButton);
		// Reads the first attribute of the styleable set. If the attribute is absent, the pressed
		// alpha becomes 1, while the other constructors keep 255.
		alpha = a.getInt(0, 1);
		a.recycle();
	}

	public CustomAlphaPushImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageDrawable(Drawable d) {
		// Wraps every drawable so that state changes drive its alpha, and a null drawable
		// clears the image.
		super.setImageDrawable(d == null ? null : new AlphaStateDrawable(this, d));
	}
}
