/*
 * Holds one alarm sound item, either a packaged sound played from app assets or a store sound
 * played from a local file or a preview URL. It implements ISoundContent, so players can prepare a
 * MediaPlayer through prepareSound without knowing the source. preAlarmSounds builds the packaged
 * list from four parallel string-array resources that must line up by index. The fields cross
 * process and component boundaries through writeToParcel, the Parcel constructor and
 * AlarmSoundCreator, which must share one field order. equals compares packaged sounds by name and
 * store sounds by sequence number.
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
import java.util.ArrayList;
import java.util.List;

/**
 * 알람 사운드 정보
 */
public class AlarmSound implements Parcelable, ISoundContent {

    /**
     * Sequence number; equals compares it only when neither sound is pre-downloaded.
     */
    private int alarmSoundSeq;

    private int point;
    private boolean isFree;

    private String previewUrl;
    private String url;
    private String name;
    private String description;

    // user
    private boolean isPurchased;
    private boolean isNew;

    // 사전 설치된 사운드가 사용하는 asset 파일 이름
    private String previewFileName;
    /**
     * Asset name of the full sound, paired with previewFileName. Both are used only when
     * isPreDownloaded is true, and prepareSound replaces both with the first resource entries when
     * either is null or empty.
     */
    private String fileName;

    // 서버로부터 받은 정보가 아니라 앱 자체적으로 사용하게 되는 정보
    private boolean isPreDownloaded; // 사전에 다운로드 된 리소스

    /**
     * Builds one packaged sound, always pre-downloaded, purchased, not new, with seq and point 0.
     * The context argument is not read, and the URLs stay null.
     */
    public AlarmSound(Context context, String name, String description, String previewFileName, String fileName) {
        super();

        this.alarmSoundSeq = 0;
        this.isPreDownloaded = true;
        this.isPurchased = true;
        this.isNew = false;
        this.point = 0;

        this.name = name;
        this.description = description;

        this.previewFileName = previewFileName;
        this.fileName = fileName;
    }

    /**
     * Reads seq and point, four strings, four flags, then the two asset file names. This is the
     * same order writeToParcel uses, so both must change together.
     */
    public AlarmSound(Parcel source) {
        this.alarmSoundSeq = source.readInt();
        this.point = source.readInt();

        this.previewUrl = source.readString();
        this.url = source.readString();
        this.name = source.readString();
        this.description = source.readString();

        this.isFree = source.readInt() == 1 ? true : false;
        this.isNew = source.readInt() == 1 ? true : false;
        this.isPurchased = source.readInt() == 1 ? true : false;
        this.isPreDownloaded = source.readInt() == 1 ? true : false;

        this.previewFileName = source.readString();
        this.fileName = source.readString();
    }

    /**
     * 기본 생성자
     *
     * @param isPreDownloaded
     * @param context
     */
    public AlarmSound(boolean isPreDownloaded, Context context) {
        // Builds a purchased, not-new entry whose pre-downloaded flag comes from the argument.
        this.alarmSoundSeq = 0;
        this.isPreDownloaded = isPreDownloaded;
        this.isPurchased = true;
        this.isNew = false;
        this.point = 0;

        this.name = context.getResources().getString(R.string.alarm_pre_sound_name);
        this.description = context.getResources().getString(R.string.alarm_pre_sound_desc);

        String[] previewTitles = context.getResources().getStringArray(R.array.alarm_sound_pre_title);
        String[] previewDescs = context.getResources().getStringArray(R.array.alarm_sound_pre_desc);
        String[] previewFileNames = context.getResources().getStringArray(R.array.alarm_sound_pre_preview_files);
        String[] mainFileNames = context.getResources().getStringArray(R.array.alarm_sound_pre_files);

        // Takes index 0 of each of the four arrays, so every array must have at least one entry,
        // or an ArrayIndexOutOfBoundsException is thrown.
        this.name = previewTitles[0];
        this.description = previewDescs[0];
        this.previewFileName = previewFileNames[0];
        this.fileName = mainFileNames[0];
    }

