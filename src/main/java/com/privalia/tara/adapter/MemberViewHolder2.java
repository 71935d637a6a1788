/*
 * Shared RecyclerView holder for the member list rows, looking up every row subview by id once
 * when the holder is created so binding only sets values. The subclasses add no views of their own
 * and exist so onBindViewHolder can pick the row kind by class.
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

public class MemberViewHolder2 extends RecyclerView.ViewHolder
{
    public View bottomDivider;
    public LinearLayout connectedSnsLayout;
    public ImageView checkIcon;
    public ImageView fbIcon;
    public ImageView twIcon;
    public ImageView wbIcon;
    public ImageView instaIcon;
    public TextView nameView;
    /**
     * Hidden by the follow-all and unfollow-all callbacks through the "all" row holder.
     */
    public ProgressBar progressBar;
    public ImageView profileImage;
    public RelativeLayout menuLayout;
    public ImageView topHostIcon;
    public View topDivider;
    final MemberListAdapter adapter;

    /**
     * A lookup yields null when the inflated layout has no view with that id, so each field is
     * only usable with layouts that contain it.
     */
    public MemberViewHolder2(MemberListAdapter memberlistadapter, View view)
    {
        super(view);
        adapter = memberlistadapter;
        menuLayout = (RelativeLayout)view.findViewById(R.id.layoutMenuItem);
        topDivider = view.findViewById(R.id.viewTop);
        bottomDivider = view.findViewById(R.id.viewBottom);
        nameView = (TextView)view.findViewById(R.id.txtName);
        profileImage = (ImageView)view.findViewById(R.id.imgProfile);
        checkIcon = (ImageView)view.findViewById(R.id.imgCheck);
        topHostIcon = (ImageView)view.findViewById(R.id.imgTopHost);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        connectedSnsLayout = (LinearLayout)view.findViewById(R.id.layoutConnectedSNS);
        fbIcon = (ImageView)view.findViewById(R.id.imgConnectedFb);
        instaIcon = (ImageView)view.findViewById(R.id.imgConnectedInsta);
        twIcon = (ImageView)view.findViewById(R.id.imgConnectedTw);
        wbIcon = (ImageView)view.findViewById(R.id.imgConnectedWb);
    }
}
