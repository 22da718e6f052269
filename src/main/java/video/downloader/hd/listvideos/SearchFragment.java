/*
 * Search tab of the downloader. onCreateView resets the choice and searches with the set or saved
 * query. search fetches it with a loading dialog. JsonParser.prepare must run on the response
 * before getInstance yields its progressive files. showFiles fills sources and the list rows side
 * by side, so a tapped position picks the matching source, which is handed to
 * MainActivity.initDownloadButton.
 */
package video.downloader.hd.listvideos;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import videos.hdmp4.newdownloader.R;

/**
 * Search tab. Fetches the query, a link to a video's player config, and lists its progressive
 * files, one row per size. Tapping a row chooses it for the download button.
 */
public class SearchFragment extends Fragment implements AdapterView.OnItemClickListener {

    private String query;
    /**
     * Kept in step with rows: entry i is the file shown at list position i. The field outlives the
     * view, so onCreateView clears it.
     */
    private final ArrayList<VideoSource> sources = new ArrayList<>();
    private ArrayAdapter<String> rows;
    MainActivity mainActivity;

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The single-choice row layout marks the tapped quality.
        rows = new ArrayAdapter<>(mainActivity, android.R.layout.simple_list_item_single_choice);
        ListView listView = (ListView) view.findViewById(R.id.qualities);
        listView.setAdapter(rows);
        listView.setOnItemClickListener(this);

        // A new list means nothing is chosen yet.
        sources.clear();
        mainActivity.initDownloadButton(null);
        // The pager adapter brings this fragment back after each search, so the saved query is
        // read again each time its view is made.
        String request = query;
        if (request == null) {
            request = mainActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("query_req", "");
        }
        if (!request.isEmpty()) search(request);
        return view;
    }

    private void search(String request) {
        mainActivity.showLoadingDialog();
        // The request text is fetched directly as the URL.
        new AsyncHttpClient().get(request, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    // prepare is called before getInstance, which reads the prepared data.
                    JsonParser.prepare(new JSONObject(response));
                    showFiles(JsonParser.getInstance().getProgressiveFiles());
                } catch (JSONException | IllegalAccessError e) {
                    showFiles(null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                showFiles(null);
            }

            @Override
            public void onFinish() {
                // Runs after either success or failure, so the dialog never stays open.
                mainActivity.hideLoadingDialog();
            }
        });
    }

    /**
     * Each file is named after its URL's last path segment and its size, e.g. "clip_640x360".
     */
    private void showFiles(ArrayList files) {
        if (files == null || files.isEmpty()) {
            Toast.makeText(mainActivity, "Nothing found", Toast.LENGTH_SHORT).show();
            return;
        }
        for (Object file : files) {
            Map<String, String> info = (Map<String, String>) file;
            String size = info.get("width") + "x" + info.get("height");
            // The regex strips only the last extension: ".../clip.mp4" with 640 and 360 gives
            // "clip_640x360", and "a.b.mp4" gives "a.b".
            String name = Uri.parse(info.get("url")).getLastPathSegment().replaceFirst("\\.[^.]*$", "");
            sources.add(new VideoSource(name + "_" + size, info.get("url")));
            // A missing width or height appears as "null" in both the row and the name.
            rows.add(info.get("width") + " x " + info.get("height"));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<VideoSource> chosen = new ArrayList<>();
        // A one-element list carries the tapped file, where null at view creation meant no choice.
        chosen.add(sources.get(position));
        mainActivity.initDownloadButton(chosen);
    }
}
