package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.d.c;

/**
 * Image loader listener that shows the loaded photo in the comment screen.
 */
final class ImageLoadListener extends c {

	ImageLoadListener(CommentWriteActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void a(String uri, View view, Bitmap bitmap) {
		// Runs on load completion and replaces whatever bitmap was shown before.
		this.activity.photoImage.setImageBitmap(bitmap);
	}

	final CommentWriteActivity activity;
}
