/*
 * TypeToken subclass that fixes ArrayList<ProfileHistoryData> as its superclass type argument, so
 * Gson can read the full generic list type at runtime; it also keeps the creating listener.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.ProfileHistoryData;

import java.util.ArrayList;

final class ProfileHistoryTypeToken extends TypeToken<ArrayList<ProfileHistoryData>>
{
	final ProfileHistoryListener listener;

	ProfileHistoryTypeToken(ProfileHistoryListener profileHistoryListener)
	{
		super();
		listener = profileHistoryListener;
	}
}
