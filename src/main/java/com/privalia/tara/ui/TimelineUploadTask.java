/*
 * Publishes the post written on the screen. onPreExecute shows the spinner; the background step
 * uploads local album and camera images plus any recorded audio and its thumbnail, writing the
 * returned URLs into the image entries and the activity's timeline. onPostExecute checks that
 * every image and the audio got a URL, picks the post type, then calls the presenter's
 * updateTimeline for "move_edit_contents" or addTimeline otherwise, whose callbacks close or
 * redirect the screen.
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

final class TimelineUploadTask extends AsyncTask {
    /**
     * URL the server returned for the audio upload; stays null when no audio was sent or its reply
     * could not be parsed.
     */
    String audioUrl;
    final TimelineExportMessageActivity activity;
    /**
     * Number of images expected to end with a URL; the -1 start value is replaced at the beginning
     * of the background step.
     */
    Integer uploadedCount = Integer.valueOf(-1);
    /**
     * Non-empty image URLs in imageList order, later joined with "|" for the request.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();

    TimelineUploadTask(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    private Integer uploadImages() {
        // Counts every image, including SERVER ones that already carry a URL and are not uploaded
        // again.
        this.uploadedCount = Integer.valueOf(this.activity.imageList.size());

        for(FeedImageData image : this.activity.imageList) {
            String uploadUrl = ServerUrls.imageBaseUrl + "timeline/add.json";
            // Only ALBUM and CAMERA images are uploaded; others keep the URL they already have.
            if(image.getType().compareTo(FeedImageData.Type.ALBUM) == 0 || image.getType().compareTo(FeedImageData.Type.CAMERA) == 0) {
                File file;
                // A filtered image uploads its filter output instead of the original file.
                if(image.isFilter) {
                    file = new File(image.filterFilePath);
                } else {
                    file = new File(image.getFilePath());
                }

                File tempFile = null;
                try {
                    // The file name serves as suffix so the extension survives, e.g. photo.jpg
                    // becomes temp_<random>photo.jpg; if creating the temp file fails, tempFile
                    // stays null and the source file is uploaded as is.
                    tempFile = File.createTempFile("temp_", file.getName());
                    TimelineExportMessageActivity.copyFile(file, tempFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if(tempFile != null) {
                    // The rotate step is handed the copy and the copy's own path, not the source
                    // file.
                    BitmapUtils.decodeRotateAndSave(tempFile, tempFile.getAbsolutePath(), true);
                    file = tempFile;
                }

                String response = UrlUtils.uploadFile(uploadUrl, file.getAbsolutePath());

                try {
                    // The reply must hold data.url; on any parse failure the image gets no new URL
                    // and the count check in onPostExecute fails.
                    image.setServerUrl(new JSONObject(response).getJSONObject("data").getString("url"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        for(FeedImageData image : this.activity.imageList) {
            // Collected in a second pass so SERVER images, skipped by the upload loop, still
            // contribute their URL.
            if(image.serverUrl != null && image.serverUrl.length() > 0) {
                this.uploadedUrls.add(image.serverUrl);
            }
        }

        // A path must be longer than one character to count as audio; onPostExecute repeats the
        // same test.
        if(this.activity.audioUrl != null && this.activity.audioUrl.length() > 1) {
            String audioResponse = UrlUtils.uploadFile(ServerUrls.addAudioJsonUrl, this.activity.audioUrl);

            try {
                // The audio reply carries url at the top level, unlike the image reply's data.url.
                this.audioUrl = new JSONObject(audioResponse).getString("url");
                if(this.audioUrl != null) {
                    // The thumbnail is sent only after the audio upload returned a URL; a
                    // thumbnail failure is logged and does not stop the post.
                    String thumbResponse = UrlUtils.uploadFile(ServerUrls.fileBaseUrl + "timeline/audio/thumb.json", this.activity.audioThumbUrl);

                    try {
                        String thumbUrl = new JSONObject(thumbResponse).getString("url");
                        this.activity.timeline.setAudioThumbUrl(thumbUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Integer division of the activity's audioDuration, e.g. 65400 becomes 65.
                    this.activity.timeline.setAudioDuration(this.activity.audioDuration / 1000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs on failure too, so the timeline may get a null audio URL; onPostExecute then
            // stops the post.
            this.activity.timeline.setAudioUrl(this.audioUrl);
        }

        // Returns how many images hold a URL, to be compared with uploadedCount.
        return Integer.valueOf(this.uploadedUrls.size());
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.uploadImages();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // result is the URL count from the background step; e.g. 3 images with one failed upload
        // give uploadedCount 3 and count 2.
        Integer count = (Integer)result;
        // If any image or the recorded audio did not get a URL, the loading spinner is hidden and
        // nothing is posted.
        if(!this.uploadedCount.equals(count) || (this.activity.audioUrl != null && this.activity.audioUrl.length() > 1 && this.audioUrl == null)) {
            this.activity.hideLoading();
        } else {
            String joinedUrls = TextUtils.join("|", this.uploadedUrls);
            String timelineType = "";
            // The first match decides the type: images "I", text "T", audio "A", attached location
            // "P"; e.g. two photos plus text give "I". An edit with none of these becomes "P" only
            // if the draft's coordinates are numbers and the timeline's are non-zero, copying the
            // draft location; otherwise the type stays "".
            if(this.activity.imageList.size() > 0) {
                timelineType = "I";
            } else if(this.activity.messageEditText.getText().toString().length() > 0) {
                timelineType = "T";
            } else if(this.activity.audioUrl != null && this.activity.audioUrl.length() > 1) {
                timelineType = "A";
            } else if(this.activity.hasLocation) {
                timelineType = "P";
            } else if(this.activity.moveType.equals("move_edit_contents")) {
                if(!Double.isNaN(this.activity.draftTimeline.getXpos()) && !Double.isNaN(this.activity.draftTimeline.getYpos()) && this.activity.timeline.getXpos() != 0.0D && this.activity.timeline.getYpos() != 0.0D) {
                    timelineType = "P";
                    this.activity.timeline.setXpos(this.activity.draftTimeline.getXpos());
                    this.activity.timeline.setYpos(this.activity.draftTimeline.getYpos());
                    this.activity.timeline.setAddress(this.activity.draftTimeline.getAddress());
                }
            }

            // Edits keep the draft's sequence, member and blind flag, and UploadSuccessCallback
            // handles the reply; new posts also pass the uploaded audio URL and go to
            // ShareNavigationCallback with the chosen type.
            if(this.activity.moveType.equals("move_edit_contents")) {
                this.activity.timeline.setTimelineSeq(this.activity.draftTimeline.getTimelineSeq());
                this.activity.timeline.setMemberSeq(this.activity.draftTimeline.getMemberSeq());
                this.activity.timeline.setBlindFlag(this.activity.draftTimeline.getBlindFlag());
                this.activity.timelinePresenter.updateTimeline(this.activity.member.getMemberSeq(), joinedUrls, this.activity.messageEditText.getText().toString(), this.activity.timeline, this.activity.timeline.getBlindFlag(), timelineType, this.activity.timezone, this.activity.countryCode, new UploadSuccessCallback(this));
            } else {
                this.activity.timelinePresenter.addTimeline(timelineType, this.activity.timeline, joinedUrls, this.activity.messageEditText.getText().toString(), this.activity.timezone, this.activity.countryCode, this.audioUrl, new ShareNavigationCallback(this, timelineType));
            }
        }

    }

    @Override
    protected final void onPreExecute() {
        // The spinner shows before the background step starts; the failure path in onPostExecute
        // hides it.
        this.activity.showLoading();
        super.onPreExecute();
    }
}
