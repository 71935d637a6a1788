/*
 * Callbacks a timeline adapter uses to report clicks and toggles on its rows. Each passes the row
 * data, a member, a sequence number or a position.
 */
package com.privalia.tara.adapter;

import com.privalia.tara.data.Member;
import com.privalia.tara.data.PRData;
import com.privalia.tara.data.TimeLineData;

public interface TimeLineListener {
    public void onTimeLineClick(TimeLineData ivo);

    public void onIdClick(long memberSeq);

    public void onMemberClick(Member memberVo);

    public void onPositionClick(int pos);

    public void onDeleteClick(long timelineSeq);

    public void onLoveuToggle(int position, boolean loveuChoose);

    public void onPRClick(PRData data);
}
