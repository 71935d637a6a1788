/*
 * Lets the user pass a just-written post on to social networks. onCreate reads the post's images,
 * message, sequence number and types from the intent extras, binds the views, marks each network
 * button from the stored link state, and installs listeners and callbacks held in separate
 * classes. shareToSns either sends the first image to Instagram when the Instagram layout is
 * showing, or, when the network layout is showing, starts a progress task for each selected
 * network and sends the share request. showShareComplete then locks the buttons and offers either
 * Instagram or a single close button. The Facebook permission checks report success through
 * snsListener, which onCreate sets, or else start a login that asks for the missing permissions.
 */
package com.privalia.tara.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.share.ShareApi;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.privalia.honeyside.R;
import com.privalia.tara.api.SettingClient;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;
import com.share.sns.SnsShareUtils;

import com.facebook.AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareSNSActivity extends SnsBaseActivity {
    /**
     * Tags the network that an AsyncProgressTask serves; WEBO stands for the Weibo share.
     */
    enum SNS_TYPE {FACEBOOK, TWITTER, WEBO}

    String shareUrl;

    ArrayList<FeedImageData> imageList;
    String feedMessage;
    String shareSubject;
    Long timelineSeq;
    String timelineType;
    String shareType;

    LinearLayout snsLayout;
    LinearLayout instagramLayout;
    TextView snsInfoView;
    Button facebookButton, weiboButton, twitterButton;
    ProgressBar facebookProgress, twitterProgress, weiboProgress;

    /**
     * shareToSns posts only to the networks whose flag is true; all three start false.
     */
    boolean shareFacebook = false;
    boolean shareTwitter = false;
    boolean shareWeibo;

    /**
     * Each task stays null until shareToSns starts that network, and a new one is created on every
     * share.
     */
    AsyncProgressTask facebookTask = null;
    AsyncProgressTask twitterTask = null;
    AsyncProgressTask weiboTask = null;

    /**
     * Read from preferences in onCreate and used there only to set each button's starting selected
     * state.
     */
    private boolean facebookLinked;
    private boolean twitterLinked;
    private boolean weiboLinked;

    Member member;

    private SettingClient presenter;

    /**
     * The activity's views must already be bound by onCreate. With images, the Instagram layout
     * appears so that the picture can be shared further. Without images, the divider and left
     * button are hidden and the right button becomes a single upload-complete button that uses
     * uploadCompleteListener.
     */
    static void showShareComplete(ShareSNSActivity activity) {
        activity.facebookButton.setEnabled(false);
        activity.weiboButton.setEnabled(false);
        activity.twitterButton.setEnabled(false);
        activity.snsInfoView.setText(activity.getResources().getString(R.string.write_complete_share_sns));
        if (activity.imageList != null && activity.imageList.size() > 0) {
            activity.instagramLayout.setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.img_divider).setVisibility(View.GONE);
            Button leftButton = (Button) activity.findViewById(R.id.btnLeft);
            Button rightButton = (Button) activity.findViewById(R.id.btnRight);
            leftButton.setVisibility(View.GONE);
            rightButton.setText(R.string.sns_share_upload_complete);
            rightButton.setOnClickListener(activity.uploadCompleteListener);
        }
    }

    // Shares to Instagram when its layout is shown, otherwise to each selected SNS.
    static void shareToSns(ShareSNSActivity activity) {
        Member loginMember = AppPreferences.getLoginMember(activity);
        String shareMessage = SnsShareUtils.buildShareMessage(activity.getApplicationContext(), loginMember.isAdmin(), activity.timelineType, activity.feedMessage);
        // Only the first image's server URL is shared; it stays null when there are no images.
        String serverUrl;
        if (activity.imageList != null && activity.imageList.size() > 0) {
            serverUrl = activity.imageList.get(0).serverUrl;
        } else {
            serverUrl = null;
        }
        // Instagram is checked first, so when both layouts are visible only Instagram is used.
        if (activity.instagramLayout.getVisibility() == View.VISIBLE) {
            if (!SnsShareUtils.isInstagramInstalled(activity.getApplicationContext())) {
                Toast.makeText(activity.getApplicationContext(),
                        activity.getString(R.string.not_exist_instgram), Toast.LENGTH_SHORT).show();
            } else {
                // The current time in milliseconds in the name gives each share its own file, such
                // as instaattachment12345.jpg.
                File imageFile = downloadImageFile(serverUrl, "instaattachment" + System.currentTimeMillis() + ".jpg");
                // The screen closes only after a successful download; on failure it stays open
                // without a message.
                if (imageFile != null) {
                    SnsShareUtils.shareToInstagram(activity, imageFile.getPath(),
                            activity.feedMessage);
                    activity.finish();
                }
            }
        } else if (activity.snsLayout.getVisibility() == View.VISIBLE) {
            // For each selected network the order is the same: create the task, show its bar reset
            // to 0, start the task, then send the request with that network's callback.
            if (activity.shareTwitter) {
                SNS_TYPE snsType = SNS_TYPE.TWITTER;
                activity.twitterTask = new AsyncProgressTask(activity, snsType);
                activity.twitterProgress.setVisibility(View.VISIBLE);
                activity.twitterProgress.setProgress(0);
                activity.twitterTask.setProgressBar(activity.twitterProgress);
                // From API 11 a plain execute() runs tasks one at a time, so the thread-pool
                // executor lets the tasks of several networks run side by side.
                if (Build.VERSION.SDK_INT >= 11) {
                    activity.twitterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    activity.twitterTask.execute(new Void[0]);
                }
                // Twitter gets a list holding at most one image URL, and an empty list for a
                // text-only post.
                ArrayList<String> list = new ArrayList<>();
                if (activity.imageList != null && activity.imageList.size() > 0 && serverUrl != null) {
                    list.add(serverUrl);
                }
                activity.shareWithImageList(shareMessage, list, activity.shareType, activity.timelineSeq.longValue(), new ShareSnsTwitterTokenCallback(activity), false);
            }
            if (activity.shareWeibo) {
                SNS_TYPE snsType = SNS_TYPE.WEBO;
                activity.weiboTask = new AsyncProgressTask(activity, snsType);
                activity.weiboProgress.setVisibility(View.VISIBLE);
                activity.weiboProgress.setProgress(0);
                activity.weiboTask.setProgressBar(activity.weiboProgress);
                if (Build.VERSION.SDK_INT >= 11) {
                    activity.weiboTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    activity.weiboTask.execute(new Void[0]);
                }
                activity.shareWeibo(shareMessage, serverUrl, loginMember, activity.shareType, activity.timelineSeq.longValue(), new ShareSnsWeiboRequestCallback(activity), false);
            }
            if (activity.shareFacebook) {
                SNS_TYPE snsType = SNS_TYPE.FACEBOOK;
                activity.facebookTask = new AsyncProgressTask(activity, snsType);
                activity.facebookProgress.setVisibility(View.VISIBLE);
                activity.facebookProgress.setProgress(0);
                activity.facebookTask.setProgressBar(activity.facebookProgress);
                if (Build.VERSION.SDK_INT >= 11) {
                    activity.facebookTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    activity.facebookTask.execute(new Void[0]);
                }
                // An admin sharing a timeline post goes through the server's TimelineApi; every
                // other Facebook share posts a link through the Facebook SDK.
                if (activity.member.isAdmin() && activity.shareType.equalsIgnoreCase("timeline")) {
                    new TimelineApi(activity, activity).shareToFacebook(activity.timelineSeq.longValue(), new ShareSnsFacebookResponseListener(activity), new ShareSnsFacebookErrorListener(activity));
                } else {
                    String shareType = activity.shareType;
                    long timelineSeq = activity.timelineSeq;
                    String timelineType = activity.timelineType;
                    String message = activity.feedMessage;
                    FacebookCallback callback = new ShareSnsFacebookLoginCallback(activity);
                    // For shareType "timeline" and sequence 42 this gives siteUrl followed by
                    // "/timeline/42".
                    String contentUrl = ServerUrls.siteUrl + "/" + shareType + "/" + timelineSeq;
                    Member currentMember = AppPreferences.getLoginMember(activity);
                    String description = SnsShareUtils.buildShareMessage(activity.getApplicationContext(), currentMember.isAdmin(), timelineType, message);
                    // When link content cannot be shown, the callback's onCancel runs so that the
                    // Facebook share ends as cancelled instead of waiting.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareApi.share(new ShareLinkContent.Builder()
                                .setContentTitle(activity.getString(R.string.application_name))
                                .setContentDescription(description).setContentUrl(Uri.parse(contentUrl)).build(), callback);
                    } else {
                        callback.onCancel();
                    }
                }
            }
        }
    }

    /** Downloads a picture to share into the cache folder; null when it cannot be had. */
    static File downloadImageFile(String url, String name) {
        try {
            return downloadFile(url, name);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The id of the post that a network answered with. */
    public String parseFacebookId(String response) {
        // "idstr" wins over "id": {"id":"5","idstr":"7"} gives "7", {"id":"5"} gives "5", and text
        // that is not JSON gives null.
        try {
            return new JSONObject(response).optString("idstr", new JSONObject(response).optString("id"));
        } catch (JSONException e) {
            return null;
        }
    }

    void checkFacebookPublishActions() {
        checkFacebookPermissions(Arrays.asList("publish_actions"));
    }

    /** The host's posts go to the Facebook page, which needs the page permissions. */
    void checkFacebookPublish() {
        checkFacebookPermissions(Arrays.asList("manage_pages", "publish_pages"));
    }

    /** Facebook is picked at once when the permissions are granted, else after signing in for them. */
    private void checkFacebookPermissions(List<String> permissions) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // Every requested permission must already be on the token; otherwise the login asks for
        // the whole list again. On success the user id goes to snsListener with no second value.
        if (token != null && token.getPermissions().containsAll(permissions)) {
            snsListener.onSuccess(token.getUserId(), null);
            return;
        }
        facebookLogin().logInWithPublishPermissions(this, permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_sns);
        // This member is used for the admin check in the Facebook branch, while shareToSns reloads
        // the login member when it builds the message.
        member = AppPreferences.getLoginMember(getApplicationContext());
        presenter = new SettingClient(this, this);
        presenter.loadSettings();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        if (toolbar != null) {
            final TextView toolbarTitle = ((TextView) toolbar.findViewById(R.id.txtTitle));
            toolbarTitle.setText(getString(R.string.share));

            final RelativeLayout layoutHome = ((RelativeLayout) toolbar.findViewById(R.id.layoutHome));
            layoutHome.setOnClickListener(new ShareSnsBackListener(this));
        }

        // The extras bundle must be present. A missing image list stays null, which the null
        // checks in shareToSns and showShareComplete allow for, and a missing timeline_seq reads
        // as 0.
        Bundle param = getIntent().getExtras();
        imageList = param.getParcelableArrayList("image_list");
        feedMessage = param.getString("feed_messages");
        timelineSeq = param.getLong("timeline_seq");
        timelineType = param.getString("timeline_type");
        shareType = param.getString("type");

        snsLayout = (LinearLayout)findViewById(R.id.layoutSNS);
        instagramLayout = (LinearLayout)findViewById(R.id.layoutInstagram);
        snsInfoView = (TextView)findViewById(R.id.textViewSNSInfo);
        facebookButton = (Button)findViewById(R.id.buttonFacebook);
        weiboButton = (Button)findViewById(R.id.buttonWeibo);
        twitterButton = (Button)findViewById(R.id.buttonTwitter);

        facebookProgress = (ProgressBar)findViewById(R.id.progressbarFacebook);
        twitterProgress = (ProgressBar)findViewById(R.id.progressbarTwitter);
        weiboProgress = (ProgressBar)findViewById(R.id.progressbarWeibo);

        facebookLinked = AppPreferences.isFacebookConnect(getApplicationContext());
        twitterLinked = AppPreferences.isTwitterConnect(getApplicationContext());
        weiboLinked = AppPreferences.isWeiboConnect(getApplicationContext());

        // A selected button shows a network already linked in preferences.
        facebookButton.setSelected(facebookLinked);
        twitterButton.setSelected(twitterLinked);
        weiboButton.setSelected(weiboLinked);

        facebookButton.setOnClickListener(snsToggleListener);
        weiboButton.setOnClickListener(snsToggleListener);
        twitterButton.setOnClickListener(snsToggleListener);

        // When Weibo is turned off only its row is hidden; the button is still bound and still has
        // its listener.
        if (AppConfig.weiboEnabled == false) {
            RelativeLayout layout = (RelativeLayout)findViewById(R.id.layoutWeibo);
            layout.setVisibility(View.GONE);
        }

        Button leftButton = (Button)findViewById(R.id.btnLeft);
        Button rightButton = (Button)findViewById(R.id.btnRight);

        // The left button shares and the right one declines, and both go to buttonListener;
        // showShareComplete later rebinds the right button.
        leftButton.setText(this.getString(R.string.do_share));
        rightButton.setText(this.getString(R.string.do_not_share));

        leftButton.setOnClickListener(buttonListener);
        rightButton.setOnClickListener(buttonListener);

        // These callbacks are set last, and the Facebook permission check uses snsListener, so
        // that check depends on onCreate having finished.
        snsListener = new ShareSnsFacebookCallback(this);
        twitterListener = new ShareSnsTwitterCallback(this);
        weiboListener = new ShareSnsWeiboCallback(this);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so these listeners
     * already exist when onCreate attaches them.
     */
    private View.OnClickListener buttonListener = new ShareSnsHeaderListener(this);

    View.OnClickListener uploadCompleteListener = new ShareSnsCloseListener(this);

    private View.OnClickListener snsToggleListener = new ShareSnsButtonListener(this);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Unlike the privacy screen, only the home item closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
