/*
 * Receives the member fetched for a tapped LoveU history row and opens the member info screen with
 * that member as an extra. Failures while building or starting the intent are only printed.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

final class MemberOpenCallback implements Callback {
    final LoveUItemClickListener parent;

    MemberOpenCallback(LoveUItemClickListener parent) {
        this.parent = parent;
    }

    public final void onResult(Object result) {
        Member member = (Member) result;
        try {
            Intent intent = new Intent(parent.activity, MemberInfoActivity.class);
            intent.putExtra("member", member);
            parent.activity.startActivity(intent);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
