package com.privalia.tara.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.CommentListAdapter;
import com.privalia.tara.data.CommentData;

import java.util.ArrayList;

/**
 * Comments of one timeline item, community feed, suggestion or PR post ("comment_move_type"),
 * in pages of 10, with the input to write one. Returns the updated parent item to the caller
 * under "params_content_data".
 */
public class CommentActivity extends CommentWriteActivity {

	ArrayList<CommentData> comments = new ArrayList<>();
	CommentListAdapter adapter;
	/** Sequence of the last comment loaded; -1 asks for the first page. */
	long pageSeq = -1L;
	/** The parent item as the server last returned it, handed back on exit. */
	private Parcelable contentData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (toolbar != null) {
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText(getString(R.string.comment));
		}
		inputEdit.setHint(String.format(getString(R.string.input_limit_num), getString(R.string.comment), maxInputLength));
		inputEdit.addTextChangedListener(inputWatcher);
		Object seq = getIntent().getExtras().get("timeline_seq");
		timelineSeq = seq instanceof Number ? ((Number) seq).longValue() : -1L;
		listView = findViewById(R.id.listView);
		moreFooterView = getLayoutInflater().inflate(R.layout.footer_more_view_comment, null, false);
		moreFooterView.setOnClickListener(new CommentActionClickListener(this));
		emptyView = findViewById(R.id.emptyView);
		if (emptyView != null) {
			emptyView.setOnClickListener(new CommentClickListener(this));
		}
		adapter = new CommentListAdapter(moveType, this, new CommentItemListener(this));
		adapter.comments = comments;
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new CommentLongClickListener(this));
		refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
		copyDialog.setOnDismissListener(new CommentDialogDismissListener(this));
		findViewById(R.id.btnInput).setOnClickListener(new SendCommentClickListener(this));
		loadComments();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is a comment's replies: the returned comment replaces its row, or leaves the list.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			int position = data.getIntExtra("P", -1);
			CommentData comment = data.getParcelableExtra("timeline.data");
			if (position >= 0 && position < comments.size() && comment != null) {
				if (data.getBooleanExtra("comment_deleted", false)) {
					comments.remove(position);
				} else {
					comments.set(position, comment);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void finish() {
		if (contentData != null) {
			Intent data = new Intent();
			data.putExtra("params_content_data", contentData);
			setResult(Activity.RESULT_OK, data);
		}
		super.finish();
	}

	final void loadComments() {
		loading = true;
		commentLoader.loadComments(timelineSeq, pageSeq, 10, new CommentListCallback(this), new CommentErrorListener(this));
	}

	/** Puts the cursor in the input and opens the keyboard. */
	final void openCommentWriter() {
		inputEdit.setFocusableInTouchMode(true);
		inputEdit.setCursorVisible(true);
		inputEdit.requestFocus();
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(inputEdit, 0);
	}

	final void toggleLoveU(int commentSeq, boolean loved, int position) {
		commentLoader.loveComment(timelineSeq, commentSeq, loved, new LoveuCallback(this, position, loved));
	}

	/** Hides (or shows again) a comment, as the member of userKey when one is given. */
	final void applyCommentAction(int commentSeq, String userKey, boolean hide, int position) {
		commentLoader.hideComment(timelineSeq, commentSeq, userKey, hide, new CommentHideCallback(this, position, userKey, hide, commentSeq));
	}

	final void deleteComment(int commentSeq, int position) {
		commentLoader.deleteComment(moveType, timelineSeq, commentSeq, new CommentDeleteCallback(this, position));
	}

	@Override
	final void postComment(String contents, String imageUrl) {
		commentLoader.addComment(moveType, timelineSeq, contents, imageUrl, new CommentPostCallback(this));
	}

	/** Keeps the parent item that the server returned after a write or delete. */
	final void setContentData(Object result) {
		if (result instanceof Parcelable) {
			contentData = (Parcelable) result;
		}
	}
}
