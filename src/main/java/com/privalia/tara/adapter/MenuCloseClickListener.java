/*
 * Asks the side menu adapter's listener to close the menu on click; while no listener is set, the
 * click is ignored.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class MenuCloseClickListener implements android.view.View.OnClickListener {
    final SideMenuAdapter adapter;

    MenuCloseClickListener(SideMenuAdapter sidemenuadapter) {
        adapter = sidemenuadapter;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onCloseMenu();
        }
    }
}
