// Stand-in for the app's timeline paths (part of the backend replacement, see BackendServer): the
// hosts' posts (text, photo, video, sound, place) and PR banners from the data file, the timeline
// lists (all, TV, photo) in pages, one post or PR, loves of posts and PRs with who loved them, the
// loves of community feeds listed, host deletes, the write cool time and a member's position.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TimelinePaths {

	private static final Pattern TIMELINE = Pattern.compile("v3/timeline/(\\d+)\\.json");
	private static final Pattern PR = Pattern.compile("v3/pr/(\\d+)(/loveu)?\\.json");
	private static final Pattern FEED_LOVES = Pattern.compile("v3/community/feeds/(\\d+)/loveu\\.json");

	private final Backend backend;
	/** Posts and PR banners by sequence, newest last. */
	private final TreeMap<Long, JsonObject> posts = new TreeMap<Long, JsonObject>();
	private final TreeMap<Long, JsonObject> prs = new TreeMap<Long, JsonObject>();
	/** Members who loved each post ("t12") or PR ("p3"), in the order they did. */
	private final Map<String, Set<Long>> loves = new HashMap<String, Set<Long>>();
	private long coolTimeSeconds;
	private int writeCost;
	private boolean loaded;

	TimelinePaths(Backend backend) {
		this.backend = backend;
	}

	private void load() {
		JsonObject data = backend.data.getAsJsonObject("timeline");
		coolTimeSeconds = data.get("cooltime_seconds").getAsLong();
		writeCost = data.get("write_cost").getAsInt();
		for (JsonElement post : data.getAsJsonArray("timelines")) {
			JsonObject p = post.getAsJsonObject().deepCopy();
			posts.put(p.get("timeline_seq").getAsLong(), p);
			loves.put("t" + p.get("timeline_seq").getAsLong(), members(p, "love_members"));
		}
		for (JsonElement pr : data.getAsJsonArray("prs")) {
			JsonObject p = pr.getAsJsonObject().deepCopy();
			prs.put(p.get("timeline_seq").getAsLong(), p);
			loves.put("p" + p.get("timeline_seq").getAsLong(), members(p, "love_members"));
		}
	}

	JsonObject answer(BackendServer.Call call) {
		if (!loaded) {
			loaded = true;
			load();
		}
		JsonObject viewer = backend.byToken(call.token);
		long viewerSeq = viewer != null ? viewer.get("member_seq").getAsLong() : call.getLong("member_seq");
		switch (call.path) {
		case "v3/timelines.json":
		case "v3/timelines/tv.json":
		case "v3/timelines/photos.json":
			return list(call, viewerSeq);
		case "history/add.json":
		case "history/delete.json":
			if (!"oppa_history".equals(call.get("type"))) {
				return null;
			}
			JsonObject loved = post(call.getLong("timeline_seq"));
			if (loved == null) {
				return Backend.fail("This post has been deleted.");
			}
			mark("t" + call.getLong("timeline_seq"), viewerSeq, call.path.equals("history/add.json"));
			JsonObject answer = Backend.ok();
			answer.add("data", show(loved, viewerSeq));
			return answer;
		case "history/list.json":
			return call.params.containsKey("timeline_seq") ? loveHistory(call) : null;
		case "timeline/delete.json":
			return delete(call, viewer);
		case "cooltime_history/check_status.json":
			return coolTime(call.getLong("member_seq"));
		case "member/set_pos.json":
			JsonObject member = backend.members.get(call.getLong("member_seq"));
			if (member == null) {
				return Backend.fail("No such member.");
			}
			member.addProperty("x_pos", call.get("x_pos"));
			member.addProperty("y_pos", call.get("y_pos"));
			return Backend.ok();
		default:
			return byPattern(call, viewerSeq);
		}
	}

	private JsonObject byPattern(BackendServer.Call call, long viewerSeq) {
		Matcher timeline = TIMELINE.matcher(call.path);
		if (timeline.matches()) {
			JsonObject post = post(Long.parseLong(timeline.group(1)));
			if (post == null) {
				return Backend.fail("This post has been deleted.");
			}
			JsonObject answer = Backend.ok();
			answer.add("timeline", show(post, viewerSeq));
			return answer;
		}
		Matcher pr = PR.matcher(call.path);
		if (pr.matches()) {
			JsonObject banner = prs.get(Long.parseLong(pr.group(1)));
			if (banner == null) {
				return Backend.fail("This post has been deleted.");
			}
			JsonObject answer = Backend.ok();
			if (pr.group(2) != null) {
				mark("p" + pr.group(1), viewerSeq, !"DELETE".equals(call.method));
				answer.add("data", choose(banner, viewerSeq));
			} else {
				answer.add("pr", showPr(banner, viewerSeq));
				answer.add("choose", choose(banner, viewerSeq));
			}
			return answer;
		}
		Matcher feed = FEED_LOVES.matcher(call.path);
		if (feed.matches() && "GET".equals(call.method)) {
			return feedLoves(Long.parseLong(feed.group(1)), call);
		}
		return null;
	}

	/** A page of the posts, newest first; TV holds the videos, photos the photo posts. */
	private JsonObject list(BackendServer.Call call, long viewerSeq) {
		List<JsonObject> shown = new ArrayList<JsonObject>();
		// Filtered by follow only once the member follows a host.
		Set<Long> followed = "1".equals(call.get("filter_follow")) ? backend.follows(viewerSeq) : new LinkedHashSet<Long>();
		for (JsonObject post : allPosts().descendingMap().values()) {
			if (!followed.isEmpty() && !followed.contains(post.get("reg_member_seq").getAsLong())) {
				continue;
			}
			boolean video = post.has("is_video") && post.get("is_video").getAsBoolean();
			boolean photo = "I".equals(post.get("timeline_type").getAsString());
			if (call.path.endsWith("tv.json") && !video || call.path.endsWith("photos.json") && (!photo || video)) {
				continue;
			}
			if (call.params.containsKey("reg_member_seq") && post.get("reg_member_seq").getAsLong() != call.getLong("reg_member_seq")) {
				continue;
			}
			shown.add(show(post, viewerSeq));
		}
		JsonObject answer = Backend.ok();
		answer.add("timelines", page(shown, call));
		JsonArray banners = new JsonArray();
		for (JsonObject banner : prs.descendingMap().values()) {
			banners.add(showPr(banner, viewerSeq));
		}
		answer.add("prs", banners);
		return answer;
	}

	/** A page ("page" from 1, "count" a page) of the items. */
	static JsonArray page(List<JsonObject> items, BackendServer.Call call) {
		int count = (int) Math.max(1, call.getLong("count"));
		int from = (int) Math.max(0, (call.getLong("page") - 1) * count);
		JsonArray page = new JsonArray();
		for (int i = from; i < Math.min(items.size(), from + count); i++) {
			page.add(items.get(i));
		}
		return page;
	}

	/** The post as the viewer sees it, in the names TimeLineData reads. */
	private JsonObject show(JsonObject post, long viewerSeq) {
		JsonObject shown = post.deepCopy();
		shown.remove("love_members");
		Set<Long> lovers = lovers("t" + post.get("timeline_seq").getAsLong());
		JsonObject share = backend.share.shares.get(post.get("timeline_seq").getAsLong());
		if (share != null) {
			shown.add("share_count", share.get("share_count"));
		}
		shown.addProperty("share_count_str", shown.has("share_count") ? shown.get("share_count").getAsString() : "0");
		int comments = backend.comments.count("timeline", post.get("timeline_seq").getAsLong());
		shown.addProperty("comment_count", comments);
		shown.addProperty("comment_count_str", String.valueOf(comments));
		shown.addProperty("oppa_count", String.valueOf(lovers.size()));
		shown.addProperty("oppa_count_str", String.valueOf(lovers.size()));
		JsonArray choose = new JsonArray();
		choose.add(lovers.contains(viewerSeq) ? 1 : 0);
		shown.add("oppa_choose", choose);
		JsonObject writer = backend.members.get(post.get("reg_member_seq").getAsLong());
		if (writer != null) {
			shown.add("member", Backend.shown(writer));
		}
		shown.add("media_url", urls(post.getAsJsonArray("media_url")));
		shown.add("media_list", urls(post.getAsJsonArray("media_url")));
		for (String field : new String[] {"audio_url", "audio_thumb_url", "pos_thumb_url"}) {
			if (post.has(field) && !post.get(field).getAsString().isEmpty()) {
				shown.addProperty(field, imageUrl(post.get(field).getAsString()));
			}
		}
		return shown;
	}

	private JsonObject showPr(JsonObject banner, long viewerSeq) {
		JsonObject shown = banner.deepCopy();
		shown.remove("love_members");
		shown.add("medias", urls(banner.getAsJsonArray("medias")));
		shown.addProperty("thumb_url", imageUrl(banner.get("thumb_url").getAsString()));
		shown.add("choose", choose(banner, viewerSeq));
		return shown;
	}

	private JsonObject choose(JsonObject banner, long viewerSeq) {
		Set<Long> lovers = loves.get("p" + banner.get("timeline_seq").getAsLong());
		JsonObject choose = new JsonObject();
		choose.addProperty("oppa_count", lovers.size());
		choose.addProperty("oppa_choose", lovers.contains(viewerSeq));
		choose.addProperty("comment_count", banner.has("comment_count") ? banner.get("comment_count").getAsInt() : 0);
		choose.addProperty("comment_choose", false);
		return choose;
	}

	private JsonArray urls(JsonArray media) {
		JsonArray shown = new JsonArray();
		if (media != null) {
			for (JsonElement m : media) {
				JsonObject item = m.getAsJsonObject().deepCopy();
				item.addProperty("url", imageUrl(item.get("url").getAsString()));
				shown.add(item);
			}
		}
		return shown;
	}

	private String imageUrl(String file) {
		return file.startsWith("http") ? file : backend.server.baseUrl() + BackendServer.IMAGES + file;
	}

	/** One page ("page" from 1, "count" a page) of who loved the post, the last to love first. */
	private JsonObject loveHistory(BackendServer.Call call) {
		if (post(call.getLong("timeline_seq")) == null) {
			return Backend.fail("This post has been deleted.");
		}
		List<Long> order = new ArrayList<Long>(lovers("t" + call.getLong("timeline_seq")));
		int count = (int) Math.max(1, call.getLong("count"));
		int from = (int) Math.max(0, (call.getLong("page") - 1) * count);
		JsonArray page = new JsonArray();
		for (int i = order.size() - 1 - from; i >= 0 && i > order.size() - 1 - from - count; i--) {
			JsonObject member = backend.members.get(order.get(i));
			JsonObject entry = new JsonObject();
			entry.addProperty("history_seq", i + 1);
			entry.addProperty("history_type", "Favorite");
			entry.addProperty("timeline_seq", call.getLong("timeline_seq"));
			for (String field : new String[] {"member_seq", "name", "gender", "country_code", "profile_image_url"}) {
				if (member.has(field)) {
					entry.add(field, member.get(field));
				}
			}
			page.add(entry);
		}
		JsonObject answer = Backend.ok();
		answer.add("data", page);
		return answer;
	}

	/** Who loved a community feed, the last first, after the "last_community_feed_loveu_seq" one. */
	private JsonObject feedLoves(long feedSeq, BackendServer.Call call) {
		JsonObject feed = backend.community.feeds.get(feedSeq);
		if (feed == null) {
			return Backend.fail("This feed no longer exists.");
		}
		List<Long> order = new ArrayList<Long>(members(feed, "love_members"));
		long last = call.getLong("last_community_feed_loveu_seq");
		int count = (int) Math.max(1, call.getLong("count"));
		JsonArray histories = new JsonArray();
		for (int i = order.size() - 1; i >= 0 && histories.size() < count; i--) {
			if (last > 0 && i + 1 >= last) {
				continue;
			}
			JsonObject entry = new JsonObject();
			entry.addProperty("community_feed_loveu_history_seq", i + 1);
			entry.add("member", Backend.shown(backend.members.get(order.get(i))));
			histories.add(entry);
		}
		JsonObject answer = Backend.ok();
		answer.add("histories", histories);
		return answer;
	}

	/** A host deletes a post of the data file; other posts are left to the writing paths. */
	private JsonObject delete(BackendServer.Call call, JsonObject viewer) {
		JsonObject post = posts.get(call.getLong("timeline_seq"));
		if (post == null) {
			return null;
		}
		if (viewer == null || !Backend.isHost(viewer)) {
			return Backend.fail("Only a host can delete this post.");
		}
		posts.remove(call.getLong("timeline_seq"));
		return Backend.ok();
	}

	/** Seconds left before the member may write again, counted from the member's newest post; what a post costs and what the member has. */
	private JsonObject coolTime(long memberSeq) {
		long last = 0;
		for (JsonObject post : allPosts().values()) {
			if (post.get("reg_member_seq").getAsLong() == memberSeq) {
				try {
					last = Math.max(last, new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(post.get("reg_date").getAsString()).getTime());
				} catch (ParseException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		long left = Math.max(0, (last + coolTimeSeconds * 1000 - System.currentTimeMillis() + 999) / 1000);
		JsonObject data = new JsonObject();
		data.addProperty("cool_time", left);
		data.addProperty("cost", writeCost);
		JsonObject member = backend.members.get(memberSeq);
		data.addProperty("point", member != null && member.has("point") ? member.get("point").getAsInt() : 0);
		JsonObject answer = Backend.ok();
		answer.add("data", data);
		return answer;
	}

	private void mark(String key, long memberSeq, boolean on) {
		if (on) {
			lovers(key).add(memberSeq);
		} else {
			lovers(key).remove(memberSeq);
		}
	}

	private Set<Long> lovers(String key) {
		if (!loves.containsKey(key)) {
			loves.put(key, new LinkedHashSet<Long>());
		}
		return loves.get(key);
	}

	/** A post of the data file or one written through the app (SharePaths). */
	private JsonObject post(long seq) {
		return posts.containsKey(seq) ? posts.get(seq) : backend.share.timelines.get(seq);
	}

	private TreeMap<Long, JsonObject> allPosts() {
		TreeMap<Long, JsonObject> all = new TreeMap<Long, JsonObject>(backend.share.timelines);
		all.putAll(posts);
		return all;
	}

	private static Set<Long> members(JsonObject item, String name) {
		Set<Long> members = new LinkedHashSet<Long>();
		if (item.has(name)) {
			for (JsonElement seq : item.getAsJsonArray(name)) {
				members.add(seq.getAsLong());
			}
		}
		return members;
	}
}
