/*
 * Opens with a list of ProductMedia under the "medias" extra, which must be present, and feeds
 * their urls to a PhotoPagerAdapter. A gesture detector sees every touch to show or hide the
 * controls, a page listener follows the pager, and the share button opens the options. The base
 * class's Twitter and Weibo listeners are set to this screen's callbacks.
 */
package com.privalia.tara.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.PhotoPagerAdapter;
import com.privalia.tara.store.model.ProductMedia;
import com.privalia.tara.ui.SnsBaseActivity;

import java.util.ArrayList;

/**
 * A product's pictures ("medias") in a pager with "n / total"; a tap shows or hides the controls,
 * whose button saves the picture or shares it on a social network.
 */
public class StoreProductMediaActivity extends SnsBaseActivity {
    ArrayList<ProductMedia> mediaList;
    int currentIndex = 0;
    int totalCount = 0;
    TextView pageIndicatorText;
    /** The page count bar. */
    View overlay;
    /** The bar with the save and share button. */
    View controlsLayout;
    boolean pendingTwitterShare = false;
    boolean pendingWeiboShare = false;
    /** Hears how a Weibo post ended; null leaves it to the base's notice. */
    com.sina.weibo.sdk.net.f shareCallback;
    private GestureDetector gestureDetector;

    /** A post of the picture's address for the Facebook app. */
    static Intent buildFacebookIntent(String url) {
        // setPackage limits the send to the app with that package name; if it is not installed,
        // startActivity throws ActivityNotFoundException.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url).setPackage("com.facebook.katana");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsstore_product_media);
        mediaList = getIntent().getParcelableArrayListExtra("medias");
        totalCount = mediaList.size();
        ArrayList<String> urls = new ArrayList<String>();
        for (ProductMedia media : mediaList) {
            urls.add(media.getUrl());
        }
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PhotoPagerAdapter(this, urls, false, true));
        pager.addOnPageChangeListener(new ProductMediaPageListener(this));
        pageIndicatorText = (TextView) findViewById(R.id.txtTitle);
        // The text starts at the first page; later page changes go to ProductMediaPageListener.
        pageIndicatorText.setText("1 / " + totalCount);
        overlay = findViewById(R.id.layoutTop);
        controlsLayout = findViewById(R.id.layoutButton);
        findViewById(R.id.btn_option).setOnClickListener(new ShareOptionsClickListener(this));
        gestureDetector = new GestureDetector(this, new ProductMediaGestureListener(this));
        twitterListener = new ProductMediaShareCallback(this);
        weiboListener = new ProductMediaWeiboCallback(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector before the views, so taps are seen even where
        // the pager would consume them; its result is ignored and super still dispatches, so
        // swiping keeps working.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    void hideControls() {
        // Only the top bar fades, over 300 ms, with ViewOwner hearing the animation's events,
        // while the button bar goes at once.
        Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new ViewOwner(this));
        overlay.startAnimation(fadeOut);
        controlsLayout.setVisibility(View.GONE);
    }

    void showControls() {
        // Both bars come back at once, with no fade.
        overlay.setVisibility(View.VISIBLE);
        controlsLayout.setVisibility(View.VISIBLE);
    }

    void shareToFacebook(Intent intent) {
        // The intent, such as one from buildFacebookIntent, is started as given.
        startActivity(intent);
    }

}
