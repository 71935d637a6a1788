package com.privalia.tara.ui;

import android.view.View;

/**
 * Opens the image options dialog on click.
 */
final class ImageDetailClickListener implements View.OnClickListener {
	final CommunityDetailImageActivity activity;

	ImageDetailClickListener(CommunityDetailImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showOptionsDialog();
	}
}
