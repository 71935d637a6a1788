/*
 * Background task that takes one DownloadManager id, reads the downloaded file and stores it as a
 * photo, alarm sound or sleep sound, depending on the item the activity registered for that id.
 * doInBackground does the file work off the UI thread. onPostExecute then counts the download as
 * done on the activity and drops its pending entry. Once the completed count reaches the total, it
 * finishes the activity after a short delay. The cancelled flag set in onCancelled is read once,
 * before the query.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.DownloadManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.util.AlarmFileManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;

import javax.crypto.NoSuchPaddingException;

final class ContentDownloadTask extends AsyncTask<Long, Object, Integer> {

    boolean cancelled;
    /**
     * Kept from doInBackground so onPostExecute can remove the matching pending item.
     */
    long downloadId;

    final HolicContentDownloadActivity activity;
    private ContentDownloadTask(HolicContentDownloadActivity activity) {
        this.activity = activity;
    }
    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    ContentDownloadTask(HolicContentDownloadActivity activity, byte unused) {
        this(activity);
    }
    @Override
    protected final void onPreExecute() {

    }
    @Override
    protected final Integer doInBackground(Long... downloadIds) {
        int result = 0;

        AlarmFileManager contentManger = AppContext.getContentManger();
        // Both the permanent and the tmp folder sets are ensured on every run, before the download
        // is read.
        contentManger.ensureDirectory("/alarm/photo/");
        contentManger.ensureDirectory("/alarm/sound/");
        contentManger.ensureDirectory("/alarm/sleep_sound/");

        contentManger.ensureDirectory("/tmp/alarm/photo/");
        contentManger.ensureDirectory("/tmp/alarm/sound/");
        contentManger.ensureDirectory("/tmp/alarm/sleep_sound/");



        if(this.cancelled) {
            result = 0;
        } else {
            // Only the first id is used; any further ids in the varargs are ignored.
            this.downloadId = downloadIds[0];
            DownloadManager.Query downloadQuery = new DownloadManager.Query();
            downloadQuery.setFilterById(downloadId);

            Cursor downloadCursor = activity.downloadManager.query(downloadQuery);
            // An empty cursor means DownloadManager has no row for this id, and nothing is stored.
            if(downloadCursor.moveToFirst()) {
                // Any status other than successful skips storing, but the cursor is still closed
                // below.
                if(DownloadManager.STATUS_SUCCESSFUL == downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    Object item;
                    final String fileUri = downloadCursor.getString(downloadCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    InputStream downloadStream = null;
                    try {
                        // The activity's pendingItems map ties each download id to the model
                        // object it fetches; an item of another type, or none, leaves the opened
                        // stream unused.
                        item = activity.pendingItems.get(downloadId);
                        downloadStream = activity.getContentResolver().openInputStream(Uri.parse(fileUri));

                        // store the downloaded content according to its item type
                        if(item instanceof AlarmPhoto) {
                            AlarmPhoto photo = (AlarmPhoto) item;
                            // Photos are decoded into a bitmap before saving; both sound types are
                            // handed the raw stream.
                            Bitmap bitmap = HolicContentDownloadActivity.decodeBitmap(downloadStream);
                            AppContext.getContentManger().savePhoto(photo, bitmap);
                        } else if(item instanceof AlarmSound) {
                            final AlarmSound sound = (AlarmSound) item;
                            AppContext.getContentManger().saveSound(sound, downloadStream);
                        } else if(item instanceof SleepSound) {
                            final SleepSound sound = (SleepSound) item;
                            AppContext.getContentManger().saveSleepSound(sound, downloadStream);
                        }

                        if(downloadStream != null) {
                            downloadStream.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                if(downloadCursor != null)
                    downloadCursor.close();

            }
            // The result is 0 in every path, so onPostExecute cannot tell success from failure.
            result = 0;
        }

        return result;
    }

    @Override
    protected final void onProgressUpdate(Object... progress) {

    }
    @Override
    protected final void onPostExecute(Integer result) {
        // Runs on the UI thread and counts this download whether or not storing worked.
        activity.completedCount++;

        activity.updateProgress(100);
        activity.pendingItems.remove(downloadId);

        // Only the task that brings completedCount up to the total schedules the finish, 100 ms
        // later on a Timer thread.
        if(activity.getTotalCount() == activity.completedCount) {
            new Timer().schedule(new FinishTimerTask(this), 100);
        }
    }
    @Override
    protected final void onCancelled() {
        super.onCancelled();
        this.cancelled = true;
    }
}
