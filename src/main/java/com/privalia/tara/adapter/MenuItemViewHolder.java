/*
 * Caches the child views of a side-menu member row: the name, the profile image, the top-host and
 * check marks, a progress bar, and a layout holding four connected-account icons. Each is found by
 * id once in the constructor, so binding code reads the public fields directly instead of
 * searching the tree on every bind.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    final SideMenuAdapter adapter;
    public RelativeLayout menuItemLayout;
    public TextView nameText;
    public ImageView profileImage;
    public ImageView topHostImage;
    public ImageView checkImage;
    public ProgressBar progressBar;
    public LinearLayout snsLayout;
    public ImageView facebookImage;
    public ImageView instagramImage;
    public ImageView twitterImage;
    public ImageView weiboImage;
    public View topView;
    public View bottomView;

    public MenuItemViewHolder(SideMenuAdapter sidemenuadapter, View view) {
        super(view);
        adapter = sidemenuadapter;
        menuItemLayout = (RelativeLayout) view.findViewById(R.id.layoutMenuItem);
        nameText = (TextView) view.findViewById(R.id.txtName);
        profileImage = (ImageView) view.findViewById(R.id.imgProfile);
        topHostImage = (ImageView) view.findViewById(R.id.imgTopHost);
        checkImage = (ImageView) view.findViewById(R.id.imgCheck);
        // Cast as ProgressBar, so the layout's view with this id must be a ProgressBar or
        // construction throws ClassCastException.
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        snsLayout = (LinearLayout) view.findViewById(R.id.layoutConnectedSNS);
        facebookImage = (ImageView) view.findViewById(R.id.imgConnectedFb);
        instagramImage = (ImageView) view.findViewById(R.id.imgConnectedInsta);
        twitterImage = (ImageView) view.findViewById(R.id.imgConnectedTw);
        weiboImage = (ImageView) view.findViewById(R.id.imgConnectedWb);
        // topView and bottomView are kept as plain View, so any view type with these ids is
        // accepted; every other field here is cast and throws on a type mismatch.
        topView = view.findViewById(R.id.viewTop);
        bottomView = view.findViewById(R.id.viewBottom);
    }
}
