/*
 * Forwards a tap on a promo page to the timeline listener, passing the promo item at the position
 * captured when the page was built.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class PromoItemClickListener implements android.view.View.OnClickListener {
    final PromoPagerAdapter pagerAdapter;
    final int position;

    PromoItemClickListener(PromoPagerAdapter promopageradapter, int i) {
        pagerAdapter = promopageradapter;
        position = i;
    }

    public final void onClick(View view) {
        // Does nothing if the list is null, the position falls outside it, or no listener is set.
        if (position < 0 || pagerAdapter.timelineAdapter.prList == null || position >= pagerAdapter.timelineAdapter.prList.size() || pagerAdapter.timelineAdapter.listener == null)
            return;
        pagerAdapter.timelineAdapter.listener.onPRClick(pagerAdapter.timelineAdapter.prList.get(position));
    }
}
