// Stand-in for Google's time zone service (outside, cannot be had), which the map screen asks for
// the time zone of a place: answers the zone of the place's longitude, one hour each 15 degrees.
package server;

import com.google.gson.JsonObject;

final class MapsPaths {

	JsonObject answer(BackendServer.Call call) {
		if (!call.path.equals("maps/api/timezone/json")) {
			return null;
		}
		JsonObject answer = new JsonObject();
		String[] location = call.get("location").split(",");
		if (location.length != 2) {
			answer.addProperty("status", "INVALID_REQUEST");
			return answer;
		}
		// Google's service gives the place's named zone with its offsets; this stub only rounds
		// the longitude.
		long hours = Math.round(Double.parseDouble(location[1].trim()) / 15.0);
		answer.addProperty("status", "OK");
		// the Etc zones count the other way: Etc/GMT-9 is nine hours ahead
		answer.addProperty("timeZoneId", hours == 0 ? "Etc/GMT" : "Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours));
		return answer;
	}
}
