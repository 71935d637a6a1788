/*
 * Single-method callback that reports whether an operation succeeded.
 */
package com.privalia.tara.api;

public abstract interface BooleanCallback2
{
  public abstract void onResult(boolean success);
}
