/*
 * Handles a tap on a member row: records that member as selected, rebinds every row so the radio
 * icons move, then reports the member sequence; it does nothing while no listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.Member;

final class MemberClickListener implements View.OnClickListener {
	final MemberAdapter owner;
	final Member member;
	final int position;
	
	MemberClickListener(MemberAdapter owner, Member member, int position) {
		this.owner = owner;
		this.member = member;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.memberSelectListener != null) {
			owner.selectedMemberSeq = member.getMemberSeq();
			
			owner.notifyDataSetChanged();
			
			owner.memberSelectListener.onMemberSelected(member.getMemberSeq());
		}
	}
}
