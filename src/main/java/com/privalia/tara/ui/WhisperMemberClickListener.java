/*
 * Click handler and member callback in one: a tap fetches the whisper's sender by member sequence
 * through a new HostMemberApi, and the result opens MemberInfoActivity with the member under
 * "member".
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

/**
 * A host's tap on a whisper's sender: loads the sender and opens their profile.
 */
final class WhisperMemberClickListener implements View.OnClickListener, Callback<Member> {
	final WhisperDetailActivity activity;

	WhisperMemberClickListener(WhisperDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Taps before whisperData loads do nothing.
		if (activity.whisperData != null) {
			new HostMemberApi(activity, activity).fetchMember(activity.whisperData.getMemberSeq(), this);
		}
	}

	@Override
	public final void onResult(Member member) {
		activity.startActivity(new Intent(activity, MemberInfoActivity.class).putExtra("member", member));
	}
}
