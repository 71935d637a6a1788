/*
 * Posts a tweet as a Callable. When image paths are given, up to four are downloaded to local
 * files and uploaded, and their media ids are set on the StatusUpdate. Plain files in the shared
 * cache directory are then deleted and the status is sent. The new status id is stored in the
 * owner's pendingId and returned.
 */
package com.privalia.tara.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;


import twitter4j.Status;
import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.UploadedMedia;

final class TweetPostTask implements Callable {
    final ArrayList imagePaths;
    final Twitter twitter;
    final StatusUpdate statusUpdate;
    final SnsBaseActivity owner;

    TweetPostTask(SnsBaseActivity activity, ArrayList imagePaths, Twitter twitter, StatusUpdate statusUpdate) {
        this.owner = activity;
        this.imagePaths = imagePaths;
        this.twitter = twitter;
        this.statusUpdate = statusUpdate;
    }

    private String postTweet() throws TwitterException {
          if(imagePaths != null && imagePaths.size() > 0) {
              try {
                  // At most four images are attached. With six paths, mediaCount is 4, files
                  // attachment0.jpg to attachment3.jpg are fetched and the remaining paths are
                  // ignored.
                  int mediaCount = imagePaths.size() > 4 ? 4 : imagePaths.size();
                  long[] mediaIds = new long[mediaCount];
                  for (int i = 0; i < mediaCount; i++) {
                      String imagePath = (String) imagePaths.get(i);
                      File file = SnsBaseActivity.downloadFile(imagePath, ("attachment" + i) + ".jpg");
                      UploadedMedia media = twitter.uploadMedia(file);
                      mediaIds[i] = media.getMediaId();
                  }
                  // The ids are set only after every upload has succeeded. Any failure in this
                  // block is rethrown as a TwitterException, which skips both the cache cleanup
                  // and the posting.
                  statusUpdate.setMediaIds(mediaIds);
              } catch (Exception e) {
                  e.printStackTrace();
                  // Fails the task, so its continuation reports the failure once, on the UI thread.
                  throw new TwitterException(e);
              }
          }

          // 임시 이미지 삭제
          try {
              // Cleanup runs even when there are no images. Errors here are only printed,
              // including the null listing returned when the directory is missing, so the tweet is
              // still posted.
              File cacheDirectory = new File(SnsBaseActivity.cacheDir);
              for (File cacheFile : cacheDirectory.listFiles()) {
                  if (!cacheFile.isDirectory()) {
                      cacheFile.delete();
                  }
              }
          } catch (Exception e) {
              e.printStackTrace();
          }

          // 트윗 처리
          Status status = twitter.updateStatus(statusUpdate);
          owner.pendingId = String.valueOf(status.getId());
          return owner.pendingId;
      }

    @Override
    public final Object call() throws TwitterException {
        return postTweet();
    }
}
