/*
 * Runnable that creates a member from social profile data. It downloads the profile picture, saves
 * it to a temporary file, uploads it to the image server and keeps the returned URL. It then
 * builds a sign-up bundle from the profile fields, the stored locale, country and time zone, and
 * device details, and sends it through the activity's timeline loader, whose callback logs the
 * user in. It blocks on network I/O, so it must run off the main thread.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapFileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

final class SnsProfileUploadTask implements Runnable {

    final MemberConfirmPrivacyActivity activity;
    final String imageUrl;
    final String snsId;
    final String snsType;
    final String name;
    final String birthYear;
    final String birthMonth;
    final String birthDay;
    /**
     * Always 0, because the constructor takes no gender argument; it is sent as the text "0".
     */
    final int gender;

    SnsProfileUploadTask(MemberConfirmPrivacyActivity activity, String imageUrl, String snsId,
            String snsType, String name, String birthYear, String birthMonth, String birthDay) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.snsId = snsId;
        this.snsType = snsType;
        this.name = name;
        this.birthYear = birthYear;
        this.birthMonth = birthMonth;
        this.birthDay = birthDay;
        this.gender = 0;
    }

    @Override
    public void run() {
        // This local shadows the imageUrl field and starts empty. It only becomes the server URL
        // after a successful upload, so any failure along the way sends an empty
        // profile_image_url.
        String imageUrl = "";
        if (null != this.imageUrl && this.imageUrl.length() > 0) {
            try {
                URL url = new URL(this.imageUrl);
                URLConnection conn = url.openConnection();
                InputStream is = conn.getInputStream();
                // decodeStream returns null for data it cannot decode, and that result is passed
                // on to save as is.
                Bitmap bi = BitmapFactory.decodeStream(is);

                String snsUrl = BitmapFileUtil.save(bi);
                if (null != snsUrl && snsUrl.length() > 0) {
                    String urlPost = ServerUrls.imageBaseUrl + "profile/add.json";
                    String response = MemberConfirmPrivacyActivity.postFile(urlPost, snsUrl);

                    // The temporary file is deleted whether or not the upload reply parses.
                    File f = new File(snsUrl);
                    if (f.exists()) {
                        f.delete();
                    }
                    try {
                        JSONObject resData = new JSONObject(response);
                        JSONObject data = resData.getJSONObject("data");
                        // The upload reply is read as {"data": {"url": ...}}; a parse failure
                        // leaves imageUrl empty.
                        imageUrl = data.getString("url");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        // Stored before sign-up so that SnsProfileUploadCallback can log in with this id once the
        // server answers.
        activity.snsUserId = snsId;

        TelephonyManager telephonyManager = (TelephonyManager) activity
                .getSystemService(Context.TELEPHONY_SERVICE);

        String strDeviceLocale = AppPreferences.getLocaleLanguage();
        String strCountryId = AppPreferences.getStringPreference(activity, "key.country_code");
        String strTimeZone = AppPreferences.getStringPreference(activity, "key.timezoneId");

        String deviceToken = AppPreferences.getDeviceToken(activity);
        // Either device value may be null, and in that case its key is left out of the bundle
        // below.
        String deviceId = telephonyManager.getDeviceId();
        String osVersion = telephonyManager.getDeviceSoftwareVersion();

        Bundle params = new Bundle();
        params.putString("lang", strDeviceLocale);
        params.putString("type", snsType);
        // The id key is named after the network, so an snsType of "facebook" produces the key
        // "facebook_id".
        params.putString(snsType + "_id", snsId);
        params.putString("name", name);
        params.putString("birth_year", birthYear);
        params.putString("birth_month", birthMonth);
        params.putString("birth_day", birthDay);
        params.putString("gender", Integer.toString(gender));
        params.putString("profile_image_url", imageUrl);
        params.putString("x_pos", "");
        params.putString("y_pos", "");
        params.putString("country_code", strCountryId);
        params.putString("nickname", name);
        params.putString("current_location", "");
        // The single name value also fills nickname and all three name-part keys.
        params.putString("name_firstname", name);
        params.putString("name_middlename", name);
        params.putString("name_lastname", name);

        params.putString("lang", strDeviceLocale);
        params.putString("device_lang", strDeviceLocale);
        params.putString("device_flag", "1");

        if (deviceId != null) {
            params.putString("device_id", deviceId);
        }
        params.putString("device_token", deviceToken);
        if (osVersion != null) {
            params.putString("os_version", osVersion);
        }
        params.putString("timezone", strTimeZone);

        // 회원가입
        activity.timelineLoader.createSnsMember(params, null, new SnsProfileUploadCallback(this));
    }
}
