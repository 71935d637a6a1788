package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * 피드 화면의 이미지 프로그래스 변경에 대한 리스너 클래스
 * 
 */
final class FeedImageProgressListener implements ImageLoadingProgressListener {
    final FeedImagePagerAdapter pager;
    final ProgressBar progressBar;

    /**
     * 생성자
     * 
     * @param paramFeedImagePagerAdapter
     *            부모 Adapter 클래스
     * @param paramProgressBar
     *            프로그래스 바
     */
    FeedImageProgressListener(FeedImagePagerAdapter paramFeedImagePagerAdapter, ProgressBar paramProgressBar) {
        this.pager = paramFeedImagePagerAdapter;
        this.progressBar = paramProgressBar;
    }

    /**
     * 로딩 진행 상태 변경 시 발생이벤트
     * 
     * @param paramInt1
     *            현재 진행 값
     * @param paramInt2
     *            전체 값
     * @see com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener#onProgressUpdate(java.lang.String, android.view.View, int,
     *      int)
     */
    @Override
    public void onProgressUpdate(String imageUri, View view, int paramInt1, int paramInt2) {
        float currentProgress = paramInt2;
        // The progress is a rounded percentage, for example 1 of 3 gives 33. There is no null
        // check on the bar, unlike the community listener.
        int i = Math.round(100.0F * paramInt1 / currentProgress);
        this.progressBar.setProgress(i);
        if (paramInt2 == paramInt1) {
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
