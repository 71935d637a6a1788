/*
 * AQuery bitmap callback for photo thumbnails. It sets the fetched bitmap on the image view unless
 * the request returned HTTP 404, in which case the view keeps its current image.
 */
package com.privalia.tara.alarmstore.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

final class ThumbnailCallback extends BitmapAjaxCallback
{
	final AlarmPhotoAdapter adapter;

	ThumbnailCallback(AlarmPhotoAdapter alarmphotoadapter)
	{
		adapter = alarmphotoadapter;
	}

	@Override
	public final void callback(String url, ImageView imageview, Bitmap bitmap, AjaxStatus status)
	{
		if(status.getCode() != 404) imageview.setImageBitmap(bitmap);
	}
}
