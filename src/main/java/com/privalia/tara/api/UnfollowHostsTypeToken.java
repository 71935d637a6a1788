/*
 * Holds the ArrayList<Member> generic type so Gson can parse UnfollowAllResponseListener's hosts
 * list. The owner field is only stored.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

final class UnfollowHostsTypeToken extends TypeToken<ArrayList<Member>> {

	final UnfollowAllResponseListener owner;

	UnfollowHostsTypeToken(UnfollowAllResponseListener owner) {
		this.owner = owner;
	}
}
