/*
 * Reports an action's start, success with a string and JSON response, error, or cancel.
 */
package com.privalia.tara.ui;

import org.json.JSONObject;

public interface SnsCallback {
    public void onStart();

    public void onSuccess(String sns, JSONObject response);

    public void onError();

    public void onCancel();
}
