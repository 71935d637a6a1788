/*
 * Declares an empty generic type that has no fields or methods.
 */
package com.privalia.tara.api.callback;

public final class Holder<T> {
}
