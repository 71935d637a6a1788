/*
 * Handles a tap on the whisper button. Admins go straight to TimelineExportMessageActivity for
 * result with request code 1. Other members first see the fragment's controller shown, then the
 * cool time is requested from timelineService and WhisperCoolTimeCallback decides what happens.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.ui.TimelineExportMessageActivity;

/**
 * timeline 에서 오빠한테 접근해서 쪽지 보내는 화면으로 이동 
 */
final class WhisperClickListener implements View.OnClickListener {
	final TimelineFragment fragment;
	WhisperClickListener(TimelineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View paramView) {
		if (fragment.member.isAdmin()) {
			Intent localIntent = new Intent(fragment.getActivity(), TimelineExportMessageActivity.class);
			localIntent.putExtra("move_type", "move_timeline");
			// Reuses an existing instance.
			localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.getActivity().startActivityForResult(localIntent, 1);
		} else {
			fragment.controller.show();
			// The member seq identifies whose cool time and points are checked.
			fragment.timelineService.checkCoolTime(fragment.member.getMemberSeq(), new WhisperCoolTimeCallback(this));
		}
	}
}
