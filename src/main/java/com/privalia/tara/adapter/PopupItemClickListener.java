/*
 * Handles a tap on a side-menu choice. It stores the choice's menu key as the adapter's selected
 * key before telling the listener, so the adapter already holds the new selection during the
 * callback. Without a listener, nothing changes.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.ui.MenuChoice;

final class PopupItemClickListener implements android.view.View.OnClickListener {
    final SideMenuAdapter adapter;
    final MenuChoice item;
    final int position;

    PopupItemClickListener(SideMenuAdapter sidemenuadapter, MenuChoice menuchoice, int i) {
        adapter = sidemenuadapter;
        item = menuchoice;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.selectedMenuKey = item.menuKey;
            adapter.listener.onMenuSelected(position, item.menuKey);
        }
    }
}
