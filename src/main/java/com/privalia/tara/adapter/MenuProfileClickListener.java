/*
 * Reports a tap on the profile entry as menu position 0 with the profile menu key from resources;
 * without a listener set, the tap is dropped.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.honeyside.R;

final class MenuProfileClickListener implements android.view.View.OnClickListener {
    final SideMenuAdapter adapter;

    MenuProfileClickListener(SideMenuAdapter sidemenuadapter) {
        adapter = sidemenuadapter;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onMenuSelected(0, adapter.context.getResources().getInteger(R.integer.menu_key_profile));
        }
    }
}
