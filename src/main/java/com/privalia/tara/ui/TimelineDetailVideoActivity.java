/*
 * Shows a video timeline item as a thumbnail loaded through Universal Image Loader, together with
 * its text and a play button whose click listener handles playback. A Twitter info label appears
 * only for Twitter-curated videos when the Twitter app is installed. The audio section is always
 * hidden.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.view.CustomAlphaPushButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class TimelineDetailVideoActivity extends BaseDetailActivity implements UrlFormats {
    ScrollView scrollView;
	private ImageView thumbnailView;
	ProgressBar loadingBar;
	
	private final String TAG = TimelineDetailVideoActivity.class.getSimpleName();
	
	/**
	 * Returns true when the package manager has a launch intent for the Twitter app package.
	 */
	final boolean getCurrentMediaUrl() {
		PackageManager pManager = getPackageManager();
		Intent launchIntent = pManager.getLaunchIntentForPackage("com.twitter.android");

		return launchIntent != null;	//트윗 어플 설치
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.timeline_detail_video);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        if (toolbar!=null){
            TextView txtTitle = ((TextView) toolbar.findViewById(R.id.txtTitle));
            txtTitle.setText("");
            RelativeLayout layoutHome = ((RelativeLayout) toolbar.findViewById(R.id.layoutHome));
            layoutHome.setOnClickListener(new TimelineDetailVideoCloseClickListener(this));
        }

        scrollView = (ScrollView)findViewById(R.id.scrollView);
        // Posting to the scroll view runs the task after the current layout pass, not during
        // onCreate.
        scrollView.post(new TimelineDetailVideoScrollTask(this));
		thumbnailView = (ImageView)findViewById(R.id.imageViewVideoThumbnail);
		CustomAlphaPushButton player = (CustomAlphaPushButton)findViewById(R.id.imageViewVideaPlayThumbnail);
		loadingBar = (ProgressBar)findViewById(R.id.loading);

		// The image view is cleared before loading, and results are cached in memory and on disk.
		// The image is not scaled, and EXIF data is honoured.
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.resetViewBeforeLoading(true);
		options.cacheInMemory(true);
		options.cacheOnDisk(true);
		options.imageScaleType(ImageScaleType.NONE);
		options.considerExifParams(true);
		
		DisplayImageOptions displayOptions = options.build();
			
 		// Loads the first entry of getMediaUrl, so the list must be non-empty.
 		ImageLoader.getInstance().displayImage(timeline.getMediaUrl().get(0).url, thumbnailView, displayOptions, new TimelineDetailVideoImageLoadListener(this), new TimelineDetailVideoProgressListener(this));
		
		query.id(R.id.contentTextView).text(timeline.getContents());
		bindLocationView();
		bindClickListeners();
        bindTimelineViews();
		initAudioPlayer();
		String videoUrl = timeline.getVideoUrl();
		String curationType = timeline.getCurationType();
		
		// videoUrl and curationType must both be non-null at this point. The info text shows only
		// when all three checks pass.
		if (videoUrl.contains("twitter.com") && curationType.equalsIgnoreCase("twitter")) {
			if (getCurrentMediaUrl()) findViewById(R.id.textViewTwitterInfo).setVisibility(View.VISIBLE);
		}

		player.setOnClickListener(new TimelineDetailVideoPlayClickListener(this));
	}
	
	@Override
	protected final void initAudioPlayer() {
		((RelativeLayout)findViewById(R.id.layoutAudio)).setVisibility(View.GONE);
	}
}
