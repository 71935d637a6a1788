package com.privalia.tara.ui;

import android.widget.TextView;

import com.privalia.honeyside.R;

/**
 * Base of the screens that show the app's toolbar.
 */
public class BaseToolbarActivity extends BaseActivity {

	/** Shows the title in the toolbar's title text. */
	public void setTitle2(String title) {
		TextView titleText = toolbar == null ? null : (TextView) toolbar.findViewById(R.id.txtTitle);
		if (titleText != null) {
			titleText.setText(title);
		}
	}
}
