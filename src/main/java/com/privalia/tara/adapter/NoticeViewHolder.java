/*
 * Holds the root layout, title and date views of one notice row, found once by id;
 * NoticeListAdapter fills the texts and sets the click listener on the root.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class NoticeViewHolder extends RecyclerView.ViewHolder {

	public LinearLayout rootLayout;
    public TextView titleText;    
    public TextView dateText;
    
    public NoticeViewHolder(View view) {
        super(view);
        rootLayout = (LinearLayout)view.findViewById(R.id.layoutRoot);
        titleText = (TextView)view.findViewById(R.id.txtTitle);        
        dateText = (TextView)view.findViewById(R.id.txtDate);
    }
}
