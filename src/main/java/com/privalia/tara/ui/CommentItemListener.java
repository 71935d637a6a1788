/*
 * Handles taps inside comment rows on behalf of CommentActivity. It opens replies, toggles love
 * marks, deletes or hides comments, shows a member profile and opens an image URL. Handlers read
 * the row from activity.comments by position and pass the work to the activity or to a new
 * activity.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

final class CommentItemListener implements FeedActionListener {
	final CommentActivity activity;

	CommentItemListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		// Hidden comments do not open. Others start ReCommentActivity with the comment, its
		// sequence numbers and its list position under "P", using request code 1.
		if (!this.activity.comments.get(position).isCommentHide()) {
			Intent intent = new Intent(this.activity, ReCommentActivity.class);
			intent.putExtra("comment_move_type", this.activity.moveType);
			intent.putExtra("timeline.data", this.activity.comments.get(position));
			intent.putExtra("timeline_seq", this.activity.comments.get(position).getTimelineSeq());
			intent.putExtra("timeline_comment_seq", this.activity.comments.get(position).getTimelineCommentSeq());
			intent.putExtra("P", position);
			this.activity.startActivityForResult(intent, 1);
		}
	}

	@Override
	public final void onLoveUToggled(int position, boolean loved, int index) {
		this.activity.toggleLoveU(position, loved, index);
	}

	@Override
	public final void onCommentPosted(long memberSeq, int position,
			boolean confirmRequired, int index) {
		// A comment by the logged-in member gets a delete confirmation that
		// ItemDeleteClickListener handles. For other members, confirmRequired decides between two
		// paths. Without it, the action runs at once with hide set to false. With it, the user is
		// asked first, and DeleteConfirmListener then passes hide as true.
		if (memberSeq == AppPreferences.getLoginMember(this.activity.getApplicationContext()).getMemberSeq()) {
			CommentActivity host = this.activity;
			new AlertDialog.Builder(host)
				.setMessage(host.getResources().getString(R.string.question_delete))
				.setPositiveButton(host.getResources().getString(R.string.confirm), new ItemDeleteClickListener(host, position, index))
				.setNegativeButton(host.getResources().getString(R.string.cancel), null)
				.show();
		} else if (!confirmRequired) {
			this.activity.applyCommentAction(position, null, false, index);
		} else {
			new AlertDialog.Builder(this.activity)
				.setMessage(this.activity.getResources().getString(R.string.question_delete))
				.setPositiveButton(this.activity.getResources().getString(R.string.confirm), new DeleteConfirmListener(this, position, index))
				.setNegativeButton(this.activity.getResources().getString(R.string.cancel), null)
				.show();
		}
	}

	@Override
	public final void onMemberSelected(Member member) {
		// The profile opens only after fetchMember answers, in MemberInfoCallback.
		this.activity.commentWriter.fetchMember(member.getMemberSeq(), new MemberInfoCallback(this));
	}

	@Override
	public final void onTextSubmitted(String text) {
		Intent intent = new Intent(this.activity, ImageDetailActivity.class);
		intent.putExtra("url", text);
		this.activity.startActivity(intent);
	}
}
