/*
 * Shows a paged list of suggestions, or only the user's own when isMyFeeds is set, with
 * pull-to-refresh and loading of further pages on scroll. loadPage sends a request through
 * SuggestionClient with a SuggestionLoadListener bound to the requested page and a
 * SuggestionErrorListener. Those listeners, the scroll listener and the refresh listener are all
 * given this fragment and work on its package-private fields page, loading, loadingMore,
 * suggestions and views. onCreate must run before onActivityCreated because it builds loader,
 * which onActivityCreated and loadPage use. Results from the detail, my-feeds and writing screens
 * come back through onActivityResult and either patch one row or reload page 1.
 */
package com.privalia.tara.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.SuggestionAdapter;
import com.privalia.tara.api.SuggestionClient;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.SuggestionData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.ui.SuggestionActivity;

import java.util.ArrayList;

public final class SuggestionFragment extends BaseFanFragment implements UrlFormats
{
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SuggestionAdapter adapter;
    /**
     * Backing list for the adapter; rows are appended by SuggestionLoadListener and replaced by a
     * page-1 result that has items.
     */
    ArrayList<SuggestionData> suggestions;
    /**
     * Read from the "pos" argument or the saved "mPos" value and written back in
     * onSaveInstanceState; arguments from newInstance hold no "pos", so getInt yields 0 and this
     * stays -1 only when there are no arguments.
     */
    private int position = -1;
    /**
     * Last page requested; the scroll listener pre-increments it before requesting, a failed
     * next-page load steps it back, and a successful load sets it to the page answered. Example:
     * at page 3 a scroll to the bottom requests 4, and an error returns it to 3.
     */
    int page = 1;
    
    /**
     * Latest RecyclerView scroll state, recorded by SuggestionScrollListener so that a next page
     * is requested only while the list is not idle.
     */
    int scrollState;
    boolean loading = false; // true while more pages may be loaded by scrolling
    boolean loadingMore = false; // true while the next page is being loaded
    
    SwipeRefreshLayout refreshLayout = null;
    public boolean isMyFeeds = false;
    private SuggestionClient loader;
    
    private View.OnClickListener writeClickListener = new WriteButtonClickListener(this);
    
    /**
     * progress dialog creation
     */
    private ProgressDialogHelper requestHelper = new ProgressDialogHelper(this);

