package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.b.b_2;
import com.nostra13.universalimageloader.core.d.c;

final class ProfileImageListener extends c {
	final MemberAdapter owner;
	
	ProfileImageListener(MemberAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		super.a(imageUri, view, loadedImage);				
		
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			
			boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
			if (firstDisplay) {
				b_2.a(imageView, 500);
				AppContext.displayedImages.add(imageUri);
			}
		}
	}
}
