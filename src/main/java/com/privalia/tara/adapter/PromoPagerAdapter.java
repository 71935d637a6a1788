/*
 * Supplies the promo carousel's pages, one for each entry of the timeline adapter's prList, which
 * is read on every call rather than copied. Each page is inflated from a layout and given a click
 * listener for its position. The image loader then fills it with the item's thumbnail, using a
 * load listener and a progress listener that share the page's progress bar. The inflated page view
 * is itself the key object the pager tracks.
 */
package com.privalia.tara.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.nostra13.universalimageloader.core.ImageLoader;

final class PromoPagerAdapter extends PagerAdapter {

    final TimelineAdapter2 timelineAdapter;

    PromoPagerAdapter(TimelineAdapter2 timelineadapter) {
        timelineAdapter = timelineadapter;
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int position, Object obj) {
        viewgroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return timelineAdapter.prList.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int position) {
        RelativeLayout relativelayout = (RelativeLayout)timelineAdapter.activity.getLayoutInflater().inflate(R.layout.timeline_promotion_pager_item, null);

        ImageView imgMain = (ImageView)relativelayout.findViewById(R.id.imgMain);
        ProgressBar progress = (ProgressBar)relativelayout.findViewById(R.id.loading);

        imgMain.setOnClickListener(new PromoItemClickListener(this, position));

        ImageLoader.getInstance().displayImage(timelineAdapter.prList.get(position).getThumbUrl(), imgMain, timelineAdapter.imageOptions, new PromoImageLoadListener(this, progress), new PromoLoadProgressListener(this, progress));
        imgMain.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height.
        viewgroup.addView(relativelayout, -1, -2);
        return relativelayout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