    /**
     * Only "isMyFeeds" goes into the arguments; onCreate reads it back.
     */
    public static SuggestionFragment newInstance(boolean isMyFeeds)
    {
        SuggestionFragment fragment = new SuggestionFragment();
        Bundle args = new Bundle();

        args.putBoolean("isMyFeeds", isMyFeeds);

        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Each call builds fresh callbacks bound to this page number, so the response knows whether to
     * replace the list (page 1) or append to it.
     */
    public final void loadPage(int page) 
	{
		if(listener != null)
		{
			listener.setListLoading(true);
		}
		
		// Page 1 turns scroll paging back on, since an earlier empty result may have switched
		// loading off.
		if(page == 1)
		{
			loading = true;
		}
		
		loader.loadSuggestionPage(page, isMyFeeds, new SuggestionLoadListener(this, page), new SuggestionErrorListener(this));
	}

	/**
     * call WebAPI here.
     */
    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        if(android.os.Build.VERSION.SDK_INT > 9) 
        {
	      StrictMode.ThreadPolicy policy = 
	      new StrictMode.ThreadPolicy.Builder().permitAll().build();
	      StrictMode.setThreadPolicy(policy);
        }
       
        suggestions = new ArrayList<SuggestionData>();
        requestHelper.createDialog();
        
        // Views are looked up through the activity, so the fragment's layout must already be
        // attached, which holds by onActivityCreated.
        recyclerView = (RecyclerView)getActivity().findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(0);
        
        Button button = (Button)getActivity().findViewById(R.id.button);
        
        // My-feeds mode hides the write button; otherwise it opens the writing screen with request
        // code 1.
        if (isMyFeeds)
        {
        	button.setVisibility(View.GONE);	
        }
        
        else
        {
        	button.setVisibility(View.VISIBLE);
			button.setText(getActivity().getString(R.string.suggestion));
        	button.setOnClickListener(writeClickListener);
        }
		
		
		
		// The item listener set here opens the detail screen with request code 18.
		adapter = new SuggestionAdapter(getActivity(), this.suggestions);
    	adapter.setListener(new SuggestionItemListener(this));
		recyclerView.setAdapter(adapter);
		loading = true;
		recyclerView.addOnScrollListener(new SuggestionScrollListener(this));
		
        refreshLayout = (SwipeRefreshLayout)getActivity().findViewById(R.id.swipeRefreshLayout);
    	refreshLayout.setColorSchemeResources(R.color.color_ee5b33,
				R.color.color_00acdd, R.color.color_febc0b,
				R.color.color_fb5c5c,
				R.color.color_FF9000);
    	// The client gets the refresh layout before the first request is sent below.
    	loader.setRefreshLayout(refreshLayout);
		refreshLayout.setOnRefreshListener(new SuggestionRefreshListener(this));
		
		loadPage(1);
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

        // Code 18 comes from the detail screen: the returned item is matched by getCsSeq, only its
        // comment count is copied into the existing row, and only that row is redrawn; an
        // unmatched item (position below 0) changes nothing.
        if(requestCode == 18){
            if(data != null){
                SuggestionData item = data.getParcelableExtra("params_content_data");
                if (item != null)
                {
                    int position = adapter.findPosition(item.getCsSeq());
                    if(position >= 0)
                    {
                    	// The adapter's index is used directly on suggestions, so both must keep
                    	// the same order.
                    	suggestions.get(position).setCommentCount(item.getCommentCount());
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        } else if(requestCode == 4){
			// Code 4 returns from the my-feeds screen and reloads page 1 whatever the result; code
			// 1 returns from the writing screen and reloads only on RESULT_OK.
			loadPage(1);
		}
		else if(requestCode == 1)
		{
			if(resultCode == Activity.RESULT_OK)
			{
				loadPage(1);
			}
		}

	}
	
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		/**
         * progress dialog creation
         */
        requestHelper.createDialog();
        
        position = getArguments() != null ? 
        		getArguments().getInt("pos") 
        		: -1;
        isMyFeeds = getArguments() != null ? 
        		getArguments().getBoolean("isMyFeeds", false)
        		: false;
        loader = new SuggestionClient(getActivity(), requestHelper);
	}
	
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
		// Clears any items already in the menu, so only this fragment's item shows; in my-feeds
		// mode the menu stays empty.
		menu.clear();
		if(!isMyFeeds)
		{
			inflater.inflate(R.menu.actionbar_community_menu, menu);
		}
	}
    
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	// A saved "mPos" is used only while position is still -1.
    	if(position == -1 && savedInstanceState != null)
    	{
    		position = savedInstanceState.getInt("mPos");
    	}
    	
    	if(listener != null)
    	{
    		if(isMyFeeds)
    		{
    			listener.setTitle2(getString(R.string.view_community_my_list));
    		}
    		else
    		{
    			listener.setTitle2(getString(R.string.suggestion));
    		}
    	}
    	
        View view = inflater.inflate(R.layout.fragment_suggestion, container, false);
        // Without this call onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * save to instance
     */
    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	outState.putInt("mPos", position);
    	/**
         * Cancels all pending requests by the specified TAG, it is important
         * to specify a TAG so that the pending/ongoing requests can be
         * cancelled.
         */
        AppContext.getVolleyRequestQueue().cancelAll(this);
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			// Opens the suggestion screen in my-feed mode with request code 4, which
			// onActivityResult answers with a page-1 reload.
			case R.id.btnMyFeeds:
				Intent intentSuggestion = new Intent(getActivity(), SuggestionActivity.class);
						
				intentSuggestion.putExtra("is_content_my_feed", true);
				getActivity().startActivityForResult(intentSuggestion, 4);
				break;

			default:
				// Other items go to the superclass; the handled item returns true.
				return super.onOptionsItemSelected(item);
		}

		return true;
	}
}
