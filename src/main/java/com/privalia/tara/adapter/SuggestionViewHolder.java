/*
 * Holder for one suggestion list row. It looks up the root layout and the title, comment count,
 * name and date views once so SuggestionAdapter can bind them on every reuse.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView commentCountView;
    public TextView nameView;
    public TextView dateView;
    public LinearLayout layoutRoot = null;

    public SuggestionViewHolder(View itemView) {
        super(itemView);

        // These casts assume the inflated row has a LinearLayout with id layoutRoot and TextViews
        // for the other ids; any other view type throws ClassCastException.
        layoutRoot = (LinearLayout) itemView.findViewById(R.id.layoutRoot);
        titleView = (TextView) itemView.findViewById(R.id.txtTitle);
        commentCountView = (TextView) itemView.findViewById(R.id.txtCommentCount);
        nameView = (TextView) itemView.findViewById(R.id.txtName);
        dateView = (TextView) itemView.findViewById(R.id.txtDate);
    }

}
