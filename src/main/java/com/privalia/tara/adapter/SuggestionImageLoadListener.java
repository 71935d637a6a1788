/*
 * Receives the bitmap loaded for one suggestion image row and places it in that row's holder. If
 * the bitmap is taller than the height the adapter parsed from the URL, it is scaled down first.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.util.BitmapUtils;

final class SuggestionImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final SuggestionDetailAdapter adapter;
    final int maxHeight;
	final SuggestionImageViewHolder holder;

	SuggestionImageLoadListener(SuggestionDetailAdapter suggestiondetailadapter, int i, SuggestionImageViewHolder suggestionimageviewholder) {
		adapter = suggestiondetailadapter;
        maxHeight = i;
		holder = suggestionimageviewholder;
	}

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        Bitmap bitmap1 = bitmap;
        // Only taller bitmaps are rescaled. For example, with maxHeight 2048, a 4000-pixel-tall
        // bitmap goes through BitmapUtils.scaleToHeight, while a shorter one is shown as is.
        if(bitmap1.getHeight() > maxHeight) {
            bitmap1 = BitmapUtils.scaleToHeight(bitmap1, maxHeight);
        }
        holder.image.setImageBitmap(bitmap1);
    }
}
