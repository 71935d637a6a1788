/*
 * Background job that builds post text and passes it, with coordinates and an optional image file,
 * to a Weibo SDK object made from the access token. The text helper receives type a, or type b
 * when imageData is non-empty. With imageData, its bytes are written to attachment.png in external
 * storage and that file's path is passed along.
 */
package com.privalia.tara.ui;

import android.os.Environment;

import com.privalia.tara.data.Member;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

final class PostStatusTask implements Callable {
final SnsBaseActivity activity;
final String imageData;
final String text;
final String extraText;
final long statusId;
final Member location;
final com.sina.weibo.sdk.net.f requestListener;
final com.sina.weibo.sdk.a.a_2 accessToken;

PostStatusTask(SnsBaseActivity activity, com.sina.weibo.sdk.a.a_2 accessToken, String imageData, String text, String extraText, long statusId, Member location, com.sina.weibo.sdk.net.f requestListener) {
this.activity = activity;
this.accessToken = accessToken;
this.imageData = imageData;
this.text = text;
this.extraText = extraText;
this.statusId = statusId;
this.location = location;
this.requestListener = requestListener;
}

@Override
public Object call() throws IOException {
com.sina.weibo.sdk.b.a.b_2 api = new com.sina.weibo.sdk.b.a.b_2(accessToken);
int type = com.a.a.a_2.a;
if (imageData != null && imageData.length() > 0) {
    type = com.a.a.a_2.b;
}
String postText = com.a.a.a_2.a(activity.getApplicationContext(), text, extraText, statusId, type);
String xPos = "";
String yPos = "";
// Both coordinates must be present; appending to an empty string turns each into text, otherwise
// both stay empty.
if (location != null && location.getxPos() != null && location.getyPos() != null) {
    xPos = xPos + location.getxPos();
    yPos = yPos + location.getyPos();
}
if (imageData == null) {
    api.a(postText, xPos, yPos, requestListener);
} else {
    byte[] imageBytes = SnsBaseActivity.downloadImageBytes(imageData);
    // Every call writes the same path, replacing any earlier attachment.
    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "attachment.png");
    FileOutputStream stream = new FileOutputStream(file);
    stream.write(imageBytes);
    stream.close();
    api.a(postText, file.getAbsolutePath(), xPos, yPos, requestListener);
}
// The return value carries no outcome; only an IOException from the download or write escapes.
return 0;
}
}
