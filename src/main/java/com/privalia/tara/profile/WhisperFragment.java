/*
 * Shows the whisper screen for one recipient picked from a host-member drop-down: a grid of
 * whispers for ordinary members, or of folders for admins. onActivityCreated sets up the two APIs,
 * reads the logged-in member and calls loadMembers. HostMemberListCallback then picks the
 * recipient and calls loadWhispers, whose callbacks fill whisperList or honeyList, call
 * setListMode and attach InfiniteScrollListener, which calls requestMore for later pages. The
 * package-private fields are state shared with those helper classes, and mode decides both the
 * grid adapter and the menu buttons.
 */
package com.privalia.tara.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.HostSpinnerAdapter;
import com.privalia.tara.adapter.WhisperAdapter;
import com.privalia.tara.adapter.WhisperHoneyListAdapter;
import com.privalia.tara.adapter.WhisperListAdapter;
import com.privalia.tara.api.BooleanCallback3;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.api.WhisperApi;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.HostMember;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.WhisperHoneyListData;
import com.privalia.tara.data.WhisperListData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.IntentFactory;

import java.util.ArrayList;
import java.util.Iterator;

public final class WhisperFragment extends BaseFanFragment implements UrlFormats {
    RelativeLayout nothingLayout;
    GridView whisperGrid;
    /**
     * Current grid mode: 0 lists whispers, 1 is delete mode with checkable items, and 2 lists
     * folders. Both setListMode and onCreateOptionsMenu switch on it.
     */
    private int mode;

    private final int firstType;
    private final int secondType;

    /**
     * Whispers shown in modes 0 and 1. WhisperListCallback replaces this list on each first page,
     * and WhisperListMoreCallback extends it.
     */
    ArrayList<WhisperListData> whisperList;
    /**
     * Folders shown in mode 2, filled the same way by HoneyListCallback and HoneyListMoreCallback.
     */
    ArrayList<WhisperHoneyListData> honeyList;

    /**
     * Tab position from the arguments, or -1 when none was given; it is saved and restored under
     * mPos.
     */
    private int position;
    /**
     * Page last requested, counted from 1. loadWhispers resets it, and requestMore increments it
     * before asking.
     */
    int page;
    /**
     * loading and noMoreData gate InfiniteScrollListener; WhisperLoadingListener also sets
     * loading.
     */
    boolean loading;
    boolean noMoreData;
    /**
     * Seq of a whisper to open once the first page arrives; WhisperListCallback clears it after
     * one use.
     */
    String whisperSeq;

    HostSpinnerAdapter memberAdapter;
    ArrayList<HostMember> hostMembers;
    Member member;
    /**
     * Recipient whose whispers are shown. -1 is the value used when there is a single host member.
     */
    long toMemberSeq;

    private ProgressDialogHelper helper;
    WhisperApi whisperLoader;

    private HostMemberApi memberLoader;
    RelativeLayout memberDropDown;
    ListView memberListView;

    /**
     * Passed to WhisperApi so that the API can set loading.
     */
    private BooleanCallback3 loadingListener;

