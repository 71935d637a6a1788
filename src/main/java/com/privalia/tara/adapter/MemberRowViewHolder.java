/*
 * Holder type for member rows, recognized in onBindViewHolder by instanceof; MemberViewHolder2
 * finds the views.
 */
package com.privalia.tara.adapter;

import android.view.View;

public final class MemberRowViewHolder extends MemberViewHolder2
{
	final MemberListAdapter adapter3;

	public MemberRowViewHolder(MemberListAdapter memberlistadapter,
			View view)
	{
		super(memberlistadapter, view);
		adapter3 = memberlistadapter;
	}

}
