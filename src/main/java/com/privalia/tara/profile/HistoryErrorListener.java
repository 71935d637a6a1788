/*
 * Receives Volley failures from comment loads started by the profile fragment. Its handler body is
 * empty, so a failed load changes nothing on screen.
 */
package com.privalia.tara.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HistoryErrorListener
  implements Response.ErrorListener
{
  final ProfileUserFragment fragment;

  HistoryErrorListener(ProfileUserFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
  }
}
