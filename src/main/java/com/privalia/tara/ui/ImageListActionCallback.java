/*
 * Reacts to the photo strip's actions on the activity's shared imageList: adding starts
 * AlbumListActivity for a result with the current list, selecting opens ExportDetailImageActivity
 * at the chosen position, and deleting removes the entry and renumbers the sort numbers.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.adapter.PhotoActionListener;
import com.privalia.tara.data.FeedImageData;

final class ImageListActionCallback implements PhotoActionListener {
    final TimelineExportMessageActivity activity;

    ImageListActionCallback(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddClicked() {
        Intent intent = new Intent(this.activity, AlbumListActivity.class);
        intent.putParcelableArrayListExtra("image_list", this.activity.imageList);
        this.activity.startActivityForResult(intent, 2);
    }

    @Override
    public final void onItemSelected(int position) {
        Intent intent = new Intent(this.activity.getApplicationContext(), ExportDetailImageActivity.class);
        intent.putParcelableArrayListExtra("export_image_list", this.activity.imageList);
        intent.putExtra("image_position", position);
        this.activity.startActivity(intent);
    }

    @Override
    public final void onItemDeleted(int position) {
        // Only an empty list is guarded; otherwise position must be a valid index or remove
        // throws.
        if(this.activity.imageList.size() > 0) {
            this.activity.imageList.remove(position);
        }

        // Shift the sort numbers of the images that followed the removed one
        if(position >= 0 && position < this.activity.imageList.size()) {
            for(int index = 0; index < this.activity.imageList.size(); ++index) {
                if(((FeedImageData)this.activity.imageList.get(index)).getSortNum() > 0) {
                    if(((FeedImageData)this.activity.imageList.get(index)).getSortNum() > position) {
                        ((FeedImageData)this.activity.imageList.get(index)).setSortNum(((FeedImageData)this.activity.imageList.get(index)).getSortNum() - 1);
                    }
                }
            }
        }

    }
}
