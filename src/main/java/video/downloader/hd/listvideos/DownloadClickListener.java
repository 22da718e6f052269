/*
 * Opens the download dialog for position 0 of the item list given at construction. A null list,
 * which VideoTabSelectedListener passes when tab 0 is picked, shows a "choose Video" toast
 * instead.
 */
package video.downloader.hd.listvideos;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class DownloadClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final ArrayList items;

    DownloadClickListener(MainActivity activity, ArrayList items) {
        mainActivity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        if (items == null) {
            Toast.makeText(mainActivity.getApplicationContext(), "Please choose Video first.", Toast.LENGTH_SHORT).show();
            return;
        }

        mainActivity.showDownloadDialog(items, 0);
    }
}
