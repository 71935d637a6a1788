/*
 * Opens a ranked member's profile. It reads the row position from the clicked view's tag, checks
 * it against the adapter's current members list, and passes that member to the adapter's
 * RankingFragmentListener.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.RankMember;

final class RankingClickListener implements View.OnClickListener {
    final RankingAdapter adapter;
    
    RankingClickListener(RankingAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            int position = Integer.parseInt(v.getTag()
                    .toString());

            // The range and null checks cover a list that was shortened, replaced or cleared after
            // the row was bound.
            if (position >= 0 && adapter.members != null && position < adapter.members.size()) {
                RankMember data = adapter.members.get(position);

                adapter.listener.showProfile(data
                        .getMember());
            }
        }
    }
}
