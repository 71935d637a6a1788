/*
 * Background task that uploads a new post's media, then hands the post to the presenter.
 * onPreExecute shows the loading view. doInBackground uploads images, then audio and its
 * thumbnail, off the main thread, and returns how many image URLs it has. onPostExecute compares
 * that number with the image count and either calls addWhisper, whose WhisperSendCallback finishes
 * the screen, or hides the loading view. expectedCount, serverUrls and audioServerUrl carry
 * results from the background step to the post step.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlUtils;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.util.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

final class TimelineUploadTask2 extends AsyncTask {
  /**
   * Audio URL from the upload reply; null when there is no audio or its upload or parse fails.
   */
  String audioServerUrl;
  final TimelineExportMessageActivity activity;
  /**
   * -1 until uploadMedia sets it to the image count.
   */
  Integer expectedCount = -1;
  /**
   * Non-empty image server URLs in imageList order, later joined with "|".
   */
  private ArrayList<String> serverUrls = new ArrayList();

  private TimelineUploadTask2(TimelineExportMessageActivity activity) {
    this.activity = activity;
  }

  TimelineUploadTask2(TimelineExportMessageActivity activity, byte unused) {
    this(activity);
  }

  private Integer uploadMedia() {
    // Every image counts toward the target, so an image of another type counts as sent only if it
    // already has a serverUrl.
    this.expectedCount = activity.imageList.size();

    for(FeedImageData data : activity.imageList) {
      String url = ServerUrls.imageBaseUrl + "timeline/add.json";
      // Only album and camera images are uploaded, each through a processed temp copy
      if(data.getType().compareTo(FeedImageData.Type.ALBUM) == 0 || data.getType().compareTo(FeedImageData.Type.CAMERA) == 0) {
        File file;
        // A filtered image uploads its filtered file instead of the original path.
        if(data.isFilter) {
          file = new File(data.filterFilePath);
        } else {
          file = new File(data.getFilePath());
        }

        File tempFile = null;

        try {
          // The temp name ends with the original file name. If creating the copy throws before
          // tempFile is assigned, the original file is uploaded without processing.
          tempFile = File.createTempFile("temp_", file.getName());
          TimelineExportMessageActivity.copyFile(file, tempFile);
        } catch (IOException e) {
          e.printStackTrace();
        }

        if(tempFile != null) {
          // The copy is decoded, rotated and saved over itself, so the source file is not
          // rewritten.
          BitmapUtils.decodeRotateAndSave(tempFile, tempFile.getAbsolutePath(), true);
          file = tempFile;
        }

        String response = UrlUtils.uploadFile(url, file.getAbsolutePath());
        try {
          // The URL comes from data.url in the JSON reply. A bad reply is printed and leaves
          // serverUrl as it was, which can lower the returned count.
          data.setServerUrl((new JSONObject(response)).getJSONObject("data").getString("url"));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    // A second pass collects URLs, including any an image already had before this task.
    for(FeedImageData data : activity.imageList) {
      if(data.serverUrl != null && data.serverUrl.length() > 0) {
        this.serverUrls.add(data.serverUrl);
      }
    }

    // Audio is uploaded only when audioUrl is longer than one character.
    if(activity.audioUrl != null && activity.audioUrl.length() > 1) {
      String audioResponse = UrlUtils.uploadFile(ServerUrls.addAudioJsonUrl, activity.audioUrl);
      try {
        // The audio reply carries url at the top level, unlike the image reply.
        this.audioServerUrl = (new JSONObject(audioResponse)).getString("url");
        if(this.audioServerUrl != null) {
          // The thumbnail is sent only after audio succeeds; if it fails, that is printed and the
          // duration is still set.
          String thumbResponse = UrlUtils.uploadFile(ServerUrls.fileBaseUrl + "timeline/audio/thumb.json", activity.audioThumbUrl);
          try {
            String thumbUrl = (new JSONObject(thumbResponse)).getString("url");
            activity.timeline.setAudioThumbUrl(thumbUrl);
          } catch (Exception e) {
            e.printStackTrace();
          }

          activity.timeline.setAudioDuration(activity.audioDuration);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Set even when null, so a failed upload leaves no audio URL on the timeline.
    activity.timeline.setAudioUrl(this.audioServerUrl);
    // E.g. 3 images with 2 uploads that succeed returns 2, which differs from expectedCount 3.
    return this.serverUrls.size();
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return this.uploadMedia();
  }

  @Override
  protected final void onPostExecute(Object result) {
    // Equal counts mean every image uploaded, and recorded audio needs its URL; otherwise nothing is
    // saved and only the loading view is hidden.
    if(((Integer)result).equals(this.expectedCount) && !(this.activity.audioUrl != null && this.activity.audioUrl.length() > 1 && this.audioServerUrl == null)) {
      String message = this.activity.messageEditText.getText().toString();
      // With URLs a and b this gives a|b; with none it is the empty string.
      String imageUrls = TextUtils.join("|", this.serverUrls);
      // Content type code, picked by the first kind of content present
      String contentType = "";
      // Images win over text, text over audio, audio over location; with none of these the code
      // stays empty.
      if(this.activity.imageList.size() > 0) {
        contentType = "I";
      } else if(this.activity.messageEditText.getText().toString().length() > 0) {
        contentType = "T";
      } else if(this.activity.audioUrl != null && this.activity.audioUrl.length() > 1) {
        contentType = "A";
      } else if(this.activity.hasLocation) {
        contentType = "P";
      }

      // WhisperSendCallback gets this task so it can reach the activity and finish it once the
      // post is added.
      this.activity.timelinePresenter.addWhisper(this.activity.timelineSeq, contentType, this.activity.timeline, imageUrls, message, this.activity.timezone, this.activity.countryCode, this.audioServerUrl, new WhisperSendCallback(this));
    } else {
      this.activity.hideLoading();
    }

  }

  @Override
  protected final void onPreExecute() {
    // Runs on the main thread before doInBackground, so the loading view is up for the whole
    // upload.
    this.activity.showLoading();
    super.onPreExecute();
  }

  @Override
  protected final void onProgressUpdate(Object[] values) {
  }
}
