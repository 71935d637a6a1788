/*
 * Captures the generic type ArrayList<Member> so Gson can build a typed list. The owner reference
 * is only stored.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

final class FollowHostsTypeToken extends TypeToken<ArrayList<Member>> {

	final FollowHostsResponseListener owner;

	FollowHostsTypeToken(FollowHostsResponseListener owner) {
		this.owner = owner;
	}
}
