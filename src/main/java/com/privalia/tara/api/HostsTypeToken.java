/*
 * Supplies Gson with the ArrayList<Member> type for HostsResponseListener's parse. The owner field
 * is only stored.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

final class HostsTypeToken extends TypeToken<ArrayList<Member>> {

	final HostsResponseListener owner;

	HostsTypeToken(HostsResponseListener owner) {
		this.owner = owner;
	}
}
