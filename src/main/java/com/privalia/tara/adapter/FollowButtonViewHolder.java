/*
 * Holds the menu and following buttons of one side-menu row, looked up by id once when the holder
 * is built; a layout lacking either id leaves that field null.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.privalia.honeyside.R;

public final class FollowButtonViewHolder extends RecyclerView.ViewHolder {
    final SideMenuAdapter adapter;
    public Button menuButton;
    public Button followingButton;

    public FollowButtonViewHolder(SideMenuAdapter sidemenuadapter, View view) {
        super(view);
        adapter = sidemenuadapter;
        menuButton = (Button) view.findViewById(R.id.btnMenu);
        followingButton = (Button) view.findViewById(R.id.btnFollowing);
    }
}
