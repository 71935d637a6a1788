/*
 * Holds the single ImageView of a suggestion image row, whose height SuggestionDetailAdapter sets
 * before loading into it.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.privalia.honeyside.R;

public final class SuggestionImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    
    public SuggestionImageViewHolder(View view) {
        super(view);
        image = (ImageView)view.findViewById(R.id.imgContents);
    }
}
