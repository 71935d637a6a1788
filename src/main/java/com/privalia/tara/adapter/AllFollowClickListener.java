/*
 * Handles taps on the check icon of the "all" row in the member list. When a listener is attached,
 * it asks for unfollowAll if the adapter's allFollowing flag is set and for followAll otherwise;
 * with no listener the tap does nothing.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class AllFollowClickListener implements View.OnClickListener {
    final SideMenuAdapter adapter;
    final MenuItemViewHolder holder;

    AllFollowClickListener(SideMenuAdapter adapter, MenuItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            if (adapter.allFollowing) {
                adapter.listener.unfollowAll(new AllFollowSuccessCallback(this));
            } else {
                adapter.listener.followAll(new AllFollowFailureCallback(this));
            }
        }
    }
}
