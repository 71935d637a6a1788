/*
 * Reports a tap on a side-menu row as its position paired with the profile menu key, which is read
 * from resources at click time. It does this only when a listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.honeyside.R;

final class MenuItemClickListener implements android.view.View.OnClickListener {
    final SideMenuAdapter adapter;
    final int position;

    MenuItemClickListener(SideMenuAdapter sidemenuadapter, int i) {
        adapter = sidemenuadapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onMenuSelected(position, adapter.context.getResources().getInteger(R.integer.menu_key_profile));
        }
    }
}
