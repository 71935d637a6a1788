/*
 * Receives member list follow requests: all, none, or one member.
 */
package com.privalia.tara.adapter;

public interface FollowActionListener
{
	public void onFollowAll();
	public void onFollowMember(long groupMemberSeq, long memberSeq);
	public void onUnfollowAll();
	
	
}
