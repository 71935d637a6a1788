/*
 * Opens the member info screen with the fetched member as the "member" extra. Exceptions are
 * printed and swallowed, for example when the fragment is detached and getActivity returns null.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;
import com.privalia.tara.ui.MemberInfoActivity;

final class MemberInfoCallback implements Callback<Member> {

	final FeedActionHandler parent;

	MemberInfoCallback(FeedActionHandler feedActionHandler) {
		this.parent = feedActionHandler;
	}

	@Override
	public final void onResult(Member member) {
		try {
			Intent intent = new Intent(parent.fragment.getActivity(), MemberInfoActivity.class);
			intent.putExtra("member", member);
			parent.fragment.getActivity().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
