/*
 * Lets a fan pick a host from the members they follow, with an in-screen search filter and a
 * bottom button whose label depends on the input-type argument. onActivityCreated reads the
 * arguments, builds the API helpers, wires up views found in the activity and then starts loading
 * follow groups. MemberListCallback fills the shared members list and only then enables the bottom
 * button. Tapping a row updates selectedHostSeq through HostSelectedListener, and the button
 * passes that value to the activity's FanHostListener. On pause, Volley requests tagged with this
 * fragment are cancelled and the progress dialog is hidden.
 */
package com.privalia.tara.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.MemberAdapter;
import com.privalia.tara.adapter.MemberSelectListener;
import com.privalia.tara.api.FollowApi;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.network.ProgressDialogHelper;

import java.util.ArrayList;

public final class FanSettingFragment extends BaseFanFragment {

	/**
	 * Shared with MemberListCallback and SearchTextWatcher. It is created in onActivityCreated, so
	 * it is null before that runs.
	 */
	MemberAdapter adapter;
	/**
	 * -1 means no host is chosen yet. The confirm mode sets it from the argument host, and row
	 * taps set it afterwards.
	 */
	public long selectedHostSeq;

	EditText searchEdit;
	private Member host;
	/**
	 * Null when the activity does not implement FanHostListener; the bottom button then does
	 * nothing.
	 */
	FanHostListener listener2;

	private HostMemberApi searchLoader;
	private FollowApi memberLoader;
	private String inputType;
	/**
	 * The same list object that the adapter receives. MemberListCallback refills it in place
	 * rather than replacing it.
	 */
	ArrayList<Member> members;
	InputMethodManager inputMethodManager;

	RelativeLayout buttonLayout;
	private LinearLayout searchLayout;
	private RecyclerView recyclerView;

	/**
	 * Handles taps on the search field and on the close-search icon.
	 */
	private View.OnClickListener clickListener = new TopBarClickListener(this);

	private MemberSelectListener adapterListener = new HostSelectedListener(this);

	/**
	 * Attached to the bottom button only after the member list arrives, so taps before that do
	 * nothing.
	 */
	View.OnClickListener buttonClickListener = new HostButtonClickListener(this);

	/**
	 * Stores host and mode as fragment arguments. The lifecycle methods read them back under the
	 * same two keys.
	 */
	public static FanSettingFragment newInstance(Member host, String inputType) {
		FanSettingFragment fragment = new FanSettingFragment();

		Bundle result = new Bundle();
		result.putParcelable("fanHostMember", host);
		result.putString("fan_setting_input_type", inputType);
		fragment.setArguments(result);
		return fragment;
	}

	public FanSettingFragment() {
        selectedHostSeq = -1L;
	}

	/**
	 * Shows the search bar, then posts FocusRequestRunnable with a 50 ms delay to focus the field
	 * and toggle the keyboard.
	 */
	public final void showSearch() {
		searchLayout.setVisibility(View.VISIBLE);
		searchLayout.postDelayed(new FocusRequestRunnable(this), 50L);
	}

	/**
	 * Empties the field and filters the adapter with an empty query.
	 */
	public final void clearSearch() {
		searchEdit.setText("");
		adapter.filter("");
	}

