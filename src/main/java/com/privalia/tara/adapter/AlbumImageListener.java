/*
 * Receives an album photo decoded by ImageLoader.loadImage and puts the bitmap into the image view
 * given at construction, because loadImage itself does not display into any view.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 불러온 앨범 이미지를 이미지뷰에 표시합니다.<br>
 */
final class AlbumImageListener extends SimpleImageLoadingListener {
	final ImagePagerAdapter adapter;
	final ImageView imageView;
	
	AlbumImageListener(ImagePagerAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		imageView.setImageBitmap(loadedImage);
	}		
}
