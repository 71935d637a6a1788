/*
 * Shows a paged list of notices in a RecyclerView with swipe-to-refresh. onCreate builds the
 * NoticeApi repository. onActivityCreated then sets up the list, the adapter, and the scroll and
 * refresh listeners, and loads page 1. loadPage sends each request. NoticeListCallback,
 * NoticeErrorListener and NoticeScrollListener share the page, hasMore and loadingMore fields. The
 * scroll listener moves page ahead before a request, success confirms it, and a failed next-page
 * load steps it back. loadingMore blocks a second next-page request while one is still running.
 */
package com.privalia.tara.profile;

import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.NoticeListAdapter;
import com.privalia.tara.api.NoticeApi;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.NoticeData;
import com.privalia.tara.network.ProgressDialogHelper;

import java.util.ArrayList;

public final class NoticeListFragment extends BaseFanFragment implements UrlFormats {

    NoticeListAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * The latest RecyclerView scroll state, written by NoticeScrollListener, so that paging starts
     * only while the list is being scrolled.
     */
    int scrollState;

    RecyclerView recyclerView;
    ArrayList<NoticeData> notices;
    int page = 1;
    /**
     * Set to true on each page 1 load and to false when a page comes back empty, which stops
     * further paging.
     */
    boolean hasMore = false;
    boolean loadingMore = false;

    SwipeRefreshLayout refreshLayout = null;

    ProgressDialogHelper progressHelper = new ProgressDialogHelper(this);

    NoticeApi repository;

    public static NoticeListFragment newInstance() {
        NoticeListFragment f = new NoticeListFragment();
        return f;
    }

    /**
     * 게시판 목록을 로딩한다.
     *
     * @param page 게시물 목록의 페이지.
     */
    public void loadPage(int page) {
        if (listener != null) {
            listener.showProgress(true);
        }

        // A page 1 load (the first load or a refresh) turns paging back on after an earlier empty
        // page turned it off.
        if (page == 1) {
            hasMore = true;
        }

        // page is not stored here; NoticeListCallback sets it only when the load succeeds.
        repository.loadNotices(page, new NoticeListCallback(this, page), new NoticeErrorListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        progressHelper.createDialog();
        // The adapter holds this list, and the callback clears and appends to it, so it has to
        // exist before the adapter is built.
        notices = new ArrayList<NoticeData>();

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // get a reference to the views
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(0);

        adapter = new NoticeListAdapter(getActivity(), notices);
        adapter.setListener(new NoticeItemClickListener(this));

        // recyclerView Object 에 adapter Instance 를 삽입
        recyclerView.setAdapter(adapter);

        hasMore = true;
        recyclerView.addOnScrollListener(new NoticeScrollListener(this));

        refreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.color_ee5b33, R.color.color_00acdd, R.color.color_febc0b, R.color.color_fb5c5c, R.color.color_FF9000);
        repository.setRefreshLayout(refreshLayout);

        refreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));

        // The initial load needs the repository that onCreate has already built.
        loadPage(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressHelper.createDialog();
        // Built here so it exists before onActivityCreated calls loadPage.
        repository = new NoticeApi(getActivity(), progressHelper);

    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
        if (listener != null) {
            listener.setTitle(getString(R.string.notice));
        }

        ViewGroup v = (ViewGroup) i.inflate(R.layout.fragment_notice, c, false);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Cancels queued Volley requests tagged with this fragment, so their responses are not
        // delivered after state is saved.
        AppContext.getVolleyRequestQueue().cancelAll(this);
    }

}
