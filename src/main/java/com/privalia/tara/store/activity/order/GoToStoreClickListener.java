/*
 * On click, asks the host activity to reload through the fragment's Reloadable callback; nothing
 * happens when the activity did not implement Reloadable.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class GoToStoreClickListener implements View.OnClickListener {
    final StoreOrderCompleteFragment fragment;

    GoToStoreClickListener(StoreOrderCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.callback != null)
            fragment.callback.reload();
    }
}
