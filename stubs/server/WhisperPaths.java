// Stand-in for the app's own servers, whisper paths: whispers that fans send to hosts, listed
// for their senders and, by day folders, for the hosts they were sent to.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WhisperPaths {

	private final Backend backend;
	/** Whispers by sequence, oldest first; each keeps sender and host under member_seq and to_member_seq. */
	private final Map<Long, JsonObject> whispers = new LinkedHashMap<Long, JsonObject>();
	/** Folder sequences by "host|day". */
	private final Map<String, Long> folders = new LinkedHashMap<String, Long>();
	private long nextSeq = 1;
	private boolean loaded;

	WhisperPaths(Backend backend) {
		this.backend = backend;
	}

	JsonObject answer(BackendServer.Call call) {
		if (!loaded) {
			loaded = true;
			for (JsonElement whisper : backend.data.getAsJsonObject("whisper").getAsJsonArray("whispers")) {
				store(whisper.getAsJsonObject().deepCopy());
			}
		}
		switch (call.path) {
		case "whisper/list.json":
			return list(call);
		case "whisper/get.json":
			return get(call, false);
		case "whisper/get_honey.json":
			return get(call, true);
		case "whisper/del.json":
			return delete(call);
		case "whisper/add.json":
			return add(call);
		case "whisper_folder/list.json":
			return folderList(call);
		case "whisper/list_honey.json":
			return folderWhispers(call);
		default:
			return null;
		}
	}

	private void store(JsonObject whisper) {
		long seq = whisper.has("whisper_seq") ? whisper.get("whisper_seq").getAsLong() : nextSeq;
		whisper.addProperty("whisper_seq", seq);
		nextSeq = Math.max(nextSeq, seq + 1);
		whispers.put(seq, whisper);
		String key = whisper.get("to_member_seq").getAsLong() + "|" + day(whisper);
		if (!folders.containsKey(key)) {
			folders.put(key, (long) folders.size() + 1);
		}
	}

	private static String day(JsonObject whisper) {
		return whisper.get("reg_date").getAsString().substring(0, 10);
	}

	private static long seqOf(JsonObject whisper, String name) {
		return whisper.get(name).getAsLong();
	}

	private static JsonObject withData(JsonElement data) {
		JsonObject answer = Backend.ok();
		answer.add("data", data);
		return answer;
	}

	/** Newest first, the given page of per_page. */
	private static JsonArray page(List<JsonObject> items, BackendServer.Call call) {
		long page = Math.max(1, call.getLong("page"));
		long perPage = call.getLong("per_page") > 0 ? call.getLong("per_page") : 100;
		JsonArray shown = new JsonArray();
		for (int i = items.size() - 1 - (int) ((page - 1) * perPage), n = 0; i >= 0 && n < perPage; i--, n++) {
			shown.add(items.get(i));
		}
		return shown;
	}

	private JsonObject list(BackendServer.Call call) {
		long sender = call.getLong("member_seq");
		long host = call.getLong("to_member_seq");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject whisper : whispers.values()) {
			if (seqOf(whisper, "member_seq") == sender && (host <= 0 || seqOf(whisper, "to_member_seq") == host)) {
				JsonObject row = new JsonObject();
				for (String field : new String[] {"whisper_seq", "whisper_type", "view_flag", "reg_date"}) {
					row.add(field, whisper.get(field));
				}
				found.add(row);
			}
		}
		return withData(page(found, call));
	}

	private JsonObject get(BackendServer.Call call, boolean byHost) {
		JsonObject whisper = whispers.get(call.getLong("whisper_seq"));
		if (whisper == null) {
			return Backend.fail("This whisper is not there any more.");
		}
		if (byHost) {
			whisper.addProperty("view_flag", "Y");
		}
		JsonObject shown = whisper.deepCopy();
		JsonObject sender = backend.members.get(seqOf(whisper, "member_seq"));
		shown.addProperty("name", sender == null ? "" : sender.get("name").getAsString());
		JsonArray urls = new JsonArray();
		if (whisper.has("media")) {
			for (JsonElement file : whisper.getAsJsonArray("media")) {
				urls.add(served(file.getAsString()));
			}
		}
		shown.addProperty("audio_url", served(whisper.get("audio_url").getAsString()));
		shown.remove("media");
		shown.add("media_url", urls);
		shown.addProperty("media_count", String.valueOf(urls.size()));
		return withData(shown);
	}

	/** A file of the data folder's images as the image server serves it; empty and full URLs stay. */
	private String served(String file) {
		return file.isEmpty() || file.startsWith("http") ? file : backend.server.baseUrl() + BackendServer.IMAGES + file;
	}

	/** Deletes the sender's whispers named in whisper_seq, joined by "|". */
	private JsonObject delete(BackendServer.Call call) {
		long sender = call.getLong("member_seq");
		int deleted = 0;
		for (String seq : call.get("whisper_seq").split("\\|")) {
			JsonObject whisper = seq.matches("\\d+") ? whispers.get(Long.parseLong(seq)) : null;
			if (whisper != null && seqOf(whisper, "member_seq") == sender) {
				whispers.remove(seqOf(whisper, "whisper_seq"));
				deleted++;
			}
		}
		return deleted > 0 ? Backend.ok() : Backend.fail("No whisper of yours was deleted.");
	}

	private JsonObject add(BackendServer.Call call) {
		JsonObject host = backend.members.get(call.getLong("to_member_seq"));
		if (!backend.members.containsKey(call.getLong("member_seq")) || host == null || !Backend.isHost(host)) {
			return Backend.fail("A whisper needs its sender and a host.");
		}
		String type = call.get("whisper_type");
		if (call.get("contents").trim().isEmpty() && call.get("url").isEmpty() && call.get("audio_url").isEmpty()
				&& call.get("address").isEmpty()) {
			return Backend.fail("An empty whisper cannot be sent.");
		}
		// the write cost that the cool time check names comes from the writer's candies
		if (!AlarmsPaths.pay(backend.members.get(call.getLong("member_seq")),
				backend.data.getAsJsonObject("timeline").get("write_cost").getAsInt())) {
			return Backend.fail("You do not have enough candies.");
		}
		JsonObject whisper = new JsonObject();
		whisper.addProperty("member_seq", call.getLong("member_seq"));
		whisper.addProperty("to_member_seq", call.getLong("to_member_seq"));
		whisper.addProperty("whisper_type", type.isEmpty() ? "T" : type);
		whisper.addProperty("contents", call.get("contents"));
		whisper.addProperty("reg_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		whisper.addProperty("view_flag", "N");
		whisper.addProperty("address", call.get("address"));
		whisper.addProperty("x_pos", call.get("x_pos").isEmpty() ? 0 : Double.parseDouble(call.get("x_pos")));
		whisper.addProperty("y_pos", call.get("y_pos").isEmpty() ? 0 : Double.parseDouble(call.get("y_pos")));
		whisper.addProperty("audio_url", call.get("audio_url"));
		whisper.addProperty("audio_duration", Math.max(0, call.getLong("audio_duration")));
		JsonArray media = new JsonArray();
		for (String url : call.get("url").split(",")) {
			if (!url.trim().isEmpty()) {
				media.add(url.trim());
			}
		}
		whisper.add("media", media);
		store(whisper);
		return withData(whisper);
	}

	/** The host's folders, one a day that whispers came in, with their counts. */
	private JsonObject folderList(BackendServer.Call call) {
		long host = call.getLong("to_member_seq");
		Map<Long, JsonObject> shown = new LinkedHashMap<Long, JsonObject>();
		for (JsonObject whisper : whispers.values()) {
			if (host > 0 && seqOf(whisper, "to_member_seq") != host) {
				continue;
			}
			long folderSeq = folders.get(seqOf(whisper, "to_member_seq") + "|" + day(whisper));
			JsonObject folder = shown.get(folderSeq);
			if (folder == null) {
				folder = new JsonObject();
				folder.addProperty("whisper_folder_seq", folderSeq);
				folder.addProperty("folder_date", day(whisper));
				folder.addProperty("whisper_total_count", 0);
				folder.addProperty("whisper_unread_count", 0);
				shown.put(folderSeq, folder);
			}
			folder.addProperty("whisper_total_count", folder.get("whisper_total_count").getAsInt() + 1);
			if (!"Y".equals(whisper.get("view_flag").getAsString())) {
				folder.addProperty("whisper_unread_count", folder.get("whisper_unread_count").getAsInt() + 1);
			}
		}
		for (JsonObject folder : shown.values()) {
			folder.addProperty("view_flag", folder.get("whisper_unread_count").getAsInt() == 0 ? "Y" : "N");
		}
		return withData(page(new ArrayList<JsonObject>(shown.values()), call));
	}

	/** The whispers of one folder, with their senders. */
	private JsonObject folderWhispers(BackendServer.Call call) {
		long folderSeq = call.getLong("whisper_folder_seq");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject whisper : whispers.values()) {
			Long seq = folders.get(seqOf(whisper, "to_member_seq") + "|" + day(whisper));
			if (seq != null && seq == folderSeq) {
				JsonObject row = new JsonObject();
				row.add("whisper_seq", whisper.get("whisper_seq"));
				row.add("view_flag", whisper.get("view_flag"));
				row.add("reg_date", whisper.get("reg_date"));
				JsonObject sender = backend.members.get(seqOf(whisper, "member_seq"));
				for (String field : new String[] {"name", "country_code", "profile_image_url", "gender"}) {
					if (sender != null && sender.has(field)) {
						row.add(field, sender.get(field));
					}
				}
				found.add(row);
			}
		}
		return withData(page(found, call));
	}
}
