package com.privalia.tara.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.CommentListAdapter;
import com.privalia.tara.api.CommentApi;
import com.privalia.tara.data.CommentData;

import java.util.ArrayList;

/**
 * Comments of one timeline item, community feed, suggestion or PR post ("comment_move_type"),
 * in pages of 10, with the input to write one. Returns the updated parent item to the caller
 * under "params_content_data".
 */
public class CommentActivity extends BaseActivity {

	String moveType;
	long timelineSeq;
	boolean loading;
	ListView listView;
	View moreFooterView;
	SwipeRefreshLayout refreshLayout;
	CommentApi commentLoader;


	ArrayList<CommentData> comments = new ArrayList<>();
	CommentListAdapter adapter;
	/** Sequence of the last comment loaded; -1 asks for the first page. */
	long pageSeq = -1L;
	/** The parent item as the server last returned it, handed back on exit. */
	private Parcelable contentData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		moveType = getIntent().getStringExtra("comment_move_type");
		Object seq = getIntent().getExtras().get("timeline_seq");
		timelineSeq = seq instanceof Number ? ((Number) seq).longValue() : -1L;
		commentLoader = new CommentApi(getApplicationContext(), this, moveType);
		refreshLayout = findViewById(R.id.swipeRefreshLayout);
		commentLoader.setRefreshLayout(refreshLayout);
		listView = findViewById(R.id.listView);
		moreFooterView = getLayoutInflater().inflate(R.layout.footer_more_view_comment, null, false);
		moreFooterView.setOnClickListener(new CommentActionClickListener(this));
		refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
		adapter = new CommentListAdapter(moveType, this, null);
		adapter.comments = comments;
		listView.setAdapter(adapter);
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

}
