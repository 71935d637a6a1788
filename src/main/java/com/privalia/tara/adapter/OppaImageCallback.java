package com.privalia.tara.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.privalia.tara.data.WhisperFolderDetailData;

/**
 * Image callback that shows the default profile drawable when the server answers 404.
 */
final class OppaImageCallback extends com.androidquery.b.e {

	final OppaListAdapter adapter;
	final WhisperFolderDetailData data;

	OppaImageCallback(OppaListAdapter adapter, WhisperFolderDetailData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public final void a(ImageView iv, Bitmap bm, com.androidquery.b.d status) {
		// On 404 fall back to the default profile drawable, cached in memory
		if (status.a == 404) {
			// Uses the query of the last bound row, not necessarily the row of this image.
			com.androidquery.b_2 ah = adapter.aquery;
			int loadingId = data.getDefaultProfileResId();
			
			Context context = ah.e();
			// The drawable's resource id, as text, is used as the memory cache key, so the bitmap
			// is decoded once per id.
			String key = Integer.toString(loadingId);

			Bitmap bm2 = com.androidquery.b.e.a(key, 0, 0);

			if(bm2 == null){
				bm2 = BitmapFactory.decodeResource(context.getResources(), loadingId);

				if(bm2 != null){
					com.androidquery.b.e.a(key, 0, 0, bm2, false);
				}
			}

			// If decoding fails bm2 stays null and the image is cleared.
			iv.setImageBitmap(bm2);
		} else {
			iv.setImageBitmap(bm);
		}
	}
}
