/*
 * Holder for an image row of the detail list; the adapter sizes the cached image view, and
 * ImageLoadListener fills it.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.privalia.honeyside.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);

        image = (ImageView) itemView.findViewById(R.id.imgContents);
    }

}
