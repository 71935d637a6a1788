/*
 * Keeps a promo carousel's page dots, title and secondary thumbnail in step with the page the
 * pager selects, and passes scroll state changes to the timeline listener. It reads prList from
 * the adapter at call time, so it uses the list as it stands when each page is selected.
 */
package com.privalia.tara.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.privalia.honeyside.R;
import com.nostra13.universalimageloader.core.ImageLoader;

final class PromoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PhotoPostHolder holder;
    final TimelineAdapter2 timelineAdapter;

    PromoPageChangeListener(TimelineAdapter2 timelineadapter, PhotoPostHolder photoposthodler) {
        timelineAdapter = timelineadapter;
        holder = photoposthodler;
    }

    @Override
    public final void onPageSelected(int position) {
        // Every dot is reset before the selected one is marked. Any exception here, such as a page
        // index with no matching dot, is only logged, so the title and thumbnail below still
        // update.
        try {

            int count = holder.countLayout.getChildCount();

            for (int i = 0; i < count; i++) {
                holder.countLayout.getChildAt(i).setBackgroundResource(R.drawable.icon_store_page_not_selected);
            }

            holder.countLayout.getChildAt(position).setBackgroundResource(R.drawable.icon_store_page_selected);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.uploaderText.setText(timelineAdapter.prList.get(position).getTitle());

        if (timelineAdapter.prList.get(position).getMedias() != null && timelineAdapter.prList.get(position).getMedias().size() >= 2) {
            holder.otherImagesLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(timelineAdapter.prList.get(position).getMedias().get(1).url_320, holder.othersImage, timelineAdapter.imageOptions, new PromoSwipeImageListener(this));
        } else {
            holder.otherImagesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Passes the raw pager scroll state to onPositionClick, but only when a listener is set.
        if (timelineAdapter.listener != null)
            timelineAdapter.listener.onPositionClick(state);
    }
}
