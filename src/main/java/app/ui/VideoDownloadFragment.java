/*
 * Shows a download panel for up to three video qualities and saves the chosen one into the
 * download folder. onCreateView pairs the "names" and "urls" argument lists by index, hides a
 * button whose name is absent, and resolves the folder from the "path" setting. Every listener is
 * built with this fragment. startDownload picks a free file name, resets the progress views and
 * passes url, file and a DownloadProgressListener to com.d.a.d_2.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import videos.hdmp4.newdownloader.R;

/**
 * Download panel: up to three quality buttons from the "names" and "urls" arguments, the progress
 * of the running download, and Open, Share, Delete and Share folder once it is done.
 */
public class VideoDownloadFragment extends Fragment {
    /**
     * Each name and its URL come from the same index of the two argument lists, and both are null
     * when the lists are shorter.
     */
    String firstUrl;
    String firstName;
    String secondUrl;
    String secondName;
    String thirdUrl;
    String thirdName;
    /**
     * Holds either the "path" setting as stored or the default folder ending in a separator; new
     * File accepts both forms.
     */
    String folderPath;
    /**
     * Absolute path of the file the latest startDownload chose; it is set before the download
     * starts and is null until then.
     */
    String filePath;
    TextView statusText;
    ProgressBar progressBar;
    View progressContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_download, container, false);
        firstName = argument("names", 0);
        firstUrl = argument("urls", 0);
        secondName = argument("names", 1);
        secondUrl = argument("urls", 1);
        thirdName = argument("names", 2);
        thirdUrl = argument("urls", 2);
        showButton(view, R.id.first_video, firstName, new FirstVideoClickListener(this));
        showButton(view, R.id.second_video, secondName, new SecondVideoClickListener(this));
        showButton(view, R.id.third_video, thirdName, new ThirdVideoClickListener(this));

        // "DEFAULT" marks an unset preference. VideoListFragment.refreshList uses the same key and
        // sentinel, so both screens resolve the same folder.
        String path = getActivity().getSharedPreferences(getResources().getString(R.string.pref_appname), Context.MODE_PRIVATE).getString("path", "DEFAULT");
        folderPath = path.equals("DEFAULT")
                ? Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.foldername) + File.separator
                : path;

        statusText = (TextView) view.findViewById(R.id.status_text);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        progressContainer = view.findViewById(R.id.progress_container);
        view.findViewById(R.id.open_file).setOnClickListener(new OpenFileClickListener(this));
        view.findViewById(R.id.share_file).setOnClickListener(new ShareFileClickListener(this));
        view.findViewById(R.id.delete_file).setOnClickListener(new DeleteFileClickListener(this));
        view.findViewById(R.id.share_folder).setOnClickListener(new ShareFolderClickListener(this));
        return view;
    }

    private String argument(String key, int index) {
        ArrayList<String> values = getArguments().getStringArrayList(key);
        // An index past the end gives null instead of an exception: names ["360", "720"] leaves
        // thirdName null, so the third button is hidden.
        return index < values.size() ? values.get(index) : null;
    }

    private static void showButton(View view, int id, String name, View.OnClickListener listener) {
        Button button = (Button) view.findViewById(id);
        // GONE also frees the button's space; the text and listener are still set on a hidden
        // button.
        button.setVisibility(name == null ? View.GONE : View.VISIBLE);
        button.setText(name);
        button.setOnClickListener(listener);
    }

    /**
     * Downloads url into the folder as name, with ".mp4" for a video. An earlier file of that name
     * is kept: the new one gets a number, e.g. "720(1).mp4".
     */
    void startDownload(String url, String type, String name) {
        File folder = new File(folderPath);
        // The result is ignored, because mkdirs also returns false when the folder already exists.
        folder.mkdirs();
        String extension = type.equals("video") ? ".mp4" : "";
        File file = new File(folder, name + extension);
        // Counts up until a name is free. With "720.mp4" and "720(1).mp4" present, the file
        // becomes "720(2).mp4"; a non-video "720" becomes "720(1)".
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, name + "(" + i + ")" + extension);
        }
        filePath = file.getAbsolutePath();
        // Progress is reset before the new download, so a previous run's value is not shown.
        progressContainer.setVisibility(View.GONE);
        progressBar.setProgress(0);
        statusText.setText("Downloading ...");
        new com.d.a.d_2(url, file, new DownloadProgressListener(this)).b();
    }
}
