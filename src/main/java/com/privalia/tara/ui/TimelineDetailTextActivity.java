/*
 * Shows a text timeline item by filling contentTextView with its contents, then running the shared
 * BaseDetailActivity bindings and audio setup. The toolbar gets an empty title, and its home area
 * closes the screen through a click listener.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;

public class TimelineDetailTextActivity extends BaseDetailActivity implements UrlFormats {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeline_detail_text);
		query.id(R.id.contentTextView).text(timeline.getContents());
		bindLocationView();
		bindClickListeners();
        bindTimelineViews();
		initAudioPlayer();

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();

        if (toolbar!=null){
            TextView txtTitle = ((TextView) toolbar.findViewById(R.id.txtTitle));
            txtTitle.setText("");
            RelativeLayout layoutHome = ((RelativeLayout) toolbar.findViewById(R.id.layoutHome));
            layoutHome.setOnClickListener(new TimelineDetailTextCloseClickListener(this));
        }
	}
}
