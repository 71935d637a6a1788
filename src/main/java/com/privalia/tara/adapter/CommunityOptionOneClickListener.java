/*
 * Sends option 1 for the clicked feed row to the adapter's communityActionListener, reading the
 * row index from the view's tag.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommunityData;

final class CommunityOptionOneClickListener implements View.OnClickListener {
    final CommunityAdapter adapter;

    CommunityOptionOneClickListener(CommunityAdapter paramCommunityAdapter) {
        this.adapter = paramCommunityAdapter;
    }

    @Override
    public void onClick(View paramView) {
        // The tag must be a decimal row index; a negative or out-of-range index, a null list, a
        // null row or a missing listener makes the click return silently.
        int i = Integer.parseInt(paramView.getTag().toString());

        if (i < 0)
            return;
        if (this.adapter.items == null)
            return;
        if (i >= this.adapter.items.size())
            return;

        CommunityData localCommunityData = (CommunityData) this.adapter.items.get(i);

        if ((localCommunityData == null) || (this.adapter.communityActionListener == null))
            return;

        this.adapter.communityActionListener.onItemAction(localCommunityData, 1);
    }
}
