/*
 * TypeToken subclass whose fixed superclass type argument lets Gson recover
 * ArrayList<CandyHistoryData> at runtime despite erasure; the constructor keeps the listener that
 * created it.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.CandyHistoryData;

import java.util.ArrayList;

final class CandyHistoryTypeToken extends TypeToken<ArrayList<CandyHistoryData>>
{
	final CandyHistoryListener listener;

	CandyHistoryTypeToken(CandyHistoryListener candyHistoryListener)
	{
		super();
		listener = candyHistoryListener;
	}
}
