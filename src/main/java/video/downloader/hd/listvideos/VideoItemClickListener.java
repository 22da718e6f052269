/*
 * Plays a tapped downloaded video by sending ACTION_VIEW for a file URI built from the item's
 * path. The type is always video/mp4, whatever the file's extension, and the fragment starts the
 * activity.
 */
package video.downloader.hd.listvideos;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final VideoListFragment fragment;

    VideoItemClickListener(VideoListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoItem bean = (VideoItem) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(bean.getUrl())),
                "video/mp4");
        fragment.startActivity(intent);
    }
}
