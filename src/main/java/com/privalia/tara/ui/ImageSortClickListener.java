/*
 * Click handler for one album item that toggles its selection. A sort number of -1 means
 * unselected, and any other value is the item's index in selectedImages. The handler keeps these
 * numbers in step with that list and then redraws the adapter.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.tara.data.FeedImageData;

final class ImageSortClickListener implements View.OnClickListener {
	final AlbumListAdapter adapter;
    final FeedImageData data;
    final int position;

    ImageSortClickListener(AlbumListAdapter adapter, FeedImageData feedImageData, int i) {
        this.adapter = adapter;
        data = feedImageData;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        if (data.getSortNum() < 0) {
            // A positive singleSelectPosition means single selection: every item is cleared, and
            // this one alone gets sort number singleSelectPosition - 1. Otherwise the item is
            // appended with the next free index.
            if (this.adapter.activity.singleSelectPosition > 0) {
                int sortNum = this.adapter.activity.singleSelectPosition - 1;
                this.adapter.activity.selectedImages.clear();
                for (FeedImageData feedImageData : adapter.activity.imageList) {
                    feedImageData.setSortNum(-1);
                }

                this.adapter.activity.imageList.get(position).setSortNum(sortNum);
                this.adapter.activity.selectedImages.add(this.adapter.activity.imageList.get(position));
            } else {
                int sortNum = this.adapter.activity.selectedImages.size();
                this.adapter.activity.imageList.get(position).setSortNum(sortNum);
                this.adapter.activity.selectedImages.add(this.adapter.activity.imageList.get(position));
            }
        } else if (this.data.getSortNum() >= 0) {
            // Deselecting removes the entry at the item's sort number and shifts later numbers
            // down. For example, with A=0, B=1, C=2, tapping B leaves selectedImages as [A, C] and
            // renumbers C to 1.
            int i = this.adapter.activity.imageList.get(position).getSortNum();
            if (i >= 0) {
                this.adapter.activity.selectedImages.remove(i);
                this.adapter.activity.imageList.get(position).setSortNum(-1);
                if (i < this.adapter.activity.selectedImages.size()) {
                    for (int j = 0; j < this.adapter.activity.imageList.size(); j++) {
                        if (this.adapter.activity.imageList.get(j).getSortNum() > 0 && this.adapter.activity.imageList.get(j).getSortNum() > i) {
                            this.adapter.activity.imageList.get(j).setSortNum(this.adapter.activity.imageList.get(j).getSortNum() - 1);
                        }
                    }
                }
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
