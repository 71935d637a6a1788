/*
 * Ties the progress bar and photo view of a feed pager page to an image load: the bar resets to 0
 * and shows when loading starts, and hides on cancel, failure or completion. On completion a
 * non-null bitmap fades in over 500 ms, but only for a URI not yet in AppContext.displayedImages.
 * When the pager's autoPlay is set, the photo is hidden and shown again 100 ms later through
 * FeedImageFadeInRunnable.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.privalia.tara.data.AppContext;
import com.privalia.tara.view.FitFillPhotoView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 피드 화면의 이미지 로드에 대한 리스너 클래스
 * 
 */
final class FeedImageLoadListener extends SimpleImageLoadingListener {
    final ProgressBar progressBar;
    /**
     * FeedImageFadeInRunnable reads this through the listener to turn off fit-fill and show the
     * view.
     */
    final FitFillPhotoView photoView;
    /**
     * Read only for its autoPlay flag when a load completes.
     */
    final FeedImagePagerAdapter pager;

    /**
     * 생성자
     * 
     * @param paramFeedImagePagerAdapter
     *            부모 Adapter 클래스
     * @param paramProgressBar
     *            프로그래스 바
     * @param paramFitFillPhotoView
     *            이미지 뷰 객체
     */
    FeedImageLoadListener(FeedImagePagerAdapter paramFeedImagePagerAdapter, ProgressBar paramProgressBar, FitFillPhotoView paramFitFillPhotoView) {
        this.pager = paramFeedImagePagerAdapter;
        this.progressBar = paramProgressBar;
        this.photoView = paramFitFillPhotoView;
    }

    /**
     * 이미지 로딩이 취소될 때 호출
     * 
     * @see com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener#onLoadingCancelled(java.lang.String,
     *      android.view.View)
     */
    @Override
    public void onLoadingCancelled(String paramString, View paramView) {
        // Each override calls the base listener first and then adjusts the progress bar.
        super.onLoadingCancelled(paramString, paramView);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * 이미지 로딩이 실패할 때 호출
     * 
     * @see com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener#onLoadingFailed(java.lang.String,
     *      android.view.View,
     *      com.nostra13.universalimageloader.core.assist.FailReason)
     */
    @Override
    public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {
        super.onLoadingFailed(paramString, paramView, paramFailReason);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * 이미지 로딩이 완료될 때 호출
     * 
     * @param paramString
     *            uri
     * @param paramView
     *            이미지 뷰
     * @param paramBitmap
     *            비트맵
     * @see com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener#onLoadingComplete(java.lang.String,
     *      android.view.View, android.graphics.Bitmap)
     */
    @Override
    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
        super.onLoadingComplete(paramString, paramView, paramBitmap);
        this.progressBar.setVisibility(View.GONE);
        if (paramBitmap != null) {
            // The loaded view is cast to ImageView, so it must be one for the fade to run.
            ImageView localObject = (ImageView) paramView;
            // Only a URI not yet in displayedImages fades in and is then added, so a repeat load
            // of that URI while it remains there appears without a fade.
            boolean b = !AppContext.displayedImages.contains(paramString);

            if (b) {
                FadeInBitmapDisplayer.animate(localObject, 500);
                AppContext.displayedImages.add(paramString);
            }
        }

        // This branch runs even when the bitmap is null; the delayed FeedImageFadeInRunnable sets
        // fit-fill off and makes the photo visible again after 100 ms.
        if (this.pager.autoPlay) {
            this.photoView.setVisibility(View.INVISIBLE);
            this.photoView.postDelayed(new FeedImageFadeInRunnable(this), 100L);
        }
    }

    /**
     * 이미지 로딩이 시작될 때 호출
     * 
     * @see com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener#onLoadingStarted(java.lang.String,
     *      android.view.View)
     */
    @Override
    public void onLoadingStarted(String paramString, View paramView) {
        super.onLoadingStarted(paramString, paramView);
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
    }
}
