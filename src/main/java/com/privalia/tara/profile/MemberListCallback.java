package com.privalia.tara.profile;

import com.privalia.tara.adapter.MemberAdapter;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;

import java.util.ArrayList;
import java.util.Collection;

final class MemberListCallback implements ListCallback<Member> {
	
	final FanSettingFragment fragment;

	MemberListCallback(FanSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoaded(ArrayList<Member> members) {
		if (fragment.members == null)
			fragment.members = new ArrayList<Member>();
		// Replaces the list in place so references to it stay valid.
		fragment.members.clear();
		fragment.members.addAll(members);
		MemberAdapter memberAdapter = fragment.adapter;
		ArrayList list = memberAdapter.members = fragment.members;
		// filteredMembers is a separate list, so filtering can work from the full set.
		memberAdapter.filteredMembers = new ArrayList<>();
		memberAdapter.filteredMembers.addAll((Collection) list.clone());
		// notify the adapter's observers that the data changed
		fragment.adapter.notifyDataSetChanged();
		fragment.buttonLayout.setOnClickListener(fragment.buttonClickListener);
	}
}
