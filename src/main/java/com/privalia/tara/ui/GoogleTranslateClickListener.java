/*
 * Click handler that opens the post's text on the mobile translation page through a VIEW intent.
 * The source language is auto and the target comes from the device locale.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privalia.tara.util.AppPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class GoogleTranslateClickListener implements View.OnClickListener {
    final TranslationActivity activity;

    GoogleTranslateClickListener(TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");

        Uri uri;
        try {
            // The text is URL-encoded as UTF-8, so spaces, ampersands and non-ASCII characters
            // stay inside the single q parameter. If that encoding is refused, the raw text is
            // appended instead.
            uri = Uri.parse("http://translate.google.com/m/translate?sl=auto&tl=" + AppPreferences.getLocaleLanguage() + "&q=" + URLEncoder.encode(this.activity.timelineData.getContents(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            uri = Uri.parse("http://translate.google.com/m/translate?sl=auto&tl=" + AppPreferences.getLocaleLanguage() + "&q=" + this.activity.timelineData.getContents());
        }

        intent.setData(uri);
        this.activity.startActivity(intent);
    }
}
