/*
 * Caches the name TextView of a hashtag row so HashTagAdapter skips findViewById on reuse.
 */
package com.privalia.tara.adapter;

import android.widget.TextView;

final class HashTagViewHolder
{

    final HashTagAdapter adapter;
    TextView nameView;

    HashTagViewHolder(HashTagAdapter hashtagadapter)
    {
        super();
        adapter = hashtagadapter;
    }
}
