/*
 * Builds the album grid's data in the background, then attaches a fresh grid adapter on the UI
 * thread. The list starts with a camera-add entry, then server and camera feed images, then named
 * pictures from the external and then internal media stores, newest first. Every feed image is
 * also recorded in existingImages, which the media-store passes search by file path to carry over
 * sort numbers, so those passes must run after the feed loop.
 */
package com.privalia.tara.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.GridView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.FeedImageData;

import java.util.Iterator;

final class LoadAlbumTask extends AsyncTask {
    final AlbumListActivity activity;

    private LoadAlbumTask(AlbumListActivity activity) {
        this.activity = activity;
    }

    LoadAlbumTask(AlbumListActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Sort number -1 marks entries with no carried-over order; the camera-add tile goes to
        // index 0 so it leads the grid.
        FeedImageData cameraAdd = new FeedImageData(FeedImageData.Type.CAMERAADD);
        cameraAdd.setSortNum(-1);
        activity.gridImages.add(0, cameraAdd);
        Iterator feedIterator = activity.feedImages.iterator();
        while (feedIterator.hasNext()) {
            FeedImageData feedImage = (FeedImageData) feedIterator.next();
            // Only SERVER and CAMERA feed images reach the grid; all types still go into
            // existingImages below.
            if (feedImage.getType().compareTo(FeedImageData.Type.SERVER) == 0) {
                activity.gridImages.add(feedImage);
            } else if (feedImage.getType().compareTo(FeedImageData.Type.CAMERA) == 0) {
                activity.gridImages.add(feedImage);
            }
            activity.existingImages.add(feedImage);
        }
        // _data supplies the file path and _display_name the name; these are the only two columns
        // read.
        String[] projection = new String[] {
                "_id", "_data", "_display_name", "_size"};
        ContentResolver contentResolver = activity.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Produces "datetaken DESC", so the newest pictures come first.
        String s = new StringBuilder().append("datetaken").append(" DESC").toString();
        Cursor cursor = contentResolver.query(uri, projection, null, null, s);
        // A null cursor or an empty result skips the pass; moveToFirst must succeed before the
        // do-while reads a row.
        if (cursor != null && cursor.moveToFirst()) {
            int dataIndex = cursor.getColumnIndex("_data");
            int nameIndex = cursor.getColumnIndex("_display_name");
            do {
                FeedImageData image = new FeedImageData(FeedImageData.Type.ALBUM);
                String path = cursor.getString(dataIndex);
                String name = cursor.getString(nameIndex);
                // Rows without a display name are dropped.
                if (name != null) {
                    image.setThumbsId(name);
                    // The same path serves as thumbnail data and file path.
                    image.setThumbsData(path);
                    image.setFilePath(path);
                    image.setSortNum(-1);
                    Iterator existingIterator = activity.existingImages.iterator();
                    while ((existingIterator).hasNext()) {
                        FeedImageData existing = (FeedImageData) existingIterator.next();
                        // Paths match ignoring case; the first match gives its sort number and,
                        // when it is filtered, its filter flag and filtered file path, e.g. a feed
                        // image at sort 3 turns this entry's -1 into 3.
                        if (existing.getFilePath() != null && path != null && existing.getFilePath().equalsIgnoreCase(path)) {
                            image.setSortNum(existing.getSortNum());
                            if (existing.isFilter) {
                                image.isFilter = existing.isFilter;
                                image.filterFilePath = existing.filterFilePath;
                            }
                            break;
                        }
                    }
                    // Album entries are added whether or not they matched a feed image.
                    activity.gridImages.add(image);
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed whether or not it held rows.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // Same projection and order over internal storage; these pictures follow all external
        // ones.
        Cursor cursor0 = activity.getContentResolver().query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, projection, null, null, new StringBuilder().append("datetaken").append(" DESC").toString());
        if (cursor0 != null && cursor0.moveToFirst()) {
            int dataIndex = cursor0.getColumnIndex("_data");
            int nameIndex = cursor0.getColumnIndex("_display_name");
            do {
                FeedImageData image = new FeedImageData(FeedImageData.Type.ALBUM);
                String path = cursor0.getString(dataIndex);
                String name = cursor0.getString(nameIndex);
                if (name != null) {
                    image.setThumbsId(name);
                    image.setThumbsData(path);
                    image.setFilePath(path);
                    image.setSortNum(-1);
                    Iterator existingIterator = activity.existingImages.iterator();
                    while ((existingIterator).hasNext()) {
                        FeedImageData existing = (FeedImageData) existingIterator.next();
                        // Here a match copies only the sort number, not the filter fields.
                        if (existing.getFilePath() != null && path != null && existing.getFilePath().equalsIgnoreCase(path)) {
                            image.setSortNum(existing.getSortNum());
                            break;
                        }
                    }
                    activity.gridImages.add(image);
                }
            } while (cursor0.moveToNext());
        }
        if (cursor0 != null && !cursor0.isClosed()) {
            cursor0.close();
        }
        // No result is produced, so onPostExecute receives null.
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Casting null to Integer succeeds, so the superclass gets null.
        super.onPostExecute((Integer) result);
        GridView gridView = (GridView) activity.findViewById(R.id.gridview);
        // A new adapter is built after gridImages is filled, replacing any earlier one.
        activity.adapter = new AlbumListAdapter(activity);
        gridView.setAdapter(activity.adapter);
    }
}
