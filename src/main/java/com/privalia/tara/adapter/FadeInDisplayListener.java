package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.b.b_2;
import com.nostra13.universalimageloader.core.d.c;

/**
 * Fades an image in on its first successful load only; the set of shown URIs lives in AppContext
 * and is shared across adapters.
 */
final class FadeInDisplayListener extends c
{
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage)
	{
		super.a(imageUri, view, loadedImage);
		// A failed load reports a null bitmap, which is skipped.
		if (loadedImage != null)
		{
			ImageView imageView = (ImageView)view;
			boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
			if (firstDisplay)
			{
				b_2.a(imageView, 500);
				// Recorded after the fade so later scrolls show this URI without animating.
				AppContext.displayedImages.add(imageUri);
			}
		}
	}
}
