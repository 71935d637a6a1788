/*
 * Holder type for the "all" row, picked out in onBindViewHolder by instanceof; MemberViewHolder2
 * looks up the subviews.
 */
package com.privalia.tara.adapter;

import android.view.View;

public final class AllRowViewHolder extends MemberViewHolder2
{
	final MemberListAdapter adapter2;
	public AllRowViewHolder(MemberListAdapter memberlistadapter, View view)
    {
        super(memberlistadapter, view);
        adapter2 = memberlistadapter;
    }
}
