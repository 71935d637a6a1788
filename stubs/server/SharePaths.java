// Stand-in for the app's own servers (see BackendServer): the share paths (a post to the
// Facebook page, the share count of a timeline item, the ids of its Twitter and Weibo posts).
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SharePaths {

	private static final Pattern TIMELINE = Pattern.compile("v3/timeline/(\\d+)/(count/share|update_sns_id)\\.json");

	private final Backend backend;
	/** Per timeline item: its share count by network, and its posts' ids ("tw_post_id", "wb_post_id"). */
	final Map<Long, JsonObject> shares = new HashMap<Long, JsonObject>();

	SharePaths(Backend backend) {
		this.backend = backend;
	}

	private JsonObject of(long timelineSeq) {
		JsonObject share = shares.get(timelineSeq);
		if (share == null) {
			share = new JsonObject();
			share.addProperty("share_count", 0);
			shares.put(timelineSeq, share);
		}
		return share;
	}

	JsonObject answer(BackendServer.Call call) {
		if ("facebook/share.json".equals(call.path)) {
			if (call.get("access_token").isEmpty() || call.getLong("timeline_seq") < 0) {
				return Backend.fail("Facebook did not take the post.");
			}
			of(call.getLong("timeline_seq")).addProperty("facebook_page_post", true);
			return Backend.ok();
		}
		Matcher matcher = TIMELINE.matcher(call.path);
		if (!matcher.matches()) {
			return null;
		}
		if (backend.byToken(call.token) == null) {
			return Backend.fail("Please log in again.");
		}
		JsonObject share = of(Long.parseLong(matcher.group(1)));
		if (matcher.group(2).equals("update_sns_id")) {
			for (String id : new String[] {"tw_post_id", "wb_post_id"}) {
				if (!call.get(id).isEmpty()) {
					share.addProperty(id, call.get(id));
				}
			}
			return Backend.ok();
		}
		String type = call.get("share_type");
		share.addProperty(type, (share.has(type) ? share.get(type).getAsInt() : 0) + 1);
		share.addProperty("share_count", share.get("share_count").getAsInt() + 1);
		JsonObject answer = Backend.ok();
		answer.add("share", share);
		return answer;
	}
}
