/*
 * Runnable that makes its stored push button clickable again when it runs. It changes only
 * clickability, not the enabled state.
 */
package com.privalia.tara.ui;

import com.privalia.tara.view.CustomAlphaPushButton;

final class TimelineDetailLocationEnableButtonTask implements Runnable {
	final TimelineDetailLocationActivity activity;
	final CustomAlphaPushButton button;
	
	TimelineDetailLocationEnableButtonTask(TimelineDetailLocationActivity activity, CustomAlphaPushButton button) {
		this.activity = activity;
		this.button = button;
	}

	public final void run() {
		button.setClickable(true);
	}
}