    /**
     * Builds a fragment for a tab position, stored under pos.
     */
    public static WhisperFragment newInstance(int position) {
        WhisperFragment fragment = new WhisperFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds a fragment that opens the whisper with this seq after the first page loads.
     */
    public static WhisperFragment newInstance(String seq) {
        WhisperFragment fragment = new WhisperFragment();
        Bundle args = new Bundle();
        args.putString("whisperSeq", seq);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Defaults are mode 0, page 1, no recipient (-1) and no pending whisper. The progress helper
     * made here is the one that WhisperApi and HostMemberApi receive in onActivityCreated.
     */
    public WhisperFragment() {
        mode = 0;
        firstType = 1;
        secondType = 2;
        position = -1;
        page = 1;
        loading = false;
        noMoreData = false;
        toMemberSeq = -1;
        whisperSeq = null;
        loadingListener = new WhisperLoadingListener(this);
        helper = new ProgressDialogHelper(this);
    }

    /**
     * Starts over from page 1 for the given recipient: admins get folders, others get whispers.
     * The existing list is emptied in place, and the callback later swaps in a new list for the
     * first page.
     */
    void loadWhispers(long memberSeq){
        // loading is set first so the scroll listener cannot request page 2 while page 1 is
        // loading.
        loading = true;
        page = 1;
        if(member.isAdmin()) {
            if(honeyList == null)
                honeyList = new ArrayList<>();
            else
                honeyList.clear();

            whisperLoader.fetchHoneyListByMember(memberSeq, page, new HoneyListCallback(this));
        } else {
            if(whisperList == null)
                whisperList = new ArrayList<>();
            else
                whisperList.clear();

            whisperLoader.fetchWhispersByMember(memberSeq, page, new WhisperListCallback(this));
        }
    }

    /**
     * Opens the detail screen for the whisper with this seq if it is in whisperList, which at this
     * point holds only the first page. seq must be a decimal number, or Long.parseLong throws.
     */
    void showWhisperNotification(String seq){
        long gotoSeq = Long.parseLong(seq);
        WhisperListData data = null;

        for(WhisperListData item : whisperList){
            if(item.getWhisperSeq() == gotoSeq){
                data = item;
                break;
            }
        }

        if(data != null){
            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels the notification whose id is the seq read as an int; Integer.parseInt throws
            // for seqs beyond int range.
            manager.cancel(Integer.parseInt(seq));

            Intent intent = IntentFactory.createWhisperDetailIntent(getActivity(),
                    data.getWhisperType(),
                    data.getWhisperSeq(),
                    "move_whisper", null);

            getActivity().startActivity(intent);
        }
    }


    /**
     * Asks for the next page of 100. Example: after the first page, page becomes 2 and the request
     * sends the string 2.
     */
    void requestMore() {
        Log.d("WhisperFragment", "requestMore...");
        loading = true;
        page++;
        Bundle bundle;
        // Admins request folders without a member seq. Others send their own member seq, not
        // toMemberSeq.
        if(member.isAdmin()) {
            bundle = new Bundle();
            bundle.putString("lang", AppPreferences.getLocaleLanguage());
            bundle.putString("page", String.valueOf(page));
            bundle.putString("per_page", "100");

            whisperLoader.fetchFolderList(bundle, new HoneyListMoreCallback(this));
        } else {
            bundle = new Bundle();
            bundle.putString("lang", AppPreferences.getLocaleLanguage());
            bundle.putLong("member_seq", member.getMemberSeq());
            bundle.putString("page", String.valueOf(page));
            bundle.putString("per_page", "100");

            whisperLoader.fetchWhisperList(bundle, new WhisperListMoreCallback(this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: the APIs need the helper, and the member decides mode and title. The
        // views and the empty member adapter must exist before loadMembers, because its callback
        // uses all of them.
        super.onActivityCreated(savedInstanceState);

        helper.createDialog();
        whisperLoader = new WhisperApi(getActivity(), helper, loadingListener);
        memberLoader = new HostMemberApi(getActivity(), helper);

        member = AppPreferences.getLoginMember((Context) getActivity());
        // Admins start in mode 2, so the menu hides both buttons from the start.
        if(member.isAdmin())
            mode = 2;

        // A second helper replaces the field, while the two APIs keep the one created in the
        // constructor.
        helper = new ProgressDialogHelper(this);
        helper.createDialog();

        if(listener != null){
            if(member.isAdmin())
                listener.setTitle2(getString(R.string.get_whisper));
            else
                listener.setTitle2(getString(R.string.send_whisper));
        }

        // Views are looked up on the activity, so the fragment's layout must already be attached
        // to it.
        nothingLayout = (RelativeLayout) getActivity().findViewById(R.id.whisper_nothing_layout);
        whisperGrid = (GridView) getActivity().findViewById(R.id.whisper_list_grid);

        memberDropDown = (RelativeLayout) getActivity().findViewById(R.id.layoutDropDownMember);
        hostMembers = new ArrayList<>();
        memberAdapter = new HostSpinnerAdapter(getActivity(), hostMembers);
        memberListView = (ListView) getActivity().findViewById(R.id.listViewDropDownMember);
        memberListView.setAdapter(memberAdapter);
        // Redraws the menu now that mode is known.
        getActivity().supportInvalidateOptionsMenu();

        loadMembers();
    }

    public void loadMembers(){
        memberLoader.loadHostMembers(new HostMemberListCallback(this));
    }

    /**
     * Stores the mode and installs a new adapter for it, over whisperList or honeyList; any other
     * value only changes mode. Callers refresh the menu themselves when the buttons should change.
     */
    public void setListMode(int mode){
        this.mode = mode;

        switch(mode){
            case 0 :
                WhisperListAdapter adapter = new WhisperListAdapter(getActivity(), whisperList);
                adapter.clickListener = new MoveWhisperListener(this);

                whisperGrid.setAdapter(adapter);
                break;

            case 1 :
                WhisperAdapter deleteAdapter = new WhisperAdapter(getActivity(), whisperList);
                deleteAdapter.listener = new DeleteModeItemListener(this);

                whisperGrid.setAdapter(deleteAdapter);
                break;

            case 2 :
                WhisperHoneyListAdapter honeyListAdapter = new WhisperHoneyListAdapter(getActivity(), honeyList);
                honeyListAdapter.clickListener = new HoneyFolderClickListener(this, honeyListAdapter);

                whisperGrid.setAdapter(honeyListAdapter);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInt returns 0 when pos is missing from arguments that exist, so a fragment made by
        // newInstance(String) gets position 0, not -1.
        position = (getArguments() != null) ? getArguments().getInt("pos") : -1;
        whisperSeq = (getArguments() != null) ? getArguments().getString("whisperSeq") : null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is rebuilt from scratch on every invalidate, so button visibility always
        // follows the current mode.
        menu.clear();

        inflater.inflate(R.menu.actionbar_whisper_menu, menu);

        MenuItem delBtn = menu.findItem(R.id.btn_del);
        MenuItem doneBtn = menu.findItem(R.id.btn_done);

        if(mode == 0) {
            delBtn.setVisible(true);
            doneBtn.setVisible(false);
        } else if(mode == 1) {
            delBtn.setVisible(false);
            doneBtn.setVisible(true);
        } else if(mode == 2) {
            delBtn.setVisible(false);
            doneBtn.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved position is used only when the arguments gave none.
        if (position == -1 && savedInstanceState != null) {
            position = savedInstanceState.getInt("mPos");
        }

        setHasOptionsMenu(true);

        // Inflated without a parent; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_whisper, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what HostMemberListCallback set on the toolbar: hides the arrow and drops the
        // click handler that opens the drop-down.
        ImageView arrow = (ImageView) listener.getToolbar().findViewById(R.id.imgArrow);
        arrow.setVisibility(View.GONE);
        RelativeLayout actionBarLayout = (RelativeLayout) listener.getToolbar().findViewById(R.id.layoutActionbar);
        actionBarLayout.setOnClickListener(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // Delete enters mode 1 and redraws the menu so that done replaces delete.
            case R.id.btn_del :
                setListMode(1);
                getActivity().supportInvalidateOptionsMenu();

                return true;

            case R.id.btn_done :
                // Done splits whisperList: the seqs of checked items are joined with |, and
                // unchecked items go into list. Example: checked seqs 12 and 34 give 12|34| and
                // then 12|34 once the last bar is cut.
                ArrayList<WhisperListData> list = new ArrayList<>();
                WhisperListData data;
                String whisperSeqArray = "";

                if(whisperList.size() > 0){
                    Iterator<WhisperListData> it = whisperList.iterator();
                    while (it.hasNext()) {
                        data = it.next();

                        if(data.isCheckState())
                            whisperSeqArray += Long.toString(data.getWhisperSeq()) + "|";
                        else
                            list.add(data);
                    }

                    // With nothing checked, no dialog is shown.
                    if(!TextUtils.isEmpty(whisperSeqArray)){
                        final String finalWhisperSeqArray = whisperSeqArray.substring(0, whisperSeqArray.length() -1);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(getString(R.string.whisper_content_delete));
                        // Not cancelable, so the dialog ends only through yes or no.
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.yes), new DeleteConfirmListener2(this,
                                list,
                                finalWhisperSeqArray));
                        builder.setNegativeButton(getString(R.string.no), new DeleteCancelListener(this));

                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                    if(whisperList.size() > 0){

                    } else {

                    }
                }

                // show() does not wait for an answer, so the grid returns to mode 0 and the menu
                // to delete as soon as the dialog appears, before either button is pressed.
                setListMode(0);
                getActivity().supportInvalidateOptionsMenu();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one MoveWhisperListener uses. A RESULT_OK return reloads the
        // current recipient from page 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            loadWhispers(toMemberSeq);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under mPos and read back in onCreateView.
        outState.putInt("mPos", this.position);
    }
}
