/*
 * Holder for the detail list's title row, caching the title, author name and date views that the
 * detail adapter fills from the item's title, member name and date.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView nameView;
    public TextView dateView;

    public TitleViewHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.txtCSTitle);
        nameView = (TextView) itemView.findViewById(R.id.txtName);
        dateView = (TextView) itemView.findViewById(R.id.txtDate);
    }

}
