/*
 * Holds the views of one timeline post, each looked up once from the inflated layout so that every
 * bind can set it directly. The adapter switches their visibility by post type. Text posts show
 * contentsText; image posts show contentsImage and, when they apply, the other-images layout and
 * one of the two video play icons.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class TimelineViewHolder2 extends RecyclerView.ViewHolder {
    public View topView;
    public TextView nameText;
    public TextView contentsText;
    public ImageView contentsImage;

    public RelativeLayout otherImagesLayout;
    public ImageView otherImage;

    public ImageView videoPlayIcon;
    public ImageView videoPlaySmallIcon;


    public TimelineViewHolder2(View v) {
        super(v);
        topView = v.findViewById(R.id.topView);
        contentsImage = (ImageView) v.findViewById(R.id.imgContents);
        contentsText = (TextView) v.findViewById(R.id.txtContents);
        nameText = (TextView) v.findViewById(R.id.txtName);
        otherImagesLayout = (RelativeLayout) v.findViewById(R.id.layoutOtherImages);
        otherImage = (ImageView) v.findViewById(R.id.imgOthers);
        videoPlayIcon = (ImageView) v.findViewById(R.id.imgVideoPlayIcon);
        videoPlaySmallIcon = (ImageView) v.findViewById(R.id.imgVideoPlaySmallIcon);
    }
}
