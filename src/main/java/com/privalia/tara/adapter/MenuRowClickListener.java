/*
 * Handles a tap on a menu row in the section layout. It stores the row's menu key as the adapter's
 * selection and reports the row's index in menuItems along with the key; without a listener it
 * does nothing.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.ui.MenuChoice;

final class MenuRowClickListener implements View.OnClickListener {
    final SideMenuAdapter adapter;
    final MenuChoice item;
    final int position;

    MenuRowClickListener(SideMenuAdapter adapter, MenuChoice item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The white highlight appears when rows are rebound, since binding compares each
            // item's key with selectedMenuKey.
            adapter.selectedMenuKey = item.menuKey;
            adapter.listener.onMenuSelected(position, item.menuKey);
        }
    }
}
