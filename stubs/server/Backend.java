// Stand-in for the app's own servers (see BackendServer): the data it holds in memory and the
// answer to each path the app calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Backend {

	private static final String[] SNS_TYPES = {"facebook", "twitter", "weibo", "qq"};
	private static final String[] PROFILE_FIELDS = {"name", "gender", "profile_image_url", "birth_year", "birth_month",
			"birth_day", "country_code", "timezone", "x_pos", "y_pos"};
	private static final Pattern FOLLOW = Pattern.compile("v3/follow/(\\d+)\\.json");
	private static final Pattern MAIN_HOST = Pattern.compile("v3/member/main_host/(\\d+)\\.json");
	private static final Pattern MEMBER = Pattern.compile("v3/member/(\\d+)\\.json");

	final BackendServer server;
	private final Path imageDir;
	/** Members by sequence, hosts among them; each keeps its password under "passwd". */
	final Map<Long, JsonObject> members = new LinkedHashMap<Long, JsonObject>();
	private final Map<String, Long> tokens = new HashMap<String, Long>();
	private final Map<Long, Set<Long>> follows = new HashMap<Long, Set<Long>>();
	private final JsonObject intro;
	/** The whole data file; each area of paths reads its own key. */
	final JsonObject data;
	private final TimelinePaths timeline = new TimelinePaths(this);
	private final AlarmsPaths alarms = new AlarmsPaths(this);
	final StorePaths store = new StorePaths(this);
	private final MapsPaths maps = new MapsPaths();
	final CommentsPaths comments = new CommentsPaths(this);
	final CommunityPaths community = new CommunityPaths(this);
	final SharePaths share = new SharePaths(this);
	private final WhisperPaths whisper = new WhisperPaths(this);
	private final RankingNoticePaths rankingNotice = new RankingNoticePaths(this);
	final ProfilePaths profile = new ProfilePaths(this);

	/**
	 * Members, tokens and follows are held only in memory here, starting from the data file on
	 * each run, so nothing a call changes outlives the server, unlike the app's own servers.
	 */
	Backend(BackendServer server, Path dataFile) throws IOException {
		this.server = server;
		this.imageDir = dataFile.toAbsolutePath().getParent().resolve("images");
		JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement member : data.getAsJsonArray("members")) {
			JsonObject m = member.getAsJsonObject();
			members.put(m.get("member_seq").getAsLong(), m);
		}
		intro = data.getAsJsonObject("intro");
		this.data = data;
	}

	byte[] image(String path) throws IOException {
		if (community.uploads.containsKey(path)) {
			return community.uploads.get(path);
		}
		if (profile.uploads.containsKey(path)) {
			return profile.uploads.get(path);
		}
		if (share.sound(path) != null) {
			return share.sound(path);
		}
		Path file = imageDir.resolve(path).normalize();
		return file.startsWith(imageDir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
	}

	synchronized JsonObject answer(BackendServer.Call call) {
		String path = call.path;
		// each area of paths answers its own, null when the path is not its
		JsonObject timelineAnswer = timeline.answer(call); if (timelineAnswer != null) return timelineAnswer;
		JsonObject alarmsAnswer = alarms.answer(call); if (alarmsAnswer != null) return alarmsAnswer;
		JsonObject storeAnswer = store.answer(call); if (storeAnswer != null) return storeAnswer;
		JsonObject mapsAnswer = maps.answer(call); if (mapsAnswer != null) return mapsAnswer;
		JsonObject commentsAnswer = comments.answer(call);
		if (commentsAnswer != null) return commentsAnswer;
		JsonObject communityAnswer = community.answer(call);
		if (communityAnswer != null) return communityAnswer;
		JsonObject shareAnswer = share.answer(call);
		if (shareAnswer != null) return shareAnswer;
		JsonObject whisperAnswer = whisper.answer(call); if (whisperAnswer != null) return whisperAnswer;
		JsonObject rankingNoticeAnswer = rankingNotice.answer(call); if (rankingNoticeAnswer != null) return rankingNoticeAnswer;
		JsonObject profileAnswer = profile.answer(call); if (profileAnswer != null) return profileAnswer;
		if (path.startsWith("intro/imgs/")) {
			return introImages();
		}
		switch (path) {
		case "v3/auth/email.json":
			return loginByEmail(call.get("email"), call.get("passwd"));
		case "v3/auth/sns.json":
			return loginBySns(call.get("sns_type"), call.get("sns_id"));
		case "member/add.json":
		case "v2/member/sns/create.json":
			return join(call);
		case "member/email_check.json":
			return findByEmail(call.get("email")) == null && call.get("email").contains("@")
					? ok() : fail("This email cannot be used.");
		case "member/passwd_reset.json":
			return findByEmail(call.get("email")) != null ? ok() : fail("No member has this email.");
		case "v3/member/update.json":
			return update(call);
		case "member/set_name.json":
			return setField(call, "name");
		case "member/set_gender.json":
			return setField(call, "gender");
		case "member/profile_image_url.json":
			return setField(call, "profile_image_url");
		case "member/logout.json":
			return logout(call.getLong("member_seq"));
		case "member/del.json":
			return delete(call.getLong("member_seq"));
		case "v2/member/host/list.json":
			return withHosts(ok(), hosts(false));
		case "v3/follow/hosts.json":
			return followed(call, true);
		case "v3/follow/groups.json":
			return followed(call, false);
		case "v3/follow/all.json":
			return followAll(call);
		case "v3/unfollow/all.json":
			return unfollowAll(call);
		default:
			Matcher follow = FOLLOW.matcher(path);
			Matcher mainHost = MAIN_HOST.matcher(path);
			Matcher member = MEMBER.matcher(path);
			if (mainHost.matches()) {
				return setMainHost(call, Long.parseLong(mainHost.group(1)));
			}
			if (member.matches()) {
				JsonObject found = members.get(Long.parseLong(member.group(1)));
				return found == null ? fail("No such member.") : withMember(ok(), found);
			}
			return follow.matches() ? follow(call, Long.parseLong(follow.group(1))) : null;
		}
	}

	// Answers

	static JsonObject ok() {
		JsonObject answer = new JsonObject();
		answer.addProperty("response", 1);
		answer.addProperty("result", 1);
		answer.addProperty("msg", "");
		return answer;
	}

	static JsonObject fail(String message) {
		JsonObject answer = new JsonObject();
		answer.addProperty("response", 1);
		answer.addProperty("result", 0);
		answer.addProperty("msg", message);
		return answer;
	}

	/** The member as the app sees it: everything but the password. */
	static JsonObject shown(JsonObject member) {
		JsonObject copy = member.deepCopy();
		copy.remove("passwd");
		return copy;
	}

	JsonObject withMember(JsonObject answer, JsonObject member) {
		answer.add("member", shown(member));
		return answer;
	}

	private static JsonObject withHosts(JsonObject answer, List<JsonObject> hosts) {
		JsonArray list = new JsonArray();
		for (JsonObject host : hosts) {
			list.add(shown(host));
		}
		answer.add("hosts", list);
		return answer;
	}

	// Intro

	private JsonObject introImages() {
		JsonObject img = new JsonObject();
		img.add("intro_image_seq", intro.get("intro_image_seq"));
		JsonArray medias = new JsonArray();
		for (JsonElement media : intro.getAsJsonArray("medias")) {
			JsonObject m = media.getAsJsonObject();
			JsonObject shown = new JsonObject();
			shown.add("intro_image_media_seq", m.get("intro_image_media_seq"));
			shown.addProperty("url", server.baseUrl() + BackendServer.IMAGES + m.get("file").getAsString());
			medias.add(shown);
		}
		img.add("medias", medias);
		JsonObject answer = ok();
		answer.add("img", img);
		return answer;
	}

	// Members

	private JsonObject findByEmail(String email) {
		for (JsonObject member : members.values()) {
			if (member.has("email") && member.get("email").getAsString().equalsIgnoreCase(email)) {
				return member;
			}
		}
		return null;
	}

	private JsonObject findBySns(String type, String id) {
		for (JsonObject member : members.values()) {
			if (!id.isEmpty() && member.has(type + "_id") && member.get(type + "_id").getAsString().equals(id)) {
				return member;
			}
		}
		return null;
	}

	JsonObject byToken(String token) {
		Long seq = token == null ? null : tokens.get(token);
		return seq == null ? null : members.get(seq);
	}

	private JsonObject loggedIn(JsonObject member) {
		String token = UUID.randomUUID().toString();
		tokens.put(token, member.get("member_seq").getAsLong());
		JsonObject answer = withMember(ok(), member);
		answer.addProperty("token", token);
		return answer;
	}

	private JsonObject loginByEmail(String email, String passwd) {
		JsonObject member = findByEmail(email);
		if (member == null || !member.has("passwd") || !member.get("passwd").getAsString().equals(passwd)) {
			return fail("The email or password is not right.");
		}
		return loggedIn(member);
	}

	private JsonObject loginBySns(String type, String id) {
		JsonObject member = findBySns(type, id);
		return member == null ? fail("This account has not joined yet.") : loggedIn(member);
	}

	private JsonObject join(BackendServer.Call call) {
		JsonObject member = new JsonObject();
		String email = call.get("email");
		if (!email.isEmpty()) {
			if (call.get("passwd").isEmpty()) {
				return fail("A password is needed.");
			}
			if (findByEmail(email) != null) {
				return fail("This email is already in use.");
			}
			member.addProperty("email", email);
			member.addProperty("passwd", call.get("passwd"));
		} else {
			String type = call.get("type").isEmpty() ? call.get("sns_type") : call.get("type");
			String id = call.get(type + "_id").isEmpty() ? call.get("sns_id") : call.get(type + "_id");
			if (!java.util.Arrays.asList(SNS_TYPES).contains(type) || id.isEmpty()) {
				return fail("An email or a social network account is needed.");
			}
			if (findBySns(type, id) != null) {
				return fail("This account has already joined.");
			}
			member.addProperty(type + "_id", id);
		}
		long seq = members.isEmpty() ? 1 : Collections.max(members.keySet()) + 1;
		member.addProperty("member_seq", seq);
		member.addProperty("reg_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		for (String field : PROFILE_FIELDS) {
			if (!call.get(field).isEmpty()) {
				member.addProperty(field, value(call, field));
			}
		}
		long mainHost = call.getLong("main_host_member_seq");
		JsonObject host = members.get(mainHost);
		if (host != null && isHost(host)) {
			member.addProperty("is_mainhost_setted", true);
			member.add("main_host_member", shown(host));
			follows(seq).add(mainHost);
		}
		members.put(seq, member);
		return withMember(ok(), member);
	}

	private JsonObject update(BackendServer.Call call) {
		JsonObject member = byToken(call.token);
		if (member == null) {
			return fail("Please log in again.");
		}
		for (String field : PROFILE_FIELDS) {
			if (call.params.containsKey(field)) {
				member.addProperty(field, value(call, field));
			}
		}
		return withMember(ok(), member);
	}

	/** A parameter's value; the SNS join sends the gender as a code (1 male, 2 female), members hold "m" or "f". */
	static String value(BackendServer.Call call, String field) {
		String value = call.get(field);
		return field.equals("gender") && value.matches("[012]") ? new String[] {"", "m", "f"}[Integer.parseInt(value)] : value;
	}

	private JsonObject setField(BackendServer.Call call, String field) {
		JsonObject member = members.get(call.getLong("member_seq"));
		if (member == null) {
			return fail("No such member.");
		}
		member.addProperty(field, value(call, field));
		return withMember(ok(), member);
	}

	private JsonObject logout(long seq) {
		if (!members.containsKey(seq)) {
			return fail("No such member.");
		}
		tokens.values().removeIf(s -> s == seq);
		return ok();
	}

	private JsonObject delete(long seq) {
		if (members.remove(seq) == null) {
			return fail("No such member.");
		}
		tokens.values().removeIf(s -> s == seq);
		follows.remove(seq);
		return ok();
	}

	// Hosts and follows

	static boolean isHost(JsonObject member) {
		return member.has("is_host") && member.get("is_host").getAsBoolean();
	}

	private List<JsonObject> hosts(boolean groupsOnly) {
		List<JsonObject> hosts = new ArrayList<JsonObject>();
		for (JsonObject member : members.values()) {
			if (isHost(member) && (!groupsOnly || (member.has("is_group_host") && member.get("is_group_host").getAsBoolean()))) {
				hosts.add(member);
			}
		}
		return hosts;
	}

	Set<Long> follows(long seq) {
		Set<Long> set = follows.get(seq);
		if (set == null) {
			set = new LinkedHashSet<Long>();
			follows.put(seq, set);
		}
		return set;
	}

	/** The hosts with whether the member follows each; only the followed ones when followedOnly. */
	private List<JsonObject> followedHosts(long seq, boolean followedOnly) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject host : hosts(false)) {
			boolean following = follows(seq).contains(host.get("member_seq").getAsLong());
			if (following || !followedOnly) {
				JsonObject shown = host.deepCopy();
				shown.addProperty("following", following);
				list.add(shown);
			}
		}
		return list;
	}

	/** Someone who has not joined yet (no token) sees every host, none followed. */
	private JsonObject followed(BackendServer.Call call, boolean followedOnly) {
		JsonObject member = byToken(call.token);
		if (member == null && followedOnly) {
			return fail("Please log in again.");
		}
		return withHosts(ok(), followedHosts(member == null ? -1 : member.get("member_seq").getAsLong(), followedOnly));
	}

	private JsonObject followAll(BackendServer.Call call) {
		JsonObject member = byToken(call.token);
		if (member == null) {
			return fail("Please log in again.");
		}
		for (JsonObject host : hosts(false)) {
			follows(member.get("member_seq").getAsLong()).add(host.get("member_seq").getAsLong());
		}
		return ok();
	}

	private JsonObject unfollowAll(BackendServer.Call call) {
		JsonObject member = byToken(call.token);
		if (member == null) {
			return fail("Please log in again.");
		}
		follows(member.get("member_seq").getAsLong()).clear();
		return withHosts(ok(), followedHosts(member.get("member_seq").getAsLong(), false));
	}

	/** The member's best host; with update_follow the member follows it too. */
	private JsonObject setMainHost(BackendServer.Call call, long hostSeq) {
		JsonObject member = byToken(call.token);
		if (member == null) {
			return fail("Please log in again.");
		}
		JsonObject host = members.get(hostSeq);
		if (host == null || !isHost(host)) {
			return fail("No such host.");
		}
		member.addProperty("is_mainhost_setted", true);
		member.addProperty("is_mainhost_deleted", false);
		member.add("main_host_member", shown(host));
		if ("true".equals(call.get("update_follow"))) {
			follows(member.get("member_seq").getAsLong()).add(hostSeq);
		}
		return withMember(ok(), member);
	}

	private JsonObject follow(BackendServer.Call call, long hostSeq) {
		JsonObject member = byToken(call.token);
		if (member == null) {
			return fail("Please log in again.");
		}
		JsonObject host = members.get(hostSeq);
		if (host == null || !isHost(host)) {
			return fail("No such host.");
		}
		long seq = member.get("member_seq").getAsLong();
		if ("DELETE".equals(call.method)) {
			follows(seq).remove(hostSeq);
		} else {
			follows(seq).add(hostSeq);
		}
		return withHosts(ok(), followedHosts(seq, false));
	}
}
