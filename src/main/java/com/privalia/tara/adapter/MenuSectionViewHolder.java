/*
 * Caches the views of a side-menu section row: its name, icon, badge count, and the top and bottom
 * views. Each is looked up by id once, so binding uses the public fields without repeated
 * searches.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class MenuSectionViewHolder extends RecyclerView.ViewHolder {
    final SideMenuAdapter adapter;
    public RelativeLayout menuItemLayout;
    public TextView menuNameText;
    public ImageView menuIconImage;
    public View topView;
    public View bottomView;
    public RelativeLayout badgeLayout;
    public TextView badgeCountText;

    public MenuSectionViewHolder(SideMenuAdapter sidemenuadapter, View view) {
        super(view);
        adapter = sidemenuadapter;
        menuItemLayout = (RelativeLayout) view.findViewById(R.id.layoutMenuItem);
        menuNameText = (TextView) view.findViewById(R.id.txtMenuName);
        menuIconImage = (ImageView) view.findViewById(R.id.imgMenuIcon);
        // Kept as plain View, so these ids may name any view type; the other fields are cast and
        // throw if the layout's types differ.
        topView = view.findViewById(R.id.viewTop);
        bottomView = view.findViewById(R.id.viewBottom);
        badgeLayout = (RelativeLayout) view.findViewById(R.id.layoutBadge);
        badgeCountText = (TextView) view.findViewById(R.id.txtBadgeCount);
    }
}
