/*
 * Response handler for the page fetch behind a search. It shows a loading dialog, then uses
 * regular expressions to pull the og:image URL, og:description and a qualities JSON object out of
 * the returned page. It shows the results only if that JSON parses. All extracted values go into
 * fields of the search fragment.
 */
package com.ixvafen.vidguide;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.RegexHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

class VideoInfoCallback extends TextHttpResponseHandler {
    final SearchFragment fragment;

    VideoInfoCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        this.fragment.progressDialog.setMessage("Loading...");
        this.fragment.progressDialog.show();
        this.fragment.clearResults();
        this.fragment.hideResults();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        this.fragment.pageSource = response;
        this.fragment.videoTitle = "";
        this.fragment.imageUrl = "";
        this.fragment.description = "";
        // Resetting qualitiesJson matters when parsing fails below: it then stays empty instead of
        // keeping the previous page's data.
        this.fragment.qualitiesJson = "";

        this.fragment.imageUrl = RegexHelper.extractFirstGroup(this.fragment.pageSource, "property=\"og:image\" content=\"([^\"]+)\"");
        this.fragment.description = RegexHelper.extractFirstGroup(this.fragment.pageSource, "property=\"og:description\" content=\"([^\"]+)\"");
        // The lazy group stops at the first }]}, which the pattern consumes, so that text is added
        // back. Example: "qualities":{"a":[{"u":"x"}]} yields {"a":[{"u":"x" and becomes
        // {"a":[{"u":"x"}]}.
        String match = RegexHelper.extractFirstGroup(this.fragment.pageSource, "\"qualities\":((.+?))\\}\\]\\}");
        if (!match.isEmpty()) {
            match = match + "}]}";
        }
        try {
            // An empty match makes JSONObject throw, which leads to the Nothing Found toast.
            JSONObject mainObject = new JSONObject(match);
            // Stored re-serialized from the parsed object. This method leaves the dialog open;
            // only onFailure and onFinish hide it.
            this.fragment.qualitiesJson = mainObject.toString();
            this.fragment.showResults();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Nothing Found ...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
        // hide rather than dismiss keeps the dialog so onStart can show it again.
        this.fragment.progressDialog.hide();
        Toast.makeText(this.fragment.getActivity(), "Conexion Faild!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        this.fragment.progressDialog.hide();
    }
}
