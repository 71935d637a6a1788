/*
 * Shows a photo whisper as a swipeable pager of its media URLs with a "page / total" counter and a
 * detail panel holding text, name and location. A gesture detector reacts to taps on the screen,
 * except on the name, location icon and audio button, and the panel fades in and out through
 * showDetailPanel and toggleDetailPanel. Rotation hides the panel in landscape, while
 * panelHiddenBefore records whether it was already hidden so portrait can restore that state. Data
 * is loaded as in the parent class, and onDataLoaded builds the pager only once.
 */
package com.privalia.tara.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.PhotoPagerAdapter;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.util.HoneyViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * 사진 있는 쪽지
 */
public class WhisperDetailImageActivity extends WhisperDetailActivity implements View.OnClickListener, UrlFormats {
	ScrollView scrollView;
	RelativeLayout detailLayout;
	RelativeLayout indicatorLayout;
	TextView countView;

	private GestureDetector gestureDetector = null;
	PhotoPagerAdapter pagerAdapter = null;

	HoneyViewPager viewPager = null;
	int pageCount = 0;
	/**
	 * Records, on turning to landscape, whether the panel was already hidden; back in portrait it
	 * decides between showing the panel and hiding it again.
	 */
	private boolean panelHiddenBefore = true;

	final void showDetailPanel() {
		int animID = R.anim.fade_in;
		Animation fadeIn = AnimationUtils.loadAnimation(this, animID);
		detailLayout.startAnimation(fadeIn);

		detailLayout.setVisibility(View.VISIBLE);
		indicatorLayout.setVisibility(View.GONE);

		// Runs EnablePhotoZoomRunnable 100 ms after the fade-in starts.
		detailLayout.postDelayed(new EnablePhotoZoomRunnable(this), 100);

		// A new layout listener is added to the scroll view on every call.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(this));
	}

	final void toggleDetailPanel() {
		// When the panel is not visible it stays hidden, as INVISIBLE: only the indicator appears,
		// and the description shows in portrait but not in landscape.
		if (detailLayout.getVisibility() != View.VISIBLE) {
			detailLayout.setVisibility(View.INVISIBLE);
			indicatorLayout.setVisibility(View.VISIBLE);

			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
			}

			return;
		}

		int animID = R.anim.fade_out;
		Animation fadeOut = AnimationUtils.loadAnimation(this, animID);
		detailLayout.startAnimation(fadeOut);

		// The panel's end state is set by ControlsAnimationListener once the fade-out runs.
		fadeOut.setAnimationListener(new ControlsAnimationListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int[] items = {R.id.txt_whisper_name, R.id.img_whisper_location, R.id.buttonAudio};

		boolean result = false;
		for (int item : items) {
			int id = item;
			// A press already on one of these views skips the gesture detector, so tapping them
			// does not also toggle the panel.
			if (query.id(id).getView().isPressed()) {
				result = super.dispatchTouchEvent(ev);
				return result;
			}
		}

		gestureDetector.onTouchEvent(ev);

		result = super.dispatchTouchEvent(ev);
		return result;
	}

	@Override
	public void finish() {
		super.finish();

		// The closing transition applies only to whisper type "I", matching the opening transition
		// set in onCreate.
		if (whisperData != null && "I".equals(whisperData.getWhisperType())) {
			overridePendingTransition(R.anim.close_enter_noactionbar, R.anim.close_exit_noactionbar);
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes through finish so the closing transition is applied.
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		// Example: a visible panel sets panelHiddenBefore to false and fades out in landscape;
		// back in portrait showDetailPanel brings it back. A panel that was already hidden stays
		// hidden both ways.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			panelHiddenBefore = detailLayout.getVisibility() != View.VISIBLE;
			toggleDetailPanel();
		} else {
			if (panelHiddenBefore) {
				toggleDetailPanel();
			} else {
				showDetailPanel();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whisper_detail_image);

		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		titleView = (TextView) findViewById(R.id.whisper_detail_txt);
		dateView = (TextView) findViewById(R.id.txt_whisper_date);
		nameView = (TextView) findViewById(R.id.txt_whisper_name);
		headerLayout = (RelativeLayout) findViewById(R.id.whisper_location_layout);
		detailLayout = (RelativeLayout) findViewById(R.id.whisper_detail_01);
		locationIcon = (ImageView) findViewById(R.id.img_whisper_location);
		countView = (TextView) findViewById(R.id.textViewCount);
		indicatorLayout = (RelativeLayout) findViewById(R.id.layoutIndicator);

		headerLayout.setOnClickListener(this);

		if (currentMember.isAdmin()) {
			requestWhisperUpdate();
		} else {
			fetchWhisperDetail();
		}

		if (currentMember.isAdmin()) {
			nameView.setOnClickListener(memberClickListener);
		}

		viewPager = (HoneyViewPager) findViewById(R.id.whisper_detail_view_pager);
		viewPager.setOnPageChangeListener(new ImagePageChangeListener3(this));

		gestureDetector = new GestureDetector(this, new ImageTapGestureListener(this));

		int openAnim = R.anim.open_enter_noactionbar;
		int closeAnim = R.anim.open_exit_noactionbar;
		overridePendingTransition(openAnim, closeAnim);
	}

	@Override
	public final void onDataLoaded() {
		super.onDataLoaded();

		bindWhisperInfo();
		setupAudio();

		// The pager is built only once, so later loads of the same data leave the current page
		// alone.
		if (viewPager.getAdapter() == null) {
			List<String> items = Arrays.asList(whisperData.getMediaUrl());

			if (items.size() > 0) {
				pageCount = whisperData.getMediaUrl().length;
				// Three URLs give a counter of "1 / 3".
				countView.setText("1 / " + pageCount);
			}

			hideLoading();

			pagerAdapter = new PhotoPagerAdapter(this, items, true, false);
			viewPager.setAdapter(pagerAdapter);

			titleView.setText(whisperData.getContents());

			// These listeners run after the text and adapter are laid out, when their sizes are
			// known.
			ViewTreeObserver vto = titleView.getViewTreeObserver();
			if (vto != null) {
				vto.addOnGlobalLayoutListener(new FooterLayoutListener(this));
			}

			ViewTreeObserver vto2 = viewPager.getViewTreeObserver();
			if (vto2 != null) {
				vto2.addOnGlobalLayoutListener(new ResetPhotoLayoutListener(this));
			}
		}
	}
}
