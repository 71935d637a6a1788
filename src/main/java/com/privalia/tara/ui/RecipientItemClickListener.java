/*
 * Switches the recipient when a member row is tapped: the adapter's selection, the "To." title and
 * the activity's timelineSeq follow the chosen member, and the dropdown closes.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.data.HostMember;

final class RecipientItemClickListener implements AdapterView.OnItemClickListener {
    final HostMemberListCallback owner;

    RecipientItemClickListener(HostMemberListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes hostMembers directly, since the adapter was built over that same list.
        this.owner.activity.memberAdapter.selectedPosition = position;
        this.owner.activity.memberAdapter.notifyDataSetChanged();
        HostMember member = (HostMember)this.owner.activity.hostMembers.get(position);
        this.owner.activity.titleView.setText("To. " + member.getName());
        this.owner.activity.timelineSeq = member.getMemberSeq();
        this.owner.activity.dropDownLayout.setVisibility(View.GONE);
    }
}
