/*
 * Checks the URL and parameters that RequestFactory.newRequest builds. With a first argument of
 * true, the query bundle is sent base64-encoded under st on a path relative to the secondary API
 * base URL. With false, the URL is used as given and both bundles become the POST parameters.
 */
package com.privalia.tara.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.android.volley.Request;
import com.privalia.tara.config.ServerUrls;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestFactoryTest {

	/**
	 * Builds a Bundle from alternating keys and values. An odd count throws on the missing last
	 * value.
	 */
	private static Bundle bundle(String... keysAndValues) {
		Bundle b = new Bundle();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			b.putString(keysAndValues[i], keysAndValues[i + 1]);
		}
		return b;
	}

	@Test
	public void encodedGetSendsTheBundleBase64EncodedAsSt() {
		ApiJsonRequest req = RequestFactory.newRequest(true, "token", Request.Method.GET,
				"member/info.json", bundle("member_seq", "7"), null, null, null, null);

		Uri url = Uri.parse(req.getUrl());
		// Everything before the '?' must be the secondary base URL joined to the relative path.
		assertEquals(ServerUrls.apiBaseUrlSecondary + "member/info.json",
				req.getUrl().substring(0, req.getUrl().indexOf('?')));
		// Decoding st gives the bundle as key=value, here member_seq=7. getParams is null, so no
		// body parameters are sent.
		assertEquals("member_seq=7", new String(Base64.decode(url.getQueryParameter("st"), Base64.DEFAULT)));
		assertNull(req.getParams());
	}

	@Test
	public void plainPostCarriesBothBundlesAndThePostBundleWinsAClash() {
		ApiJsonRequest req = RequestFactory.newRequest(false, null, Request.Method.POST,
				"http://localhost/comment/add.json", bundle("seq", "1", "lang", "en"),
				bundle("seq", "2", "text", "hi"), null, null, null);

		Map<String, String> params = req.getParams();
		assertEquals("http://localhost/comment/add.json", req.getUrl());
		// seq is in both bundles. The POST bundle's 2 replaces the 1, which leaves 3 distinct
		// keys.
		assertEquals(3, params.size());
		assertEquals("2", params.get("seq"));
		assertEquals("en", params.get("lang"));
		assertEquals("hi", params.get("text"));
	}
}
