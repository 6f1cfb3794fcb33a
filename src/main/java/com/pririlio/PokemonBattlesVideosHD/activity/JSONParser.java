/*
 * Builds a URL from a base and URL-encoded parameters, sends it with the given HTTP method, reads
 * the whole body as UTF-8 and parses it into one JSONObject. Every failure is logged and becomes
 * null, so callers must check for null.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.util.Log;
import android.util.Pair;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends one HTTP request and reads its answer's body as a JSON object.
 */
class JSONParser {

    /**
     * params become the query string. Returns null when the request or the parse fails.
     */
    public JSONObject makeHttpRequest(String url, String method, List<Pair<String, String>> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (Pair<String, String> param : params) {
                // The first pair gets '?' and each later one '&'; e.g. [(a,1),(b,x y)] gives
                // ?a=1&b=x+y. An empty list leaves url unchanged; a null list throws inside the
                // try and yields null.
                query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(param.first, "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.second, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
            connection.setRequestMethod(method);
            // For an error status such as 404, getInputStream throws, so the method returns null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings; the '\n' put back is whitespace to the JSON
                // parser.
                body.append(line).append('\n');
            }
            reader.close();
            return new JSONObject(body.toString());
        } catch (Exception e) {
            Log.e("JSONParser", e.toString());
            return null;
        }
    }
}
