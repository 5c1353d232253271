/*
 * Static holders for live-match data, news data and two country lookup maps, shared across the app
 * for the life of the process. Nothing is initialised, so each getter returns null until its
 * setter runs, and values are handed out by reference, so edits through any caller are visible to
 * every other.
 */
package cric.statista.helper;

import java.util.HashMap;

public class DataHelper {
    private static Object liveMatchesData;
    private static Object newsData;
    private static HashMap<String, String> countriesAbbrvHashMap;
    private static HashMap<String, String> countriesFlagsHashMap;
	public static void setLiveMatchesData(Object myData) {
		liveMatchesData = myData;
	}
	public static Object getLiveMatchesData() {
		return liveMatchesData;
	}
	public static void setNewsData(Object newsData) {
		DataHelper.newsData = newsData;
	}
	public static Object getNewsData() {
		return newsData;
	}
	public static void setCountriesAbbrvHashMap(
			HashMap<String, String> countriesAbbrvHashMap) {
		DataHelper.countriesAbbrvHashMap = countriesAbbrvHashMap;
	}
	public static HashMap<String, String> getCountriesAbbrvHashMap() {
		return countriesAbbrvHashMap;
	}
	public static void setCountriesFlagsHashMap(
			HashMap<String, String> hashMap) {
		DataHelper.countriesFlagsHashMap = hashMap;
	}
	public static HashMap<String, String> getCountriesFlagsHashMap() {
		return countriesFlagsHashMap;
	}
}
