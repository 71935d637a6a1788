/*
 * Shows a community video feed from the CommunityData under "timeline.data". The first media
 * entry's address is loaded as the thumbnail, with progress reported to VideoLoadProgressListener
 * and the outcome to VideoImageLoadListener. A tap on the play image goes to
 * VideoPlayClickListener.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.privalia.honeyside.R;
import com.privalia.tara.data.CommunityData;

/**
 * A video feed of the community: its thumbnail, text and a play button that opens the player
 * the video's address calls for.
 */
public class CommunityDetailVideoActivity extends BaseActivity {

	CommunityData communityData;
	ScrollView scrollView;
	ProgressBar loadingBar;

	/** True when the Twitter app is installed. */
	final boolean hasTwitterInstalled() {
		// getLaunchIntentForPackage gives null when the package is absent or has no launcher
		// entry, so an install without one also answers false.
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.twitter.android");
		return launchIntent != null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_detail_video);
		communityData = getIntent().getParcelableExtra("timeline.data");

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		findViewById(R.id.layoutHome).setOnClickListener(new VideoDetailCloseListener(this));

		scrollView = (ScrollView) findViewById(R.id.scrollView);
		// Posted so it runs after onCreate returns, once the views are in place.
		scrollView.post(new VideoScrollTopRunnable(this));
		loadingBar = (ProgressBar) findViewById(R.id.loading);

		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.cacheInMemory(true);
		options.cacheOnDisk(true);
		// ImageScaleType.NONE keeps the thumbnail at its decoded size; it is cached both in memory
		// and on disk.
		options.imageScaleType(ImageScaleType.NONE);
		if (communityData.getMediaList() != null && communityData.getMediaList().size() > 0) {
			ImageLoader.getInstance().displayImage(communityData.getMediaList().get(0).url,
					(ImageView) findViewById(R.id.imageViewVideoThumbnail), options.build(),
					new VideoImageLoadListener(this), new VideoLoadProgressListener(this));
		}
		((TextView) findViewById(R.id.contentTextView)).setText(communityData.getContents());

		// The address must be non-null and contain "twitter.com", the curation type must be
		// "twitter" in any case, and the app must be installed; otherwise the note keeps the
		// visibility the layout gives it.
		if (communityData.getVideoUrl() != null && communityData.getVideoUrl().contains("twitter.com")
				&& "twitter".equalsIgnoreCase(communityData.getCurationType()) && hasTwitterInstalled()) {
			findViewById(R.id.textViewTwitterInfo).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.imageViewVideaPlayThumbnail).setOnClickListener(new VideoPlayClickListener(this));
	}
}
