/*
 * Caches the child views of one inflated reply row so getView looks them up once and reuses them
 * when the row is recycled. The holder is stored as the row's tag, and its fields are filled right
 * after inflation.
 */
package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {
    final ReCommentAdapter owner;
    LinearLayout rootLayout;
    RelativeLayout viewLayout;
    RelativeLayout hideLayout;
    TextView hideText;
    RelativeLayout nonHideLayout;
    TextView cancelHideText;
    ImageView profileImage;
    ImageView deleteImage;
    TextView writerText;
    TextView dateText;
    TextView contentsText;
    TextView loveuCountText;
    TextView commentCountText;
    ImageButton loveuButton;
    ImageButton commentButton;
    ImageView hostImage;
    View topView;
    View bottomView;
    ImageView contentsImage;

    ViewHolder(ReCommentAdapter reCommentAdapter1) {
        owner = reCommentAdapter1;

    }
}
