/*
 * Shows a comment's image in the holder's expand icon once the image loader finishes, but only
 * when the loaded URI is still the comment's first media URL. Tall bitmaps are scaled down first.
 * The shared AppContext.displayedImages collection makes the 500 ms fade-in run only the first
 * time a URI is shown by any listener that uses that collection.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.CommentData;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.util.BitmapUtils;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class CommentImageListener extends SimpleImageLoadingListener {
    final CommentListAdapter commentAdapter;
    final CommentData comment;
    final int width;
    final CommentViewHolder holder;

    CommentImageListener(CommentListAdapter listadapter,
                         CommentData commentData, int width, CommentViewHolder viewholder) {
        commentAdapter = listadapter;
        comment = commentData;
        this.width = width;
        holder = viewholder;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        Bitmap bitmap1;
        boolean flag;
        bitmap1 = bitmap;
        if (bitmap == null)
            return;
        // The match ignores case; a result for any other URI is dropped, so the holder never shows
        // an image that no longer belongs to this comment.
        if (!s.equalsIgnoreCase(((MediaData)comment.getMedias().get(0)).url))
            return;
        // The cap is the given width: with width 300, a bitmap 900 high is passed to scaleToHeight
        // with 300, while a height equal to the width is left alone.
        if (bitmap.getHeight() > width)
            bitmap1 = BitmapUtils.scaleToHeight(bitmap, width);
        // Checked before the icon is set and before the add below, so the first display still gets
        // its fade.
        flag = !AppContext.displayedImages.contains(s);
        holder.expandIcon.setImageBitmap(bitmap1);
        holder.expandIcon.setVisibility(View.VISIBLE);
        if (!flag)
            return;
        FadeInBitmapDisplayer.animate(holder.expandIcon, 500);
        AppContext.displayedImages.add(s);
    }
}
