/*
 * Reports start, success with an id and JSON response, or error.
 */
package com.privalia.tara.ui;

import org.json.JSONObject;

public interface SnsUserListener {
    public void onStart();

    public void onSuccess(String id, JSONObject response);

    public void onError();
}
