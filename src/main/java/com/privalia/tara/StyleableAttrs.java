/*
 * Gives the app's styleable attribute index arrays names of their own, so that custom views read
 * their layout attributes through one holder class.
 */
package com.privalia.tara;

import com.privalia.honeyside.R;

/**
 * The attribute sets that the app's custom views read from their layouts.
 */
public final class StyleableAttrs {

	/**
	 * The constructor is private, so the class only carries its static arrays and is never
	 * created.
	 */
	private StyleableAttrs() {
	}

	/** Index 0: pressedAlpha, the level of the drawable while the button is pressed. */
	public static final int[] CustomAlphaPushImageButton = R.styleable.CustomAlphaPushImageButton;
	/** Index 0: fitToScreen, whether the image first fits the view. */
	public static final int[] ImgViewTouch = R.styleable.ImgViewTouch;
}