	/**
	 * Clears the query first, then hides the keyboard using the field's window token, drops focus
	 * and collapses the bar.
	 */
	public final void closeSearch() {

		clearSearch();
		inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		searchEdit.clearFocus();
		searchEdit.setCursorVisible(false);
		searchLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		String message2;
		super.onActivityCreated(savedInstanceState);

		// onCreate and onCreateView read the same arguments; reading them again here keeps host
		// and inputType set before they are used below.
		if (getArguments() != null) {
			host = (Member) getArguments().getParcelable("fanHostMember");
			inputType = getArguments().getString("fan_setting_input_type");
		}

		members = new ArrayList<Member>();

		// Both API helpers receive the same progress helper created here.
		controller = new ProgressDialogHelper(this);
		controller.createDialog();
		memberLoader = new FollowApi(getActivity(), controller);
		searchLoader = new HostMemberApi(getActivity(), controller);

		// These views are looked up from the activity, not from this fragment's root, so their IDs
		// must exist in the activity's current view tree.
		buttonLayout = (RelativeLayout) getActivity().findViewById(R.id.layoutButton);
		TextView buttonText = (TextView) getActivity().findViewById(R.id.txtButtonName);
		ImageView arrow = (ImageView) getActivity().findViewById(R.id.imgBtnArrow);

		// inputType must be non-null here. Each of the four modes sets the button label, and any
		// other value keeps the layout's default text.
		if (inputType.equalsIgnoreCase("fan_setting_input_type")) {
			arrow.setVisibility(View.GONE);
			buttonText.setText(getActivity().getString(R.string.confirm));
		} else if (inputType.equalsIgnoreCase("fan_setting_join_to_email")) {
			buttonText.setText(getActivity().getString(R.string.please_select_your_best_host));
		} else if (inputType.equalsIgnoreCase("fan_setting_join_to_sns")) {
			buttonText.setText(getActivity().getString(R.string.please_select_your_best_host));
		} else if (inputType.equalsIgnoreCase("fan_setting_deleted_host")) {
			// A deleted host also triggers an alert asking the fan to choose another host; its
			// button does nothing beyond closing it.
			arrow.setVisibility(View.GONE);
			buttonText.setText(getActivity().getString(R.string.confirm));
			message2 = getResources().getString(R.string.is_deleted_host) + "\n"
					+ getResources().getString(R.string.please_choose_other_host);
			AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
			dialog.setMessage(message2).setPositiveButton(getResources().getString(R.string.confirm),
					new EmptyDialogListener(this)).show();
		}

		recyclerView = (RecyclerView) getActivity().findViewById(R.id.recyclerView);

		getActivity();
		LinearLayoutManager layout = new LinearLayoutManager(getActivity());
		layout.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layout);

		// With no item animator, filter updates redraw rows without change animations.
		recyclerView.setItemAnimator(null);
		recyclerView.scrollToPosition(0);
		searchLayout = (LinearLayout) getActivity().findViewById(R.id.layoutSearch);
		searchEdit = (EditText) getActivity().findViewById(R.id.edit_search_title);
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The field starts unfocused with a hidden cursor; FocusRequestRunnable turns both on when
		// search is opened.
		searchEdit.clearFocus();
		searchEdit.setCursorVisible(false);
		((ImageView) getActivity().findViewById(R.id.img_close_search_menu)).setOnClickListener(clickListener);
		searchEdit.setOnClickListener(clickListener);
		searchEdit.setOnEditorActionListener(new SearchEditorListener(this));

		// Only the confirm mode preselects the passed host; the other modes keep -1.
		if (inputType.equalsIgnoreCase("fan_setting_input_type")) {
			if (host != null) {
				selectedHostSeq = host.getMemberSeq();
			}
		}

		// The adapter receives the same, still empty members list together with the preselected
		// sequence.
		adapter = new MemberAdapter(getActivity(), members, selectedHostSeq);
		adapter.memberSelectListener = adapterListener;
		recyclerView.setAdapter(adapter);

		// Loads asynchronously. Results go to MemberListCallback, and errors go to ErrorCallback,
		// which ignores them.
		memberLoader.loadFollowGroups(new MemberListCallback(this), new ErrorCallback(this));
		// Every later edit of the field re-filters the adapter through SearchTextWatcher.
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Kept apart from the base class's ToolbarHost listener. A failed cast leaves it null.
			listener2 = (FanHostListener) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			host = (Member) getArguments().getParcelable("fanHostMember");
			inputType = getArguments().getString("fan_setting_input_type");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (getArguments() != null) {
			host = (Member) getArguments().getParcelable("fanHostMember");
			inputType = getArguments().getString("fan_setting_input_type");
		}

		// Inflated with a null parent, so no layout params from the container are applied to the
		// root.
		return inflater.inflate(R.layout.fragment_fansetting, null);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Cancels pending Volley requests whose tag is this fragment, and hides the progress
		// dialog if one was created.
		AppContext.getVolleyRequestQueue().cancelAll(this);

		if (controller != null)
			controller.hide();
	}
}
