/*
 * Holds the profile and flag ImageViews that OppaHistoryAdapter looks up once for each inflated
 * row and stores as that row's tag.
 */
package com.privalia.tara.adapter;

import android.widget.ImageView;

public final class OppaViewHolder {
    ImageView profileImage;

    ImageView countryFlag;

    final OppaHistoryAdapter adapter;

    public OppaViewHolder(OppaHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
