/*
 * Handles a tap on one member's check icon in the following list. With a listener attached, it
 * hides the row's progress bar and asks the listener to change following for that member, passing
 * a callback that hides the bar again when the request answers.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.Member;

final class MemberFollowClickListener implements View.OnClickListener {
    final SideMenuAdapter adapter;
    final MenuItemViewHolder holder;
    final int position;
    final Member member;

    MemberFollowClickListener(SideMenuAdapter adapter, MenuItemViewHolder holder, int position, Member member) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            holder.progressBar.setVisibility(View.GONE);
            // !member.isFollowing() is the requested new state, so a followed member is asked to
            // be unfollowed and the reverse; the member's own flag is not changed here.
            adapter.listener.follow(member.getGroupMemberSeq(), member.getMemberSeq(), !member.isFollowing(), new MemberFollowFailureCallback(this));
        }

    }
}
