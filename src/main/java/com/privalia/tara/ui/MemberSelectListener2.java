/*
 * Opens the member info screen for the Member handed back through the Callback. The member travels
 * in the intent under the extra key member, and the cast fails if any other type is delivered.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

final class MemberSelectListener2 implements Callback {
	final BaseActivity router;
	
	MemberSelectListener2(BaseActivity router) {
		this.router = router;
	}

	@Override
	public final void onResult(Object value) {
		Member selected = (Member) value;
		
		Intent intent = new Intent(router, MemberInfoActivity.class);
		intent.putExtra("member", selected);
		router.startActivity(intent);
	}
}
