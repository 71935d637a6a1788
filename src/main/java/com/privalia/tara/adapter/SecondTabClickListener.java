/*
 * Switches the side menu adapter to view mode 1 and reports it. The mode only changes when a
 * listener is set, so the adapter and the listener stay in step.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class SecondTabClickListener implements android.view.View.OnClickListener {
    final SideMenuAdapter adapter;

    SecondTabClickListener(SideMenuAdapter sidemenuadapter) {
        adapter = sidemenuadapter;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.viewMode = 1;
            adapter.listener.onViewModeChanged(1);
        }
    }
}
