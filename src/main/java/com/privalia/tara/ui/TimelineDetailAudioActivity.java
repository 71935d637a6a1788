/*
 * Shows a voice post. After the base screen's setup it inflates the audio layout, fills in the
 * post text, binds the shared location, click, timeline and player views, then installs the
 * toolbar.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.privalia.honeyside.R;

/**
 * A voice post: its text and the player of its sound above the interaction bar.
 */
public class TimelineDetailAudioActivity extends BaseDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeline_detail_audio);
		query.id(R.id.contentTextView).text(timeline.getContents());
		bindLocationView();
		bindClickListeners();
		bindTimelineViews();
		initAudioPlayer();

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
	}
}
