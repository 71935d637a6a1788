/*
 * Copies the point total of the returned member onto the owner's member, saves that as the login
 * member and refreshes the shown points, then passes the purchase and the owner's consumeListener
 * to iabHelper.
 */
package com.privalia.tara.profile;

import com.android.trivialdrivesample.util.Purchase;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

final class MemberPointCallback implements Callback {
	private final CandyStoreFragment owner;
	private final Purchase purchase;

	MemberPointCallback(CandyStoreFragment owner, Purchase purchase) {
		super();
		this.owner = owner;
		this.purchase = purchase;
	}

	@Override
	public final void onResult(Object result) {
		Member member = (Member) result;
		this.owner.member.setPoint(member.getPoint());
		AppPreferences.saveLoginMember(this.owner.getActivity(), this.owner.member);
		this.owner.refreshPoints();
		this.owner.iabHelper.a(this.purchase, this.owner.consumeListener);
	}
}
