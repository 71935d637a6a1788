package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.privalia.honeyside.R;

/**
 * The suggestions, everyone's or, with the "is_content_my_feed" extra, the member's own.
 */
public class SuggestionActivity extends BaseActivity {

	boolean myFeeds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggestion);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		myFeeds = getIntent().getBooleanExtra("is_content_my_feed", false);
		((TextView) findViewById(R.id.txtTitle)).setText(myFeeds ? R.string.view_community_my_list : R.string.suggestion);
	}
}
