/*
 * Shows a paged timeline, either the general one for a menu type or that of one registered member,
 * as a single-column list or a two- or three-column staggered grid chosen from
 * AppConfig.timelineListType and the menu type. onCreate builds timelineService, and
 * onActivityCreated then picks layout, adapter, title and write area before loading page 1, so the
 * two must run in that order. loadTimelines sends each page request with three callbacks, one
 * bound to the page number. The paging and timer fields are package-private, and the helper
 * listener classes are each given this fragment. Results from other screens and preference flags
 * read in onResume either reload page 1 or refetch one item by its timeline seq, while a cool-time
 * query and a countdown timer control the write area for non-admin writers.
 */
package com.privalia.tara.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.adapter.TimelineAdapter;
import com.privalia.tara.adapter.TimelineAdapter2;
import com.privalia.tara.adapter.TimeLineAdapter;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.view.TimelineItemDecoration;

import java.util.ArrayList;

public final class TimelineFragment extends BaseFanFragment implements UrlFormats
{
	/**
	 * Declared as the common TimeLineAdapter; onActivityCreated stores a TimelineAdapter for the
	 * list type and a TimelineAdapter2 otherwise.
	 */
	TimeLineAdapter adapter;
	ArrayList<TimeLineData> timelines;
	RecyclerView recyclerView;
	RelativeLayout writeLayout;
	/**
	 * Logged-in member from preferences, reloaded in onViewStateRestored; its seq goes into every
	 * timeline request.
	 */
	Member member;
	TimelineApi timelineService;
	RecyclerView.LayoutManager layoutManager;
	/**
	 * Member whose timeline is shown; null or a seq below 0 means the general timeline. It comes
	 * from the arguments and can be replaced from saved JSON.
	 */
	Member registeredMember;
	int mode = 0;
	int menuType;
	int menuState;
	/**
	 * At most one countdown runs: startWriteTimer creates one only while this is null, and onPause
	 * cancels and clears it.
	 */
	CountDownTimer timer;
	
	private AlarmStoreApi timelineLoader;
	// Scroll loading in progress flag
    boolean loadingMore = false;
    int page = 1;
    
    // if end reached, it will be true. if new items loaded, it will be false
    boolean endReached = false;
    /**
     * Set on every page-1 load and before the first one.
     */
    boolean refreshing = false;
    
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshListener2(this);
    View.OnClickListener writeClickListener = new WhisperClickListener(this);
    
    SwipeRefreshLayout refreshLayout = null;
    /**
     * timeline item at menu
     * @param menuType timeline menu type
     * @return timeline fragment
     */
	public static TimelineFragment newInstance(int menuType)
    {
		TimelineFragment fragment = new TimelineFragment();
		
        Bundle args = new Bundle();
        
        // No "member" argument is stored, so registeredMember starts null and the general timeline
        // is shown.
        args.putInt("holic_type_timeline_menu_type", menuType);
       
        fragment.setArguments(args);
        
        return fragment;
    }

	/**
     * timeline of the given member
     * @param menuType timeline menu type
     * @param member
     * @return timeline fragment
     */
	public static TimelineFragment newInstance(int menuType, Member member)
    {
		TimelineFragment fragment = new TimelineFragment();
		
        Bundle args = new Bundle();
        
        args.putInt("holic_type_timeline_menu_type", menuType);
        // Read back with getParcelable in onActivityCreated.
        args.putParcelable("member", member);
        
        fragment.setArguments(args);
        
        return fragment;
    }
    
	 /**
     * class constructor
     */
	public TimelineFragment()
    {
		// controller is an inherited field; creating it here makes it available to onCreate, which
		// builds timelineService with it.
		controller = new ProgressDialogHelper(this);
    }
    
