/*
 * Subclassing TypeToken captures the generic type ArrayList<PRData>, so getType lets Gson build a
 * typed PR list.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.PRData;

import java.util.ArrayList;

final class PRListTypeToken extends TypeToken<ArrayList<PRData>>
{
	final TimelineResponseListener outerListener;

	PRListTypeToken(TimelineResponseListener listener)
	{
		super();
		outerListener = listener;
	}
}
