/*
 * Switches the side menu adapter to view mode 0 and reports it to the listener; with no listener
 * set, the mode is left unchanged.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class FirstTabClickListener implements android.view.View.OnClickListener {
    final SideMenuAdapter adapter;

    FirstTabClickListener(SideMenuAdapter sidemenuadapter) {
        adapter = sidemenuadapter;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.viewMode = 0;
            adapter.listener.onViewModeChanged(0);
        }
    }
}
