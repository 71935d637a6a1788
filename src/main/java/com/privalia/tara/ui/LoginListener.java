/*
 * Reports a login's start, success with an id, or error.
 */
package com.privalia.tara.ui;

public interface LoginListener {
    public void onStart();

    public void onSuccess(String id);

    public void onError();
}
