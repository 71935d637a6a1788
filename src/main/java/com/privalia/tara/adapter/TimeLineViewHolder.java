/*
 * A bare RecyclerView row holder that only keeps a reference to the adapter that created it.
 */
package com.privalia.tara.adapter;

import android.view.View;

public final class TimeLineViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    final TimeLineAdapter adapter;

    public TimeLineViewHolder(final TimeLineAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
