/*
 * Reports an authentication flow's start and its resulting token and secret.
 */
package com.privalia.tara.ui;

public interface AuthListener {
    public void onStart();

    public void onSuccess(String authToken, String authTokenSecret);
}
