/*
 * Puts a loaded bitmap into the comment-writing screen's photoImage when the universal image
 * loader finishes. Only completion is overridden, so failed or cancelled loads leave the image
 * unchanged.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {

	ImageLoadListener(CommentWriteActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		this.activity.photoImage.setImageBitmap(bitmap);
	}

	final CommentWriteActivity activity;
}
