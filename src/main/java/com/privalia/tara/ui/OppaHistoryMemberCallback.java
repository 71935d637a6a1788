/*
 * Opens the member info screen for the fetched Member, passed in the "member" extra. Any exception
 * while building or starting the intent is printed and dropped, so the user stays on the history
 * list.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

final class OppaHistoryMemberCallback implements Callback {
    final OppaHistoryItemClickListener parent;

    OppaHistoryMemberCallback(OppaHistoryItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object result) {
        Member member = (Member) result;
        try {
            Intent intent = new Intent(parent.activity, MemberInfoActivity.class);
            intent.putExtra("member", member);
            parent.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
