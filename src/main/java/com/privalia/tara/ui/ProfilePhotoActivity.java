/*
 * Shows a member's profile photo full-screen and lets a new image be picked for it. The
 * "photo_type" extra "my_photo" uses the logged-in member, while "other_photo" reads the member
 * from "key.extra.member". The photo url loads through Volley at up to 1024x1024 behind a loading
 * indicator, or a default drawable is shown. A picked file is decoded, shown at once and handed to
 * UploadProfilePhotoTask. updateProfileImageUrl stores a url and posts it with the member seq and
 * locale. onPause cancels a load that is not finished, and onResume starts it again.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.ActionBar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.ImageLoader;
import com.privalia.honeyside.R;
import com.privalia.tara.api.ProfileApi;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.util.ImgViewTouch;

public class ProfilePhotoActivity extends SnsBaseActivity implements UrlFormats {
    private ImageView optionImage;
    Member currentMember;
    Member otherMember;
    String profileImageUrl = null;
    /**
     * Local path of the last picked photo, which is also the path uploaded.
     */
    private String loadedImageUrl = null;
    ImgViewTouch photoView;
    /**
     * The Volley request in flight, or null when none is running.
     */
    private ImageLoader.ImageContainer imageRequest = null;
    /**
     * Set in onPause when the request was cancelled before its bitmap arrived, and cleared in
     * onResume once the load restarts.
     */
    private boolean imageLoadPending = false;
    private GestureDetector gestureDetector = null;
    RelativeLayout optionLayout;
    public boolean isPhotoShown = false;
    String photoType;
    ProfileApi profileService;

    // Stores the new profile image url and sends it to the server.
    static void updateProfileImageUrl(ProfilePhotoActivity activity, String imageUrl) {
        activity.profileImageUrl = imageUrl;
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putLong("member_seq", activity.currentMember.getMemberSeq());
        bundle.putString("profile_image_url", imageUrl);
        // The server's answer goes to ProfileResultCallback bound to this activity.
        activity.profileService.updateProfileImage(bundle, new ProfileResultCallback(activity));
    }

    static void hideOptionLayout(ProfilePhotoActivity activity) {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        activity.optionLayout.startAnimation(fadeOutAnimation);
        // Only the fade-out is started here; the layout's visibility is left to the attached
        // listener.
        fadeOutAnimation.setAnimationListener(new ProfileAnimationListener(activity));
    }

    static void showOptionLayout(ProfilePhotoActivity activity) {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        activity.optionLayout.startAnimation(fadeInAnimation);
        activity.optionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onPhotoSelected(String filePath) {
        // Sampled decoding keeps a large picked file from being loaded at full size before it is
        // shown.
        Bitmap bitmap = BitmapUtils.decodeSampled(filePath);
        photoView.setImageBitmap(bitmap);
        loadedImageUrl = filePath;
        (new UploadProfilePhotoTask(this)).execute(new String[]{loadedImageUrl});
    }

    @Override
    protected final boolean isPhotoEditable() {
        // Admins can always edit; other members fall back to the base rule.
        return currentMember.isAdmin() ? true : super.isPhotoEditable();
    }

    @Override
    protected final String getPhotoCategory() {
        // Category string handed to the base photo flow for this screen.
        return "honeyProfile";
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches on the option image skip the gesture detector; on every path the event still
        // reaches super.
        return optionImage.isPressed() ? super.dispatchTouchEvent(ev) : (gestureDetector.onTouchEvent(ev) ? super.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev));
    }

    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.close_enter_noactionbar, R.anim.close_exit_noactionbar);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honeyside_photo_view);
        profileService = new ProfileApi(this, this);
        currentMember = AppPreferences.getLoginMember(this);
        ActionBar com_actionbar = getSupportActionBar();
        if (com_actionbar != null) {
            com_actionbar.hide();
        }

        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        photoType = getIntent().getStringExtra("photo_type");
        // otherMember is read only for "other_photo" and stays null for any other type.
        if ("other_photo".equals(photoType)) {
            otherMember = (Member) getIntent().getParcelableExtra("key.extra.member");
        }

        photoView = (ImgViewTouch) findViewById(R.id.profile_custom_img_view);
        optionLayout = (RelativeLayout) findViewById(R.id.layoutOption);
        optionImage = (ImageView) findViewById(R.id.imgOption);
        // "photo_type" must be present, since equals is called on it. Any type other than
        // "my_photo" dereferences otherMember.
        if (photoType.equals("my_photo")) {
            profileImageUrl = currentMember.getProfileImageUrl();
            optionImage.setVisibility(View.VISIBLE);
        } else {
            profileImageUrl = otherMember.getProfileImageUrl();
            if (otherMember.isAdmin()) {
                optionImage.setVisibility(View.VISIBLE);
            }

        }

        // A null or empty url shows the member's default drawable instead. For another member this
        // happens only when otherMember is set.
        if (profileImageUrl != null && profileImageUrl.length() > 0) {
            ImageLoader imageLoader = AppContext.getVolleyImgLoader();
            showLoading();
            // The last two arguments cap the decoded bitmap at 1024 pixels wide and high.
            imageRequest = imageLoader.get(profileImageUrl, new ProfileImageVolleyListener(this), 1024, 1024);
        } else if (photoType.equals("my_photo")) {
            photoView.setImageResource(currentMember.getDefaultProfileResId());
        } else if (otherMember != null) {
            photoView.setImageResource(otherMember.getDefaultProfileResId());
        }

        gestureDetector = new GestureDetector(this, new ProfileGestureListener(this));
        optionImage.setOnClickListener(new ProfileMenuClickListener(this));
        twitterListener = new ProfileSinaLoginCallback(this);
        weiboListener = new ProfileWeiboLoginCallback(this);
        overridePendingTransition(R.anim.open_enter_noactionbar, R.anim.open_exit_noactionbar);
    }

    protected void onPause() {
        super.onPause();
        if (imageRequest != null) {
            // A request with no bitmap yet is flagged for reload, then cancelled and dropped so
            // its listener does not fire while paused.
            imageLoadPending = imageRequest.getBitmap() == null;
            imageRequest.cancelRequest();
            imageRequest = null;
        }

    }

    protected void onResume() {
        super.onResume();
        // The login member is read again on every resume, so admin checks and uploads use the
        // stored copy.
        currentMember = AppPreferences.getLoginMember(this);
        if (imageLoadPending) {
            imageLoadPending = false;
            showLoading();
            // Reloads the same profileImageUrl that the cancelled request was fetching.
            imageRequest = AppContext.getVolleyImgLoader().get(profileImageUrl, new ProfileImageVolleyListener(this), 1024, 1024);
        }
    }

}
