/*
 * Resolves the saved picture's Uri to a file path and starts PreviewActivity for a result, using
 * the activity's previewRequestCode. The intent carries that path and the temporary file's name.
 * The activity is reached through ImageSaveCallback and its PictureSaveCallback owner.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.net.Uri;

final class PreviewLaunchRunnable implements Runnable {
	final ImageSaveCallback owner;
	final Uri uri;

	PreviewLaunchRunnable(ImageSaveCallback owner, Uri uri) {
		this.owner = owner;
		this.uri = uri;
	}

	@Override
	public final void run() {
		String path = CameraActivity.getPathFromUri(this.owner.owner.activity, this.uri);
		Intent intent = new Intent(this.owner.owner.activity.getApplicationContext(), PreviewActivity.class);
		intent.putExtra("file_path", path);
		intent.putExtra("file_name", this.owner.tempFile.getName());
		this.owner.owner.activity.startActivityForResult(intent, this.owner.owner.activity.previewRequestCode);
	}
}
