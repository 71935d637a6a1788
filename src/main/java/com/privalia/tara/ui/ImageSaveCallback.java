/*
 * When GPUImage reports the saved picture's Uri, deletes the temporary file and posts a
 * PreviewLaunchRunnable to the activity's UI thread to open the preview. The File object keeps its
 * name after deletion, and the runnable still reads that name.
 */
package com.privalia.tara.ui;

import android.net.Uri;

import java.io.File;

final class ImageSaveCallback implements jp.co.cyberagent.android.gpuimage.GPUImage.OnPictureSavedListener {
	final PictureSaveCallback owner;
	final File tempFile;

	ImageSaveCallback(PictureSaveCallback owner, File tempFile) {
		this.owner = owner;
		this.tempFile = tempFile;
	}

	@Override
	public final void onPictureSaved(Uri uri) {
		this.tempFile.delete();
		this.owner.activity.runOnUiThread(new PreviewLaunchRunnable(this, uri));
	}
}
