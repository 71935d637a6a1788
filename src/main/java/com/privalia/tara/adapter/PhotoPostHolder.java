/*
 * Holds the views of one photo post row in a RecyclerView. The constructor looks up the top view,
 * pager, other-images layout and image, count layout and uploader text once, so that binding code
 * can reuse them without searching the view tree again.
 */
package com.privalia.tara.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class PhotoPostHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    public View itemView;
    public View topView;
    public ViewPager pager;
    public PromoPagerAdapter pagerAdapter;
    public RelativeLayout otherImagesLayout;
    public ImageView othersImage;
    public LinearLayout countLayout;
    public TextView uploaderText;
    
    final TimelineAdapter2 owner;

    /**
     * Each cast fails at construction if the layout holds a view of another type under that id.
     */
    public PhotoPostHolder(final TimelineAdapter2 tla, final View view) {
        super(view);
        owner = tla;
        itemView = view;

        topView = view.findViewById(R.id.topView);

        pager = (ViewPager)view.findViewById(R.id.pager);
        // No pager adapter exists until one is assigned after construction.
        pagerAdapter = null;

        otherImagesLayout = (RelativeLayout)view.findViewById(R.id.layoutOtherImages);
        othersImage = (ImageView)view.findViewById(R.id.imgOthers);

        countLayout = (LinearLayout)view.findViewById(R.id.layoutCount);

        uploaderText = (TextView)view.findViewById(R.id.txtUploader);
    }
}
