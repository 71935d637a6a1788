package com.privalia.tara.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's preference reads and writes, and its small helpers.
 */
public final class AppPreferences {

	private AppPreferences() {
	}

	/**
	 * Decodes a stream that supports mark and reset, halving the size while both sides stay at
	 * least the requested ones; for example, 1000x800 asked as 240x200 decodes at 250x200.
	 */
	public static Bitmap decodeSampledStream(InputStream in, int reqWidth, int reqHeight) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		in.mark(Integer.MAX_VALUE);
		BitmapFactory.decodeStream(in, null, options);
		in.reset();

		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeStream(in, null, options);
	}
}
