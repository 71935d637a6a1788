// Stand-in for the app's own servers, ranking, notice, notification and suggestion paths: the
// hosts' ranks computed from the points of the data file by day, week and month, and a ranked
// member's profile (v3/member/<seq>); notices;
// each member's notifications; the members' suggestions, with the ones they write stored.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RankingNoticePaths {

	private static final Pattern PERIOD = Pattern.compile("v3/rank/(weekly|monthly)/([0-9-]+)\\.json");
	private static final Pattern SUGGESTION = Pattern.compile("v3/cses/(\\d+)\\.json");
	private static final Pattern MEMBER = Pattern.compile("v3/member/(\\d+)\\.json");

	private final Backend backend;
	private JsonObject data;
	private final List<JsonObject> suggestions = new ArrayList<JsonObject>();

	RankingNoticePaths(Backend backend) {
		this.backend = backend;
	}

	JsonObject answer(BackendServer.Call call) {
		if (data == null) {
			data = backend.data.getAsJsonObject("ranking_notice");
			for (JsonElement suggestion : data.getAsJsonArray("suggestions")) {
				suggestions.add(suggestion.getAsJsonObject());
			}
		}
		switch (call.path) {
		case "v3/rank.json":
			return rank(call);
		case "v3/rank/daily.json":
			return period(call, "daily", latestDay());
		case "notice/list.json":
			return withData(page(items("notices", -1), call.getLong("page"), call.getLong("per_page")));
		case "notice/get.json":
			return notice(call.getLong("notice_seq"));
		case "alram/v2/list.json":
			return withData(page(items("notifications", call.getLong("member_seq")), 1, 100));
		case "v3/cses.json":
			return "POST".equals(call.method) ? writeSuggestion(call) : suggestionPage(call);
		default:
			Matcher period = PERIOD.matcher(call.path);
			if (period.matches()) {
				return period(call, period.group(1), period.group(2));
			}
			Matcher suggestion = SUGGESTION.matcher(call.path);
			if (suggestion.matches()) {
				return suggestion(Long.parseLong(suggestion.group(1)));
			}
			Matcher member = MEMBER.matcher(call.path);
			if (!member.matches()) {
				return null;
			}
			JsonObject found = backend.members.get(Long.parseLong(member.group(1)));
			return found == null ? Backend.fail("No such member.") : backend.withMember(Backend.ok(), found);
		}
	}

	private static JsonObject withData(JsonElement list) {
		JsonObject answer = Backend.ok();
		answer.add("data", list);
		return answer;
	}

	/** Items of the given page, count a page; items come newest first. */
	private static JsonArray page(List<JsonObject> items, long page, long count) {
		JsonArray shown = new JsonArray();
		long from = (Math.max(1, page) - 1) * (count > 0 ? count : 20);
		for (long i = from; i < items.size() && i < from + (count > 0 ? count : 20); i++) {
			shown.add(items.get((int) i));
		}
		return shown;
	}

	/** The data file's list under the key, newest first; with a member, only that member's. */
	private List<JsonObject> items(String key, long memberSeq) {
		List<JsonObject> items = new ArrayList<JsonObject>();
		for (JsonElement item : data.getAsJsonArray(key)) {
			JsonObject object = item.getAsJsonObject();
			if (memberSeq < 0 || object.get("member_seq").getAsLong() == memberSeq) {
				items.add(0, object);
			}
		}
		return items;
	}

	private JsonObject notice(long seq) {
		for (JsonObject notice : items("notices", -1)) {
			if (notice.get("notice_seq").getAsLong() == seq) {
				return withData(notice);
			}
		}
		return Backend.fail("This notice is not there any more.");
	}

	// Ranking

	private static String periodOf(String kind, String date) {
		LocalDate day = LocalDate.parse(date);
		if (kind.equals("weekly")) {
			return day.get(IsoFields.WEEK_BASED_YEAR) + "-" + String.format("%02d", day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
		}
		return kind.equals("monthly") ? date.substring(0, 7) : date;
	}

	private String latestDay() {
		String latest = "";
		for (JsonElement point : data.getAsJsonArray("points")) {
			String date = point.getAsJsonObject().get("date").getAsString();
			latest = date.compareTo(latest) > 0 ? date : latest;
		}
		return latest;
	}

	/** The periods that have points, oldest first. */
	private TreeSet<String> periods(String kind) {
		TreeSet<String> periods = new TreeSet<String>();
		for (JsonElement point : data.getAsJsonArray("points")) {
			periods.add(periodOf(kind, point.getAsJsonObject().get("date").getAsString()));
		}
		return periods;
	}

	/** The hosts with points in the period, most points first, each with its rank and its move since the period before. */
	private List<JsonObject> ranks(String kind, String period) {
		Map<Long, Integer> points = new HashMap<Long, Integer>();
		for (JsonElement element : data.getAsJsonArray("points")) {
			JsonObject point = element.getAsJsonObject();
			if (periodOf(kind, point.get("date").getAsString()).equals(period)) {
				points.merge(point.get("member_seq").getAsLong(), point.get("point").getAsInt(), Integer::sum);
			}
		}
		List<Long> order = new ArrayList<Long>(points.keySet());
		order.sort((a, b) -> points.get(b) - points.get(a));
		String before = periods(kind).lower(period);
		List<JsonObject> previous = before == null ? null : ranks(kind, before);
		List<JsonObject> ranks = new ArrayList<JsonObject>();
		for (Long seq : order) {
			JsonObject member = backend.members.get(seq);
			if (member == null) {
				continue;
			}
			JsonObject rank = new JsonObject();
			rank.add("member", Backend.shown(member));
			rank.addProperty("rank", ranks.size() + 1);
			rank.addProperty("rank_point", points.get(seq));
			rank.addProperty("has_rank", true);
			int was = previous == null ? 0 : rankOf(previous, seq);
			rank.addProperty("diff", was == 0 ? 0 : was - (ranks.size() + 1));
			ranks.add(rank);
		}
		return ranks;
	}

	private static int rankOf(List<JsonObject> ranks, long seq) {
		for (JsonObject rank : ranks) {
			if (rank.getAsJsonObject("member").get("member_seq").getAsLong() == seq) {
				return rank.get("rank").getAsInt();
			}
		}
		return 0;
	}

	private static JsonArray array(List<JsonObject> items) {
		JsonArray array = new JsonArray();
		for (JsonObject item : items) {
			array.add(item);
		}
		return array;
	}

	private JsonObject rank(BackendServer.Call call) {
		JsonObject member = backend.byToken(call.token);
		long seq = member == null ? -1 : member.get("member_seq").getAsLong();
		JsonObject answer = Backend.ok();
		JsonObject summary = new JsonObject();
		summary.addProperty("member_seq", seq);
		Map<String, String> kinds = new TreeMap<String, String>();
		kinds.put("weekly", periods("weekly").isEmpty() ? "" : periods("weekly").last());
		kinds.put("monthly", periods("monthly").isEmpty() ? "" : periods("monthly").last());
		kinds.put("daily", latestDay());
		for (Map.Entry<String, String> kind : kinds.entrySet()) {
			List<JsonObject> ranks = ranks(kind.getKey(), kind.getValue());
			answer.add(kind.getKey() + "_rank_members", array(ranks));
			int mine = rankOf(ranks, seq);
			summary.addProperty(kind.getKey() + "_rank", mine);
			summary.addProperty("has_" + kind.getKey() + "_rank", mine > 0);
			summary.addProperty(kind.getKey() + "_diff", mine > 0 ? ranks.get(mine - 1).get("diff").getAsInt() : 0);
		}
		answer.add("summary", summary);
		JsonArray weeks = new JsonArray();
		int index = 0;
		for (String week : periods("weekly").descendingSet()) {
			LocalDate monday = LocalDate.parse(week.substring(0, 4) + "-01-04")
					.with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, Long.parseLong(week.substring(5)))
					.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
			JsonObject meta = new JsonObject();
			meta.addProperty("rank_weekly_seq", ++index);
			meta.addProperty("year_week", week);
			meta.addProperty("start_date", monday.toString());
			meta.addProperty("end_date", monday.plusDays(6).toString());
			meta.addProperty("reg_date", monday.toString());
			weeks.add(meta);
		}
		answer.add("weeks", weeks);
		JsonArray months = new JsonArray();
		index = 0;
		for (String month : periods("monthly").descendingSet()) {
			JsonObject meta = new JsonObject();
			meta.addProperty("rank_monthly_seq", ++index);
			meta.addProperty("year_month", month);
			meta.addProperty("reg_date", month);
			months.add(meta);
		}
		answer.add("months", months);
		return answer;
	}

	private JsonObject period(BackendServer.Call call, String kind, String period) {
		List<JsonObject> ranks = ranks(kind, period);
		JsonObject answer = Backend.ok();
		answer.add("rank_members", page(ranks, call.getLong("page"), call.getLong("count")));
		JsonObject member = backend.byToken(call.token);
		int mine = member == null ? 0 : rankOf(ranks, member.get("member_seq").getAsLong());
		if (mine > 0) {
			answer.add("my_rank_member", ranks.get(mine - 1));
		}
		return answer;
	}

	// Suggestions

	private JsonObject shownSuggestion(JsonObject suggestion) {
		JsonObject shown = suggestion.deepCopy();
		JsonObject writer = backend.members.get(suggestion.get("member_seq").getAsLong());
		shown.add("member", writer == null ? new JsonObject() : Backend.shown(writer));
		return shown;
	}

	private JsonObject suggestionPage(BackendServer.Call call) {
		JsonObject member = backend.byToken(call.token);
		boolean mine = "Y".equals(call.get("mine"));
		if (mine && member == null) {
			return Backend.fail("Please log in again.");
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject suggestion : suggestions) {
			if (!mine || suggestion.get("member_seq").getAsLong() == member.get("member_seq").getAsLong()) {
				found.add(0, shownSuggestion(suggestion));
			}
		}
		JsonObject answer = Backend.ok();
		answer.add("cses", page(found, call.getLong("page"), 20));
		return answer;
	}

	private JsonObject suggestion(long seq) {
		for (JsonObject suggestion : suggestions) {
			if (suggestion.get("cs_seq").getAsLong() == seq) {
				JsonObject answer = Backend.ok();
				answer.add("cs", shownSuggestion(suggestion));
				return answer;
			}
		}
		return Backend.fail("This suggestion is not there any more.");
	}

	private JsonObject writeSuggestion(BackendServer.Call call) {
		JsonObject member = backend.byToken(call.token);
		if (member == null) {
			return Backend.fail("Please log in again.");
		}
		if (call.get("title").trim().isEmpty() || call.get("contents").trim().isEmpty()) {
			return Backend.fail("A suggestion needs a title and a text.");
		}
		long seq = 1;
		for (JsonObject suggestion : suggestions) {
			seq = Math.max(seq, suggestion.get("cs_seq").getAsLong() + 1);
		}
		JsonObject suggestion = new JsonObject();
		suggestion.addProperty("cs_seq", seq);
		suggestion.addProperty("member_seq", member.get("member_seq").getAsLong());
		suggestion.addProperty("title", call.get("title"));
		suggestion.addProperty("contents", call.get("contents"));
		suggestion.addProperty("reg_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		suggestion.addProperty("comment_count", 0);
		suggestion.add("medias", new JsonArray());
		suggestions.add(suggestion);
		JsonObject answer = Backend.ok();
		answer.add("cs", shownSuggestion(suggestion));
		return answer;
	}
}
