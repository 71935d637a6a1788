/*
 * Turns a timezone lookup for a device location into a country code. The JSON timeZoneId is kept,
 * the location is reverse-geocoded to one address, and the code and timezone go to
 * saveCountryAndProceed; a null response, no address, a numeric code or any exception falls back
 * to detectCountry.
 */
package com.privalia.tara;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.privalia.tara.api.callback.Callback;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONObject;

final class LocationTimezoneCallback implements Callback {
	final Location location;
	final SplashActivity splashActivity;

	LocationTimezoneCallback(SplashActivity paramSplashActivity, Location paramLocation) {
		splashActivity = paramSplashActivity;
		location = paramLocation;
	}

	@Override
	public final void onResult(Object paramObject) {
		JSONObject localJSONObject = (JSONObject) paramObject;
		if (localJSONObject == null) {
			splashActivity.detectCountry();
		} else {
			try {
				String str1 = localJSONObject.getString("timeZoneId");
				Geocoder localGeocoder = new Geocoder(
						splashActivity.getApplicationContext(),
						Locale.getDefault());
				double d1 = location.getLatitude();
				double d2 = location.getLongitude();
				// getFromLocation may block on a network lookup; maxResults 1 means only the first
				// address is considered.
				List<Address> localList = localGeocoder.getFromLocation(d1, d2, 1);
				if ((localList != null) && (localList.size() > 0)) {
					Address localAddress = localList.get(0);
					String str2 = localAddress.getCountryCode();
					// A country code that parses as a number is rejected in favour of
					// detectCountry, e.g. "82" fails while "KR" goes through.
					boolean bool = NumberUtils.isNumber(str2);
					if (bool) {
						splashActivity.detectCountry();
					} else {
						splashActivity.saveCountryAndProceed(
								localAddress.getCountryCode(), str1);
					}
				} else {
					splashActivity.detectCountry();
				}
			} catch (Exception localException) {
				// A missing timeZoneId throws JSONException and a geocoder failure throws
				// IOException; both end here.
				splashActivity.detectCountry();
				localException.printStackTrace();
			}
		}
	}
}
