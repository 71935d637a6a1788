/*
 * Rebuilds the activity's imageList from server media: onPreExecute installs a new empty list, the
 * background step appends one SERVER-type FeedImageData per MediaData with its order index and
 * URL, and onPostExecute hides the spinner, hands the list to the image adapter and calls
 * getTempDirectory.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;

import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.data.TimeLineData;

import java.util.ArrayList;

final class MediaLoadTask extends AsyncTask {
    final TimelineExportMessageActivity activity;

    MediaLoadTask(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    private TimeLineData loadMediaItems(MediaData... mediaItems) {
        if(mediaItems != null && mediaItems.length > 0) {
            int index = 0;
            int count = mediaItems.length;

            while(index < count) {
                // A failing item is logged and skipped, so the remaining items still load.
                MediaData media = mediaItems[index];

                try {
                    FeedImageData image = new FeedImageData(FeedImageData.Type.SERVER);
                    image.setSortNum(media.orderIdx);
                    image.setServerUrl(media.url);
                    this.activity.imageList.add(image);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ++index;
            }
        }

        // No result is produced; the filled list carries the output.
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // params is the array passed to execute, which must be a MediaData[] for this cast to
        // succeed.
        return this.loadMediaItems((MediaData[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.activity.hideLoading();
        this.activity.imageAdapter.setItems(this.activity.imageList);
        this.activity.getTempDirectory();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.activity.imageList = new ArrayList<>();
    }
}
