/*
 * Empty marker interface; BaseCommentRequester keeps one in its target field.
 */
package com.privalia.tara.api;

public interface CommentTarget {
}
