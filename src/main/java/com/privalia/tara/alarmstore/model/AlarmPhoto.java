/*
 * Holds one alarm photo item and carries it between Android components as a Parcelable. It stores
 * a sequence number, a point price, a free flag, four image URLs, the user's new and purchased
 * flags, and a pre-downloaded flag that the app sets itself. writeToParcel and the Parcel
 * constructor share one fixed field order, and CREATOR rebuilds instances through
 * AlarmPhotoCreator. realBitmap chooses the image source from the pre-downloaded flag: a packaged
 * asset, or a local file path from AppContext's content manager.
 */
package com.privalia.tara.alarmstore.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.privalia.tara.data.AppContext;

import java.io.IOException;

public class AlarmPhoto implements Parcelable {
    /**
     * Sequence number of the photo; objects built with the boolean constructor always start at 0.
     */
    private int alarmPhotoSeq;

    /**
     * Price in points; 0 for objects from the boolean constructor.
     */
    private int point;
    private boolean isFree;

    private String thumbUrl;
    private String thumbMainUrl;
    private String previewUrl;
    private String url;

    // user
    private boolean isNew;
    /**
     * Read as true for objects from the boolean constructor, whatever the pre-downloaded argument
     * is.
     */
    private boolean isPurchased;

    // 서버로부터 받은 정보가 아니라 앱 자체적으로 사용하게 되는 정보
    private boolean isPreDownloaded; // 사전에 다운로드 된 리소스

    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, four strings, then
     * four flags. Any change to one method must be made in the same position in the other, or
     * later fields are read from the wrong slots.
     */
    public AlarmPhoto(Parcel source) {
        this.alarmPhotoSeq = source.readInt();
        this.point = source.readInt();

        this.thumbUrl = source.readString();
        this.thumbMainUrl = source.readString();
        this.previewUrl = source.readString();
        this.url = source.readString();

        // Flags travel as ints, and only the value 1 reads back as true, so 0 and any other value
        // give false.
        this.isFree = source.readInt() == 1 ? true : false;
        this.isNew = source.readInt() == 1 ? true : false;
        this.isPurchased = source.readInt() == 1 ? true : false;
        this.isPreDownloaded = source.readInt() == 1 ? true : false;
    }

    /**
     * Builds a locally made entry with seq and point 0, marked purchased and not new. All four
     * URLs stay null and isFree stays false until the setters are called.
     */
    public AlarmPhoto(boolean isPreDownloaded) {
        this.alarmPhotoSeq = 0;
        this.isPreDownloaded = isPreDownloaded;

        this.isPurchased = true;
        this.isNew = false;
        this.point = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAlarmPhotoSeq() {
        return alarmPhotoSeq;
    }

    public int getPoint() {
        return point;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getThumbMainUrl() {
        return thumbMainUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isPreDownloaded() {
        return isPreDownloaded;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    /**
     * Returns the decoded image, or null when the asset or file can't be opened or decoded.
     */
    public Bitmap realBitmap(Context context) {
        Bitmap bitmap = null;
        // A pre-downloaded photo always uses the single asset alarm_pre_photo.png, whatever its
        // seq or URLs.
        if (isPreDownloaded()) {
            AssetManager manager = context.getResources().getAssets();
            try {
                bitmap = BitmapFactory.decodeStream(manager.open("alarm_pre_photo.png"));
            } catch (IOException e) {
                // An IOException from opening the asset is only printed, and bitmap stays null, so
                // callers must handle a null result.
                e.printStackTrace();
            }
        } else {
            // The decode result depends entirely on the path returned by getPhotoPath(this). A path with no
            // readable image gives null.
            bitmap = BitmapFactory.decodeFile(AppContext.getContentManger().getPhotoPath(this));
        }
        return bitmap;
    }

    public void setAlarmPhotoSeq(int alarmPhotoSeq) {
        this.alarmPhotoSeq = alarmPhotoSeq;
    }

    public void setFree(boolean isFree) {
        this.isFree = isFree;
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

    public void setThumbMainUrl(String thumbMainUrl) {
        this.thumbMainUrl = thumbMainUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Example: seq 7, purchased, 100 points, not new gives "[AlarmPhoto-7] purchased =
        // true,point = 100,new = false". URLs and the free and pre-downloaded flags are not shown.
        StringBuilder buff = new StringBuilder();
        buff.append("[AlarmPhoto-");
        buff.append(alarmPhotoSeq);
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
        // The write order here must match the read order in the Parcel constructor; flags is not
        // read.
        dest.writeInt(alarmPhotoSeq);
        dest.writeInt(point);

        dest.writeString(thumbUrl);
        dest.writeString(thumbMainUrl);
        dest.writeString(previewUrl);
        dest.writeString(url);

        dest.writeInt(isFree ? 1 : 0);
        dest.writeInt(isNew ? 1 : 0);
        dest.writeInt(isPurchased ? 1 : 0);
        dest.writeInt(isPreDownloaded ? 1 : 0);

    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels an AlarmPhoto.
     */
    public static final Parcelable.Creator CREATOR = new AlarmPhotoCreator();
}
