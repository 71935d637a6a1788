/*
 * Caches every view of one ranking row: the profile, crown and change images, the rank, name and
 * change texts, the own-rank background, the divider, the middle layout, and the SNS strip with
 * its four icons. RankingAdapter looks them up once when the row is inflated and reads them back
 * from the tag when the row is reused.
 */
package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class RankingViewHolder {
    ImageView profileImage;

    ImageView crownImage;

    TextView nameText;
    TextView rankText;
    
    TextView diffText;
    ImageView diffImage;
    
    View myRankBackground;

    View divider;

    RelativeLayout middleContents;

    LinearLayout snsLayout;

    ImageView fbIcon;
    ImageView instaIcon;
    ImageView twIcon;
    ImageView wbIcon;
    
    final RankingAdapter adapter;
    
    RankingViewHolder(RankingAdapter adapter) {
        this.adapter = adapter;
    }
}
