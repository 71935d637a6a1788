/*
 * Holder for a text row of the detail list, caching the TextView that the detail adapter fills
 * with the item's contents.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView contents;

    public TextViewHolder(View itemView) {
        super(itemView);

        contents = (TextView) itemView.findViewById(R.id.txtContents);
    }

}
