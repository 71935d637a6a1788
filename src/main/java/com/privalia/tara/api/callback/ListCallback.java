package com.privalia.tara.api.callback;

import java.util.ArrayList;

/**
 * Callback for list data retrieval operations.
 *
 * @param <T> the data element type in the list
 */
public interface ListCallback<T> {
	/**
	 * Receives the loaded list, and each implementation decides whether to copy it.
	 */
	void onLoaded(ArrayList<T> items);
}
