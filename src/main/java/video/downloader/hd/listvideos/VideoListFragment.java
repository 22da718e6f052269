/*
 * Lists the videos saved in DownloadAll on external storage with thumbnails, or shows an empty
 * text when there are none. onCreateView scans the folder on the UI thread and builds one
 * VideoItem per file name. It then wires item clicks to VideoItemClickListener and the refresh
 * button to RefreshClickListener, which repeats the scan off the UI thread. The fields are
 * package-visible because those listeners read and replace them.
 */
package video.downloader.hd.listvideos;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import videos.hdmp4.newdownloader.R;

public class VideoListFragment extends Fragment {

    /**
     * RefreshClickListener replaces this list as a whole rather than changing it in place.
     */
    ArrayList videoItems;
    ListView listView;
    Button refreshButton;
    /**
     * Cast from getActivity, so this fragment only works inside MainActivity.
     */
    MainActivity mainActivity;
    TextView emptyView;

    public void setItemClickListener() {
        listView.setOnItemClickListener(new VideoItemClickListener(this));
    }

    public void setRefreshListener() {
        refreshButton.setOnClickListener(new RefreshClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainActivity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_download, container, false);

        videoItems = new ArrayList();
        listView = (ListView) view.findViewById(R.id.listvideos);
        refreshButton = (Button) view.findViewById(R.id.refresh_btn);
        emptyView = (TextView)view.findViewById(R.id.TextID);

        // Hidden first, and shown below only when the folder gives no names.
        emptyView.setVisibility(View.GONE);

        //Nap cac video da duoc download vao trong list
        String[] listFiles = {};
        File videoFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DownloadAll" + File.separator);
        // If DownloadAll is missing or cannot be read (list() gives null, e.g. without storage
        // permission), the empty array is kept, which shows the empty text instead of the list.
        if (videoFolder.isDirectory()) {
            listFiles = videoFolder.list();
        }
        if (listFiles == null) listFiles = new String[]{};

        if (listFiles.length != 0) {
            for (int i = 0; i < listFiles.length; i++) {

                String path1 = Environment.getExternalStorageDirectory() + File.separator + "DownloadAll" + File.separator;

                Bitmap bMap = ThumbnailUtils.createVideoThumbnail(path1 + listFiles[i], MediaStore.Images.Thumbnails.MINI_KIND);

                // Example: clip.mp4 gives path <storage>/DownloadAll/clip.mp4 and display name
                // clip.mp4.
                VideoItem video = new VideoItem(path1 + listFiles[i], bMap, listFiles[i]);
                Log.e("Video:" + i + " File name", listFiles[i]);

                videoItems.add(video);
                // A new adapter over the same growing list is set on every pass, and the last one,
                // holding all items, is the one that stays.
                VideoListAdapter customAdapter = new VideoListAdapter(mainActivity, R.layout.custom_list_layout, videoItems);
                listView.setAdapter(customAdapter);
            }
        } else {
            // On an empty or unreadable folder the list is hidden; a later refresh that finds
            // files makes it visible again.
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        // Both listeners are attached on either branch, so refresh works even when the tab starts
        // empty.
        setItemClickListener();
        setRefreshListener();

        return view;
    }
}
