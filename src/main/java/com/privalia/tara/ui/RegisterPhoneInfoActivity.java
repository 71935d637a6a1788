/*
 * Shows one fixed resource string under the toolbar, in a reused text layout, with nothing read
 * from the intent; the home area closes the screen.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.privalia.honeyside.R;

/**
 * Tells the member which required information is still to be connected before a message can be
 * sent; opened from the message screen's notice.
 */
public class RegisterPhoneInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_detail_text);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		// An anonymous listener calls finish, so closing simply returns to the screen below.
		findViewById(R.id.layoutHome).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.contentTextView)).setText(R.string.connect_required_info);
	}
}
