/*
 * Reads a member's candies from the backend replacement's member table while holding
 * server.backend's lock; the seq must be one the table holds.
 */
package server;

import com.google.gson.JsonObject;

/**
 * What the backend replacement holds: a member's candies (0 where the data file gives none).
 */
public final class AlarmsData {

	private AlarmsData() {
	}

	public static int candies(BackendServer server, long memberSeq) {
		synchronized (server.backend) {
			JsonObject member = server.backend.members.get(memberSeq);
			return member.has("point") ? member.get("point").getAsInt() : 0;
		}
	}
}
