/*
 * Package-visible holder for the views of one comment row. Every view field starts null, and only
 * the adapter reference is set when the holder is built.
 */
package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CommentViewHolder {

	final CommentListAdapter adapter;

	RelativeLayout topLayout;
	RelativeLayout bottomLayout;
	ImageView profileImage;
	TextView nameText;
	TextView dateText;
	TextView hiddenText;
	TextView hideText;

	ImageButton moreButton;
	View divider;
	RelativeLayout mediaLayout;
	RelativeLayout replyLayout;
	TextView contentText;
	ImageView mediaImage;

	TextView timeText;
	ImageButton likeButton;
	TextView likeCountText;
    ImageView badgeImage;
    TextView replyCountText;
	ImageView expandIcon;
	View spacer;
	

	private CommentViewHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is ignored. This constructor only delegates, which lets package code
	 * create a holder while the one-argument constructor stays private.
	 */
	CommentViewHolder(CommentListAdapter adapter, byte b) {
		this(adapter);
	}
}
