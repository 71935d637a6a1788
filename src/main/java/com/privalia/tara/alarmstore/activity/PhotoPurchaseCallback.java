/*
 * Completes a photo purchase from AlarmPhotoPreviewActivity. The photo on screen is marked bought
 * and takes the URL from the server's copy, then it is sent alone to HolicContentDownloadActivity
 * before the preview refreshes.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;

import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.api.callback.Callback;

import java.util.ArrayList;

/**
 * A bought photo takes the address the server hands back and goes to the download screen.
 */
final class PhotoPurchaseCallback implements Callback<AlarmPhoto> {
	final AlarmPhotoPreviewActivity activity;
	final AlarmPhoto photo;

	PhotoPurchaseCallback(AlarmPhotoPreviewActivity activity, AlarmPhoto photo) {
		this.activity = activity;
		this.photo = photo;
	}

	@Override
	public final void onResult(AlarmPhoto bought) {
		// The local photo object is updated rather than replaced, so the instance the preview
		// holds already shows the purchase when refresh runs.
		photo.setPurchased(true);
		photo.setUrl(bought.getUrl());
		ArrayList<AlarmPhoto> photos = new ArrayList<AlarmPhoto>();
		photos.add(photo);
		activity.startActivity(new Intent(activity, HolicContentDownloadActivity.class).putParcelableArrayListExtra("photos", photos));
		activity.refresh();
	}
}
