/*
 * Gson type token capturing ArrayList<HashTagData>, which TagsResponseListener uses to parse the
 * tags array.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.HashTagData;

import java.util.ArrayList;

/**
 * #태그 목록 TypeToken
 *
 */
final class TagListToken extends TypeToken<ArrayList<HashTagData>> {
	final TagsResponseListener owner;

	TagListToken(TagsResponseListener owner) {
		this.owner = owner;
	}
}
