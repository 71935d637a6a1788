/*
 * Dispatches clicks in AlarmPhotoPreviewActivity by view id. The check and buy buttons have their
 * own actions, and a click on any other view finishes the screen.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

import com.privalia.honeyside.R;

/**
 * The check, buy and close buttons of the photo preview.
 */
final class PhotoPreviewClickListener implements View.OnClickListener {
	final AlarmPhotoPreviewActivity activity;

	PhotoPreviewClickListener(AlarmPhotoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_check) {
			activity.toggleCheck();
		} else if (id == R.id.btnBuy) {
			activity.buy();
		} else {
			activity.finish();
		}
	}
}
