/*
 * Turns a folder-list reply into WhisperFolderDetailData items for the caller. It hides the
 * loading UI and progressIndicator first. It accepts the reply only when "result" is exactly 1,
 * then parses the "data" string with Gson and passes the list to onLoaded. A refused reply shows
 * the server "msg", and any exception shows server_error.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.WhisperFolderDetailData;

import java.util.ArrayList;

import org.json.JSONObject;

final class FolderListListener implements Response.Listener {

    final WhisperApi whisperApi;
    final ListCallback callback;

    FolderListListener(WhisperApi whisperApi, ListCallback callback) {
        this.whisperApi = whisperApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        whisperApi.hideLoading();
        try {
            if (whisperApi.progressIndicator != null) {
                whisperApi.progressIndicator.setLoading(false);
            }
            // Only 1 counts as success: a result of 0 or 2 both toast "msg" and return without
            // calling the callback.
            if(jsonObject.getInt("result") != 1) {
                Toast.makeText(whisperApi.context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                return;
            }
            ArrayList<WhisperFolderDetailData> responseList = whisperApi.gson.fromJson(jsonObject.getString("data"), new FolderListTypeToken(this).getType());
            callback.onLoaded(responseList);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(whisperApi.context, whisperApi.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
