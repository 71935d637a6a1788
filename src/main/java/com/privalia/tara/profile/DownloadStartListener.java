/*
 * Handles the download button of the content download dialog. It dismisses the dialog and, if the
 * fragment still has an activity, starts HolicContentDownloadActivity with the photo, alarm sound
 * and sleep sound lists as parcelable list extras.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;
import android.content.Intent;

import com.privalia.tara.alarmstore.activity.HolicContentDownloadActivity;

import java.util.ArrayList;

/**
 *  해당 컨텐츠 도달시 다운로드 다이얼로그내 다운로드 버튼 눌렀을 때 실행      
 */
final class DownloadStartListener implements DialogInterface.OnClickListener {
	final TimelineFragment fragment;	
	/**
	 * Raw lists; putParcelableArrayListExtra needs every element in them to be Parcelable.
	 */
	final ArrayList photos;
	final ArrayList sounds;
	final ArrayList sleepSounds;
	DownloadStartListener(TimelineFragment fragment, ArrayList photos, ArrayList sounds, ArrayList sleepSounds) {
		this.fragment = fragment;
		this.photos = photos;
		this.sounds = sounds;
		this.sleepSounds = sleepSounds;
	}
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		// Dismissing first closes the dialog even when the fragment has lost its activity and
		// nothing can be started.
		if (fragment.getActivity() != null) {
			Intent localIntent = new Intent(fragment.getActivity(), HolicContentDownloadActivity.class);
			localIntent.putParcelableArrayListExtra("photos", photos);
			localIntent.putParcelableArrayListExtra("sounds", sounds);
			localIntent.putParcelableArrayListExtra("sleep_sounds", sleepSounds);
			fragment.getActivity().startActivity(localIntent);
		}
	}
}
