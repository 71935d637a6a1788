/*
 * Lets a screen react when the user dismisses the soft keyboard with back, which a plain EditText
 * reports to no listener.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * A text field that tells its FocusCallback when the back key closes the keyboard.
 */
public class BackPressEditText extends EditText {

	private FocusCallback backPressListener;

	public BackPressEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnBackPressListener(FocusCallback listener) {
		backPressListener = listener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the key-up half of the press counts, so one press calls the listener once; a null
		// listener is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backPressListener != null) {
			backPressListener.onKeyboardHidden();
		}
		// The event still goes to super, so the keyboard closes as usual.
		return super.onKeyPreIme(keyCode, event);
	}
}
