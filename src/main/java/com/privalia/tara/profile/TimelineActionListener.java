/*
 * Routes the timeline adapter's item events to the fragment. Position clicks switch
 * pull-to-refresh on or off. Love-you toggles, id clicks and PR clicks call timelineService, and
 * the results come back through OppaUpdateCallback, MoveTimelineCallback and PrLinkCallback, which
 * reach the fragment through this object's field. Member, item and delete clicks move to other
 * screens or to the fragment's listener.
 */
package com.privalia.tara.profile;

import android.content.Context;
import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.TimeLineListener;
import com.privalia.tara.config.SoundPlayer;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.PRData;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.ui.CommentActivity;
import com.privalia.tara.ui.LiveReWebActivity;
import com.privalia.tara.ui.OppaHistoryListActivity;
import com.privalia.tara.util.AppPreferences;

/**
 * 타임라인 연관 click event 모음
 */
final class TimelineActionListener implements TimeLineListener {
	final TimelineFragment fragment;
	TimelineActionListener(TimelineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onPositionClick(int position) {
		// Refresh is allowed only when the reported position is 0; any other position disables the
		// swipe.
		if (position == 0) {
			fragment.refreshLayout.setEnabled(true);
		} else {
			fragment.refreshLayout.setEnabled(false);
		}
	}

	@Override
	public final void onLoveuToggle(int position, boolean value) {
		// The position indexes fragment.timelines and is kept by OppaUpdateCallback, so it must
		// still point to the same item when the result arrives.
		TimeLineData timeData = (TimeLineData) fragment.timelines.get(position);
		long timelineSeq = timeData.getTimelineSeq();
		fragment.timelineService.setOppaHistory(timelineSeq, value, new OppaUpdateCallback(this, position));
	}

	@Override
	public final void onIdClick(long paramLong) {
		// Without a logged-in member the click does nothing.
		Member registeredMember = AppPreferences.getLoginMember((Context) fragment.getActivity());
		if (registeredMember != null) {
			fragment.timelineService.getTimeline(registeredMember.getMemberSeq(), paramLong, new MoveTimelineCallback(this));
		}
	}

	@Override
	public final void onMemberClick(Member paramMember) {
		// Member selection goes through the fragment's listener and is skipped when none is set.
		if (fragment.listener != null) {
			fragment.listener.onMemberSelected(paramMember.getMemberSeq());
		}
	}

	@Override
	public final void onPRClick(PRData paramPRData) {
		fragment.timelineService.getPr(paramPRData.getTimelineSeq(), new PrLinkCallback(this));
	}

	@Override
	public final void onTimeLineClick(TimeLineData timeData) {
		// A sound plays on every item click. Items whose isUseLivere() is true open
		// LiveReWebActivity; the others open CommentActivity for result with request code 18 and
		// the comment count.
		SoundPlayer.play(fragment.getActivity(), R.raw.honey_emoticon_cool);
		if (timeData.isUseLivere()) {
			Intent oWebIt = new Intent(fragment.getActivity(), LiveReWebActivity.class);
			oWebIt.putExtra("timeline_seq", timeData.getTimelineSeq());
			fragment.getActivity().startActivity(oWebIt);
		} else {
			Intent localIntent = new Intent(fragment.getActivity(), CommentActivity.class);
			localIntent.putExtra("comment_move_type", "timeline");
			localIntent.putExtra("total_count", timeData.getCommentCount());
			localIntent.putExtra("timeline_seq", timeData.getTimelineSeq());
			fragment.getActivity().startActivityForResult(localIntent, 18);
		}
	}

	@Override
	public final void onDeleteClick(long timelineSeq) {
		// Opens OppaHistoryListActivity for the given timeline seq, started through the fragment.
		Intent timelineIntent = new Intent(fragment.getActivity(), OppaHistoryListActivity.class);
		timelineIntent.putExtra("timeline_seq", timelineSeq);
		fragment.startActivity(timelineIntent);
	}
}
