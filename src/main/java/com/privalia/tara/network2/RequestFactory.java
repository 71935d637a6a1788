/*
 * Builds ApiJsonRequest objects from Bundles, choosing the base URL, where parameters go and how
 * they are encoded. Every overload ends in the ten-argument newRequest. That method prefixes
 * relative paths with the secondary API base, packs parameters into the POST body or the query
 * string, and fixes a single-attempt, 20-second retry policy. In encoded mode, the getParams
 * bundle becomes a query string that is Base64-encoded into one "st" value.
 */
package com.privalia.tara.network2;

import android.os.Bundle;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class RequestFactory {
	private static RequestFactory instance = new RequestFactory();

	private RequestFactory() {
	}

	/**
	 * Short form: encoded GET against the store base URL, no authentication, with the bundle
	 * appended as a plain query string.
	 */
	public static ApiJsonRequest newRequest(String subUrl, Bundle getParams,
			Response.Listener<? super JSONObject> listener, Response.ErrorListener errorListener) {
		// Method 0 is Volley's GET, and encoded is true, so getParams end up Base64-packed in the
		// st query value.
		return newRequest(true, null, 0, ServerUrls.storeBaseUrl
				+ subUrl, null, getParams, listener, errorListener, null);
	}

	/**
	 * Same as the full form, with no contents field.
	 */
	public static ApiJsonRequest newRequest(boolean encoded, String athentication,
			int method, String subUrl, Bundle getParams, Bundle postParams,
			Response.Listener<? super JSONObject> listener, Response.ErrorListener errorListener, Object tag) {
		return newRequest(encoded, athentication, method, subUrl, getParams, postParams, null,
				listener, errorListener, tag);
	}

	public static ApiJsonRequest newRequest(boolean encoded, String authentication,
			int method, String subUrl, Bundle getParams, Bundle postParams,
			String contents, Response.Listener<? super JSONObject> listener, Response.ErrorListener errorListener, Object tag) {

		String url = subUrl;
		// Any URL already starting with "http" (https included) is used as given; anything else is
		// treated as a path under the secondary API base.
		if (!url.startsWith("http")) {
			url = ServerUrls.apiBaseUrlSecondary + subUrl;
		}

		Map<String, String> bodyParams = null;
		if (method == Request.Method.POST) {
			bodyParams = new HashMap<String, String>();
			if (encoded) {
				// encoded parameters travel Base64-encoded in the "st" field
				if (getParams != null) {
					// The line breaks that Base64.DEFAULT inserts are stripped, so the field holds
					// one unbroken value.
					bodyParams.put("st",
							Base64.encodeToString(
									UrlUtils.toQueryString(getParams).getBytes(), Base64.DEFAULT)
									.replace("\n", ""));
				}
				if (postParams != null) {
					Set<String> keys = postParams.keySet();

					for (String key : keys) {
						// Values are stringified with square brackets removed, so a list value
						// printed as [1, 2] is sent as "1, 2".
						bodyParams.put(key,
								postParams.get(key).toString().replace("[", "").replace("]", ""));
					}
				}
				if (contents != null) {
					// Written last, so it replaces any "contents" key coming from postParams.
					bodyParams.put("contents", contents);
				}
			} else {
				try {
					// Both bundles are sent as plain fields; a key present in both ends with the
					// postParams value because it is written second. An exception stops the
					// copying, but the request is still built with whatever was copied.
					if ((getParams != null) && (getParams.keySet().size() > 0)) {
						Set<String> keys = getParams.keySet();
						for (String key : keys) {
							bodyParams.put(key, getParams.get(key).toString());
						}
					}

					if ((postParams != null) && (postParams.keySet().size() > 0)) {
						Set<String> keys = postParams.keySet();
						for (String key : keys) {
							bodyParams.put(key, postParams.get(key).toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// For non-POST methods, only encoded mode adds parameters; with encoded false, both
			// bundles are ignored and the URL is sent unchanged.
			if (encoded) {

				if (getParams != null) {
					url = UrlUtils.appendQuery(url, "st="
							+ Base64.encodeToString(
									UrlUtils.toQueryString(getParams).getBytes(), Base64.DEFAULT)
									.replace("\n", ""));
				}
				if (postParams != null) {
					// postParams are appended as a plain query string after st, without Base64.
					url = UrlUtils.appendQuery(url, UrlUtils.toQueryString(postParams));
				}
			}

		}

		ApiJsonRequest req = new ApiJsonRequest(authentication, method, url, bodyParams,
				listener, errorListener);
		// Replaces the self-tag that ApiJsonRequest sets, so callers can cancel requests by their
		// own tag.
		if (tag != null)
			req.setTag(tag);

		// Timeout of 20000 ms, zero retries and a backoff multiplier of 1, so each request is
		// tried once.
		req.setRetryPolicy(new DefaultRetryPolicy((int) 20000, 0, 1));

		return req;
	}

	/**
	 * Every factory method is static and the instance holds no state.
	 */
	public static RequestFactory getInstance() {
		return instance;
	}
}
