/*
 * Caches one product row's child views, so a recycled row skips the findViewById lookups. The
 * adapter fills it once per inflated row.
 */
package com.privalia.tara.profile;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ProductViewHolder {
    final ProductListAdapter adapter;
    ImageView image;
    TextView name;
    TextView price;
    TextView salePrice;
    TextView status;
    ImageView newBadge;
    ProgressBar progress;

    ProductViewHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }
}
