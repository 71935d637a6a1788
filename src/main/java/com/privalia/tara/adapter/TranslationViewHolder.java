/*
 * Plain holder for the views of one translation row. TranslationAdapter.getView fills it once when
 * a row is inflated and stores it in the row's tag, so recycled rows skip the view lookups. It
 * also keeps the adapter that made it.
 */
package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TranslationViewHolder {
    RelativeLayout layout;
    RelativeLayout hideLayout;
    TextView hideText;
    RelativeLayout nonHideLayout;
    TextView cancelHideButton;
    ImageView profileImage;
    ImageView deleteImage;
    TextView writerText;
    TextView dateText;
    TextView contentsText;
    TextView loveuCountText;
    ImageButton loveuButton;
    TextView commentCountText;
    ImageButton commentButton;
    ImageView hostImage;
    View topView;
    View bottomView;
    RelativeLayout bottomViewParent;
    TranslationViewHolder(final TranslationAdapter adapter) {
        this.adapter = adapter;
    }
    final TranslationAdapter adapter;
}
