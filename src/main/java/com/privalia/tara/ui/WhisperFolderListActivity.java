/*
 * Lists the whispers of one folder in a grid, loading them 30 per page through WhisperApi.
 * onCreate reads the folder title, folder seq and target member seq from the intent and requests
 * page 1 with FolderListCallback. The static helpers take the activity as a parameter, letting
 * callback classes fetch a single whisper, attach the adapter and scroll listener, and toggle
 * loading. isLoading stops the back button and toolbar items from closing the screen while a load
 * is running.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.adapter.OppaListAdapter;
import com.privalia.tara.api.BooleanCallback3;
import com.privalia.tara.api.WhisperApi;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.WhisperDetailData;
import com.privalia.tara.data.WhisperFolderDetailData;
import com.privalia.tara.util.AppPreferences;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

public class WhisperFolderListActivity extends BaseToolbarActivity implements UrlFormats {

	SmoothProgressBar progressBar;
	WhisperDetailData whisperDetail;
	ArrayList<WhisperFolderDetailData> whisperFolders;
	long lastLoadedSeq;
	int currentPage;
	int pageCount = 0;
	GridView whisperGrid;
	OppaListAdapter adapter;
	RelativeLayout emptyLayout;
	com.androidquery.AQuery  query;
	boolean hasMore = false;
	boolean isLoading = false;
	String pendingTitle;
	WhisperApi listRequester;
	private long folderSeq;
	/**
	 * Maps camelCase field names to lower case with underscores, so whisperSeq becomes
	 * whisper_seq.
	 */
	private Gson gson2 = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
	private RequestQueue volleyQueue;
	/**
	 * Stays -1 when the intent carries no to_member_seq.
	 */
	private long toMemberSeq = -1;

	private BooleanCallback3 resultListener = new FolderLoadCallback(this);

	/**
	 * Requests one whisper's detail by whisper_seq in the current locale language, and
	 * WhisperDetailCallback receives the result.
	 */
	static void fetchWhisper(WhisperFolderListActivity activity, long whisperSeq) {
		Bundle params = new Bundle();
		params.putString("lang", AppPreferences.getLocaleLanguage());
		params.putString("whisper_seq", Long.toString(whisperSeq));
		activity.listRequester.fetchHoneyDetail(params, new WhisperDetailCallback(activity));
	}

	// 어댑터는 처음 한 번만 만들고, 스크롤 리스너는 매번 다시 건다
	static void setupGrid(WhisperFolderListActivity activity) {
		// Needs whisperFolders and whisperGrid, which onCreate sets only when a toolbar is found.
		if(activity.adapter == null) {
			activity.adapter = new OppaListAdapter(activity, activity.whisperFolders);
			activity.adapter.clickListener = new FolderSelectListener(activity);
			activity.whisperGrid.setAdapter(activity.adapter);
		}
		activity.whisperGrid.setOnScrollListener(new LoadMoreScrollListener(activity));
	}

	static void showProgress(WhisperFolderListActivity activity) {
		// isLoading changes here together with the progress bar's visibility, and onBackPressed
		// and onOptionsItemSelected read it.
		activity.isLoading = true;
		activity.progressBar.setVisibility(android.view.View.VISIBLE);
	}

	static void hideProgress(WhisperFolderListActivity activity) {
		activity.isLoading = false;
		activity.progressBar.setVisibility(android.view.View.GONE);
	}
	
	/**
	 * page and per_page are sent as strings, with 30 items per page. to_member_seq is sent as a
	 * long and is -1 when the intent had none.
	 */
	public final void loadPage(int page) {
		Bundle params = new Bundle();
		params.putString("lang", AppPreferences.getLocaleLanguage());
		params.putString("whisper_folder_seq", Long.toString(folderSeq));
		params.putLong("to_member_seq", toMemberSeq);
		params.putString("page", String.valueOf(page));
		params.putString("per_page", "30");
		listRequester.fetchHoneyFolderList(params, new FolderListCallback(this));
	}

	@Override
	public void onBackPressed() {
		// While a load is in progress, the back press is dropped and the activity stays open.
		if (!isLoading) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whisper_list);

		query = new com.androidquery.AQuery(this);
		query.hardwareAccelerated11();

		// WhisperApi must exist before loadPage is called below.
		listRequester = new WhisperApi(this, this, resultListener);

		// 넘어온 타이틀과 폴더 키
		String folderDate = getIntent().getStringExtra("folder_date");
		// Missing extras give a folder seq of 0 and a member seq of -1.
		folderSeq = getIntent().getLongExtra("whisper_folder_seq", 0);
		toMemberSeq = getIntent().getLongExtra("to_member_seq", -1); 

		// 액션바 세팅
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();		

		// The views, the list and the first request are set up only when a toolbar is found;
		// without one, nothing loads.
		if ( toolbar != null) {
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText(folderDate);
			((RelativeLayout) toolbar.findViewById(R.id.layoutHome))
			.setOnClickListener(new FolderCloseClickListener(this));
			volleyQueue = AppContext.getVolleyRequestQueue();

			progressBar = (SmoothProgressBar) findViewById(R.id.indetermined_progressBar);
			emptyLayout = (RelativeLayout) findViewById(R.id.whisper_nothing_layout);
			whisperGrid = (GridView) findViewById(R.id.whisper_list_grid);

			// On a fresh create the list is null and a new one is made. An existing list is
			// emptied so that page 1 starts from nothing.
			if(whisperFolders == null) {
				whisperFolders = new ArrayList<WhisperFolderDetailData>();
			} else {
				whisperFolders.clear();
			}

			currentPage = 1;
			loadPage(currentPage);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		default:
			// Every item falls into the default branch. When nothing is loading the activity
			// finishes, and in both cases the superclass result is returned.
			if (isLoading) {
				return super.onOptionsItemSelected(item);		
			} else {
				finish();
				return super.onOptionsItemSelected(item);
			}
		}
	}
}
