/*
 * Previews one photo, picked from a list by its index, with check and buy buttons. onCreate reads
 * the extras and wires one click listener to check, buy and close. Every onResume and every toggle
 * calls refresh, which rebuilds the image and the button state from the current photo.
 * checkedPhotos is edited in place and handed back by finish.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.ui.BaseActivity;

import java.util.ArrayList;

/**
 * One photo of the "photos" extra at "index", larger. Mode 1 (the alarm's photo picker) checks
 * and unchecks it among the "checked_photos", handed back on close; a photo not bought yet shows
 * its price and is bought with candies, then downloaded.
 */
public class AlarmPhotoPreviewActivity extends BaseActivity {

	ArrayList<AlarmPhoto> photos;
	ArrayList<AlarmPhoto> checkedPhotos;
	int index;
	int mode;
	AlarmStoreApi api;
	private ImageView imageView;
	private Button checkButton;
	private Button buyButton;
	private TextView priceText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_photo_preview);
		photos = getIntent().getParcelableArrayListExtra("photos");
		checkedPhotos = getIntent().getParcelableArrayListExtra("checked_photos");
		if (checkedPhotos == null) {
			checkedPhotos = new ArrayList<AlarmPhoto>();
		}
		index = getIntent().getIntExtra("index", 0);
		// The mode defaults to 1, so the check button is offered unless the caller passes another
		// mode.
		mode = getIntent().getIntExtra("mode", 1);
		api = new AlarmStoreApi(this, this, null);
		imageView = (ImageView) findViewById(R.id.imageView);
		checkButton = (Button) findViewById(R.id.btn_check);
		buyButton = (Button) findViewById(R.id.btnBuy);
		priceText = (TextView) findViewById(R.id.textViewPrice);
		PhotoPreviewClickListener listener = new PhotoPreviewClickListener(this);
		checkButton.setOnClickListener(listener);
		buyButton.setOnClickListener(listener);
		findViewById(R.id.btnClose).setOnClickListener(listener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	/**
	 * The index is not bounds-checked here, so it must point inside photos.
	 */
	final AlarmPhoto photo() {
		return photos.get(index);
	}

	/**
	 * Photos are matched by sequence number and preDownloaded flag, not by identity, because
	 * parcelled copies are distinct objects. A pre-downloaded photo and a server photo with the
	 * same sequence number therefore count as different.
	 */
	final AlarmPhoto findChecked(AlarmPhoto photo) {
		for (AlarmPhoto checked : checkedPhotos) {
			if (checked.getAlarmPhotoSeq() == photo.getAlarmPhotoSeq() && checked.isPreDownloaded() == photo.isPreDownloaded()) {
				return checked;
			}
		}
		return null;
	}

	final void toggleCheck() {
		AlarmPhoto checked = findChecked(photo());
		if (checked == null) {
			checkedPhotos.add(photo());
		} else {
			// The matched entry is removed, not photo(), because the two are only equal in the
			// fields that findChecked compares.
			checkedPhotos.remove(checked);
		}
		refresh();
	}

	final void buy() {
		api.purchasePhoto(photo().getAlarmPhotoSeq(), AlarmStoreActivity.memberParams(this), new PhotoPurchaseCallback(this, photo()));
	}

	final void refresh() {
		AlarmPhoto photo = photo();
		// A photo counts as on the device when it is built in or when the content manager has a
		// stored path for it. Otherwise no bitmap is shown.
		boolean onDevice = photo.isPreDownloaded() || AppContext.getContentManger().getPhotoPath(photo) != null;
		imageView.setImageBitmap(onDevice ? photo.realBitmap(this) : null);
		// Checking is offered only in mode 1, and only for a photo already on the device.
		checkButton.setVisibility(mode == 1 && onDevice ? View.VISIBLE : View.GONE);
		checkButton.setSelected(findChecked(photo) != null);
		buyButton.setVisibility(photo.isPurchased() ? View.GONE : View.VISIBLE);
		// For example, an unbought photo with point 30 shows "30". A bought photo shows empty
		// text, and its buy button is hidden.
		priceText.setText(photo.isPurchased() ? "" : String.valueOf(photo.getPoint()));
	}

	@Override
	public void finish() {
		setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("checked_photos", checkedPhotos));
		super.finish();
	}
}
