/*
 * Receives the finished load of a reply's attached image and shows it in the row captured at bind
 * time. The bitmap is shrunk to the planned height when it is taller. The first time a URI is
 * shown, the image fades in and the URI is recorded in the shared AppContext.displayedImages set,
 * so later binds of the same image appear without the fade.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.data.AppContext;
import com.privalia.tara.util.BitmapUtils;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ContentsImageListener extends SimpleImageLoadingListener {
    final ReCommentAdapter adapter;
    final int height;
    final ViewHolder holder;

    ContentsImageListener(ReCommentAdapter reCommentAdapter, int i, ViewHolder viewholder) {
        adapter = reCommentAdapter;
        height = i;
        holder = viewholder;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        if (bitmap != null) {
            boolean flag = false;
            Bitmap bitmap1 = bitmap;
            // Only taller bitmaps are scaled. With height 300, a 400px-high bitmap is reduced and
            // a 200px one is kept as is.
            if (bitmap1.getHeight() > height) {
                bitmap1 = BitmapUtils.scaleToHeight(bitmap, height);
            }
            // Checked before the add below, so the fade runs once per URI.
            flag = !AppContext.displayedImages.contains(s);
            holder.contentsImage.setImageBitmap(bitmap1);
            holder.contentsImage.setVisibility(View.VISIBLE);


            if (flag) {
                FadeInBitmapDisplayer.animate(holder.contentsImage, 500);
                AppContext.displayedImages.add(s);
            }
        }
    }


}
