/*
 * Caches a spinner row's CheckedTextView so HostSpinnerAdapter can reuse recycled rows without
 * findViewById.
 */
package com.privalia.tara.adapter;

import android.widget.CheckedTextView;

final class SpinnerViewHolder {

    CheckedTextView textView; 
    final HostSpinnerAdapter adapter;

    SpinnerViewHolder(HostSpinnerAdapter hostspinneradapter)
    {
        super();
        adapter = hostspinneradapter;
    }
}
