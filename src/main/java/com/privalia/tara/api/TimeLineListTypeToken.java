/*
 * Subclassing TypeToken captures ArrayList<TimeLineData> as a generic type, which getType hands to
 * Gson when it parses the timelines array.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.TimeLineData;

import java.util.ArrayList;

final class TimeLineListTypeToken extends TypeToken<ArrayList<TimeLineData>>
{
	final TimelineResponseListener outerListener;

	TimeLineListTypeToken(TimelineResponseListener listener)
	{
		super();
		outerListener = listener;
	}
}
