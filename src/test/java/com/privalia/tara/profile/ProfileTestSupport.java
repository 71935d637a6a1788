package com.privalia.tara.profile;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;

import server.BackendServer;

/** Logs the data file's fan in and reads what the backend replacement holds through its paths. */
public final class ProfileTestSupport {

	private ProfileTestSupport() {
	}

	/** Logs fan@example.com in as the app does and keeps the member and token; returns the token. */
	public static String logIn(BackendServer server, Context context) throws Exception {
		JSONObject answer = call(server, "v3/auth/email.json", "email=fan%40example.com&passwd=honey1234", null);
		AppPreferences.saveLoginMember(context, new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().fromJson(answer.getString("member"), Member.class));
		AppPreferences.setLoginToken(context, answer.getString("token"));
		return answer.getString("token");
	}

	/** A GET when form is null, else a POST of the form. */
	public static JSONObject call(BackendServer server, String path, String form, String token) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + BackendServer.API + path).openConnection();
		if (token != null) {
			connection.setRequestProperty("Authorization", "Bearer " + token);
		}
		if (form != null) {
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
			return new JSONObject(in.useDelimiter("\\A").next());
		}
	}
}
