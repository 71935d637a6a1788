/*
 * Shows one member's activity history as a paged list beneath a profile header fragment, and turns
 * a tap on an entry into a fetch whose callback opens the matching detail screen. Setup runs
 * through the lifecycle: onAttach binds the host as ProfileActionListener, onCreateView builds the
 * views and header, and onActivityCreated creates the API clients, binds the adapter and starts
 * the first load. The list, its adapter, the list view and the page counter are shared with
 * HistoryResponseListener, which appends each page and advances page. LoadMoreHandler calls
 * loadHistory again whenever the list asks for more.
 */
package com.privalia.tara.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.ProfileHistoryAdapter;
import com.privalia.tara.api.CommentApi;
import com.privalia.tara.api.CommunityApi;
import com.privalia.tara.api.ProfileApi;
import com.privalia.tara.api.SuggestionClient;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.api.WhisperApi;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.ProfileHistoryData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.view.LoadMoreCallback;
import com.privalia.tara.view.LoadMoreListView;

import java.util.ArrayList;

public final class ProfileUserFragment extends BaseFragment
  implements AdapterView.OnItemClickListener, UrlFormats
{
  private com.androidquery.AQuery androidQuery;
  private CommentApi commentService;
  /**
   * Kept as a single instance so that loadHistory can reattach it after a short page has removed
   * it.
   */
  private LoadMoreCallback loadMoreListener = new LoadMoreHandler(this);
  private CommunityApi communityService;
  private SuggestionClient suggestionService;
  private ProfileFragment headerFragment;
  private View headerView;
  LoadMoreListView listView;
  /**
   * Backs the adapter by reference, so it is cleared and refilled in place rather than replaced.
   */
  ArrayList<ProfileHistoryData> historyList;
  ProfileHistoryAdapter adapter;
  /**
   * Next page to request, starting at 1. HistoryResponseListener increments it after each
   * non-empty load, and a value of 1 makes loadHistory reset the list.
   */
  int page = 1;
  private ProfileApi historyLoader;
  /**
   * A single progress-dialog helper, shared by each API client and created before them in
   * onActivityCreated.
   */
  private ProgressDialogHelper helper = new ProgressDialogHelper(this);
  private ProfileActionListener actionListener;
  Member member;
  private TimelineApi timelineService;
  private WhisperApi whisperService;

  /**
   * Stores the member under the "member" key, which onCreateView and onActivityCreated read back.
   */
  public static ProfileUserFragment newInstance(Member member)
  {
    ProfileUserFragment fragment = new ProfileUserFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("member", member);
    fragment.setArguments(bundle);
    return fragment;
  }

  final void loadHistory()
  {
    // The first page reattaches the load-more listener, which a short page may have removed. It
    // also empties the list in place, so the adapter keeps the same object.
    if (page == 1)
    {
      listView.setOnLoadMoreListener(loadMoreListener);
      if (historyList == null)
        historyList = new ArrayList<ProfileHistoryData>();
      else
        historyList.clear();
    }
    historyLoader.loadProfileHistory(page, new HistoryResponseListener(this));
  }

  private void loadComments(String commentType, long timelineSeq, long historySeq)
  {
    // The client holds the type in a field, so it must be set before each load. The same type goes
    // to ReCommentCallback as its move type.
    commentService.userId = commentType;
    commentService.loadRecomments(timelineSeq, historySeq, -1L, 10, new ReCommentCallback(this, commentType), null, new HistoryErrorListener(this));
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    this.androidQuery = new com.androidquery.AQuery(getActivity());
    this.androidQuery.hardwareAccelerated11();
    if (getArguments() != null)
      this.member = ((Member)getArguments().getParcelable("member"));
    if ((this.member != null) && (this.toolbarHost != null))
      this.toolbarHost.setTitle(this.member.getName());
    // The dialog is created before the clients below, since each of them receives the helper.
    this.helper.createDialog();
    this.historyLoader = new ProfileApi(getActivity(), this.helper);
    this.timelineService = new TimelineApi(getActivity(), this.helper);
    this.whisperService = new WhisperApi(getActivity(), this.helper, null);
    this.communityService = new CommunityApi(getActivity(), getActivity(), this.helper);
    this.suggestionService = new SuggestionClient(getActivity(), this.helper);
    this.commentService = new CommentApi(getActivity(), this.helper, "");
    this.listView.setOnItemClickListener(this);
    // Reset in place before binding, so the adapter and HistoryResponseListener share this one
    // list.
    if (this.historyList == null)
      this.historyList = new ArrayList<ProfileHistoryData>();
    else
      this.historyList.clear();
    this.adapter = new ProfileHistoryAdapter(getActivity(), this.historyList);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnLoadMoreListener(this.loadMoreListener);
    // While page is 1, loadHistory sets the same listener again before requesting the first page.
    loadHistory();
    getActivity().supportInvalidateOptionsMenu();
  }

  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    try
    {
      // A host that does not implement ProfileActionListener fails at attach time, so
      // actionListener is set for every later tap.
      this.actionListener = ((ProfileActionListener)activity);
      return;
    }
    catch (ClassCastException e)
    {
      throw new ClassCastException(activity.toString() + " must implement OnArticleSelectedListener");
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Restores the member from saved state. onCreateView then overwrites it whenever arguments are
    // present.
    if (savedInstanceState != null)
      this.member = ((Member)savedInstanceState.getParcelable("member"));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.profile_user_layout, null);
    if (getArguments() != null)
      this.member = ((Member)getArguments().getParcelable("member"));
    new ProfileFragment();
    // The header fragment receives the same member and is placed into R.id.layoutTemp by the
    // transaction below.
    this.headerFragment = ProfileFragment.newInstance(true, this.member);
    this.headerView = inflater.inflate(R.layout.user_header_temp, null);
    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.layoutTemp, this.headerFragment, "tag").commit();
    this.listView = ((LoadMoreListView)view.findViewById(R.id.profile_user_listview));
    // Added here, before onActivityCreated sets the adapter, so the header is row 0 and history
    // rows start at position 1.
    this.listView.addHeaderView(this.headerView);
    return view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position 0 is the header view, so list items are offset by one
    if (position == 0)
      return;
    // Example: a tap at position 3 reads historyList entry 2. The types in the first two branches
    // are matched case-sensitively, and those in the rest in any case.
    String historyType = ((ProfileHistoryData)this.historyList.get(position - 1)).getHistoryType();
    long historySeq = ((ProfileHistoryData)this.historyList.get(position - 1)).getHistorySeq();
    // Whisper entries first fetch the whisper type and then open its detail screen.
    if (historyType.equals("whisper"))
    {
      this.whisperService.fetchWhisperType(historySeq, new OpenProfileCallback(this, historySeq));
      return;
    }
    // Reaction entries fetch the post using this profile's member seq and the entry's timeline
    // seq.
    if ((historyType.equals("fighting")) || (historyType.equals("love")) || (historyType.equals("cool")) || (historyType.equals("oppa")))
    {
      long timelineSeq = ((ProfileHistoryData)this.historyList.get(position - 1)).getTimelineSeq();
      this.timelineService.getTimeline(this.member.getMemberSeq(), timelineSeq, new MoveProfileCallback(this));
      return;
    }
    // Point entries, and the alarm entries below, are handed to the host activity.
    if ((historyType.equalsIgnoreCase("candy")) || (historyType.equalsIgnoreCase("subs30")) || (historyType.equalsIgnoreCase("admin")))
    {
      this.actionListener.onPointRequested();
      return;
    }
    if ((historyType.equalsIgnoreCase("alarm_photo")) || (historyType.equalsIgnoreCase("alarm_sound")) || (historyType.equalsIgnoreCase("sleep")) || (historyType.equalsIgnoreCase("alarm_function")))
    {
      this.actionListener.onAlarmRequested();
      return;
    }
    // Translation entries fetch a timeline post, or (in the next branch) a community feed keyed by
    // the same timeline seq, and then open the translation screen.
    if ((historyType.equalsIgnoreCase("timeline_translate_write")) || (historyType.equalsIgnoreCase("timeline_translate_delete")) || (historyType.equalsIgnoreCase("timeline_translate_deleted")) || (historyType.equalsIgnoreCase("timeline_translate_loveu")) || (historyType.equalsIgnoreCase("timeline_translate_loveu_deleted")))
    {
      long timelineSeq = ((ProfileHistoryData)this.historyList.get(position - 1)).getTimelineSeq();
      this.timelineService.getTimeline(this.member.getMemberSeq(), timelineSeq, new TranslationTimelineCallback(this, "timeline"));
      return;
    }
    if ((historyType.equalsIgnoreCase("community_translate_write")) || (historyType.equalsIgnoreCase("community_translate_delete")) || (historyType.equalsIgnoreCase("community_translate_deleted")) || (historyType.equalsIgnoreCase("community_translate_loveu")) || (historyType.equalsIgnoreCase("community_translate_loveu_deleted")))
    {
      long timelineSeq = ((ProfileHistoryData)this.historyList.get(position - 1)).getTimelineSeq();
      this.communityService.fetchFeed(timelineSeq, new TranslationCommunityCallback(this, "community"));
      return;
    }
    // Comment entries load replies for the entry, with a type naming the area: timeline here, then
    // community and cses below.
    if ((historyType.equalsIgnoreCase("timeline_comment_write")) || (historyType.equalsIgnoreCase("timeline_recomment_write")) || (historyType.equalsIgnoreCase("timeline_recomment_added")))
    {
      loadComments("timeline", ((ProfileHistoryData)this.historyList.get(position - 1)).getTimelineSeq(), historySeq);
      return;
    }
    if ((historyType.equalsIgnoreCase("community_comment_write")) || (historyType.equalsIgnoreCase("community_recomment_write")) || (historyType.equalsIgnoreCase("community_recomment_added")))
    {
      loadComments("community", ((ProfileHistoryData)this.historyList.get(position - 1)).getTimelineSeq(), historySeq);
      return;
    }
    // Community post entries fetch the feed item and open its detail screen.
    if ((historyType.equalsIgnoreCase("community_write")) || (historyType.equalsIgnoreCase("community_commented")))
    {
      long timelineSeq = ((ProfileHistoryData)this.historyList.get(position - 1)).getTimelineSeq();
      this.communityService.fetchFeed(timelineSeq, new CommunityMoveCallback(this));
      return;
    }
    // A cs_write entry opens the suggestion it points at.
    if (historyType.equalsIgnoreCase("cs_write"))
    {
      long timelineSeq = ((ProfileHistoryData)this.historyList.get(position - 1)).getTimelineSeq();
      this.suggestionService.loadSuggestion(timelineSeq, new SuggestionDetailCallback(this));
      return;
    }
    // This is the last branch; a type that no branch lists leaves the tap without effect.
    if ((historyType.equalsIgnoreCase("cs_comment_write")) || (historyType.equalsIgnoreCase("cs_commented")) || (historyType.equalsIgnoreCase("cs_recomment_write")) || (historyType.equalsIgnoreCase("cs_recomment_added")))
    {
      loadComments("cses", ((ProfileHistoryData)this.historyList.get(position - 1)).getTimelineSeq(), historySeq);
      return;
    }
  }
}
