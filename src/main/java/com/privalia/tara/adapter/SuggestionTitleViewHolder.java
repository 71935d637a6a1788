/*
 * Holds the title, name and date views of a suggestion title row. SuggestionDetailAdapter hides
 * the name view at inflation and fills only the title and date on bind.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class SuggestionTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView nameText;
    public TextView dateText;
    
    public SuggestionTitleViewHolder(View view) {
        super(view);
        titleText = (TextView)view.findViewById(R.id.txtCSTitle);
        nameText = (TextView)view.findViewById(R.id.txtName);
        dateText = (TextView)view.findViewById(R.id.txtDate);
    }
}
