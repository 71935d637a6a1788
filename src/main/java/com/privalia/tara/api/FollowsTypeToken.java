/*
 * Gives Gson the ArrayList<Member> type for parsing HostsOrMessageResponseListener's hosts field.
 * The owner field is only stored.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

final class FollowsTypeToken extends TypeToken<ArrayList<Member>> {

	final HostsOrMessageResponseListener owner;

	FollowsTypeToken(HostsOrMessageResponseListener owner) {
		this.owner = owner;
	}
}
