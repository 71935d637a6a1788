/*
 * Receives on and off loading changes from HistoryApi and from its response and error listeners.
 */
package com.privalia.tara.api;

public interface LoadingStateListener {
    void setLoading(boolean isLoading);
}
