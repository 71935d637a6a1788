package server;

/**
 * What the backend replacement holds for the alarm tests: a member's candies.
 */
public final class AlarmsData {

	private AlarmsData() {
	}

	public static int candies(BackendServer server, long memberSeq) {
		synchronized (server.backend) {
			return server.backend.members.get(memberSeq).get("point").getAsInt();
		}
	}
}
