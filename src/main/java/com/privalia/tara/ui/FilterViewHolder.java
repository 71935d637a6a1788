/*
 * Holds a filter row's thumbnail and label views, so FilterListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.privalia.tara.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class FilterViewHolder {
    ImageView image;
    TextView label;
    final FilterListAdapter adapter;

    FilterViewHolder(FilterListAdapter adapter) {
        this.adapter = adapter;
    }
}
