/*
 * Shows the community feed, 20 rows per page and filtered by selectedTags, with a horizontal tag
 * bar and, unless built by newMyFeedsInstance, a write control. loadFeeds sends the current page
 * to CommunityApi, and FeedsLoadedCallback appends rows, advances page and sets hasMore and
 * listEnd. The scroll listeners and ListHeightMeasurer read these to show or hide the write
 * control. Tag taps are off while a request is pending, and setting page to 1 before loadFeeds
 * starts over.
 */
package com.privalia.tara.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.CommunityAdapter;
import com.privalia.tara.adapter.HashTagAdapter;
import com.privalia.tara.api.CommunityApi;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.HashTagData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.ui.CommunityMyFeedsActivity;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.view.CommunityHorizontalListView;
import com.privalia.tara.view.CustomAlphaPushButton;
import com.privalia.tara.view.LoadMoreCallback;
import com.privalia.tara.view.LoadMoreListView;

import java.util.ArrayList;

public final class CommunityFragment extends BaseFanFragment implements UrlFormats {
	protected HostMemberApi feedService;
	CommunityAdapter feedAdapter;
	ArrayList<CommunityData> feeds;
	LoadMoreListView listView;
	CommunityHorizontalListView hashTagListView;
	HashTagAdapter hashTagAdapter;
	CommunityApi dataLoader;
	RelativeLayout writeLayout;
	CustomAlphaPushButton writeButton;
	/**
	 * Inflated in onCreateView, added as the list footer in onActivityCreated, and made visible
	 * only when a short last page arrives.
	 */
	View footerView = null;
	/**
	 * True once no further page is expected and the rows fill the list; the scroll listeners hide
	 * the write control at the bottom only then.
	 */
	boolean listEnd = false;
	/**
	 * Number of the next page to fetch; FeedsLoadedCallback adds 1 after each load that leaves
	 * rows in the list, and every filter change or refresh sets it back to 1.
	 */
	long page = 1;
	/**
	 * Read from the "isMyFeeds" argument; when true there is no write control and no menu.
	 */
	private boolean myFeedsOnly = false;
	boolean hasMore = false;
	ArrayList<String> defaultTags = new ArrayList<String>();

	/**
	 * Index 0 is the "all" entry added in onActivityCreated; server tags follow it.
	 */
	ArrayList<HashTagData> hashTags = new ArrayList<HashTagData>();
	ArrayList<String> selectedTags = new ArrayList<String>();
	SwipeRefreshLayout refreshLayout = null;
	/**
	 * Detached by FeedsLoadedCallback after a short page and reattached by loadFeeds on page 1.
	 */
	private LoadMoreCallback loadMoreListener = new DismissListener(this);
	private View.OnClickListener writeClickListener = new WriteClickListener(
			this);
	AdapterView.OnItemClickListener hashTagClickListener = new HashTagItemClickListener(
			this);
	private ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(
			this);
	
	/**
	 * Linear search by feed sequence; returns -1 when the list is null, empty or has no match.
	 */
	private int indexOfFeed(long communityFeedSeq) {
		if (this.feeds != null && this.feeds.size() > 0) {
			for (int i = 0; i < this.feeds.size(); ++i) {
				if ((long) this.feeds.get(i).getCommunityFeedSeq() == communityFeedSeq)
					return i;
			}
			return -1;
		}
		return -1;
	}

	public static CommunityFragment newMyFeedsInstance() {
		CommunityFragment fragment = new CommunityFragment();
		Bundle args = new Bundle();
		args.putBoolean("isMyFeeds", true);
		fragment.setArguments(args);

		return fragment;
	}

