package com.privalia.tara.profile;

import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.data.HostMember;

/**
 * Item click handler for the recipient drop-down. It highlights the chosen row, updates the title,
 * reloads whispers for that member and closes the drop-down.
 */
final class MemberDropDownItemClickListener implements AdapterView.OnItemClickListener {
    final HostMemberListCallback memberCallback;

    MemberDropDownItemClickListener(HostMemberListCallback memberListCallback) {
        this.memberCallback = memberListCallback;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedPosition tells the adapter which row to mark. position indexes hostMembers, the
        // list the adapter was built on.
        memberCallback.fragment.memberAdapter.selectedPosition = position;
        memberCallback.fragment.memberAdapter.notifyDataSetChanged();

        HostMember mData = memberCallback.fragment.hostMembers.get(position);

        if (memberCallback.fragment.listener != null) {
            memberCallback.fragment.listener.setTitle2("");
        }

        if (memberCallback.fragment.listener != null) {
            memberCallback.fragment.listener.setTitle2("To." + mData.getName());
        }

        // The load uses the seq passed in. toMemberSeq is set right after, so later reloads after
        // a delete or a returned detail screen use the same recipient.
        memberCallback.fragment.loadWhispers(mData.getMemberSeq());
        memberCallback.fragment.toMemberSeq = mData.getMemberSeq();
        memberCallback.fragment.memberDropDown.setVisibility(View.GONE);
    }
}
