/*
 * Runs a full-screen photo pager for one timeline post, with an overlay of its text and
 * interaction bar. onCreate turns the post's media list into URLs, opens the pager on the
 * "image_position" page and sets the "n / total" counter itself; after that, the page listener
 * keeps the counter current. Every touch reaches the gesture detector through dispatchTouchEvent,
 * and a confirmed single tap flips the overlay through showUi and hideUi. The helper listeners
 * read uiLayout, countView and mediaCount directly.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.PhotoPagerAdapter;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.util.HoneyViewPager;

import java.util.ArrayList;

/**
 * The photos of one timeline post in a pager ("image_position" opens a later page), with the post's
 * text and interaction bar over them; a tap hides or shows that layer, the option button opens the
 * save and share menu.
 */
public class TimelineDetailImageActivity extends BaseDetailActivity {
	HoneyViewPager viewPager;
	PhotoPagerAdapter pagerAdapter;
	RelativeLayout uiLayout;
	RelativeLayout optionLayout;
	RelativeLayout indicatorLayout;
	TextView countView;
	/**
	 * Number of photo URLs, fixed in onCreate and used as the counter's total.
	 */
	int mediaCount = 0;
	private GestureDetector gestureDetector;

	@Override
	protected int getCurrentMediaIndex() {
		return viewPager.getCurrentItem();
	}

	/** Fades the text and interaction layer in and fits the photos to the room left. */
	final void showUi() {
		uiLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
		uiLayout.setVisibility(View.VISIBLE);
		optionLayout.setVisibility(View.VISIBLE);
		// The page indicator is hidden while the overlay shows; hideUi's listener brings it back.
		indicatorLayout.setVisibility(View.GONE);
		uiLayout.postDelayed(new ShowUiRunnable(this), 100);
	}

	/** Fades the layer out; the listener hides it and shows the page indicator. */
	final void hideUi() {
		Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		fadeOut.setAnimationListener(new HideUiAnimationListener(this));
		// The overlay stays VISIBLE until the fade ends, so a tap during the fade still reads it
		// as shown.
		uiLayout.startAnimation(fadeOut);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null) {
			// Fed at the activity level, before any child view, so taps over the pager count too;
			// its result is ignored, so swipes still reach the pager.
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeline_detail_image);

		uiLayout = (RelativeLayout) findViewById(R.id.timeline_detail_image_ui_layout);
		optionLayout = (RelativeLayout) findViewById(R.id.layoutOption);
		indicatorLayout = (RelativeLayout) findViewById(R.id.layoutIndicator);
		countView = (TextView) findViewById(R.id.textViewCount);
		query.id(R.id.timeline_detail_content_text_view).text(timeline.getContents());
		bindLocationView();
		bindClickListeners();
		bindTimelineViews();
		initAudioPlayer();
		findViewById(R.id.imgOption).setOnClickListener(new OptionClickListener(this));

		ArrayList<String> urls = new ArrayList<String>();
		for (MediaData media : timeline.getMediaUrl()) {
			urls.add(media.url);
		}
		mediaCount = urls.size();
		int position = getIntent().getIntExtra("image_position", 0);
		// Set by hand: with "image_position" 2 and five photos this reads "3 / 5".
		countView.setText((position + 1) + " / " + mediaCount);

		viewPager = (HoneyViewPager) findViewById(R.id.timeline_detail_view_pager);
		pagerAdapter = new PhotoPagerAdapter(this, urls, true, true);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(position);
		// Attached after setCurrentItem, so the initial jump does not call onPageSelected; that is
		// why the counter is set by hand above.
		viewPager.setOnPageChangeListener(new TimelineImagePageListener(this));
		ViewTreeObserver observer = viewPager.getViewTreeObserver();
		if (observer != null) {
			observer.addOnGlobalLayoutListener(new PagerLayoutListener(this));
		}
		gestureDetector = new GestureDetector(this, new TimelineImageTapListener(this));
	}
}