    /**
     * call WebAPI here.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if(android.os.Build.VERSION.SDK_INT > 9) 
        {
	      StrictMode.ThreadPolicy policy = 
	      new StrictMode.ThreadPolicy.Builder().permitAll().build();
	      StrictMode.setThreadPolicy(policy);
        }
        
        controller.createDialog();
        
        // member must be set before loadTimelines and the write-area check below, which both
        // dereference it.
        member = AppPreferences.getLoginMember((Context) getActivity());
        
        // Used only for the one-time alarm query at the end of this method.
        timelineLoader = new AlarmStoreApi(getActivity(), controller);
        recyclerView = (RecyclerView)getActivity().findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout)getActivity().findViewById(R.id.swipeRefreshLayout);
    	refreshLayout.setColorSchemeResources(R.color.color_ee5b33,
				R.color.color_00acdd, R.color.color_febc0b,
				R.color.color_fb5c5c,
				R.color.color_FF9000);
    	refreshLayout.setOnRefreshListener(refreshListener);
    	// timelineService was built in onCreate.
    	timelineService.setRefreshLayout(refreshLayout);
        
        // Both factory methods set this argument, so getArguments() is non-null for fragments made
        // through them.
        menuType = getArguments().getInt("holic_type_timeline_menu_type");
        
        registeredMember = getArguments().getParcelable("member");
        
        // The list type forces one column for every menu; otherwise menu all gets two columns, tv
        // one and photo three, and any other menu type leaves the layout manager unset here.
        // setLayoutType needs recyclerView, which is looked up above.
        if(AppConfig.timelineListType == "params_timeline_list_type_list")
        {
        	setLayoutType(1);
        }
        else if(menuType == getResources().getInteger(R.integer.menu_key_timeline_all))
        {
        	setLayoutType(2);
        }
        else if(menuType == getResources().getInteger(R.integer.menu_key_timeline_tv))
        {
        	setLayoutType(1);
        }
        else if(menuType == getResources().getInteger(R.integer.menu_key_timeline_photo))
        {
        	setLayoutType(3);
        }
        
        // A registered member's name takes precedence as title; otherwise the title follows the
        // list type and menu type in the same order as the layout choice.
        if(registeredMember != null && registeredMember.getMemberSeq() >= 0)
		{
			listener.setTitle2(registeredMember.getName());
		}
        else
        {
        	if(AppConfig.timelineListType == "params_timeline_list_type_list")
            {
        		listener.setTitle2(getString(R.string.timeline));
            }
        	else
        	{	
		        if(menuType == getResources().getInteger(R.integer.menu_key_timeline_all))
		        {
		        	listener.setTitle2(getString(R.string.timeline));
		        }
		        else if(menuType == getResources().getInteger(R.integer.menu_key_timeline_tv))
		        {
		        	listener.setTitle2(getString(R.string.timeline_tv));
		        }
		        else if(menuType == getResources().getInteger(R.integer.menu_key_timeline_photo))
		        {
		        	listener.setTitle2(getString(R.string.timeline_photo));
		        }
        	}
        }
        
        recyclerView.scrollToPosition(0);
		
		timelines = new ArrayList<TimeLineData>();
		// In the list type, TimelineAdapter gets a flag that is false only for a registered
		// member's timeline, and its header is hidden; in the grid types TimelineAdapter2 uses a
		// separate item layout for the tv menu and shows its header only on the general timeline.
		if(AppConfig.timelineListType == "params_timeline_list_type_list")
		{
			if(registeredMember != null && registeredMember.getMemberSeq() >= 0)
			{
				adapter = new TimelineAdapter(getActivity(), timelines, false);	
			}
			else
			{
				adapter = new TimelineAdapter(getActivity(), timelines, true);
			}
			adapter.setShowHeader(false);
		}
		else
		{
			if(menuType == getResources().getInteger(R.integer.menu_key_timeline_tv))
			{
				adapter = new TimelineAdapter2(getActivity(), menuType, R.layout.timeline_list_item_type_b_tv, timelines);
			}
			else
			{
				adapter = new TimelineAdapter2(getActivity(), menuType, R.layout.timeline_list_item_type_b, timelines);
			}
			if(registeredMember != null && registeredMember.getMemberSeq() >= 0)
			{
				adapter.setShowHeader(false);
			}
			else
			{
				adapter.setShowHeader(true);
			}
		}
		
    	// The footer starts hidden whichever adapter is built.
    	adapter.setShowFooter(false);
    	adapter.setListener(new TimelineActionListener(this));
		recyclerView.setAdapter(adapter);
		
		writeLayout = (RelativeLayout)getActivity().findViewById(R.id.layoutTimelineWrite); 
    	
    	// The write area appears only on the general timeline: for an admin when
    	// adminWriteEnabled, for any other member when memberWriteEnabled. Example: a non-admin
    	// with memberWriteEnabled false gets it hidden.
    	if(registeredMember == null && AppConfig.adminWriteEnabled && member.isAdmin())
    	{
    		writeLayout.setVisibility(View.VISIBLE);
    		writeLayout.setOnClickListener(writeClickListener);
    	}
    	else if(registeredMember == null && AppConfig.memberWriteEnabled && !member.isAdmin())
    	{
    		writeLayout.setVisibility(View.VISIBLE);
    		writeLayout.setOnClickListener(writeClickListener);
    	}
    	else
    	{
    		writeLayout.setVisibility(View.GONE);
    	}
		
		refreshing = true;
		
		recyclerView.addOnScrollListener(new TimelineScrollListener(this));
    
    	// Screen height over width, rounded up; for example 1920 over 1080 is about 1.78, giving
    	// 2.
    	int heightWidthRatio = (int)Math.ceil((double)AppPreferences.getScreenSize(getActivity()).y / AppPreferences.getScreenSize(getActivity()).x);
    	recyclerView.addOnItemTouchListener(new TimelineTouchListener(this, heightWidthRatio));
		
		// The restored member replaces the argument value only after layout, title, adapter and
		// write area were chosen from the argument.
		if(savedInstanceState != null)
		{
			restoreMember(savedInstanceState);
		}
    
    if(timelines != null)
    {
    	timelines.size();
    }
    
    loadTimelines(1);
    
    // Runs only while the preference says the user was not yet asked; the flag is marked before
    // the request is sent, so a failed request is not sent again by a later start.
    if (getActivity() != null && !AppPreferences.isAlarmAsked(getActivity()))
	{
		AppPreferences.markAlarmAsked(getActivity());
		
		Bundle parameter = new Bundle();
		parameter.putLong("member_seq", member.getMemberSeq());
		parameter.putString("lang", AppPreferences.getLocaleLanguage());
		
		Bundle param = new Bundle();
		param.putInt("count", 1000);
		param.putInt("seq", 0);
		
		timelineLoader.getAllPurchasedAlarms(parameter, param, new AlarmContentResponseListener(this));
	}
    
}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) 
    {
		// On a restore this runs after onActivityCreated, so member and registeredMember are read
		// again from preferences and saved state.
		super.onViewStateRestored(savedInstanceState);
		member = AppPreferences.getLoginMember((Context) getActivity());
		if(savedInstanceState != null)
		{
			restoreMember(savedInstanceState);
		}
	}
	
	/**
     * @param page page number to load
     */
	public void loadTimelines(int page)
	{
		if(listener != null)
		{
			listener.setListLoading(true);
		}
		
		// A page-1 load resets the end flag, mirrors it into TimelineAdapter's footer flag for the
		// list type, and empties the current rows at once, so the list stays blank until the
		// response arrives.
		if(page == 1)
		{
			refreshing = true;
			endReached = false;
			// The cast holds because onActivityCreated builds a TimelineAdapter under the same
			// list-type check.
			if(AppConfig.timelineListType == "params_timeline_list_type_list")
			{
				((TimelineAdapter)adapter).showFooter2 = endReached;
			}
			if(timelines != null && timelines.size() > 0)
			{
				timelines.clear();
				adapter.notifyDataSetChanged();
			}
		}
		
		Bundle params = new Bundle();
		params.putBoolean("include_audio_feed", true);
		params.putInt("page", page);
		params.putString("lang", AppPreferences.getLocaleLanguage());
		params.putLong("member_seq", member.getMemberSeq());
		
		// reg_member_seq is sent only when a registered member's timeline is shown.
		if(registeredMember != null && registeredMember.getMemberSeq() >= 0)
		{
			params.putLong("reg_member_seq", registeredMember.getMemberSeq());
		}
		
		// Page size goes as a string: 20 in the list type, 30 in the grid types.
		if(AppConfig.timelineListType == "params_timeline_list_type_list")
		{
			params.putString("count", "20");
		}
		else
		{
			params.putString("count", "30");
		}
		
		if(AppConfig.filterFollow)
		{
			params.putString("filter_follow", "1");
		}
		
		// TimelineListCallback is bound to the requested page; PrListCallback and ErrorUiListener
		// get only this fragment.
		timelineService.loadTimelines(menuType, params, 
				new PrListCallback(this),
				new TimelineListCallback(this, page), new ErrorUiListener(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Code 4 reloads page 1 whatever the result; code 1 reloads only on RESULT_OK but
		// refreshes the write area for non-admin writers whatever the result.
		if(requestCode == 4)
		{
			loadTimelines(1);
		}
		else if(requestCode == 1)
		{
			if(resultCode == Activity.RESULT_OK)
			{
				loadTimelines(1);
			}
			if(!member.isAdmin() && AppConfig.memberWriteEnabled)
			{
				refreshWriteButton();
			}
		}
		else if(requestCode == 18){
            // For code 18 the returned item replaces the row with the same timeline seq; no match
            // changes nothing.
            if(data != null){
                TimeLineData item = data.getParcelableExtra("params_content_data");
                if (item != null)
                {
                    int position = findPositionBySeq(item.getTimelineSeq());
                    if(position >= 0)
                    {
                    	this.adapter.replaceItem(position, item);
                    }
                }
            }
        }	
		else if(requestCode == 2 && data != null)
		{
			// A missing extra gives -1, which matches only a row whose seq is -1.
			long timelineSeq = data.getLongExtra("params_content_seq", -1L);
			int position = findPositionBySeq(timelineSeq);
			
			if(position >= 0)
			{
				// result 33: the timeline item was deleted
				if(resultCode == 33)
				{
					// Only result 33 removes the row, and the whole adapter is redrawn afterwards.
					timelines.remove(position);
					adapter.notifyDataSetChanged();
				}
				else
				{
					// Any other result refetches this one item; the callback is given its current
					// position.
					timelineService.getTimeline(member.getMemberSeq(), timelineSeq, new TimelineItemCallback(this, position));		
				}
			}
		}
	}

    @Override
	public void onDestroy()
    {
        super.onDestroy();
        // Clears the app-wide AppContext.displayedImages collection when this fragment is
        // destroyed.
        AppContext.displayedImages.clear();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		controller.createDialog();
		
		// Must exist before onActivityCreated, which hands it the refresh layout and loads page 1.
		timelineService = new TimelineApi(getActivity(), controller);
	}
    
    /**
     * save to instance
     */
    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	
    	
    	// The naming policy must match restoreMember so field names round-trip; a null
    	// registeredMember is written as the JSON text null, which reads back as null.
    	GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();
        
        String membersString = gson.toJson(registeredMember);
        outState.putString("member", membersString);
        
        /**
         * Cancels all pending requests by the specified TAG, it is important
         * to specify a TAG so that the pending/ongoing requests can be
         * cancelled.
         */
       
        AppContext.getVolleyRequestQueue().cancelAll(this);
    }
    
    private void restoreMember(Bundle savedInstanceState)
	{
		GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();
		
        String membersString = savedInstanceState.getString("member");
		// A missing key leaves registeredMember as it is.
		if(membersString != null)
		{
			registeredMember = gson.fromJson(membersString, Member.class);
		}
	}
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_timeline, container, false);
        
