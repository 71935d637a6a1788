/*
 * Handles taps on the whole "all" row in the member list and does the same as its check icon. With
 * a listener attached, allFollowing true sends unfollowAll and false sends followAll, each with a
 * callback that hides this row's progress bar.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class AllRowClickListener2 implements View.OnClickListener {
    final SideMenuAdapter adapter;
    final MenuItemViewHolder holder;

    AllRowClickListener2(SideMenuAdapter adapter, MenuItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            if (adapter.allFollowing) {
                adapter.listener.unfollowAll(new AllRowSuccessCallback(this));
            } else {
                adapter.listener.followAll(new AllRowFailureCallback(this));
            }
        }
    }
}
