/*
 * Removes every picked image from the comment editor and hides the photo area.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.tara.data.FeedImageData;

import java.util.ArrayList;

final class ClearImagesClickListener implements View.OnClickListener {
    final CommentWriteActivity owner;

    ClearImagesClickListener(CommentWriteActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Emptying the old list before swapping in a new one means any other reference to it also
        // sees it empty; showPhoto then receives null.
        owner.imageList.clear();
        owner.imageList = new ArrayList<FeedImageData>();
        owner.showPhoto((FeedImageData) null);
        owner.photoLayout.setVisibility(View.GONE);
    }
}
