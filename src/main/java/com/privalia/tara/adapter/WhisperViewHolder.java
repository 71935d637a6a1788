/*
 * Holds a whisper row's thumbnail, check-mark and date views plus the adapter that created it.
 * WhisperAdapter.getView stores it in the row's tag.
 */
package com.privalia.tara.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class WhisperViewHolder {
    public ImageView thumbnail;
    public ImageView checkBox;
    public TextView dateText;

    public WhisperViewHolder(final WhisperAdapter a) { super(); adapter = a; }
    
    final WhisperAdapter adapter;
}
