/*
 * Reports taps on a member row: if a follow listener is set, it requests a rebind of all rows and
 * then passes the member's group and member sequences to onFollowMember; otherwise the tap does
 * nothing.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.Member;

final class MemberRowClickListener implements View.OnClickListener
{
    final MemberListAdapter adapter;
    final Member member;

    MemberRowClickListener(MemberListAdapter memberlistadapter, Member member1)
    {
        super();
        adapter = memberlistadapter;
        member = member1;
    }

    public void onClick(View view)
    {
        if(adapter.followListener != null)
        {
        	adapter.notifyDataSetChanged();
            adapter.followListener.onFollowMember(member.getGroupMemberSeq(), member.getMemberSeq());
        }
        
        
    }

  
}
