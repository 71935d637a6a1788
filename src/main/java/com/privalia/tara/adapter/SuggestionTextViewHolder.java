/*
 * Holds the text view of a suggestion text row, which SuggestionDetailAdapter fills with the
 * item's text contents on bind.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class SuggestionTextViewHolder extends RecyclerView.ViewHolder {

    public TextView contentsText;
    
    public SuggestionTextViewHolder(View view) {
        super(view);
        contentsText = (TextView)view.findViewById(R.id.txtContents);
    }
}
