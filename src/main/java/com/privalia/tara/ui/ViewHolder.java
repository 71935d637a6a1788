/*
 * Plain holder for one album row's thumbnail, title, header, content and separator views, tied to
 * an AlbumListAdapter.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {

    ImageView thumbnail;
    TextView titleText;
    RelativeLayout headerLayout;
    RelativeLayout contentLayout;
    View separator;
    final AlbumListAdapter adapter;

    private ViewHolder(AlbumListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    ViewHolder(AlbumListAdapter adapter, byte b) {
        this(adapter);
    }
}
