package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.view.FitFillPhotoView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 피드 화면의 이미지 로드에 대한 리스너 클래스
 * 
 */
final class FeedCameraImageListener extends SimpleImageLoadingListener {
    final FeedImagePagerAdapter pager;
    final FitFillPhotoView photoView;

    /**
     * 생성자
     * 
     * @param paramFeedImagePagerAdapter
     *            부모 Adapter 클래스
     * @param paramFitFillPhotoView
     *            이미지 뷰 객체
     */
    FeedCameraImageListener(FeedImagePagerAdapter paramFeedImagePagerAdapter, FitFillPhotoView paramFitFillPhotoView) {
        this.pager = paramFeedImagePagerAdapter;
        this.photoView = paramFitFillPhotoView;
    }

    /**
     * 이미지가 로드 완료될 때 발생되는 이벤트
     * 
     * @param paramString
     *            파일이름
     * @param paramView
     *            이미지 뷰
     * @param paramBitmap
     *            비트맵 객체
     * @see com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener#onLoadingComplete(java.lang.String,
     *      android.view.View, android.graphics.Bitmap)
     */
    @Override
    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
        // Only completion is handled; there is no progress bar or fade for camera images.
        this.photoView.setImageBitmap(paramBitmap);
    }
}