    /**
     * Returns one pre-downloaded sound per entry of the title array, in resource order. The
     * entries at the same index in the four arrays form one sound.
     */
    public static List<AlarmSound> preAlarmSounds(Context context) {
        List<AlarmSound> list = new ArrayList<AlarmSound>();

        String[] previewTitles = context.getResources().getStringArray(R.array.alarm_sound_pre_title);
        String[] previewDescs = context.getResources().getStringArray(R.array.alarm_sound_pre_desc);
        String[] previewFileNames = context.getResources().getStringArray(R.array.alarm_sound_pre_preview_files);
        String[] mainFileNames = context.getResources().getStringArray(R.array.alarm_sound_pre_files);

        // The loop count comes from the title array alone, so the description and file arrays must
        // be at least as long. For example, 3 titles and 2 descriptions fail at i = 2.
        for (int i = 0; i < previewTitles.length; i++) {
            AlarmSound sound = new AlarmSound(context, previewTitles[i], previewDescs[i], previewFileNames[i], mainFileNames[i]);
            list.add(sound);
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two pre-downloaded sounds match when their names are equal ignoring case, so "Bell" equals
     * "bell". Two store sounds match on seq alone, so seq 5 equals seq 5 even with different
     * names. A pre-downloaded sound never equals a store sound.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // The argument must be a non-null AlarmSound. Any other type throws ClassCastException
        // here, and null throws NullPointerException on the next line.
        AlarmSound sound = (AlarmSound) o;

        if (isPreDownloaded() && sound.isPreDownloaded()) {
            // Throws NullPointerException if this sound's name is null.
            result = getName().equalsIgnoreCase(sound.getName());
        } else {
            if (!isPreDownloaded() && !sound.isPreDownloaded()) {
                result = getAlarmSoundSeq() == sound.getAlarmSoundSeq();
            }
        }
        return result;
    }

    public int getAlarmSoundSeq() {
        return alarmSoundSeq;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Despite its name, this assigns fileName from the argument and returns nothing.
     */
    public void getFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPoint() {
        return point;
    }

    public String getPreviewFileName() {
        return previewFileName;
    }

    @Override
    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * Exposes the alarm sound's sequence number as the shared ISoundContent id.
     */
    @Override
    public int getSeq() {
        return getAlarmSoundSeq();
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
     * Sets the stream type and data source on the player, then prepares it synchronously. Failures
     * are only printed, so the caller gets no signal except the player's state.
     */
    @Override
    public void prepareSound(Context context, MediaPlayer mediaPlayer, boolean isPreview) {
        try {
            if (isPreview) {
                // A preview plays on the ring stream and the real alarm on the alarm stream. This
                // must come before prepare, because MediaPlayer ignores stream type changes after
                // preparing.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            } else {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            }

            if (isPreDownloaded()) {
                // Missing names are repaired on this object itself, so later calls and later
                // parceling carry the first resource entries. Example: a sound built with the
                // boolean constructor always has both names set, but one restored with null names
                // falls back here.
                if (previewFileName == null || fileName == null || previewFileName.length() <= 0
                        || fileName.length() <= 0) {
                    String[] previewFileNames = context.getResources().getStringArray(R.array.alarm_sound_pre_preview_files);
                    String[] mainFileNames = context.getResources().getStringArray(R.array.alarm_sound_pre_files);

                    // Both names are replaced together, even if only one was missing, so the
                    // preview and full file always come from the same resource index.
                    this.previewFileName = previewFileNames[0];
                    this.fileName = mainFileNames[0];
                }

                AssetManager assetMgr = context.getResources().getAssets();
                AssetFileDescriptor descriptor = null;
                try {
                    if (isPreview) {
                        descriptor = assetMgr.openFd(previewFileName);
                    } else {
                        descriptor = assetMgr.openFd(fileName);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returns without setting a source or calling prepare, so the player stays
                    // unprepared.
                    return;
                }
                // The offset and length select this asset's bytes within the file the descriptor
                // refers to.
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            } else {
                // 다운로드된 로컬 파일이 있으면 그 파일을, 없거나 미리듣기면 미리듣기 URL을 재생
                String localPath = AppContext.getContentManger().getSoundPath(this);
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

    public void setAlarmSoundSeq(int alarmSoundSeq) {
        this.alarmSoundSeq = alarmSoundSeq;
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

    public void setPreviewFileName(String previewFileName) {
        this.previewFileName = previewFileName;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPurchased(boolean isPurchased) {
        this.isPurchased = isPurchased;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Example: seq 12, purchased, 0 points, new gives "[AlarmSound-12] purchased = true,point =
     * 0,new = true".
     */
    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        buff.append("[AlarmSound-");
        buff.append(alarmSoundSeq);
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
        // The two asset file names go last, matching the Parcel constructor; flags is not read.
        dest.writeInt(alarmSoundSeq);
        dest.writeInt(point);

        dest.writeString(previewUrl);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(description);

        dest.writeInt(isFree ? 1 : 0);
        dest.writeInt(isNew ? 1 : 0);
        dest.writeInt(isPurchased ? 1 : 0);
        dest.writeInt(isPreDownloaded ? 1 : 0);

        dest.writeString(previewFileName);
        dest.writeString(fileName);
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels an AlarmSound.
     */
    public static final Parcelable.Creator CREATOR = new AlarmSoundCreator();

}
