/*
 * Joins the first candidate word of each segment in a dictation result. Malformed JSON yields the
 * text gathered before the error, or an empty string.
 */
package com.smart.sxb.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the words out of a speech-dictation result ({"ws":[{"cw":[{"w":"…"}]}]}).
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Only candidate 0 of each segment is used; the other candidates are ignored.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
