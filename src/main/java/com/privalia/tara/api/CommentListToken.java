/*
 * Gson type token that captures the generic type ArrayList<CommentData>, so getType() gives Gson
 * the element type when parsing a JSON array.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.CommentData;

import java.util.ArrayList;

/**
 * 댓글 목록 TypeToken
 *
 */
final class CommentListToken extends TypeToken<ArrayList<CommentData>>{
    final CommentsResponse owner;

    CommentListToken(CommentsResponse owner) {
        this.owner = owner;
    }
}
