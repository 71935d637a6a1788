/*
 * Reports taps on a host row: with a follow listener set, it requests a rebind of all rows, then
 * passes the member's group and member sequences to onFollowMember.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.Member;

final class HostRowClickListener implements View.OnClickListener
{
    final MemberListAdapter adapter;
    final Member member;

    HostRowClickListener(MemberListAdapter memberlistadapter, Member member1)
    {
        super();
        adapter = memberlistadapter;
        member = member1;
    }

   
	@Override    
	public void onClick(View arg0)
	{
		if( adapter.followListener != null )
		{
			adapter.notifyDataSetChanged();
			adapter.followListener.onFollowMember( member.getGroupMemberSeq(), member.getMemberSeq() );
		}
		
	}

}
