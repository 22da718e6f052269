/*
 * Receives the end of the media scan that DownloadProgressListener starts; onScanCompleted has an
 * empty body, so the path and URI are dropped.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener{
    final DownloadProgressListener listener;

    MediaScanListener(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
