/*
 * Wraps a single drawable in a layer whose alpha follows the view state. Disabled views draw
 * faded, pressed enabled views use the owning button's alpha, and other enabled states draw fully
 * opaque. CustomAlphaPushImageButton creates one around each image it is given.
 */
package com.privalia.tara.camera;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class AlphaStateDrawable extends LayerDrawable {

	/**
	 * Alpha runs from 0 to 255, so 100 draws a disabled image at about 39% opacity.
	 */
	protected int disabledAlpha = 100;
	protected int enabledAlpha = 255;
	final CustomAlphaPushImageButton button;

	public AlphaStateDrawable(CustomAlphaPushImageButton imageButton, Drawable d) {
		super(new Drawable[] { d });
		button = imageButton;
	}

	@Override
	public final boolean isStateful() {
		return true;
	}

	@Override
	protected final boolean onStateChange(int[] states) {
		boolean stateful = false;
		boolean pressed = false;

		for (int state : states) {
			if (state == android.R.attr.state_enabled)
				stateful = true;
			else if (state == android.R.attr.state_pressed)
				pressed = true;
		}

		// Mutates first so alpha changes stay on this drawable and do not spread to others that
		// share its constant state.
		mutate();

		if (stateful && pressed) {
			setColorFilter(null);
			setAlpha(button.alpha);
		} else if (!stateful) {
			setColorFilter(null);
			setAlpha(disabledAlpha);
		} else {
			setColorFilter(null);
			setAlpha(enabledAlpha);
		}

		invalidateSelf();
		return super.onStateChange(states);
	}
}
