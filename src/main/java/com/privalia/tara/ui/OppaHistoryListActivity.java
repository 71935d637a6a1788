/*
 * Pages through the oppa history of one timeline item. onCreate reads "timeline_seq", builds the
 * APIs and a ListView over historyList, and asks for the first page. The static helpers take the
 * activity as an argument so the package's listeners and callbacks can drive them, and page,
 * lastPageSize and isLoading are package-visible state for them.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.OppaHistoryAdapter;
import com.privalia.tara.api.HistoryApi;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.data.OppaHistoryData;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

/**
 * The members who loved one timeline item ("timeline_seq"), 30 a page; a tap opens the member.
 */
public class OppaHistoryListActivity extends BaseToolbarActivity {
	/**
	 * It is 0 when the extra is missing, and that value is then sent in every page request.
	 */
	private long timelineSeq;
	ArrayList<OppaHistoryData> historyList = new ArrayList<OppaHistoryData>();
	OppaHistoryAdapter adapter;
	HostMemberApi memberApi;
	private HistoryApi historyApi;
	int page = 1;
	int lastPageSize = 0;
	boolean isLoading = false;
	private TextView titleView;

	/** Asks for one page of the item's love history. */
	static void loadPage(OppaHistoryListActivity activity, int page) {
		// Each call sends a new request with count fixed at 30; it never changes page or
		// isLoading, so its callers must keep that state.
		Bundle params = new Bundle();
		params.putString("lang", AppPreferences.getLocaleLanguage());
		params.putString("type", "oppa_history");
		params.putLong("timeline_seq", activity.timelineSeq);
		params.putInt("page", page);
		params.putInt("count", 30);
		activity.historyApi.fetchOppaHistory(params, new OppaHistoryLoadCallback(activity));
	}

	/** The title counts the members listed so far. */
	static void updateListHeader(OppaHistoryListActivity activity) {
		if (activity.titleView != null) {
			// The count is the size of historyList, so after two full pages the title reads the
			// oppa string followed by " 60".
			activity.titleView.setText(activity.getString(R.string.oppa) + " " + activity.historyList.size());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oppa_history_list);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		if (toolbar != null) {
			titleView = (TextView) toolbar.findViewById(R.id.txtTitle);
			titleView.setText(getString(R.string.oppa));
			((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new OppaHistoryCloseListener(this));
		}

		timelineSeq = getIntent().getLongExtra("timeline_seq", 0);
		historyApi = new HistoryApi(this, this, this, new OppaHistoryRefreshCallback(this));
		memberApi = new HostMemberApi(this, this);

		ListView listView = (ListView) findViewById(R.id.oppa_history_list);
		adapter = new OppaHistoryAdapter(this, historyList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OppaHistoryItemClickListener(this));
		listView.setOnScrollListener(new OppaHistoryScrollListener(this));

		// The first request uses the field's starting value, 1.
		loadPage(this, page);
	}
}