	public static CommunityFragment newInstance(int sectionNumber) {
		CommunityFragment fragment = new CommunityFragment();
		Bundle args = new Bundle();
		args.putInt("pos", sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Confirming hands the feed sequence and row position to DeleteClickListener; cancelling only
	 * closes the dialog.
	 */
	static void confirmDelete(CommunityFragment fragment, long feedSeq, int position) {
		new AlertDialog.Builder(fragment.getActivity())
				.setMessage(fragment.getResources().getString(R.string.question_delete))
				.setPositiveButton(fragment.getResources().getString(R.string.confirm),
						new DeleteClickListener(fragment, feedSeq, position))
				.setNegativeButton(fragment.getResources().getString(R.string.cancel), null)
				.show();
	}

	/**
	 * The position, action type, checked flag and sequence go to HideResultCallback, which
	 * receives the server's answer.
	 */
	static void sendFeedAction(CommunityFragment fragment, long feedSeq,
			String actionType, boolean checked, int position) {
		fragment.dataLoader.hideFeed(feedSeq, actionType, checked,
				new HideResultCallback(fragment, position, actionType, checked, feedSeq));
	}

	final void loadFeeds() {
		// Tag taps stay off until FeedsLoadedCallback or FeedsErrorCallback restores them, so the
		// filter cannot change mid-request.
		this.hashTagListView.setOnItemClickListener(null);
		if (this.listener != null) {
			this.listener.setListLoading(true);
		}
		// Starting over empties the list at once and reattaches load-more, which a previous short
		// page may have detached.
		if (this.page == 1) {
			this.listView.setOnLoadMoreListener(this.loadMoreListener);
			if (this.feeds != null) {
				this.feeds.clear();
				this.feedAdapter.notifyDataSetChanged();
			}
		}
		// The page size of 20 must match the check in FeedsLoadedCallback, where fewer than 20
		// rows means the last page.
		this.dataLoader.fetchFeeds(this.page, this.myFeedsOnly, 20,
				this.selectedTags, new DividerVisibilityCallback(this),
				new HashTagsLoadedCallback(this), new FeedsLoadedCallback(
						this), new FeedsErrorCallback(this));
	}

	/** Checks again, once the list is laid out, whether its rows still reach its end. */
	final void measureListHeight() {
		this.listView.getViewTreeObserver().addOnGlobalLayoutListener(new ListHeightMeasurer(this));
	}

	public final void refresh() {
		this.page = 1;
		loadFeeds();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		       StrictMode.setThreadPolicy(policy); 
		}
		getActivity().supportInvalidateOptionsMenu();
		this.defaultTags = new ArrayList<String>(AppPreferences.history);
		this.listView = ((LoadMoreListView) getActivity().findViewById(
				R.id.listView));
		// The footer is added before the adapter is set, as older ListView versions require, and
		// stays invisible until the last page.
		this.listView.addFooterView(this.footerView);
		this.footerView.setVisibility(View.INVISIBLE);
		this.feeds = new ArrayList<CommunityData>();
		this.hashTagListView = ((CommunityHorizontalListView) getActivity()
				.findViewById(R.id.hashTagListView));
		this.hashTagAdapter = new HashTagAdapter(getActivity());
		// The selected "all" entry must exist before the first fetch, since HashTagsLoadedCallback
		// appends server tags only while fewer than 2 entries are present.
		this.hashTags.add(new HashTagData(
				getString(R.string.hashtag_menu_all), true));
		this.hashTagAdapter.hashTags = this.hashTags;
		this.hashTagListView.setAdapter(this.hashTagAdapter);
		this.hashTagListView.setOnItemClickListener(this.hashTagClickListener);

		// In the my-feeds variant writeLayout and writeButton stay null; ListHeightMeasurer treats
		// a null writeLayout as a filled list.
		if (!this.myFeedsOnly) {
			this.writeLayout = ((RelativeLayout) getActivity().findViewById(
					R.id.layoutWrite));
			this.writeButton = ((CustomAlphaPushButton) getActivity()
					.findViewById(R.id.btnWrite));
			// The staggered-grid type uses the floating write button with ButtonScrollListener;
			// any other type uses the write layout with WriteScrollListener.
			if(AppConfig.timelineListType.equalsIgnoreCase("params_timeline_list_type_staggred_grid")) {
				this.writeButton.setVisibility(View.VISIBLE);
				this.writeButton.setOnClickListener(this.writeClickListener);
				this.listView.setOnScrollListener(new ButtonScrollListener(this));
			}
			else {
			this.writeLayout.setVisibility(View.VISIBLE);
			this.writeLayout.setOnClickListener(this.writeClickListener);
			
				this.listView.setOnScrollListener(new WriteScrollListener(this));
		}
		}
		this.listView.setOnLoadMoreListener(this.loadMoreListener);
		this.feedAdapter = new CommunityAdapter(getActivity(), this.feeds);
		this.feedAdapter.communityActionListener = new FeedActionHandler(this);
		this.listView.setAdapter(this.feedAdapter);

		refreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipeRefreshLayout);
	     // Refresh Loading 시 나타나는 진행바 색을 설정한다
	     refreshLayout.setColorSchemeResources(R.color.color_ee5b33, R.color.color_00acdd, R.color.color_febc0b, R.color.color_fb5c5c, R.color.color_FF9000);
	     refreshLayout.setOnRefreshListener(new RefreshListener(this));
	     this.dataLoader.setRefreshLayout(refreshLayout);
		loadFeeds();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 (write screen from ExportMessageCallback) and 4 (my-feeds menu) reload from page
		// 1.
		if ((requestCode == 1) || (requestCode == 4)) {
			this.page = 1;
			loadFeeds();
		}
		// Code 18 replaces the matching row in place with the returned data; data for a row not in
		// the list is ignored.
		if (requestCode == 18) {
			if (data != null) {
				CommunityData contentData = (CommunityData) data
						.getParcelableExtra("params_content_data");
				if (contentData != null) {
					int index = indexOfFeed(contentData
							.getCommunityFeedSeq());
					if (index >= 0)
						this.feedAdapter.updateItem(index, contentData);
				}
			}
		} else if (requestCode == 2 && data != null) {
			// Code 2 locates the row by the returned sequence and does nothing when it is not
			// listed.
			long seq = data.getLongExtra("params_content_seq", -1);

			int index = indexOfFeed(seq);
			if (index >= 0) {
				// Result code 33 drops the row locally; any other result refetches that one feed
				// and updates the row through ItemUpdateCallback.
				if (resultCode == 33) {
					this.feeds.remove(index);
					this.feedAdapter.notifyDataSetChanged();
					return;
				}
				this.dataLoader.fetchFeed(seq, new ItemUpdateCallback(this,
						index));
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.hashTags = new ArrayList<HashTagData>();
		// getArguments() is null when the fragment was built without a factory method; the caught
		// exception then leaves myFeedsOnly false.
		try {
			this.myFeedsOnly = getArguments().getBoolean("isMyFeeds", false);
		} catch (Exception localException1) {
			localException1.printStackTrace();
		}

		// The dialog helper is set up before both APIs, which receive it.
		this.progressDialogHelper.createDialog();
		this.dataLoader = new CommunityApi(getActivity(), getActivity(),
				this.progressDialogHelper);
		this.feedService = new HostMemberApi(getActivity(),
				this.progressDialogHelper);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Cleared first; the community menu appears only in the full feed.
		menu.clear();
		if (!this.myFeedsOnly)
			inflater.inflate(R.menu.actionbar_community_menu, menu);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		ToolbarHost listener = this.listener;
		if (listener != null) {
		if (this.myFeedsOnly)
			listener.setTitle2(getString(R.string.view_community_my_list));
			else
				listener.setTitle2(getString(R.string.community));
		}
		// Inflated here because onActivityCreated adds it to the list.
		this.footerView = inflater.inflate(R.layout.community_list_footer_view,
				null, false);
		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.fragment_community,
				(ViewGroup) null);
		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		
		AppContext.displayedImages.clear();
		this.dataLoader.cancel();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case R.id.btnMyFeeds: {
			Intent intent = new Intent(getActivity(), CommunityMyFeedsActivity.class);
			// Request code 4 matches the reload branch in onActivityResult.
			getActivity().startActivityForResult(intent, 4);
			result = true;
			break;
		}
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Cancels Volley requests tagged with this fragment.
		AppContext.getVolleyRequestQueue().cancelAll(this);
	}
}