        return view;
    }
	
	@Override
	public void onResume() {
		super.onResume();
		
		if(getActivity() == null)
		{
			return;
		}
		
		// A set refresh flag reloads page 1; otherwise a seq above 0 refetches that one row if it
		// is still listed.
		boolean refresh = AppPreferences.getBooleanPreference(getActivity(), "key.refresh_timeline");  
		long lastPos = AppPreferences.getLongPreference(getActivity(), "key.refresh_timeline_seq");
		
		//refresh all timeline list
		if(refresh)
		{			
			loadTimelines(1);
		}
		//refresh the certain item of timeline
		else if(lastPos > 0)
		{
			int position = findPositionBySeq(lastPos);
			if(position >= 0)
			{
				timelineService.getTimeline(member.getMemberSeq(), lastPos, new TimelineUpdateCallback(this, position));
			}
		}
		
		// Resetting both values makes each request act on one resume only.
		AppPreferences.putBooleanPreference(getActivity(), "key.refresh_timeline", false);	
		AppPreferences.putLongPreference(getActivity(), "key.refresh_timeline_seq", -1L);

		if(!member.isAdmin() && AppConfig.memberWriteEnabled)
		{
			refreshWriteButton();
		}
	}
	
	@Override
	public void onPause() {
		// Nulling the timer lets startWriteTimer start a fresh countdown later.
		if(timer != null)
		{
			timer.cancel();
			timer = null;
		}
		// Requests tagged with this fragment are cancelled while it is paused.
		AppContext.getVolleyRequestQueue().cancelAll(this);
		super.onPause();
	}
	
	/**
	 * Refresh write button only when not admin and member writing is enabled
	 */
	private void refreshWriteButton()
	{
		// The write area takes no clicks from here until a listener is set again; CoolTimeCallback
		// receives the cool-time answer.
		writeLayout.setOnClickListener(null);
		timelineService.checkCoolTime(member.getMemberSeq(), new CoolTimeCallback(this));
	}
	
	void showNoticeDialog(String message)
	{
		new AlertDialog.Builder(getActivity()).setMessage(message)
				.setPositiveButton(getResources().getString(R.string.confirm), new ResetDismissListener(this))
				.setOnCancelListener(new CancelNoOpListener(this)).show();
	}
	
	void showAlarmDownloadDialog(ArrayList firstList, ArrayList secondList, ArrayList thirdList)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.alarm_ask_download));
		builder.setPositiveButton(getString(R.string.yes), new DownloadStartListener(this, firstList, secondList, thirdList));
		builder.setNegativeButton(getString(R.string.no), new DismissListener2(this));
		builder.show();
	}
	
	/**
	 * Shows the write timer and starts counting down the given number of seconds
	 */
	void startWriteTimer(int seconds)
	{
		getActivity().findViewById(R.id.whisper_timer).setVisibility(View.VISIBLE);
		writeLayout.setBackgroundResource(R.drawable.btn_written_bg_selector);
		// A running timer is kept and the new seconds are ignored, though the timer view and
		// background still change. Example: 90 seconds gives 90000 ms; the product is an int,
		// exact up to 2147483 seconds.
		if(timer == null)
		{
			timer = new CoolTimeCountDownTimer(this, seconds * 1000);
			timer.start();
		}
	}
	
	void showAlarmDownloadHelpDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.alarm_download_help));
		builder.setPositiveButton(getString(R.string.confirm), new ClickNoOpListener(this));
		builder.show();
	}
	
	/**
	 * @param type 0 or 1: single column list, 2: two column grid, 3: three column grid
	 */
	private void setLayoutType(int type)
	{
		if(recyclerView == null)
		{
			return;
		}	
		
		// Types other than 0 to 3 keep the previous layoutManager, which may still be null.
		if(type == 0 || type == 1)
		{
			layoutManager = new LinearLayoutManager(getActivity());
		}
		else if(type == 2)
		{
			layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		} 
		else if(type == 3)
		{
			layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		} 
		
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(null);
		
		Resources resource = getActivity().getApplicationContext().getResources();
    	// The dp_1 dimension is truncated to whole pixels and passed with the type to the
    	// decoration.
    	int spacing = (int)resource.getDimension(R.dimen.dp_1);
		TimelineItemDecoration itemDecoration = new TimelineItemDecoration(spacing, type);
		// Each call adds one more decoration; onActivityCreated calls this at most once.
		recyclerView.addItemDecoration(itemDecoration);
	}
	
	/**
	 * find referenced timeline to reload it based on timeline seq
	 * @param timelineSeq
	 * @return position in the list, or -1 if not found
	 */
	private int findPositionBySeq(long timelineSeq)
	{
		if(timelines == null || timelines.size() <= 0)
		{
			return -1;
		}
		
		// Linear scan returning the first match, so with duplicate seqs only the earliest row is
		// found.
		for(int i = 0; i < timelines.size(); i++)
		{
			if(timelines.get(i).getTimelineSeq() == timelineSeq)
			{
				return i;
			}
		}
		
		return -1;
	}
	
}
