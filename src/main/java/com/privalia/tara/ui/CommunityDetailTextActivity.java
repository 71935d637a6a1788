/*
 * Shows a community feed's text; the toolbar's home area closes the screen through
 * TextDetailCloseListener.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.CommunityData;

/**
 * A text feed of the community, opened from the feed list through IntentFactory with the feed
 * under "timeline.data".
 */
public class CommunityDetailTextActivity extends BaseActivity {

	CommunityData communityData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_detail_text);
		// Read before anything else, because the content text set below comes from this
		// CommunityData.
		communityData = getIntent().getParcelableExtra("timeline.data");

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		findViewById(R.id.layoutHome).setOnClickListener(new TextDetailCloseListener(this));
		((TextView) findViewById(R.id.contentTextView)).setText(communityData.getContents());
	}
}
