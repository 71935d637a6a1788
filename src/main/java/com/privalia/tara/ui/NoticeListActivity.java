/*
 * Builds a RecyclerView over a list it owns, asks NoticeApi for the first page at start and
 * appends the answer when it arrives; this activity is both the success and the error listener for
 * that request. A tapped row does not open at once. Its notice is requested again by its sequence
 * number, and NoticeListItemClickListener takes over from the answer.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;
import com.privalia.tara.adapter.NoticeListAdapter;
import com.privalia.tara.adapter.NoticeSelectListener;
import com.privalia.tara.api.NoticeApi;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.NoticeData;

import java.util.ArrayList;

/**
 * The notices, opened from the settings; a tapped notice is loaded and shown in its detail.
 */
public class NoticeListActivity extends BaseActivity implements NoticeSelectListener, ListCallback<NoticeData>,
		Response.ErrorListener {

	/**
	 * The adapter is given this same list, so the list is filled in place and the adapter notified
	 * rather than replaced.
	 */
	final ArrayList<NoticeData> notices = new ArrayList<NoticeData>();
	NoticeListAdapter adapter;
	NoticeApi noticeApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_list);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		((TextView) findViewById(R.id.txtTitle)).setText(R.string.notice);
		findViewById(R.id.layoutHome).setOnClickListener(new NoticeListCloseListener(this));

		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new NoticeListAdapter(this, notices);
		adapter.setListener(this);
		recyclerView.setAdapter(adapter);

		noticeApi = new NoticeApi(this, this);
		// Only page 1 is ever requested here.
		noticeApi.loadNotices(1, this, this);
	}

	@Override
	public void onLoaded(ArrayList<NoticeData> data) {
		hideLoading();
		// A null answer leaves the list unchanged, and loading is hidden in either case.
		if (data != null) {
			notices.addAll(data);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		hideLoading();
		Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNoticeSelected(NoticeData notice) {
		noticeApi.loadNotice(notice.getNoticeSeq(), new NoticeListItemClickListener(this));
	}
}
