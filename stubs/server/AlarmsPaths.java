// Stand-in for the app's alarm store server paths (part of the backend replacement, see
// BackendServer): the store's photos, alarm sounds and sleep sounds from the "alarms" key of the
// data file, what each member bought, buying with the member's candies ("point"), the alarm and
// sleep functions bought the same way, and the weather the alarm and sleep screens show.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Purchases and candy spends live only in memory here and are gone when the server stops, unlike
 * the app's store, which keeps what members bought.
 */
final class AlarmsPaths {

	/** A page of a store list. */
	static final int PAGE = 30;
	private static final Pattern LIST = Pattern.compile("store/alarm/(purchase/)?list/(photo|sound|sleep_sound|all)\\.json");
	private static final Pattern PURCHASE = Pattern.compile("store/alarm/(photo|sound|sleep_sound)/purchase/(\\d+)\\.json");
	private static final Pattern FUNCTION = Pattern.compile("candy/function/(alarm|sleep)(/point)?\\.json");
	private static final String[] KINDS = {"photo", "sound", "sleep_sound"};

	private final Backend backend;
	private JsonObject store;
	/** Bought items by member and kind. */
	private final Map<Long, Map<String, Set<Long>>> bought = new HashMap<Long, Map<String, Set<Long>>>();

	AlarmsPaths(Backend backend) {
		this.backend = backend;
	}

	/** The data file's "alarms" key. */
	private JsonObject store() {
		if (store == null) {
			store = backend.data.getAsJsonObject("alarms");
		}
		return store;
	}

	JsonObject answer(BackendServer.Call call) {
		String path = call.path;
		if (path.equals("store/alarm/weather.json") || path.equals("store/alarm/tomorrow/weather.json")) {
			JsonObject answer = Backend.ok();
			answer.add("weather", store().get("weather"));
			return answer;
		}
		Matcher list = LIST.matcher(path);
		if (list.matches()) {
			return list(call, list.group(1) != null, list.group(2));
		}
		Matcher purchase = PURCHASE.matcher(path);
		if (purchase.matches()) {
			return purchase(call, purchase.group(1), Long.parseLong(purchase.group(2)));
		}
		Matcher function = FUNCTION.matcher(path);
		if (function.matches()) {
			return function(call, function.group(1), function.group(2) != null);
		}
		return null;
	}

	private Set<Long> bought(long memberSeq, String kind) {
		Map<String, Set<Long>> kinds = bought.get(memberSeq);
		if (kinds == null) {
			kinds = new HashMap<String, Set<Long>>();
			bought.put(memberSeq, kinds);
		}
		Set<Long> seqs = kinds.get(kind);
		if (seqs == null) {
			seqs = new LinkedHashSet<Long>();
			kinds.put(kind, seqs);
		}
		return seqs;
	}

	private static String listKey(String kind) {
		return kind + "s";
	}

	private static String seqKey(String kind) {
		return kind.equals("photo") ? "alarm_photo_seq" : kind.equals("sound") ? "alarm_sound_seq" : "sleep_sound_seq";
	}

	private JsonObject find(String kind, long seq) {
		for (JsonElement item : store().getAsJsonArray(listKey(kind))) {
			if (item.getAsJsonObject().get(seqKey(kind)).getAsLong() == seq) {
				return item.getAsJsonObject();
			}
		}
		return null;
	}

	private String fileUrl(String file) {
		return backend.server.baseUrl() + BackendServer.IMAGES + file;
	}

	/** An item as the member sees it: bought or not, and the file's address once bought. */
	private JsonObject shown(JsonObject item, String kind, long memberSeq) {
		JsonObject shown = item.deepCopy();
		String url = fileUrl(shown.remove("file").getAsString());
		boolean purchased = bought(memberSeq, kind).contains(item.get(seqKey(kind)).getAsLong());
		shown.addProperty("is_purchased", purchased);
		shown.addProperty("preview_url", url);
		if (kind.equals("photo")) {
			shown.addProperty("thumb_url", url);
			shown.addProperty("thumb_main_url", url);
		}
		if (purchased) {
			shown.addProperty("url", url);
		}
		return shown;
	}

	private JsonObject list(BackendServer.Call call, boolean boughtOnly, String kind) {
		JsonObject answer = Backend.ok();
		long memberSeq = call.getLong("member_seq");
		for (String each : KINDS) {
			if (!kind.equals("all") && !kind.equals(each)) {
				continue;
			}
			int offset = kind.equals("all") ? 0 : (int) Math.max(0, call.getLong("offset"));
			JsonArray items = new JsonArray();
			int index = 0;
			for (JsonElement item : store().getAsJsonArray(listKey(each))) {
				JsonObject shown = shown(item.getAsJsonObject(), each, memberSeq);
				if (boughtOnly && !shown.get("is_purchased").getAsBoolean()) {
					continue;
				}
				if (index++ >= offset && items.size() < PAGE) {
					items.add(shown);
				}
			}
			answer.add(listKey(each), items);
		}
		return answer;
	}

	/** Takes the price from the member's candies; false when there are too few. */
	static boolean pay(JsonObject member, int price) {
		int candies = member.has("point") ? member.get("point").getAsInt() : 0;
		if (candies < price) {
			return false;
		}
		member.addProperty("point", candies - price);
		return true;
	}

	private JsonObject purchase(BackendServer.Call call, String kind, long seq) {
		JsonObject member = backend.members.get(call.getLong("member_seq"));
		if (member == null) {
			return Backend.fail("No such member.");
		}
		JsonObject item = find(kind, seq);
		if (item == null) {
			return Backend.fail("No such item.");
		}
		long memberSeq = member.get("member_seq").getAsLong();
		boolean free = item.has("is_free") && item.get("is_free").getAsBoolean();
		if (!bought(memberSeq, kind).contains(seq)) {
			if (!free && !pay(member, item.get("point").getAsInt())) {
				return Backend.fail("You do not have enough candies.");
			}
			bought(memberSeq, kind).add(seq);
		}
		JsonObject answer = backend.withMember(Backend.ok(), member);
		answer.add(kind, shown(item, kind, memberSeq));
		return answer;
	}

	/** The alarm or sleep function: its price, or buying it. */
	private JsonObject function(BackendServer.Call call, String name, boolean priceOnly) {
		int price = store().get(name + "_function_point").getAsInt();
		if (priceOnly) {
			JsonObject answer = Backend.ok();
			answer.addProperty("point", price);
			return answer;
		}
		JsonObject member = backend.members.get(call.getLong("member_seq"));
		if (member == null) {
			return Backend.fail("No such member.");
		}
		String enabled = "is_" + name + "_enabled";
		if (!(member.has(enabled) && member.get(enabled).getAsBoolean())) {
			if (!pay(member, price)) {
				return Backend.fail("You do not have enough candies.");
			}
			member.addProperty(enabled, true);
		}
		return backend.withMember(Backend.ok(), member);
	}
}
