/*
 * Opens MemberInfoActivity for the member returned by an async member fetch, passing it under the
 * member extra.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.data.Member;

final class MemberInfoOpenCallback implements com.privalia.tara.api.callback.Callback {
    final CommentActionHandler owner;

    MemberInfoOpenCallback(CommentActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        Member memberInfo = (Member) result;
        try {
            Intent intent = new Intent(owner.activity, MemberInfoActivity.class);
            intent.putExtra("member", memberInfo);
            owner.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
