/*
 * Caches the child views of a side-menu row that shows a name, icon, badge count and new marker.
 * Each is looked up by id once at construction, so binding code uses the public fields without
 * searching the view tree again.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class MenuBadgeViewHolder extends RecyclerView.ViewHolder {
    final SideMenuAdapter adapter;
    public RelativeLayout menuItemLayout;
    public TextView menuNameText;
    public TextView badgeCountText;
    public ImageView menuIconImage;
    public ImageView newImage;
    public RelativeLayout badgeLayout;
    public View bottomView;

    public MenuBadgeViewHolder(SideMenuAdapter sidemenuadapter, View view) {
        super(view);
        adapter = sidemenuadapter;
        menuItemLayout = (RelativeLayout) view.findViewById(R.id.layoutMenuItem);
        menuNameText = (TextView) view.findViewById(R.id.txtMenuName);
        // The casts run here, so a layout whose ids name other view types fails when the holder is
        // created rather than when it is bound.
        badgeCountText = (TextView) view.findViewById(R.id.txtBadgeCount);
        menuIconImage = (ImageView) view.findViewById(R.id.imgMenuIcon);
        newImage = (ImageView) view.findViewById(R.id.imgNew);
        badgeLayout = (RelativeLayout) view.findViewById(R.id.layoutBadge);
        bottomView = view.findViewById(R.id.viewBottom);
    }
}
