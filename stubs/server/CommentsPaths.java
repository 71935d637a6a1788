// Stand-in for the app's comment, reply and translation paths (part of the backend replacement,
// see BackendServer): comments and replies of timeline items, community feeds, suggestions and PR
// posts, their loves, hides and deletes, the writing cool time, and translations by language.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class CommentsPaths {

	private static final Pattern COMMENTS = Pattern.compile(
			"v3/(timeline|community|cses|pr)/(\\d+)/(comments|comment)(?:/(cooltime|\\d+))?(?:/(hide|loveu|recomments|recomment))?(?:/(cooltime|\\d+))?(?:/(hide|loveu))?\\.json");
	private static final Pattern TRANSLATE = Pattern.compile("v3/translate/(\\w+)/(\\d+)(?:/(\\w+))?(?:/(hide|loveu))?\\.json");
	private static final String[] PARENT_KEYS = {"timeline", "timeline", "community", "feed", "cses", "cs", "pr", "choose"};

	private final Backend backend;
	private JsonObject store;
	private int nextSeq;
	/** Members who loved or hid each comment ("c12"), reply ("r12") or translation ("t12"). */
	private final Map<String, Set<Long>> loves = new HashMap<String, Set<Long>>();
	private final Map<String, Set<Long>> hides = new HashMap<String, Set<Long>>();
	/** When each member last wrote under a parent ("timeline/5") or a comment ("c12"). */
	private final Map<String, Long> lastWrites = new HashMap<String, Long>();

	CommentsPaths(Backend backend) {
		this.backend = backend;
	}

	JsonObject answer(BackendServer.Call call) {
		if (call.path.equals("v3/translate/langs.json")) {
			JsonObject answer = Backend.ok();
			answer.add("langs", data().get("langs"));
			return answer;
		}
		Matcher c = COMMENTS.matcher(call.path);
		Matcher t = TRANSLATE.matcher(call.path);
		if (!c.matches() && !t.matches()) {
			return null;
		}
		data();
		JsonObject member = backend.byToken(call.token);
		if (member == null) {
			return Backend.fail("Please log in again.");
		}
		long memberSeq = member.get("member_seq").getAsLong();
		return c.matches() ? comments(call, c, memberSeq) : translations(call, t, memberSeq);
	}

	private JsonObject data() {
		if (store == null) {
			store = backend.data.getAsJsonObject("comments");
			for (String list : new String[] {"comments", "recomments", "translates"}) {
				for (JsonElement item : store.getAsJsonArray(list)) {
					nextSeq = Math.max(nextSeq, seqOf(item.getAsJsonObject()));
				}
			}
		}
		return store;
	}

	private JsonObject comments(BackendServer.Call call, Matcher m, long memberSeq) {
		String type = m.group(1);
		long parent = Long.parseLong(m.group(2));
		String commentPart = m.group(4);
		String action = m.group(5);
		String replyPart = m.group(6);
		String replyAction = m.group(7);
		boolean on = !call.method.equals("DELETE");
		if (m.group(3).equals("comments") && commentPart == null) {
			return commentList(type, parent, call.getLong("last_comment_seq"), (int) call.getLong("count"), memberSeq);
		}
		if (commentPart == null) {
			return addComment(type, parent, call, memberSeq);
		}
		if (commentPart.equals("cooltime")) {
			return coolTime(type + "/" + parent, memberSeq);
		}
		JsonObject comment = find("comments", Integer.parseInt(commentPart));
		if (comment == null || !comment.get("type").getAsString().equals(type) || comment.get("timeline_seq").getAsLong() != parent) {
			return Backend.fail("This comment has been deleted.");
		}
		String key = "c" + commentPart;
		if (action == null) {
			return deleteComment(comment, memberSeq, call.token);
		}
		if (action.equals("hide")) {
			mark(hides, key, memberSeq, on);
			return with(Backend.ok(), "timeline_comment", shownComment(comment, memberSeq));
		}
		if (action.equals("loveu")) {
			mark(loves, key, memberSeq, on);
			return Backend.ok();
		}
		if (action.equals("recomments")) {
			JsonObject answer = with(Backend.ok(), "comment", shownComment(comment, memberSeq));
			answer.add("recomments", page(replies(comment, memberSeq), "timeline_recomment_seq", call.getLong("last_recomment_seq"), (int) call.getLong("count"), false));
			return answer;
		}
		if (replyPart == null) {
			return addReply(comment, call, memberSeq);
		}
		if (replyPart.equals("cooltime")) {
			return coolTime(key, memberSeq);
		}
		JsonObject reply = find("recomments", Integer.parseInt(replyPart));
		if (reply == null || reply.get("timeline_comment_seq").getAsInt() != comment.get("timeline_comment_seq").getAsInt()) {
			return Backend.fail("This reply has been deleted.");
		}
		if (replyAction == null) {
			if (reply.get("member_seq").getAsLong() != memberSeq) {
				return Backend.fail("Only the writer can delete this reply.");
			}
			store.getAsJsonArray("recomments").remove(reply);
			return with(Backend.ok(), "comment", shownComment(comment, memberSeq));
		}
		mark(replyAction.equals("hide") ? hides : loves, "r" + replyPart, memberSeq, on);
		return replyAction.equals("hide") ? with(Backend.ok(), "timeline_recomment", shown(reply, "r", memberSeq)) : Backend.ok();
	}

	private JsonObject commentList(String type, long parent, long last, int count, long memberSeq) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject comment : under("comments", "type", type, "timeline_seq", parent)) {
			list.add(0, shownComment(comment, memberSeq));
		}
		return with(Backend.ok(), "comments", page(list, "timeline_comment_seq", last, count, true));
	}

	private JsonObject addComment(String type, long parent, BackendServer.Call call, long memberSeq) {
		if (call.get("contents").trim().isEmpty() && call.get("url").isEmpty()) {
			return Backend.fail("Please write a message.");
		}
		JsonObject comment = written(call, memberSeq);
		comment.addProperty("timeline_comment_seq", ++nextSeq);
		comment.addProperty("type", type);
		comment.addProperty("timeline_seq", parent);
		store.getAsJsonArray("comments").add(comment);
		lastWrites.put(memberSeq + "@" + type + "/" + parent, System.currentTimeMillis());
		JsonObject answer = with(Backend.ok(), "timeline_comment", shownComment(comment, memberSeq));
		return withParent(answer, type, parent, memberSeq, call.token);
	}

	private JsonObject deleteComment(JsonObject comment, long memberSeq, String token) {
		if (comment.get("member_seq").getAsLong() != memberSeq) {
			return Backend.fail("Only the writer can delete this comment.");
		}
		store.getAsJsonArray("comments").remove(comment);
		return withParent(Backend.ok(), comment.get("type").getAsString(), comment.get("timeline_seq").getAsLong(), memberSeq, token);
	}

	private JsonObject addReply(JsonObject comment, BackendServer.Call call, long memberSeq) {
		if (call.get("contents").trim().isEmpty() && call.get("url").isEmpty()) {
			return Backend.fail("Please write a message.");
		}
		JsonObject reply = written(call, memberSeq);
		reply.addProperty("timeline_recomment_seq", ++nextSeq);
		reply.add("timeline_comment_seq", comment.get("timeline_comment_seq"));
		store.getAsJsonArray("recomments").add(reply);
		lastWrites.put(memberSeq + "@c" + comment.get("timeline_comment_seq").getAsInt(), System.currentTimeMillis());
		return with(Backend.ok(), "timeline_recomment", shown(reply, "r", memberSeq));
	}

	/** Refuses a write under the same parent or comment sooner than the cool time after the last. */
	private JsonObject coolTime(String under, long memberSeq) {
		Long last = lastWrites.get(memberSeq + "@" + under);
		long wait = last == null ? 0 : last + store.get("cooltime_seconds").getAsLong() * 1000 - System.currentTimeMillis();
		return wait > 0 ? Backend.fail(String.format("You can write again in %d seconds.", (wait + 999) / 1000)) : Backend.ok();
	}

	private JsonObject translations(BackendServer.Call call, Matcher m, long memberSeq) {
		String type = m.group(1);
		long parent = Long.parseLong(m.group(2));
		String part = m.group(3);
		if (part == null) {
			String lang = call.get("translate_lang");
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject translate : under("translates", "content_type", type, "content_seq", parent)) {
				if (lang.isEmpty() || translate.getAsJsonObject("lang").get("lang").getAsString().equals(lang)) {
					list.add(0, shown(translate, "t", memberSeq));
				}
			}
			return with(Backend.ok(), "translates", TimelinePaths.page(list, call));
		}
		if (call.method.equals("POST") && m.group(4) == null) {
			JsonObject lang = null;
			for (JsonElement l : store.getAsJsonArray("langs")) {
				if (l.getAsJsonObject().get("lang").getAsString().equals(part)) {
					lang = l.getAsJsonObject();
				}
			}
			if (lang == null || call.get("contents").trim().isEmpty()) {
				return Backend.fail(lang == null ? "This language is not offered." : "Please write a message.");
			}
			JsonObject translate = written(call, memberSeq);
			translate.addProperty("translate_seq", ++nextSeq);
			translate.addProperty("content_type", type);
			translate.addProperty("content_seq", parent);
			translate.add("lang", lang);
			store.getAsJsonArray("translates").add(translate);
			return with(Backend.ok(), "translate", shown(translate, "t", memberSeq));
		}
		JsonObject translate = part.matches("\\d+") ? find("translates", Integer.parseInt(part)) : null;
		if (translate == null) {
			return Backend.fail("This translation has been deleted.");
		}
		if (m.group(4) == null) {
			if (translate.get("member_seq").getAsLong() != memberSeq) {
				return Backend.fail("Only the writer can delete this translation.");
			}
			store.getAsJsonArray("translates").remove(translate);
			return Backend.ok();
		}
		boolean hide = m.group(4).equals("hide");
		mark(hide ? hides : loves, "t" + part, memberSeq, !call.method.equals("DELETE"));
		return hide ? with(Backend.ok(), "translate", shown(translate, "t", memberSeq)) : Backend.ok();
	}

	// Helpers

	private static int seqOf(JsonObject item) {
		for (String name : new String[] {"timeline_recomment_seq", "timeline_comment_seq", "translate_seq"}) {
			if (item.has(name)) {
				return item.get(name).getAsInt();
			}
		}
		return 0;
	}

	/** How many comments the item of the type ("timeline") has. */
	int count(String type, long parent) {
		data();
		return under("comments", "type", type, "timeline_seq", parent).size();
	}

	private JsonObject find(String list, int seq) {
		for (JsonElement item : store.getAsJsonArray(list)) {
			if (seqOf(item.getAsJsonObject()) == seq) {
				return item.getAsJsonObject();
			}
		}
		return null;
	}

	private List<JsonObject> under(String list, String typeName, String type, String parentName, long parent) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement item : store.getAsJsonArray(list)) {
			JsonObject o = item.getAsJsonObject();
			if (o.get(typeName).getAsString().equals(type) && o.get(parentName).getAsLong() == parent) {
				found.add(o);
			}
		}
		return found;
	}

	private List<JsonObject> replies(JsonObject comment, long memberSeq) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement item : store.getAsJsonArray("recomments")) {
			if (item.getAsJsonObject().get("timeline_comment_seq").getAsInt() == comment.get("timeline_comment_seq").getAsInt()) {
				list.add(shown(item.getAsJsonObject(), "r", memberSeq));
			}
		}
		return list;
	}

	/** Up to count items after the cursor (below it when newest first); a cursor under 1 starts at the top. */
	private static JsonArray page(List<JsonObject> items, String seqName, long last, int count, boolean newestFirst) {
		JsonArray page = new JsonArray();
		for (JsonObject item : items) {
			long seq = item.get(seqName).getAsLong();
			if (page.size() < Math.max(count, 1) && (last < 1 || (newestFirst ? seq < last : seq > last))) {
				page.add(item);
			}
		}
		return page;
	}

	private JsonObject written(BackendServer.Call call, long memberSeq) {
		JsonObject item = new JsonObject();
		item.addProperty("member_seq", memberSeq);
		item.addProperty("contents", call.get("contents"));
		item.addProperty("reg_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		if (!call.get("url").isEmpty()) {
			JsonObject media = new JsonObject();
			media.addProperty("url", call.get("url"));
			sizeOf(call.get("url"), media);
			JsonArray medias = new JsonArray();
			medias.add(media);
			item.add("medias", medias);
		}
		return item;
	}

	/** Width and height of a picture that this server holds. */
	private void sizeOf(String url, JsonObject media) {
		String root = backend.server.baseUrl() + BackendServer.IMAGES;
		try {
			byte[] file = url.startsWith(root) ? backend.image(url.substring(root.length())) : null;
			BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
			if (image != null) {
				media.addProperty("width", image.getWidth());
				media.addProperty("height", image.getHeight());
			}
		} catch (IOException e) {
			// a picture that cannot be read keeps no size
		}
	}

	private static void mark(Map<String, Set<Long>> marks, String key, long memberSeq, boolean on) {
		if (!marks.containsKey(key)) {
			marks.put(key, new LinkedHashSet<Long>());
		}
		if (on) {
			marks.get(key).add(memberSeq);
		} else {
			marks.get(key).remove(memberSeq);
		}
	}

	/** The item as the viewer sees it: its writer, love and hide counts and the viewer's own choices. */
	private JsonObject shown(JsonObject item, String kind, long memberSeq) {
		JsonObject copy = item.deepCopy();
		String key = kind + seqOf(item);
		Set<Long> loved = loves.containsKey(key) ? loves.get(key) : new LinkedHashSet<Long>();
		Set<Long> hid = hides.containsKey(key) ? hides.get(key) : new LinkedHashSet<Long>();
		copy.add("member", Backend.shown(backend.members.get(item.get("member_seq").getAsLong())));
		copy.addProperty("loveu_count", loved.size());
		copy.addProperty("hide_count", hid.size());
		copy.addProperty(kind.equals("t") ? "loveu_choose" : "is_loveu_choose", loved.contains(memberSeq));
		copy.addProperty(kind.equals("t") ? "hide_choose" : "is_comment_hide", hid.contains(memberSeq));
		return copy;
	}

	private JsonObject shownComment(JsonObject comment, long memberSeq) {
		JsonObject copy = shown(comment, "c", memberSeq);
		List<JsonObject> replies = replies(comment, memberSeq);
		boolean mine = false;
		for (JsonObject reply : replies) {
			mine |= reply.get("member_seq").getAsLong() == memberSeq;
		}
		copy.addProperty("recomment_count", replies.size());
		copy.addProperty("is_recomment_choose", mine);
		return copy;
	}

	/**
	 * Adds the parent item's comment count and the viewer's choice, under the key the app reads for
	 * its type; a community feed or timeline item comes whole, as their own paths show it, since
	 * their lists put it in place of the old one.
	 */
	private JsonObject withParent(JsonObject answer, String type, long parent, long memberSeq, String token) {
		List<JsonObject> comments = under("comments", "type", type, "timeline_seq", parent);
		boolean mine = false;
		for (JsonObject comment : comments) {
			mine |= comment.get("member_seq").getAsLong() == memberSeq;
		}
		String shownAs = type.equals("community") ? "community_feed" : type.equals("timeline") ? "timeline" : null;
		JsonObject shown = shownAs == null ? null : backend.answer(new BackendServer.Call("GET",
				(type.equals("community") ? "v3/community/feeds/" : "v3/timeline/") + parent + ".json", token));
		JsonObject item = shown != null && shown.has(shownAs) ? shown.getAsJsonObject(shownAs) : new JsonObject();
		item.addProperty("comment_count_str", String.valueOf(comments.size()));
		item.addProperty(type.equals("community") ? "community_feed_seq" : type.equals("cses") ? "cs_seq" : "timeline_seq", parent);
		item.addProperty("comment_count", comments.size());
		item.addProperty(type.equals("community") ? "is_comment_choose" : "comment_choose", mine);
		for (int i = 0; i < PARENT_KEYS.length; i += 2) {
			if (PARENT_KEYS[i].equals(type)) {
				answer.add(PARENT_KEYS[i + 1], item);
			}
		}
		return answer;
	}

	private static JsonObject with(JsonObject answer, String name, JsonElement value) {
		answer.add(name, value);
		return answer;
	}
}
