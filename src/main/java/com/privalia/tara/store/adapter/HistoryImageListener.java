/*
 * Shows a Volley-loaded thumbnail, run through BitmapUtils.toCircle, in a purchase-history row's
 * image view. Errors are swallowed, so a failed load leaves whatever image the row already had.
 */
package com.privalia.tara.store.adapter;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.privalia.tara.util.BitmapUtils;

final class HistoryImageListener implements ImageListener {
	final HistoryViewHolder holder;
	final StoreHistoryAdapter adapter;

	HistoryImageListener(final StoreHistoryAdapter adapter, final HistoryViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onErrorResponse(
			final VolleyError e) {
	}

	@Override
	public final void onResponse(final ImageContainer response, boolean isImmediate) {
		// Volley may report a response before the image is ready, with a null bitmap, so only a
		// present bitmap is set.
		if (response.getBitmap() != null) {
			Bitmap b = BitmapUtils.toCircle(response.getBitmap(), null, 0.0F);
			holder.image.setImageBitmap(b);
		}
	}
}
