/*
 * Lists LoveU history entries for one timeline in a grid, fetching them in pages of 30. onCreate
 * reads the timeline seq and comment move type from the intent, binds an adapter over historyList
 * and triggers the first load while the list is still empty. Each later loadHistory call uses the
 * seq of the last entry held as its cursor. The package-private fields can be reached by the
 * listener classes in this package that are built with this activity.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.LoveUHistoryAdapter;
import com.privalia.tara.api.HistoryApi;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.api.LoadingStateListener;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.LoveUHistoryData;

import java.util.ArrayList;

/**
 * LoveU list
 *
 */
public class LoveUListActivity extends BaseToolbarActivity implements UrlFormats {

	private long timelineSeq;
	protected String commentMoveType;

	ArrayList<LoveUHistoryData> historyList;
	LoveUHistoryAdapter adapter;
	
	HostMemberApi accountApi;
	private HistoryApi historyApi;
	int page = 1;
	int offset = 0; 
	boolean loading = false;
	
	private LoadingStateListener historyListener = new LoveUListLoadingCallback(this);
	
	/**
	 * The cursor is -1 while the list is empty, otherwise the last entry's history seq; e.g. 30
	 * loaded entries whose last seq is 812 send 812.
	 */
	final void loadHistory() {
		
		long seq = -1;
		if ((historyList != null) && (historyList.size() > 0)) {
			
			LoveUHistoryData history = historyList.get(historyList.size() - 1);
			seq = history.getCommunityFeedLoveuHistorySeq();
		}
		
		historyApi.fetchLoveUHistory(commentMoveType, timelineSeq, seq, 
				30, new LoveUListLoadCallback(this));
	}
	
	/** The title counts the members listed so far. */
	final void updateHistory() {
		// With 12 entries the title reads the oppa string, a space, then 12.
		if (toolbar != null) {
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText(getString(R.string.oppa) + " " + historyList.size());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whisper_list);
		
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setupActionBar();
		
		if(toolbar != null) {
			TextView txtTitle = (TextView)toolbar.findViewById(R.id.txtTitle);
			txtTitle.setText(getString(R.string.oppa));
			
			RelativeLayout layoutHome = (RelativeLayout)toolbar.findViewById(R.id.layoutHome);
			layoutHome.setOnClickListener(new LoveUFinishClickListener(this));
		}
		
		this.historyApi = new HistoryApi(this, this, this, historyListener);
		accountApi = new HostMemberApi(this, this);

		Intent intent = getIntent();
		this.timelineSeq = intent.getLongExtra("timeline_seq", 0);
		this.commentMoveType = intent.getStringExtra("comment_move_type");
		// Created before the adapter and before loadHistory, both of which read it.
		this.historyList = new ArrayList<LoveUHistoryData>();

		GridView gridLayout = (GridView) findViewById(R.id.whisper_list_grid);
		this.adapter = new LoveUHistoryAdapter(this, this.historyList);
		gridLayout.setAdapter(this.adapter);
		gridLayout.setOnItemClickListener(new LoveUItemClickListener(this));
		gridLayout.setOnScrollListener(new LoveUScrollListener(this));

		this.page = 1;
		loadHistory();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any item, whatever its id, finishes the activity.
		item.getItemId();
		finish();

		return super.onOptionsItemSelected(item);
	}
}
