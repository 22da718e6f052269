/*
 * Downloads the third video by passing thirdUrl, "video" and thirdName to startDownload. On
 * Android M and later, a missing write-external-storage permission causes only the runtime request
 * with code 112, and this click ends without a download, so a second tap is needed once access is
 * given. Earlier versions grant the permission at install and download immediately.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

class ThirdVideoClickListener implements View.OnClickListener {
    final VideoDownloadFragment fragment;

    ThirdVideoClickListener(VideoDownloadFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(fragment.getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        112);
            } else {
                fragment.startDownload(fragment.thirdUrl, "video", fragment.thirdName);
            }
        } else {
            fragment.startDownload(fragment.thirdUrl, "video", fragment.thirdName);
        }
    }
}
