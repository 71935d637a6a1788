/*
 * Image-load callback for one oppa row. It shows the downloaded bitmap, or, when the server
 * answers 404, the row's default profile drawable. The fallback is decoded once and kept in the
 * library's memory cache under the resource id's decimal string, so later 404s with the same
 * drawable reuse it. The context comes from the adapter's most recently built AQuery.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.privalia.tara.data.WhisperFolderDetailData;

final class OppaImageCallback extends com.androidquery.callback.BitmapAjaxCallback {

	final OppaListAdapter adapter;
	final WhisperFolderDetailData data;

	OppaImageCallback(OppaListAdapter adapter, WhisperFolderDetailData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public final void callback(String url, ImageView iv, Bitmap bm, com.androidquery.callback.AjaxStatus status) {
		// On 404 fall back to the default profile drawable, cached in memory
		if (status.getCode() == 404) {
			com.androidquery.AbstractAQuery ah = adapter.aquery;
			int loadingId = data.getDefaultProfileResId();
			
			Context context = ah.getContext();
			String key = Integer.toString(loadingId);

			Bitmap bm2 = com.androidquery.callback.BitmapAjaxCallback.getMemoryCached(key, 0);

			if(bm2 == null){
				bm2 = BitmapFactory.decodeResource(context.getResources(), loadingId);

				// A failed decode is not cached, and the view then receives the null bitmap.
				if(bm2 != null){
					memPut(key, bm2);
				}
			}

			iv.setImageBitmap(bm2);
		} else {
			iv.setImageBitmap(bm);
		}
	}
}
