/*
 * Opens MemberInfoActivity with the fetched Member once the fetchMember call from
 * CommentItemListener returns. Any exception while building or starting the intent is printed and
 * dropped, so the user stays on the comment screen.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

final class MemberInfoCallback implements Callback {
	final CommentItemListener listener;

	MemberInfoCallback(CommentItemListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResult(Object result) {
		Member member = (Member)result;
		try {
			Intent intent = new Intent(this.listener.activity, MemberInfoActivity.class);
			intent.putExtra("member", member);
			this.listener.activity.startActivity(intent);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
