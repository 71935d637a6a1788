/*
 * Records the host tapped in the member list. The value is sent to the activity only when the
 * bottom button is pressed.
 */
package com.privalia.tara.profile;

import com.privalia.tara.adapter.MemberSelectListener;

final class HostSelectedListener implements MemberSelectListener {

	final FanSettingFragment fragment;

	HostSelectedListener(FanSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onMemberSelected(long hostSeq) {
        fragment.selectedHostSeq = hostSeq;
	}
}
