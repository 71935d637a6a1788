// Stand-in for the app's own servers (see BackendServer): the paths of the profile, settings and
// candy store screens. Each member's settings, profile history and candy history are kept in
// memory, starting from the "profile" key of the data file. A candy purchase is billing: it is
// credited only once a test's own call has marked its order bought (TestBackend.buyCandies).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProfilePaths {

	private static final Pattern CANDY_PURCHASE = Pattern.compile("candy/purchase/google/point/(\\d+)\\.json");

	private final Backend backend;
	private JsonObject defaultSetting;
	private final Map<Long, JsonObject> settings = new HashMap<Long, JsonObject>();
	private final List<JsonObject> histories = new ArrayList<JsonObject>();
	private final List<JsonObject> candyHistories = new ArrayList<JsonObject>();
	/** Products by id, each with the candies it gives. */
	private JsonObject candyProducts;
	private final Set<String> creditedOrders = new HashSet<String>();
	/** Candy orders that the app store would confirm, as a test's own call marks them. */
	final Set<String> boughtOrders = new HashSet<String>();
	/** Profile photos sent to the image server, by their path under it. */
	final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

	ProfilePaths(Backend backend) {
		this.backend = backend;
	}

	/** Reads the data file's "profile" key at the first call, once Backend holds the file. */
	private void load() {
		JsonObject profile = backend.data.getAsJsonObject("profile");
		defaultSetting = profile.getAsJsonObject("setting");
		for (JsonElement history : profile.getAsJsonArray("histories")) {
			histories.add(history.getAsJsonObject());
		}
		for (JsonElement history : profile.getAsJsonArray("candy_histories")) {
			candyHistories.add(history.getAsJsonObject());
		}
		candyProducts = profile.getAsJsonObject("candy_products");
	}

	JsonObject answer(BackendServer.Call call) {
		if (defaultSetting == null) {
			load();
		}
		switch (call.path) {
		case "v3/member/setting.json":
			return setting(call);
		case "history/list.json":
			return page(histories, call.getLong("member_seq"), call);
		case "candy/history.json":
			return page(candyHistories, call.getLong("member_seq"), call);
		case "profile/add.json":
			return addPhoto(call);
		default:
			Matcher purchase = CANDY_PURCHASE.matcher(call.path);
			return purchase.matches() ? creditCandies(call, Integer.parseInt(purchase.group(1))) : null;
		}
	}

	/** GET reads the member's switches; POST sets "column" to "flag", or each "*_flag" given. */
	private JsonObject setting(BackendServer.Call call) {
		JsonObject member = backend.byToken(call.token);
		if (member == null) {
			return Backend.fail("Please log in again.");
		}
		long seq = member.get("member_seq").getAsLong();
		JsonObject setting = settings.get(seq);
		if (setting == null) {
			setting = defaultSetting.deepCopy();
			setting.addProperty("member_seq", seq);
			settings.put(seq, setting);
		}
		if ("POST".equals(call.method)) {
			if (call.params.containsKey("column")) {
				if (!setting.has(call.get("column")) || !call.get("flag").matches("[YN]")) {
					return Backend.fail("No such setting.");
				}
				setting.addProperty(call.get("column"), call.get("flag"));
			}
			for (Map.Entry<String, String> param : call.params.entrySet()) {
				if (param.getKey().endsWith("_flag") && setting.has(param.getKey())) {
					setting.addProperty(param.getKey(), param.getValue());
				}
			}
		}
		JsonObject answer = Backend.ok();
		answer.add("setting", setting);
		return answer;
	}

	/** The member's entries, newest first, "per_page" to a page. */
	private static JsonObject page(List<JsonObject> all, long memberSeq, BackendServer.Call call) {
		List<JsonObject> mine = new ArrayList<JsonObject>();
		for (JsonObject entry : all) {
			if (entry.get("member_seq").getAsLong() == memberSeq) {
				mine.add(0, entry);
			}
		}
		long page = Math.max(call.getLong("page"), 1);
		long perPage = call.getLong("per_page") > 0 ? call.getLong("per_page") : 20;
		JsonArray data = new JsonArray();
		for (long i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
			data.add(mine.get((int) i));
		}
		JsonObject answer = Backend.ok();
		answer.add("data", data);
		return answer;
	}

	/**
	 * Credits the candies of a purchase the store reported: once an order, for a product that
	 * gives that many candies.
	 */
	private JsonObject creditCandies(BackendServer.Call call, int candies) {
		JsonObject member = backend.members.get(call.getLong("member_seq"));
		if (member == null) {
			return Backend.fail("No such member.");
		}
		String product = call.get("product_id");
		if (!candyProducts.has(product) || candyProducts.get(product).getAsInt() != candies
				|| call.get("order_id").isEmpty() || call.get("code").isEmpty() || !boughtOrders.contains(call.get("order_id"))) {
			return Backend.fail("The purchase could not be verified.");
		}
		if (!creditedOrders.add(call.get("order_id"))) {
			return Backend.fail("This purchase has already been credited.");
		}
		int point = (member.has("point") ? member.get("point").getAsInt() : 0) + candies;
		member.addProperty("point", point);
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		JsonObject candy = new JsonObject();
		candy.add("member_seq", member.get("member_seq"));
		candy.addProperty("type", product.toUpperCase(Locale.US));
		candy.addProperty("candy_history_seq", candyHistories.size() + 1);
		candy.addProperty("reg_date", now);
		candy.addProperty("amount", candies);
		candy.addProperty("extra_amount", 0);
		candyHistories.add(candy);
		JsonObject history = new JsonObject();
		history.add("member_seq", member.get("member_seq"));
		history.addProperty("history_type", "candy");
		history.addProperty("history_seq", histories.size() + 1);
		history.addProperty("reg_date", now);
		history.addProperty("point", candies);
		history.addProperty("description", candies + " candies");
		histories.add(history);
		return backend.withMember(Backend.ok(), member);
	}

	/** Keeps an uploaded profile photo and answers where the image server serves it. */
	private JsonObject addPhoto(BackendServer.Call call) {
		if (call.upload == null || call.upload.length == 0) {
			return Backend.fail("No photo was sent.");
		}
		String name = "profile/uploads/" + (uploads.size() + 1) + ".jpg";
		uploads.put(name, call.upload);
		JsonObject data = new JsonObject();
		data.addProperty("url", backend.server.baseUrl() + BackendServer.IMAGES + name);
		JsonObject answer = Backend.ok();
		answer.add("data", data);
		return answer;
	}
}
