/*
 * Sends one HTTP request to the test backend and parses the whole reply body as one JSON object,
 * so tests can check server state directly.
 */
package com.privalia.tara.profile;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;

import server.BackendServer;

/** Reads what the backend replacement holds through its paths. */
public final class ProfileTestSupport {

	private ProfileTestSupport() {
	}

	/** A GET when form is null, else a POST of the form. */
	public static JSONObject call(BackendServer server, String path, String form, String token) throws Exception {
		// The URL is the server's base URL, then BackendServer.API, then the path, for example
		// "v3/timeline/34.json".
		HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + BackendServer.API + path).openConnection();
		if (token != null) {
			connection.setRequestProperty("Authorization", "Bearer " + token);
		}
		if (form != null) {
			// setDoOutput(true) makes HttpURLConnection send the written form as a POST body.
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
			// The "\\A" delimiter makes next() return the whole stream as one token. An empty body
			// makes next() throw NoSuchElementException.
			return new JSONObject(in.useDelimiter("\\A").next());
		}
	}
}
