/*
 * Turns each picture of the message being written into an address that PhotoPagerAdapter can load,
 * then opens the pager at the requested index, or at the first picture by default.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.PhotoPagerAdapter;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.util.HoneyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures of a message being written ("export_image_list") full size, from the one
 * that was tapped ("image_position").
 */
public class ExportDetailImageActivity extends BaseActivity {

	/** The address a picture of a message being written loads from. */
	static String imageUrl(FeedImageData image) {
		// SERVER pictures keep their server address unchanged.
		if (image.getType() == FeedImageData.Type.SERVER) {
			return image.getServerUrl();
		}
		return "file://" + (image.isFilter && image.filterFilePath != null ? image.filterFilePath : image.getFilePath());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.export_detail_image);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		findViewById(R.id.layoutHome).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ArrayList<FeedImageData> images = getIntent().getParcelableArrayListExtra("export_image_list");
		List<String> urls = new ArrayList<String>();
		// urls keeps the list's order, so image_position points at the same picture.
		for (FeedImageData image : images) {
			urls.add(imageUrl(image));
		}
		HoneyViewPager viewPager = (HoneyViewPager) findViewById(R.id.export_detail_view_pager);
		viewPager.setAdapter(new PhotoPagerAdapter(this, urls, true, false));
		viewPager.setCurrentItem(getIntent().getIntExtra("image_position", 0));
	}
}
