package com.privalia.tara.api.callback;

/**
 * Single-value result callback.
 *
 * @param <T> result type
 */
public interface Callback<T> {
	/**
	 * Receives the single result, which may be null, so implementations should check it.
	 */
	void onResult(T result);
}
