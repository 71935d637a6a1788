/*
 * Shows a text timeline item in a scroll view whose background colour follows the item's curation
 * type. Custom animations play when the screen opens and closes, and the view scrolls back to the
 * top each time the window regains focus.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privalia.honeyside.R;

public class TimelineDetailTextTypeBActivity extends BaseDetailActivity {
    private ImageView optionButton;
	private RelativeLayout rootLayout;
	ScrollView scrollView;
	TextView contentTextView;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.close_enter_noactionbar, R.anim.close_exit_noactionbar);	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeline_detail_text_type_b);
		rootLayout = (RelativeLayout)findViewById(R.id.layoutRoot);
		scrollView = (ScrollView)findViewById(R.id.textScrollView);
		contentTextView = (TextView)findViewById(R.id.timeline_detail_content_text_view);
		optionButton = (ImageView)findViewById(R.id.imgOption);

		String curationType = timeline.getCurationType();
		
		// background colour depends on the source the item was curated from
		if (curationType != null && curationType.length() > 0) {
			if (curationType.equalsIgnoreCase("twitter")) {
				rootLayout.setBackgroundColor(getResources().getColor(R.color.color_timeline_txt_bg_tw));
			} else if (curationType.equalsIgnoreCase("fb")) {
				rootLayout.setBackgroundColor(getResources().getColor(R.color.color_timeline_txt_bg_fb));
			} else if (curationType.equalsIgnoreCase("wb")) {
				rootLayout.setBackgroundColor(getResources().getColor(R.color.color_timeline_txt_bg_wb));
			} else if (curationType.equalsIgnoreCase("insta")) {
				rootLayout.setBackgroundColor(getResources().getColor(R.color.color_insta));
			} else if (curationType.equalsIgnoreCase("youtube")) {
				rootLayout.setBackgroundColor(getResources().getColor(R.color.color_twitter));
			} else if (curationType.equalsIgnoreCase("nblog")) {
				rootLayout.setBackgroundColor(getResources().getColor(R.color.color_nblog));
			}		
		} else {
			rootLayout.setBackgroundColor(getResources().getColor(R.color.color_timeline_txt_bg_holic));
		}
		
		bindLocationView();
        bindTimelineViews();
		bindClickListeners();
		initAudioPlayer();
		
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new TimelineDetailTextScrollLayoutListener(this));
		optionButton.setOnClickListener(new TimelineDetailTextTypeBClickListener(this));
		
		// The open animation is applied at the end of onCreate, which replaces the default enter
		// transition.
		overridePendingTransition(R.anim.open_enter_noactionbar, R.anim.open_exit_noactionbar);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			scrollView.fullScroll(View.FOCUS_UP);
		}
	}
}
