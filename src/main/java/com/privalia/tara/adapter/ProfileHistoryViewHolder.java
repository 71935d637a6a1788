/*
 * Holds the badge, type, time, point and dash views and the top divider of one profile history
 * row. ProfileHistoryAdapter fills it once when the row is inflated and reads it back from the
 * view tag.
 */
package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ProfileHistoryViewHolder {
    ImageView badge;
    TextView typeText;
    TextView timeText;
    TextView pointText;
    TextView dashText;
    View dividerTop;
    final ProfileHistoryAdapter adapter;

    public ProfileHistoryViewHolder(ProfileHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
