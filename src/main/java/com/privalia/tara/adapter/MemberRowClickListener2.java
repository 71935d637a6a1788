/*
 * Handles a tap on a member row in the following list: with a listener attached, it selects the
 * timeline-all menu key and reports the member through onMemberSelected.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;

final class MemberRowClickListener2 implements View.OnClickListener {
    final SideMenuAdapter adapter;
    final Member member;

    MemberRowClickListener2(SideMenuAdapter adapter, Member member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Menu rows compare their menuKey with selectedMenuKey, so this makes the timeline-all
            // entry the highlighted one when the menu rows are next bound.
            adapter.selectedMenuKey = adapter.context.getResources().getInteger(R.integer.menu_key_timeline_all);
            adapter.listener.onMemberSelected(member);
        }
    }
}
