/*
 * Search tab for the guide screen. searchUrl fetches the entered text as a URL with
 * VideoInfoCallback, which is given this fragment. showResults then reads description, imageUrl
 * and qualitiesJson from the fields, so they must be set before it runs. It loads the image
 * separately and replaces the child download panel with a VideoDownloadFragment built from
 * parallel "names" and "urls" lists. clearResults empties the image and description and removes
 * that panel.
 */
package com.ixvafen.vidguide;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.VideoDownloadFragment;
import cz.msebera.android.httpclient.Header;
import videos.hdmp4.newdownloader.R;

/**
 * Search tab. A pasted or typed page link is fetched; its image, description and first three mp4
 * qualities are shown.
 */
public class SearchFragment extends Fragment {
    EditText urlInput;
    ProgressDialog progressDialog;
    long lastPasteTime;
    /**
     * These fields are shared with the listeners and callback built with this fragment;
     * showResults reads only description, imageUrl and qualitiesJson.
     */
    String pageSource;
    String videoTitle;
    String imageUrl;
    String description;
    String qualitiesJson;
    private View results;
    private ImageView imageView;
    private TextView descriptionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_url, container, false);
        urlInput = (EditText) view.findViewById(R.id.url_input);
        urlInput.setOnEditorActionListener(new UrlEditorActionListener(this));
        view.findViewById(R.id.paste).setOnClickListener(new PasteClickListener(this));
        view.findViewById(R.id.clear).setOnClickListener(new ClearClickListener(this));
        view.findViewById(R.id.share).setOnClickListener(new ShareLinkClickListener(this, getActivity().getPackageName()));
        results = view.findViewById(R.id.results);
        imageView = (ImageView) view.findViewById(R.id.image);
        descriptionView = (TextView) view.findViewById(R.id.description);
        progressDialog = new ProgressDialog(getActivity());
        // The results stay hidden until showResults makes them visible.
        hideResults();
        return view;
    }

    void searchUrl(EditText input) {
        // The field text is used verbatim as the request URL.
        new AsyncHttpClient().get(input.getText().toString(), new VideoInfoCallback(this));
    }

    void clearResults() {
        imageView.setImageDrawable(null);
        descriptionView.setText("");
        // The panel is a child fragment, so the child manager must be used to find and remove it.
        Fragment panel = getChildFragmentManager().findFragmentById(R.id.download_panel);
        if (panel != null) {
            getChildFragmentManager().beginTransaction().remove(panel).commit();
        }
    }

    void hideResults() {
        results.setVisibility(View.GONE);
    }

    /**
     * Shows the description, the image and a download panel for the first three qualities that
     * have an mp4 entry.
     */
    void showResults() throws JSONException {
        descriptionView.setText(description);
        // imageUrl must not be null here. A failed image request leaves the image view as it was.
        if (!imageUrl.isEmpty()) {
            new AsyncHttpClient().get(imageUrl, new BinaryHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                    imageView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable e) {
                }
            });
        }

        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        JSONObject qualities = new JSONObject(qualitiesJson);
        // Stops once three qualities are found. Each key contributes only its first mp4 entry, and
        // keys with none don't count: {"240":[{"type":"video/webm"}],
        // "360":[{"type":"video/mp4","url":u}]} gives names ["360"] and urls [u].
        for (Iterator<String> keys = qualities.keys(); keys.hasNext() && names.size() < 3; ) {
            String quality = keys.next();
            JSONArray entries = qualities.getJSONArray(quality);
            for (int i = 0; i < entries.length(); i++) {
                if ("video/mp4".equals(entries.getJSONObject(i).optString("type"))) {
                    names.add(quality);
                    // Names and URLs are added together, so index i of each list describes the
                    // same quality, as VideoDownloadFragment expects.
                    urls.add(entries.getJSONObject(i).getString("url"));
                    break;
                }
            }
        }
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("names", names);
        arguments.putStringArrayList("urls", urls);
        VideoDownloadFragment panel = new VideoDownloadFragment();
        panel.setArguments(arguments);
        // replace drops any earlier panel, so a new search never stacks two.
        getChildFragmentManager().beginTransaction().replace(R.id.download_panel, panel).commit();
        results.setVisibility(View.VISIBLE);
    }
}
