/*
 * Toggles a photo in the adapter's ordered selection when its check button is tapped: it removes
 * the matched entry or appends the tapped photo, then redraws so the numbering shifts. For
 * example, removing the first of three selected photos makes the other two read 1 and 2.
 */
package com.privalia.tara.alarmstore.ui;

import android.view.View;

import com.privalia.tara.alarmstore.model.AlarmPhoto;

final class PhotoCheckClickListener implements android.view.View.OnClickListener
{

	final AlarmPhotoAdapter adapter;

	PhotoCheckClickListener(AlarmPhotoAdapter alarmphotoadapter)
	{
		adapter = alarmphotoadapter;
	}

	@Override
	public final void onClick(View view)
	{
		AlarmPhoto alarmphoto = (AlarmPhoto)view.getTag();
		int sequence = adapter.indexOfPhoto(alarmphoto);

		if(sequence >= 0) {
			alarmphoto = (AlarmPhoto)adapter.selectedPhotos.get(sequence);
			adapter.selectedPhotos.remove(alarmphoto);
		} else {
			adapter.selectedPhotos.add(alarmphoto);
		}
		adapter.notifyDataSetChanged();
	}
}
