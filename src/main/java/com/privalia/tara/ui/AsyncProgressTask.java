package com.privalia.tara.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.api.callback.Callback;

/**
 * Moves one network's progress bar while its post runs. The network's listener sets success, or
 * calls onCancelled when the post failed; a post that went through counts the share on the
 * server (with the post's id for Twitter and Weibo) and shows that sharing is done.
 */
final class AsyncProgressTask extends AsyncTask<Void, Integer, Boolean> {
	final ShareSNSActivity activity;
	final ShareSNSActivity.SNS_TYPE snsType;
	/** Set by the network's listener once the post went through. */
	volatile boolean success;
	private volatile boolean failed;
	private ProgressBar progressBar;

	AsyncProgressTask(ShareSNSActivity activity, ShareSNSActivity.SNS_TYPE snsType) {
		this.activity = activity;
		this.snsType = snsType;
	}

	void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		int progress = 0;
		while (!success && !failed) {
			// The bar creeps towards 90 until the network answers.
			progress = Math.min(90, progress + 5);
			publishProgress(progress);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return success;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressBar.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Boolean posted) {
		// the network answered: the loading that its post showed (shareWeibo) ends
		activity.hideLoading();
		if (!posted) {
			progressBar.setVisibility(View.GONE);
			return;
		}
		progressBar.setProgress(100);
		TimelineApi api = new TimelineApi(activity, activity);
		String type = snsType == ShareSNSActivity.SNS_TYPE.FACEBOOK ? "facebook" : snsType == ShareSNSActivity.SNS_TYPE.TWITTER ? "twitter" : "weibo";
		api.incrementShareCount(activity.timelineSeq, type, new Callback<Boolean>() {
			@Override
			public void onResult(Boolean counted) {
				ShareSNSActivity.showShareComplete(activity);
			}
		});
		if (snsType == ShareSNSActivity.SNS_TYPE.TWITTER) {
			api.updateSnsId(activity.timelineSeq, activity.shareUrl, null, null);
		} else if (snsType == ShareSNSActivity.SNS_TYPE.WEBO) {
			api.updateSnsId(activity.timelineSeq, null, activity.shareSubject, null);
		}
	}

	/** The post failed or was given up: the bar goes away. */
	@Override
	public void onCancelled() {
		failed = true;
	}
}
