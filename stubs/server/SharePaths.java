// Stand-in for the app's own servers (see BackendServer): the paths of writing a timeline item
// (add, update, delete, its recorded sound and the sound's picture on the file server) and of
// sharing it (a post to the Facebook page, its share count, the ids of its Twitter and Weibo posts).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SharePaths {

	private static final Pattern ITEM = Pattern.compile("v3/timeline/(\\d+)\\.json");
	private static final Pattern TIMELINE = Pattern.compile("v3/timeline/(\\d+)/(count/share|update_sns_id)\\.json");

	private final Backend backend;
	/** Per timeline item: its share count by network, and its posts' ids ("tw_post_id", "wb_post_id"). */
	final Map<Long, JsonObject> shares = new HashMap<Long, JsonObject>();

	/** Timeline items written through the app, by sequence, in the names TimeLineData reads. */
	final TreeMap<Long, JsonObject> timelines = new TreeMap<Long, JsonObject>();
	private final Map<String, byte[]> sounds = new HashMap<String, byte[]>();

	SharePaths(Backend backend) {
		this.backend = backend;
	}

	/** A sound or its picture stored on the file server. */
	byte[] sound(String name) {
		return sounds.get(name);
	}

	/** Adds a timeline item, or changes the writer's own; text, pictures ("|"), place or sound. */
	private JsonObject write(BackendServer.Call call) {
		JsonObject member = backend.members.get(call.getLong("member_seq"));
		if (member == null) {
			return Backend.fail("No such member.");
		}
		boolean adding = call.path.startsWith("v2/timeline/add");
		JsonObject item = adding ? new JsonObject() : timelines.get(call.getLong("timeline_seq"));
		if (item == null || !adding && item.get("reg_member_seq").getAsLong() != call.getLong("member_seq")) {
			return Backend.fail("This item cannot be changed.");
		}
		if (call.get("contents").trim().isEmpty() && call.get("url").isEmpty() && call.get("audio_url").isEmpty()
				&& call.get("address").isEmpty()) {
			return Backend.fail("Write something first.");
		}
		long seq = adding ? (timelines.isEmpty() ? 1000 : timelines.lastKey() + 1) : call.getLong("timeline_seq");
		item.addProperty("timeline_seq", seq);
		item.addProperty("reg_member_seq", call.getLong("member_seq"));
		item.add("member", Backend.shown(member));
		for (String field : new String[] {"timeline_type", "contents", "address", "blind_flag", "audio_url", "audio_thumb_url"}) {
			item.addProperty(field, call.get(field));
		}
		item.addProperty("x_pos", call.get("x_pos").isEmpty() ? 0 : Double.parseDouble(call.get("x_pos")));
		item.addProperty("y_pos", call.get("y_pos").isEmpty() ? 0 : Double.parseDouble(call.get("y_pos")));
		item.addProperty("audio_duration", Math.max(0, call.getLong("audio_duration")));
		JsonArray media = new JsonArray();
		for (String url : call.get("url").split("\\|")) {
			if (!url.isEmpty()) {
				JsonObject m = new JsonObject();
				m.addProperty("url", url);
				m.addProperty("order_idx", media.size());
				media.add(m);
			}
		}
		item.add("media_url", media);
		item.add("media_list", media);
		if (adding) {
			item.addProperty("reg_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
			timelines.put(seq, item);
		}
		JsonObject answer = Backend.ok();
		answer.addProperty("timeline_seq", seq);
		return answer;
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
		if (call.upload != null && (call.path.equals("timeline/audio/add.json") || call.path.equals("timeline/audio/thumb.json"))) {
			String name = "sounds/" + (sounds.size() + 1) + (call.path.contains("thumb") ? ".png" : ".m4a");
			sounds.put(name, call.upload);
			JsonObject answer = Backend.ok();
			answer.addProperty("url", backend.server.baseUrl() + BackendServer.IMAGES + name);
			return answer;
		}
		switch (call.path) {
		case "v2/timeline/add.json":
		case "v2/timeline/update.json":
			return write(call);
		case "timeline/delete.json":
			JsonObject deleted = timelines.get(call.getLong("timeline_seq"));
			if (deleted == null || deleted.get("reg_member_seq").getAsLong() != call.getLong("member_seq")) {
				return Backend.fail("This item cannot be deleted.");
			}
			timelines.remove(call.getLong("timeline_seq"));
			return Backend.ok();
		default:
			break;
		}
		if ("facebook/share.json".equals(call.path)) {
			if (call.get("access_token").isEmpty() || call.getLong("timeline_seq") < 0) {
				return Backend.fail("Facebook did not take the post.");
			}
			of(call.getLong("timeline_seq")).addProperty("facebook_page_post", true);
			return Backend.ok();
		}
		Matcher item = ITEM.matcher(call.path);
		if (item.matches() && timelines.containsKey(Long.parseLong(item.group(1)))) {
			JsonObject answer = Backend.ok();
			answer.add("timeline", timelines.get(Long.parseLong(item.group(1))));
			return answer;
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
