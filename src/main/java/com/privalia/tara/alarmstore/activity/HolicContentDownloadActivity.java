/*
 * Downloads the items of its intent through the system's DownloadManager. onCreate registers the
 * completion receiver, then queues each item that has a URL to a uniquely named file in the
 * external cache, recording it in both maps. It finishes at once when nothing was queued, and
 * otherwise starts a daemon DownloadProgressPoller thread. Each completion removes its id from
 * downloads and hands the id to ContentDownloadTask on the thread pool. updateProgress turns
 * completedCount and the running item's percent into the overall bar.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.ui.BaseActivity;

import java.io.File;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.NoSuchPaddingException;

/**
 * Downloads the bought "photos", "sounds" and "sleep_sounds" of its intent through the system's
 * DownloadManager; each finished file is stored by AlarmFileManager (ContentDownloadTask), and the
 * screen closes once all are done.
 */
public class HolicContentDownloadActivity extends BaseActivity {

	DownloadManager downloadManager;
	/** Downloads still running, by their DownloadManager id. */
	final HashMap<Long, Object> downloads = new HashMap<Long, Object>();
	/** Items whose file has not been stored yet, by download id. */
	final HashMap<Long, Object> pendingItems = new HashMap<Long, Object>();
	/**
	 * This counts the items finished so far, and updateProgress caps it at totalCount.
	 */
	int completedCount;
	/**
	 * This is fixed after the enqueue calls in onCreate and never changes afterwards.
	 */
	private int totalCount;
	private ProgressBar progressBar;
	private TextView progressText;
	private DownloadDoneReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_download);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressText = (TextView) findViewById(R.id.textViewProgress);
		findViewById(R.id.btnCancel).setOnClickListener(new DownloadCancelClickListener(this));
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		receiver = new DownloadDoneReceiver(this);
		// The receiver is registered before any request is queued, so no completion broadcast
		// arrives unheard.
		registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		enqueue(getIntent().getParcelableArrayListExtra("photos"));
		enqueue(getIntent().getParcelableArrayListExtra("sounds"));
		enqueue(getIntent().getParcelableArrayListExtra("sleep_sounds"));
		// The count comes from pendingItems, so items skipped for an empty URL are not counted.
		totalCount = pendingItems.size();
		if (totalCount == 0) {
			finish();
			return;
		}
		updateProgress(0);
		Thread poller = new Thread(new DownloadProgressPoller(this));
		// The thread is a daemon, so it never keeps the process alive.
		poller.setDaemon(true);
		poller.start();
	}

	private void enqueue(ArrayList<Parcelable> items) {
		if (items == null) {
			return;
		}
		for (Parcelable item : items) {
			// Any item that is neither a photo nor an alarm sound is cast to SleepSound.
			String url = item instanceof AlarmPhoto ? ((AlarmPhoto) item).getUrl()
					: item instanceof AlarmSound ? ((AlarmSound) item).getUrl() : ((SleepSound) item).getUrl();
			if (url == null || url.length() == 0) {
				continue;
			}
			// nanoTime gives each file a distinct name in the external cache directory.
			File file = new File(getExternalCacheDir(), "download_" + System.nanoTime());
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setDestinationUri(Uri.fromFile(file));
			long id = downloadManager.enqueue(request);
			downloads.put(id, item);
			pendingItems.put(id, item);
		}
	}

	/** Called when the system reports a download done. */
	final void onDownloadDone(long id) {
		// Only ids this screen queued and still has pending are handled. Removing the id from
		// downloads marks it as no longer running.
		if (pendingItems.containsKey(id)) {
			downloads.remove(id);
			// The file is stored off the main thread, and the thread pool executor lets several
			// files be stored at once.
			new ContentDownloadTask(this, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id);
		}
	}

	final int getTotalCount() {
		return totalCount;
	}

	/** Shows the items done so far, the running one at the given percent. */
	final void updateProgress(int percent) {
		int done = Math.min(completedCount, totalCount);
		// For example, with 4 items, 1 done and the current one at 50 percent, the bar shows (100
		// + 50) / 4 = 37. Once all are done the percent is ignored, which gives 100.
		int overall = totalCount == 0 ? 100 : (done * 100 + (done < totalCount ? percent : 0)) / totalCount;
		progressBar.setProgress(overall);
		progressText.setText(done + " / " + totalCount);
	}

	static void updateProgress(HolicContentDownloadActivity activity, int percent) {
		activity.updateProgress(percent);
	}

	/** The downloaded photo file as a bitmap. */
	static Bitmap decodeBitmap(InputStream in) throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidAlgorithmParameterException, NoSuchPaddingException {
		// Returns what BitmapFactory decodes from the stream, which is null when the data is not
		// an image.
		return BitmapFactory.decodeStream(in);
	}

	@Override
	protected void onDestroy() {
		downloads.clear();
		// The receiver is unregistered here because onCreate registered it before its possible
		// early finish.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
