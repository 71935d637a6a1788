package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * 피드 화면의 이미지 프로그래스 변경에 대한 리스너 클래스
 * 
 */
final class CommunityImageProgressListener implements ImageLoadingProgressListener {
    final CommunityAdapter adapter;
    final ProgressBar progressBar;

    /**
     * 생성자
     * 
     * @param paramCommunityAdapter
     *            부모 Adapter 클래스
     * 
     * @param paramProgressBar
     *            프로그래스 바
     */
    CommunityImageProgressListener(CommunityAdapter paramCommunityAdapter, ProgressBar paramProgressBar) {
        this.adapter = paramCommunityAdapter;
        this.progressBar = paramProgressBar;
    }

    /**
     * on Progress
     * 
     * @param paramInt1
     *            현재 상태
     * @param paramInt2
     *            토탈 상태
     * @see com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener#onProgressUpdate(java.lang.String, android.view.View, int,
     *      int)
     */
    @Override
    public void onProgressUpdate(String imageUri, View view, int paramInt1, int paramInt2) {
        if (this.progressBar != null) {
            float currentProgress = paramInt2;
            // The progress is a rounded percentage, for example 30 of 120 gives 25. A total of 0
            // gives NaN or infinity.
            int i = Math.round(100.0F * paramInt1 / currentProgress);
            this.progressBar.setProgress(i);
            // The bar is hidden only when the current value equals the total exactly.
            if (paramInt2 == paramInt1) {
                this.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
