/*
 * Sets its own opacity from its pressed and enabled state each time that state changes.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A button that dims while pressed and while disabled.
 */
public class CustomAlphaPushButton extends ImageButton {

	public CustomAlphaPushButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Either state gives 0.5; only an enabled, unpressed button is fully opaque.
		setAlpha(isPressed() || !isEnabled() ? 0.5f : 1.0f);
	}
}
