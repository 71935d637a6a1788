/*
 * TypeToken subclass that pins ArrayList<RankMember> as its type argument so Gson can read it at
 * runtime.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.RankMember;

import java.util.ArrayList;

final class RankMembersTypeToken extends TypeToken<ArrayList<RankMember>>
{
	final RankMembersListener listener;

	RankMembersTypeToken(RankMembersListener listener)
	{
		super();
		this.listener = listener;
	}
}
