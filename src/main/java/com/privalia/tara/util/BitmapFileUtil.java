/*
 * Writes a bitmap as a JPEG into a dot-named folder, built from ServerUrls.appPrefix, on external
 * storage. It creates the folder first when it is missing and returns the file's absolute path.
 */
package com.privalia.tara.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.privalia.tara.config.ServerUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as JPEG files for upload.
 */
public final class BitmapFileUtil {

	private BitmapFileUtil() {
	}

	/** Saves the bitmap under a new name in the app's folder on external storage, and gives its path. */
	public static String save(Bitmap bitmap) throws IOException {
		File dir = new File(Environment.getExternalStorageDirectory(), "." + ServerUrls.appPrefix + "_thumb");
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("Cannot create " + dir);
		}
		// The name is the current time in milliseconds, so two saves in the same millisecond write
		// to the same file.
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
		return file.getAbsolutePath();
	}
}
