/*
 * Holds one sleep sound item and prepares a MediaPlayer for it through the ISoundContent
 * interface. A pre-downloaded sleep sound always plays one of two fixed asset files. Any other
 * sleep sound plays from a local file path supplied by AppContext's content manager, or from its
 * preview URL. It moves between components as a Parcelable, and writeToParcel and the Parcel
 * constructor must keep the same field order for SleepSoundCreator to rebuild it. Unlike
 * AlarmSound, it keeps no asset file names and defines no equals.
 */
package com.privalia.tara.alarmstore.model;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Parcel;
import android.os.Parcelable;

import com.privalia.honeyside.R;
import com.privalia.tara.data.AppContext;

import java.io.FileInputStream;
import java.io.IOException;

public class SleepSound implements Parcelable, ISoundContent {
    /**
     * Sequence number, exposed to ISoundContent callers through getSeq.
     */
    private int sleepSoundSeq;

    private int point;
    private boolean isFree;

    private String previewUrl;
    private String url;
    private String name;
    private String description;

    // user
    private boolean isPurchased;
    private boolean isNew;

    // 서버로부터 받은 정보가 아니라 앱 자체적으로 사용하게 되는 정보
    private boolean isPreDownloaded; // 사전에 다운로드 된 리소스

    /**
     * Reads seq and point, the four strings, then the four flags in writeToParcel's order. Only an
     * int of 1 restores a flag as true.
     */
    public SleepSound(Parcel source) {
        this.sleepSoundSeq = source.readInt();
        this.point = source.readInt();

        this.previewUrl = source.readString();
        this.url = source.readString();
        this.name = source.readString();
        this.description = source.readString();

        this.isFree = source.readInt() == 1 ? true : false;
        this.isNew = source.readInt() == 1 ? true : false;
        this.isPurchased = source.readInt() == 1 ? true : false;
        this.isPreDownloaded = source.readInt() == 1 ? true : false;
    }

    /**
     * 기본 생성자
     *
     * @param isPreDownloaded
     * @param context
     */
    public SleepSound(boolean isPreDownloaded, Context context) {
        // Builds a purchased, not-new entry with seq and point 0, named from two string resources.
        // Its URLs stay null, so a non-pre-downloaded object built here has no preview URL to fall
        // back on.
        this.sleepSoundSeq = 0;
        this.isPreDownloaded = isPreDownloaded;
        this.isPurchased = true;
        this.isNew = false;
        this.point = 0;

        this.name = context.getResources().getString(R.string.sleep_pre_sound_name);
        this.description = context.getResources().getString(R.string.sleep_pre_sound_desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPoint() {
        return point;
    }

    @Override
    public String getPreviewUrl() {
        return previewUrl;
    }

    @Override
    public int getSeq() {
        return getSleepSoundSeq();
    }

    public int getSleepSoundSeq() {
        return sleepSoundSeq;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public boolean isFree() {
        return isFree;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public boolean isPreDownloaded() {
        return isPreDownloaded;
    }

    @Override
    public boolean isPurchased() {
        return isPurchased;
    }

    /**
     * Always prepares the preview source.
     */
    @Override
    public void prepareSound(Context context, MediaPlayer mediaPlayer) {
        prepareSound(context, mediaPlayer, true);
    }

    /**
     * Chooses a data source, prepares the player synchronously, and prints any failure instead of
     * throwing it.
     */
    @Override
    public void prepareSound(Context context, MediaPlayer mediaPlayer, boolean isPreview) {
        try {
            // Every sleep sound, preview or full, uses the music stream, unlike AlarmSound, which
            // switches between ring and alarm.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // A pre-downloaded sleep sound ignores its name and URLs. Each instance plays the same
            // two asset files, chosen only by isPreview.
            if (isPreDownloaded()) {
                AssetManager assetMgr = context.getResources().getAssets();
                AssetFileDescriptor descriptor = null;
                try {
                    if (isPreview) {
                        descriptor = assetMgr.openFd("sleep_pre_preview.mp3");
                    } else {
                        descriptor = assetMgr.openFd("sleep_pre.mp3");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returns without a data source or prepare when the asset can't be opened.
                    return;
                }
                // The offset and length select this asset's bytes within the file the descriptor
                // refers to.
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            } else {
                // 다운로드된 로컬 파일이 있으면 그 파일을, 없거나 미리듣기면 미리듣기 URL을 재생
                String localPath = AppContext.getContentManger().getSleepSoundPath(this);
                if (isPreview || localPath == null) {
                    mediaPlayer.setDataSource(getPreviewUrl());
                } else {
                    FileInputStream fis = new FileInputStream(localPath);
                    mediaPlayer.setDataSource(fis.getFD());
                }
            }

            // For a URL source this call blocks until the player has buffered enough data to
            // prepare.
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPreDownloaded(boolean isPreDownloaded) {
        this.isPreDownloaded = isPreDownloaded;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPurchased(boolean isPurchased) {
        this.isPurchased = isPurchased;
    }

    public void setSleepSoundSeq(int sleepSoundSeq) {
        this.sleepSoundSeq = sleepSoundSeq;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Example: seq 3, not purchased, 50 points, not new gives "[SleepSound-3] purchased =
        // false,point = 50,new = false".
        StringBuilder buff = new StringBuilder();
        buff.append("[SleepSound-");
        buff.append(sleepSoundSeq);
        buff.append("] purchased = ");
        buff.append(isPurchased());
        buff.append(",point = ");
        buff.append(point);
        buff.append(",new = ");
        buff.append(isNew());
        return buff.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two ints, four strings and four flags as 1 or 0, in the order the Parcel
        // constructor reads them; flags is not read.
        dest.writeInt(sleepSoundSeq);
        dest.writeInt(point);

        dest.writeString(previewUrl);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(description);

        dest.writeInt(isFree ? 1 : 0);
        dest.writeInt(isNew ? 1 : 0);
        dest.writeInt(isPurchased ? 1 : 0);
        dest.writeInt(isPreDownloaded ? 1 : 0);
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels a SleepSound.
     */
    public static final Parcelable.Creator CREATOR = new SleepSoundCreator();

}
