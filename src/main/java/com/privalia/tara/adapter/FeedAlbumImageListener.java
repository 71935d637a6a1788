package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.view.FitFillPhotoView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 피드 화면의 이미지 로드에 대한 리스너 클래스
 * 
 */
final class FeedAlbumImageListener extends SimpleImageLoadingListener {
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
    FeedAlbumImageListener(FeedImagePagerAdapter paramFeedImagePagerAdapter, FitFillPhotoView paramFitFillPhotoView) {
        this.pager = paramFeedImagePagerAdapter;
        this.photoView = paramFitFillPhotoView;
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
        // Only the completion callback is handled; a null bitmap is still passed to the view.
        this.photoView.setImageBitmap(paramBitmap);
    }
}
