/*
 * Routes taps on community feed rows from the adapter to CommunityFragment. The actions are delete
 * confirmation, love toggling and opening a member's profile, the comment screen, the detail
 * screen or the love list. Network results come back through LoveUpdateCallback and
 * MemberInfoCallback, which update the fragment's feeds or start activities.
 */
package com.privalia.tara.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.CommunityActionListener;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.ui.CommentActivity;
import com.privalia.tara.ui.LoveUListActivity;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.IntentFactory;

final class FeedActionHandler implements CommunityActionListener {

	final CommunityFragment fragment;

	FeedActionHandler(CommunityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFeedAction(final int feedSeq, final long position, final long memberSeq, final boolean list) {

		// When the row belongs to the logged-in member, only the fragment's own delete
		// confirmation runs.
		if (memberSeq == AppPreferences.getLoginMember((Context) fragment.getActivity()).getMemberSeq()) {

			CommunityFragment.confirmDelete(fragment, position, feedSeq);
			return;
		}

		// For other members, list mode asks for confirmation before DeleteConfirmListener sends
		// the action. Otherwise the action is sent at once with the flag false.
		if (list) {

			AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());

			dialog.setMessage(fragment.getResources().getString(R.string.question_delete)).setPositiveButton(
					fragment.getResources().getString(R.string.confirm),
					new DeleteConfirmListener(this, position, feedSeq)).setNegativeButton(
					fragment.getResources().getString(R.string.cancel), null).show();

			return;
		}

		CommunityFragment.sendFeedAction(fragment, position, null, false, feedSeq);
	}

	@Override
	public final void onHiddenToggle(final int position, final boolean hidden) {
		// Reads the feed sequence from the current list, so position must still be valid.
		// LoveUpdateCallback later writes the result back at that same position.
		long feedSeq = ((CommunityData) fragment.feeds.get(position)).getCommunityFeedSeq();

		fragment.dataLoader.loveFeed(feedSeq, hidden, new LoveUpdateCallback(this, position));
	}

	@Override
	public final void onFeedSelected(long memSeq) {
		// Fetches the member first; MemberInfoCallback opens the profile once the data arrives.
		fragment.feedService.fetchMember(memSeq, new MemberInfoCallback(this));
	}

	@Override
	public final void onItemSelected(CommunityData data) {
		Intent intent = new Intent(fragment.getActivity(), CommentActivity.class);

		intent.putExtra("comment_move_type", "community");
		intent.putExtra("total_count", data.getCommentCount());
		intent.putExtra("timeline_seq", data.getCommunityFeedSeq());
		// Started from the activity with request code 18, so the activity, not this fragment,
		// receives the result.
		fragment.getActivity().startActivityForResult(intent, 18);
	}

	@Override
	public final void onItemAction(CommunityData data, int index) {
		Intent intent = IntentFactory.createCommunityDetailIntent(fragment.getActivity(), fragment.hashTags, data,
				"move_timeline", index);

		// Request code 2; this result is also delivered to the activity.
		fragment.getActivity().startActivityForResult(intent, 2);
	}

	@Override
	public final void onMemberSelected(long timelineSeq) {
		Intent intent = new Intent(fragment.getActivity(), LoveUListActivity.class);

		intent.putExtra("timeline_seq", timelineSeq);
		intent.putExtra("comment_move_type", "community");
		// Started from the fragment, with no result expected.
		fragment.startActivity(intent);
	}
}
