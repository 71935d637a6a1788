/*
 * Captures ArrayList<ReCommentData> as a Gson TypeToken so RecommentsResponse can parse a typed
 * reply list.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.ReCommentData;

import java.util.ArrayList;

final class RecommentListType extends TypeToken<ArrayList<ReCommentData>> {
   final RecommentsResponse owner;

   RecommentListType(RecommentsResponse owner) {
      this.owner = owner;
   }
}
