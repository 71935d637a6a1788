package com.privalia.tara.adapter;

import android.view.View;

/**
 * 피드 화면의 이미지 투명도에 대한 러너블 클래스
 * 
 */
final class FeedImageFadeInRunnable implements Runnable {
    final FeedImageLoadListener holder;

    /**
     * 생성자
     * 
     * @param paramFeedImageLoadListener
     *            이미지로드 리스너 부모
     */
    FeedImageFadeInRunnable(FeedImageLoadListener paramFeedImageLoadListener) {
        this.holder = paramFeedImageLoadListener;
    }

    /**
     * 러너블
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Fit-fill is turned off before the view becomes visible.
        this.holder.photoView.setFitFill(false);
        this.holder.photoView.setVisibility(View.VISIBLE);
    }
}
