/*
 * Builds the Intents that open the main screen and the detail screens for timeline, whisper and
 * community items. Each detail builder picks an activity class from a one-letter type code
 * compared case-insensitively, adds move_type and item extras, and sets CLEAR_TOP with SINGLE_TOP
 * so that an existing instance of that activity is brought forward instead of stacked again.
 * Callers still have to start the returned Intent.
 */
package com.privalia.tara.util;

import android.content.Context;
import android.content.Intent;

import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.HashTagData;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.ui.CommunityDetailImageActivity;
import com.privalia.tara.ui.CommunityDetailTextActivity;
import com.privalia.tara.ui.CommunityDetailVideoActivity;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.TimelineDetailAudioActivity;
import com.privalia.tara.ui.TimelineDetailImageActivity;
import com.privalia.tara.ui.TimelineDetailLocationActivity;
import com.privalia.tara.ui.TimelineDetailTextActivity;
import com.privalia.tara.ui.TimelineDetailTextTypeBActivity;
import com.privalia.tara.ui.TimelineDetailVideoActivity;
import com.privalia.tara.ui.WhisperDetailAudioActivity;
import com.privalia.tara.ui.WhisperDetailImageActivity;
import com.privalia.tara.ui.WhisperDetailPositionActivity;
import com.privalia.tara.ui.WhisperDetailTextActivity;

import java.util.ArrayList;

public final class IntentFactory {

  public static Intent createSlideMainIntent(Context context) {

    Intent mIntent = new Intent(context, SlideMainActivity.class);
    // NEW_TASK with CLEAR_TASK empties the existing task, so the main screen starts as its only
    // activity. NEW_TASK also allows starting it from a context that is not an Activity.
    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    return mIntent;
  }

  public static Intent createTimelineDetailIntent(Context context, TimeLineData timelineData,
      String moveType) {

    Intent intent;

    if (timelineData.getTimelineType().equalsIgnoreCase("I")) {
      if (timelineData.getIsVideo() != null && timelineData.getIsVideo()
          && timelineData.getVideoUrl() != null && timelineData.getVideoUrl().length() > 0) {
        intent = new Intent(context, TimelineDetailVideoActivity.class);
      } else {
        intent = new Intent(context, TimelineDetailImageActivity.class);
      }
    } else if (timelineData.getTimelineType().equalsIgnoreCase("A")) {
      intent = new Intent(context, TimelineDetailAudioActivity.class);
    } else if (timelineData.getTimelineType().equalsIgnoreCase("P")) {
      intent = new Intent(context, TimelineDetailLocationActivity.class);
    } else {
      // Any type other than I, A and P counts as text. The type A text screen is used only when
      // both AppConfig flags are set; otherwise the type B screen is used.
      if (AppConfig.timelineTextEnabled && AppConfig.timelineTextTypeA) {
        intent = new Intent(context, TimelineDetailTextActivity.class);
      } else {
        intent = new Intent(context, TimelineDetailTextTypeBActivity.class);
      }
    }

    intent.putExtra("move_type", moveType);
    // The whole TimeLineData object travels as an extra, so it must be Serializable or Parcelable
    // for this overload to compile.
    intent.putExtra("timeline.data", timelineData);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    return intent;
  }

  public static Intent createWhisperDetailIntent(Context context, String whisperType,
      long whisperSeq, String moveType, String menu) {

    Intent intent;
    // Only the sequence number and type are passed, not the whisper itself, so the detail screen
    // has to load the item by whisper_seq.
    if (whisperType.equalsIgnoreCase("I")) {
      intent = new Intent(context, WhisperDetailImageActivity.class);
    } else if (whisperType.equalsIgnoreCase("A")) {
      intent = new Intent(context, WhisperDetailAudioActivity.class);
    } else if (whisperType.equalsIgnoreCase("P")) {
      intent = new Intent(context, WhisperDetailPositionActivity.class);
    } else {
      intent = new Intent(context, WhisperDetailTextActivity.class);
    }

    intent.putExtra("move_type", moveType);
    intent.putExtra("whisper_seq", whisperSeq);
    intent.putExtra("whisper_type", whisperType);
    intent.putExtra("name", menu);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    return intent;
  }

  public static Intent createCommunityDetailIntent(Context context,
      ArrayList<HashTagData> tagList, CommunityData communityData, String moveType, int imageIndex) {

    Intent intent;

    if (communityData.getType().equalsIgnoreCase("I")) {
      if (communityData.getIsVideo()) {
        intent = new Intent(context, CommunityDetailVideoActivity.class);
      } else {
        intent = new Intent(context, CommunityDetailImageActivity.class);
        // Only the image screen receives imageIndex, under the key image_position.
        intent.putExtra("image_position", imageIndex);
      }
    } else {
      intent = new Intent(context, CommunityDetailTextActivity.class);
    }

    intent.putExtra("move_type", moveType);
    // Community data uses the same timeline.data key that the timeline builder uses.
    intent.putExtra("timeline.data", communityData);
    // putParcelableArrayListExtra requires HashTagData to be Parcelable.
    intent.putParcelableArrayListExtra("hashTags", tagList);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    return intent;
  }
}
