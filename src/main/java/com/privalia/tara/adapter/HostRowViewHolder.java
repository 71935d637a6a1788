/*
 * Holder type for host rows, told apart in onBindViewHolder by instanceof; MemberViewHolder2 looks
 * up the views.
 */
package com.privalia.tara.adapter;

import android.view.View;

public final class HostRowViewHolder extends MemberViewHolder2
{
	final MemberListAdapter adapter4;

	public HostRowViewHolder(MemberListAdapter memberlistadapter, View view)
	{
		super(memberlistadapter, view);
		adapter4 = memberlistadapter;
	}
}
