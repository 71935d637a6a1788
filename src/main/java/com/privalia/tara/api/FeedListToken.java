/*
 * Gson type token capturing ArrayList<CommunityData>, which FeedsResponseListener uses to parse
 * the community_feeds array with its full element type.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.CommunityData;

import java.util.ArrayList;

/**
 * 피드 목록 TypeToken
 *
 */
final class FeedListToken extends TypeToken<ArrayList<CommunityData>> {
    final FeedsResponseListener owner;

    FeedListToken(FeedsResponseListener owner) {
        this.owner = owner;
    }
}
