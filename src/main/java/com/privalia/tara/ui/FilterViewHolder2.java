/*
 * Caches one filter row's thumbnail and name views so the adapter can rebind a recycled row
 * without looking them up again.
 */
package com.privalia.tara.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class FilterViewHolder2 {
    ImageView imageView;
    TextView textView;
    final FilterListAdapter2 adapter;

    FilterViewHolder2(FilterListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
