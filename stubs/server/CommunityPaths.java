// Stand-in for the app's own servers (see BackendServer): the community paths (feeds, tags,
// love, hide, write with the cool time, edit, delete) and the image upload that writing uses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommunityPaths {

	private static final Pattern FEED = Pattern.compile("v3/community/feeds/(\\d+)(/loveu|/hide)?\\.json");
	private static final Pattern TAG = Pattern.compile("#[^ \\n]+");

	private final Backend backend;
	/** Feeds by sequence; each keeps its writer's "member_seq" and the members who love or hide it. */
	final TreeMap<Long, JsonObject> feeds = new TreeMap<Long, JsonObject>();
	private final List<String> tags = new ArrayList<String>();
	private long coolTimeMillis;
	private boolean loaded;
	private final Map<Long, Long> lastWritten = new HashMap<Long, Long>();
	/** Images written with feeds, by the name they are served under. */
	final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

	CommunityPaths(Backend backend) {
		this.backend = backend;
	}

	/** Reads the community part of the data file when the first call comes. */
	private void load() {
		JsonObject community = backend.data.getAsJsonObject("community");
		for (JsonElement tag : community.getAsJsonArray("tags")) {
			tags.add(tag.getAsString());
		}
		coolTimeMillis = community.get("cooltime_seconds").getAsLong() * 1000;
		for (JsonElement feed : community.getAsJsonArray("feeds")) {
			JsonObject f = feed.getAsJsonObject().deepCopy();
			JsonArray media = new JsonArray();
			for (JsonElement file : f.remove("files").getAsJsonArray()) {
				media.add(backend.server.baseUrl() + BackendServer.IMAGES + file.getAsString());
			}
			f.add("media", media);
			f.addProperty("type", media.size() > 0 ? "I" : "T");
			feeds.put(f.get("community_feed_seq").getAsLong(), f);
		}
		loaded = true;
	}

	JsonObject answer(BackendServer.Call call) {
		if (!loaded) {
			load();
		}
		if ("timeline/add.json".equals(call.path) && call.upload != null) {
			String name = "uploads/" + (uploads.size() + 1) + ".png";
			uploads.put(name, call.upload);
			JsonObject data = new JsonObject();
			data.addProperty("url", backend.server.baseUrl() + BackendServer.IMAGES + name);
			JsonObject answer = Backend.ok();
			answer.add("data", data);
			return answer;
		}
		if (!call.path.startsWith("v3/community/")) {
			return null;
		}
		JsonObject member = backend.byToken(call.token);
		if (member == null) {
			return Backend.fail("Please log in again.");
		}
		long viewer = member.get("member_seq").getAsLong();
		switch (call.path) {
		case "v3/community/tags.json":
			return withTags(Backend.ok());
		case "v3/community/feeds/cooltime.json":
			Long last = lastWritten.get(viewer);
			return last != null && System.currentTimeMillis() - last < coolTimeMillis
					? Backend.fail("You can write again in a moment.") : Backend.ok();
		case "v3/community/feeds.json":
			return "POST".equals(call.method) ? write(call, viewer) : list(call, viewer);
		default:
			Matcher matcher = FEED.matcher(call.path);
			if (!matcher.matches()) {
				return null;
			}
			JsonObject feed = feeds.get(Long.parseLong(matcher.group(1)));
			if (feed == null) {
				return Backend.fail("This feed no longer exists.");
			}
			if (matcher.group(2) != null) {
				String members = matcher.group(2).equals("/loveu") ? "love_members" : "hide_members";
				set(feed, members, viewer, !"DELETE".equals(call.method));
				return withFeed(Backend.ok(), feed, viewer);
			}
			if ("GET".equals(call.method)) {
				return withFeed(Backend.ok(), feed, viewer);
			}
			if (feed.get("member_seq").getAsLong() != viewer) {
				return Backend.fail("Only the writer can change this feed.");
			}
			if ("DELETE".equals(call.method)) {
				feeds.remove(feed.get("community_feed_seq").getAsLong());
				return Backend.ok();
			}
			fill(feed, call.get("contents"), call.get("url"));
			return withFeed(Backend.ok(), feed, viewer);
		}
	}

	private JsonObject list(BackendServer.Call call, long viewer) {
		long page = Math.max(1, call.getLong("page"));
		long count = call.getLong("count") > 0 ? call.getLong("count") : 20;
		String tag = call.get("tags[]");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject feed : feeds.descendingMap().values()) {
			boolean mine = feed.get("member_seq").getAsLong() == call.getLong("reg_member_seq");
			if ((!call.params.containsKey("reg_member_seq") || mine) && (tag.isEmpty() || tagsOf(feed).contains(tag))) {
				found.add(feed);
			}
		}
		JsonArray shown = new JsonArray();
		for (int i = (int) ((page - 1) * count); i < found.size() && i < page * count; i++) {
			shown.add(show(found.get(i), viewer));
		}
		JsonObject answer = withTags(Backend.ok());
		answer.addProperty("use_hashtag", true);
		answer.add("community_feeds", shown);
		return answer;
	}

	private JsonObject write(BackendServer.Call call, long viewer) {
		if (call.get("contents").trim().isEmpty() && call.get("url").isEmpty()) {
			return Backend.fail("Write something first.");
		}
		JsonObject feed = new JsonObject();
		long seq = feeds.isEmpty() ? 1 : feeds.lastKey() + 1;
		feed.addProperty("community_feed_seq", seq);
		feed.addProperty("member_seq", viewer);
		feed.addProperty("reg_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
		fill(feed, call.get("contents"), call.get("url"));
		feeds.put(seq, feed);
		lastWritten.put(viewer, System.currentTimeMillis());
		for (String tag : tagsOf(feed)) {
			if (!tags.contains(tag)) {
				tags.add(tag);
			}
		}
		JsonObject answer = Backend.ok();
		answer.addProperty("community_feed_seq", seq);
		return answer;
	}

	/** Pictures come as addresses joined by "|"; a feed with pictures is of type "I". */
	private static void fill(JsonObject feed, String contents, String urls) {
		feed.addProperty("contents", contents);
		JsonArray media = new JsonArray();
		for (String url : urls.split("\\|")) {
			if (!url.isEmpty()) {
				media.add(url);
			}
		}
		feed.add("media", media);
		feed.addProperty("type", media.size() > 0 ? "I" : "T");
	}

	private static Set<String> tagsOf(JsonObject feed) {
		Set<String> found = new LinkedHashSet<String>();
		Matcher matcher = TAG.matcher(feed.get("contents").getAsString());
		while (matcher.find()) {
			found.add(matcher.group());
		}
		return found;
	}

	private static void set(JsonObject feed, String name, long member, boolean in) {
		Set<Long> members = members(feed, name);
		if (in) {
			members.add(member);
		} else {
			members.remove(member);
		}
		JsonArray list = new JsonArray();
		for (Long seq : members) {
			list.add(seq);
		}
		feed.add(name, list);
	}

	private static Set<Long> members(JsonObject feed, String name) {
		Set<Long> members = new LinkedHashSet<Long>();
		if (feed.has(name)) {
			for (JsonElement seq : feed.getAsJsonArray(name)) {
				members.add(seq.getAsLong());
			}
		}
		return members;
	}

	/** The feed as the viewer sees it, in the names CommunityData reads. */
	private JsonObject show(JsonObject feed, long viewer) {
		JsonObject shown = new JsonObject();
		for (String field : new String[] {"community_feed_seq", "type", "contents", "curation_type", "reg_date", "is_video", "video_url", "youku_url", "comment_count"}) {
			if (feed.has(field)) {
				shown.add(field, feed.get(field));
			}
		}
		JsonObject writer = backend.members.get(feed.get("member_seq").getAsLong());
		shown.add("member", writer == null ? new JsonObject() : Backend.shown(writer));
		JsonArray media = new JsonArray();
		for (JsonElement url : feed.getAsJsonArray("media")) {
			JsonObject m = new JsonObject();
			m.add("url", url);
			media.add(m);
		}
		shown.add("media_list", media);
		Set<Long> loves = members(feed, "love_members");
		Set<Long> hides = members(feed, "hide_members");
		shown.addProperty("love_ucount", loves.size());
		shown.addProperty("love_ucount_str", String.valueOf(loves.size()));
		shown.addProperty("comment_count_str", String.valueOf(feed.has("comment_count") ? feed.get("comment_count").getAsInt() : 0));
		shown.addProperty("is_love_uchoose", loves.contains(viewer));
		shown.addProperty("hide_count", hides.size());
		shown.addProperty("is_hidden", hides.contains(viewer));
		return shown;
	}

	private JsonObject withFeed(JsonObject answer, JsonObject feed, long viewer) {
		answer.add("community_feed", show(feed, viewer));
		return answer;
	}

	private JsonObject withTags(JsonObject answer) {
		JsonArray list = new JsonArray();
		for (String tag : tags) {
			JsonObject t = new JsonObject();
			t.addProperty("name", tag);
			list.add(t);
		}
		answer.add("tags", list);
		return answer;
	}
}
