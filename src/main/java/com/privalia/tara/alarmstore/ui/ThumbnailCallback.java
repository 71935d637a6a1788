package com.privalia.tara.alarmstore.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.b.d;
import com.androidquery.b.e;

/**
 * Sets the loaded bitmap unless the load status code is 404, so the placeholder stays for missing
 * images.
 */
final class ThumbnailCallback extends e
{
	final AlarmPhotoAdapter adapter;

	ThumbnailCallback(AlarmPhotoAdapter alarmphotoadapter)
	{
		adapter = alarmphotoadapter;
	}

	@Override
	public final void a(ImageView imageview, Bitmap bitmap, d status)
	{
		if(status.a != 404) imageview.setImageBitmap(bitmap);
	}
}
