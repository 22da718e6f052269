/*
 * Keeps a JSON response whose "request" object must exist, and turns request.files.progressive
 * into a list of string maps with the keys url, width and height.
 */
package video.downloader.hd.listvideos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a single parsed response for the whole process. prepare replaces it and getInstance reads
 * it.
 */
public class JsonParser {

	private static JsonParser instance;

	private JSONObject root;
	private JSONObject request;

	private JsonParser(JSONObject jr) throws JSONException {
		this.root = jr;
		// A root without "request" throws here, so prepare keeps no instance for it.
		this.request = root.getJSONObject("request");
	}

	public static JsonParser getInstance() {
		// Throws until prepare has succeeded once. A failed prepare leaves any earlier instance
		// in place.
		if (instance == null)
			throw new IllegalAccessError("JsonPaser has null data. Must call prepare() first");
		return instance;
	}

	public static void prepare(JSONObject jr) {
		try {
			instance = new JsonParser(jr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives one map per progressive entry, in array order. Width and height are stored as strings
	 * even when the JSON holds numbers, because getString converts them. One missing key in any
	 * entry discards the whole list and returns null, not a partial list.
	 */
	public ArrayList getProgressiveFiles() {
		ArrayList<Map<String, String>> files = new ArrayList<>();

		try {
			JSONObject jFiles = request.getJSONObject("files");
			JSONArray jProgressive = jFiles.getJSONArray("progressive");
			for (int i = 0; i < jProgressive.length(); i++) {
				HashMap<String, String> fileInfo = new HashMap<>();
				JSONObject file = jProgressive.getJSONObject(i);
				String url = file.getString("url");
				String width = file.getString("width");
				String height = file.getString("height");
				fileInfo.put("url", url);
				fileInfo.put("width", width);
				fileInfo.put("height", height);
				files.add(fileInfo);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			files = null;
		}

		return files;
	}
}
