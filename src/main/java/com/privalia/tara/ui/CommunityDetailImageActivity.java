/*
 * Shows a community feed's pictures full size in a swipeable pager, read from the CommunityData
 * under "timeline.data". onCreate copies each media address into imageUrls, which the pager
 * adapter, the page counter and the save option all index by the same position, so the list must
 * keep the media order. The picture area's click runs hideDetails, and the option button's click
 * goes to ImageDetailClickListener.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.PhotoPagerAdapter;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.CommunityMediaData;
import com.privalia.tara.util.FileUtils;
import com.privalia.tara.util.HoneyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An image feed of the community: its pictures in a pager, opened at the picture that was
 * tapped ("image_position"), with the text and options above; a tap on a picture hides them.
 */
public class CommunityDetailImageActivity extends BaseActivity {

	CommunityData communityData;
	PhotoPagerAdapter mediaAdapter;
	HoneyViewPager viewPager;
	RelativeLayout indicatorLayout;
	RelativeLayout imageLayout;
	LinearLayout optionLayout;
	/**
	 * Addresses of the feed's media in list order; page n of the pager shows entry n.
	 */
	private final List<String> imageUrls = new ArrayList<String>();

	/** Offers to save the picture on show to the device's gallery. */
	final void showOptionsDialog() {
		new AlertDialog.Builder(this).setItems(new String[] {getString(R.string.save_photo)},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Saves the page on screen now, looked up in imageUrls by the pager's
						// current index.
						boolean saved = FileUtils.saveImageToGallery(getApplicationContext(),
								imageUrls.get(viewPager.getCurrentItem()));
						// Success shows the save_photo text; failure shows the
						// community_save_failed text.
						Toast.makeText(getApplicationContext(), saved ? R.string.save_photo : R.string.community_save_failed,
								Toast.LENGTH_SHORT).show();
					}
				}).show();
	}

	/** Hides the text and options; ImageAnimationListener shows the page indicator at the end. */
	final void hideDetails() {
		Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		fadeOut.setAnimationListener(new ImageAnimationListener(this));
		imageLayout.startAnimation(fadeOut);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_detail_image);
		communityData = getIntent().getParcelableExtra("timeline.data");

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		findViewById(R.id.layoutHome).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		viewPager = (HoneyViewPager) findViewById(R.id.community_detail_view_pager);
		indicatorLayout = (RelativeLayout) findViewById(R.id.layoutIndicator);
		imageLayout = (RelativeLayout) findViewById(R.id.layoutImage);
		optionLayout = (LinearLayout) findViewById(R.id.layoutOption);
		findViewById(R.id.btn_option).setOnClickListener(new ImageDetailClickListener(this));
		imageLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideDetails();
			}
		});
		((TextView) findViewById(R.id.contentTextView)).setText(communityData.getContents());
		((TextView) findViewById(R.id.txtViewContentDescription)).setText(communityData.getContents());

		// A feed with no media list leaves imageUrls empty, so the pager has no pages.
		if (communityData.getMediaList() != null) {
			for (CommunityMediaData media : communityData.getMediaList()) {
				imageUrls.add(media.url);
			}
		}
		final TextView countView = (TextView) findViewById(R.id.textViewCount);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Positions count from zero, so the third of five pictures reads "3 / 5".
				countView.setText((position + 1) + " / " + imageUrls.size());
			}
		});
		mediaAdapter = new PhotoPagerAdapter(this, imageUrls, true, false);
		// The adapter is set before setCurrentItem, because a ViewPager without an adapter ignores
		// the move.
		viewPager.setAdapter(mediaAdapter);
		int position = getIntent().getIntExtra("image_position", 0);
		viewPager.setCurrentItem(position);
		// Writes the starting page's count directly instead of waiting for the page listener.
		countView.setText((position + 1) + " / " + imageUrls.size());
		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener2(this));
		// Posted to run later on the main thread, after onCreate has returned.
		viewPager.post(new ImagePreloadRunnable(this));
	}
}
