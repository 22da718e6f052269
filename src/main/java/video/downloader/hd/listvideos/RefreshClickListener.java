/*
 * Rebuilds the downloaded-videos list of VideoListFragment when refresh is tapped. It shows
 * MainActivity's loading dialog, then scans DownloadAll on a worker thread and builds one
 * VideoItem per file name with a mini video thumbnail. Back on the UI thread, it replaces the
 * fragment's videoItems, shows either a new VideoListAdapter or the empty text, and dismisses the
 * dialog.
 */
package video.downloader.hd.listvideos;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import videos.hdmp4.newdownloader.R;

class RefreshClickListener implements View.OnClickListener {
    final VideoListFragment fragment;

    RefreshClickListener(VideoListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mainActivity.showLoadingDialog();

        // Looked up through the activity, so this finds the first view with id listvideos in the
        // whole activity rather than only in this fragment's view.
        fragment.listView = (ListView) fragment.mainActivity.findViewById(R.id.listvideos);
        // The folder is scanned and thumbnails decoded off the UI thread, so the loading dialog
        // shows meanwhile; the views change back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Filled only on the worker and given to the fragment inside the UI runnable, so
                // the adapter never sees the list while it is still growing.
                final ArrayList videoItems = new ArrayList();
                //Nap cac video da duoc download vao trong list
                String[] listFiles = {};
                File videoFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DownloadAll" + File.separator);
                if (videoFolder.isDirectory()) {
                    listFiles = videoFolder.list();
                }
                // list() gives null for a folder that cannot be read, e.g. without storage permission.
                if (listFiles == null) listFiles = new String[]{};

                for (int i = 0; i < listFiles.length; i++) {

                    String path1 = Environment.getExternalStorageDirectory() + File.separator + "DownloadAll" + File.separator;

                    // createVideoThumbnail gives null for a file it cannot decode. The item is
                    // still added, so every name in the folder shows up, some without an image.
                    Bitmap bMap = ThumbnailUtils.createVideoThumbnail(path1 + listFiles[i], MediaStore.Images.Thumbnails.MINI_KIND);

                    // Example: a file a.mp4 gives an item with path <storage>/DownloadAll/a.mp4,
                    // its thumbnail, and the display name a.mp4.
                    VideoItem video = new VideoItem(path1 + listFiles[i], bMap, listFiles[i]);
                    Log.e("Video:" + i + " File name", listFiles[i]);

                    videoItems.add(video);
                }

                fragment.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.videoItems = videoItems;
                        // A new adapter is built on each refresh instead of updating the old one,
                        // and the list is shown again if an earlier empty scan hid it.
                        if (videoItems.size() != 0) {
                            fragment.emptyView.setVisibility(View.GONE);
                            fragment.listView.setVisibility(View.VISIBLE);
                            VideoListAdapter customAdapter = new VideoListAdapter(fragment.mainActivity, R.layout.custom_list_layout, fragment.videoItems);
                            fragment.listView.setAdapter(customAdapter);
                        } else {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.listView.setVisibility(View.GONE);
                        }

                        // Reached on both branches, after the views are settled.
                        fragment.mainActivity.hideLoadingDialog();
                    }
                });
            }
        }).start();
    }
}
