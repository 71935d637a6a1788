/*
 * Holds one member row's views, looked up once when the row is inflated so MemberAdapter can fill
 * them on each bind without searching again. The fields are public for the adapter's direct
 * access, and owner links back to the adapter that created the holder.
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

public final class MemberViewHolder extends RecyclerView.ViewHolder {
	final MemberAdapter owner;
	
	public RelativeLayout itemLayout;
	public LinearLayout snsLayout;
	
	public TextView nameView;
	public View dividerTop;
	public ImageView profileImageView;
	public ImageView checkView;
	public ImageView topHostView;
	public ProgressBar progressBar;
	
	public MemberViewHolder(MemberAdapter owner, View v) {
		super(v);
		
		this.owner = owner;
		
		itemLayout = (RelativeLayout)v.findViewById(R.id.layoutMenuItem);
		
		dividerTop = (View)v.findViewById(R.id.viewDividerTop);
		nameView = (TextView)v.findViewById(R.id.txtName);
		profileImageView = (ImageView)v.findViewById(R.id.imgProfile);
		checkView = (ImageView)v.findViewById(R.id.imgCheck);
		topHostView = (ImageView)v.findViewById(R.id.imgTopHost);
		// The adapter hides this SNS layout when it creates the row.
		progressBar = (ProgressBar)v.findViewById(R.id.progressBar);
		snsLayout = (LinearLayout)v.findViewById(R.id.layoutConnectedSNS);		
	}
}
