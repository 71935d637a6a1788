/*
 * Settings screen fragment. onCreateView sets the title through listener when present and inflates
 * setting_list, reusing an existing view if there is one. onActivityCreated then creates the
 * progress dialog and SettingClient, hides the notice and suggestion rows according to AppConfig
 * flags, wires each row to its click listener, shows the app version and starts loading settings.
 * onResume refreshes the unread-notice badge from the stored login member, whose count
 * NoticeClickListener sets to 0 before opening the notice list.
 */
package com.privalia.tara.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.SettingClient;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.Member;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.util.AppPreferences;

public final class SettingFragment extends BaseFanFragment {

    private ProgressDialogHelper presenter;
    private SettingClient settingList;

    public SettingFragment() {
        super();
        // presenter is built in the constructor so that it exists before onActivityCreated creates
        // its dialog and hands it to SettingClient.
        presenter = new ProgressDialogHelper(this);
    }

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.createDialog();
        settingList = new SettingClient(getActivity(), presenter);

        // Rows are found through the activity rather than getView(), so they must already be part
        // of the activity's view hierarchy at this point.
        if (getActivity() != null) {
            if (AppConfig.hideNotice) {
                // A hidden row still gets its click listener below; GONE only keeps it from being
                // shown or tapped.
                getActivity().findViewById(R.id.setting_list_notice).setVisibility(View.GONE);
            }
            if (AppConfig.hideSuggestion) {
                getActivity().findViewById(R.id.layoutSuggestion).setVisibility(View.GONE);
            }

            getActivity().findViewById(R.id.setting_list_account).setOnClickListener(new AccountClickListener(this));
            getActivity().findViewById(R.id.setting_list_noti).setOnClickListener(new AlarmClickListener(this));
            getActivity().findViewById(R.id.setting_list_notice).setOnClickListener(new NoticeClickListener(this));
            getActivity().findViewById(R.id.layoutSuggestion).setOnClickListener(new SuggestionClickListener(this));
            getActivity().findViewById(R.id.setting_list_terms).setOnClickListener(new TermsClickListener(this));
            getActivity().findViewById(R.id.setting_list_privacy).setOnClickListener(new PrivacyClickListener(this));

            String version = AppPreferences.getCurrentAppVer(getActivity());
            TextView curVersion = (TextView) getActivity().findViewById(R.id.setting_txt_real_version);
            // The installed version is shown with the prefix "ver ", so 2.1 shows "ver 2.1".
            curVersion.setText("ver " + version);

            // Makes the host rebuild its options menu for this screen.
            getActivity().supportInvalidateOptionsMenu();
            settingList.loadSettings();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listener != null) {
            listener.setTitle2(getString(R.string.setting));
        }

        View view;
        View rootView = getView();

        // On first creation getView() is null and the layout is inflated; otherwise the existing
        // view is returned and reused.
        if (rootView == null) {
            view = inflater.inflate(R.layout.setting_list, null);
        } else {
            view = getView();
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the view from its old parent lets onCreateView return the same view later,
        // because a view that still has a parent cannot be added to another container.
        if (getView() != null) {
            ViewGroup parent = (ViewGroup) getView().getParent();

            if (parent != null) {
                parent.removeView(getView());
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            Member loginMember = AppPreferences.getLoginMember(getActivity());
            // Without a stored member the badge is left as it was.
            if (loginMember != null) {
                int unreadNoticeCount = loginMember.getNoticeUnreadCount();
                RelativeLayout item = (RelativeLayout) getActivity().findViewById(R.id.notice_row);

                // A positive count shows the row with its number, so 3 shows "3". Zero or less
                // hides the row with INVISIBLE, which keeps its space in the layout.
                if (unreadNoticeCount > 0) {
                    item.setVisibility(View.VISIBLE);
                    TextView txtRowNoticeCount = (TextView) getActivity().findViewById(R.id.row_notice_count);
                    String noticeCount = String.valueOf(unreadNoticeCount);
                    txtRowNoticeCount.setText(noticeCount);
                } else {
                    item.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
