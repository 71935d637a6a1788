/*
 * A Callable for an executor: call downloads the image to a file named with the current time in
 * milliseconds, so repeated shares get distinct names, then passes its path and the caption to
 * SnsShareUtils.shareToInstagram; a download error comes back as the call's exception.
 */
package com.privalia.tara.ui;

import com.share.sns.SnsShareUtils;

import java.util.concurrent.Callable;

/**
 * Downloads the image off the screen's thread and hands it with its caption to Instagram.
 */
final class InstagramShareTask implements Callable<Void> {
	final SnsBaseActivity activity;
	final String imageUrl;
	final String caption;

	InstagramShareTask(SnsBaseActivity activity, String imageUrl, String caption) {
		this.activity = activity;
		this.imageUrl = imageUrl;
		this.caption = caption;
	}

	@Override
	public Void call() throws Exception {
		String path = SnsBaseActivity.downloadFile(imageUrl, "instaattachment" + System.currentTimeMillis() + ".jpg").getPath();
		SnsShareUtils.shareToInstagram(activity, path, caption);
		return null;
	}
}
