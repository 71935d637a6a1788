/*
 * Applies the server's reply to a Love U toggle. It copies both counts from the returned data,
 * flips the local choice, rebinds the views and stores this timeline's seq under
 * "key.refresh_timeline_seq".
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.AppPreferences;

final class LoveUResultCallback2 implements Callback {
    final LoveUClickListener2 parent;

    LoveUResultCallback2(LoveUClickListener2 parent) {
        this.parent = parent;
    }

    public final void onResult(Object result) {
        TimeLineData state = (TimeLineData) result;
        parent.activity.timeline.setOppaCount(state.getOppaCount());
        parent.activity.timeline.setOppaCountStr(state.getOppaCountStr());
        // The choice is flipped locally rather than read from the reply: a chosen entry becomes
        // {0}, and an unchosen one becomes {1}.
        parent.activity.timeline.setOppaChoose(new int[]{parent.activity.timeline.isChooseOppa() ? 0 : 1});
        parent.activity.bindTimelineViews();

        AppPreferences.putLongPreference(parent.activity, "key.refresh_timeline_seq", parent.activity.timeline.getTimelineSeq());
    }
}
