/*
 * Reports a download's progress back to VideoDownloadFragment through its status text and progress
 * bar. The overload of a that takes only the task shows "Download Completed!" and asks the media
 * scanner to index filePath. The overload with an int and a String shows the task id, error code
 * and message, and resets the bar to 0. The overload with sizes shows the percent and a size
 * string.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.view.View;

class DownloadProgressListener implements com.d.a.m {
    final VideoDownloadFragment fragment;

    DownloadProgressListener(VideoDownloadFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The byte count is rebuilt from the whole-number percent, so it is rounded down to the
     * percent. Example: total 2500000 at 40 gives "1.0/2.5MB", total 1500 at 40 gives "0.6/1.5Kb",
     * and total 800 at 50 gives "400/800".
     */
    private String formatProgress(int progress, long total) {
        long current = (total * progress) / 100;
        if (total >= 1000000) {
            return String.format("%.1f", (current / 1000000.0f)) + "/" + String.format("%.1f", (total / 1000000.0f)) + "MB";
        }
        if (total >= 1000) {
            return String.format("%.1f", (current / 1000.0f)) + "/" + String.format("%.1f", (total / 1000.0f)) + "Kb";
        }
        return current + "/" + total;
    }

    @Override
    public void a(com.d.a.d_2 task) {
        fragment.statusText.setText("Download Completed!");
        fragment.progressContainer.setVisibility(View.VISIBLE);
        try {
            // Any exception from the scan request is dropped, so the completed text stays shown.
            MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{fragment.filePath}, null, new MediaScanListener(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void a(com.d.a.d_2 task, int error, String msg) {
        int mDownloadId = task.c();
        fragment.statusText.setText("Download id: " + mDownloadId + " Failed: ErrorCode " + error + ", " + msg);
        fragment.progressBar.setProgress(0);
    }

    @Override
    public void a(com.d.a.d_2 task, long total, long downloaded, int progress) {
        fragment.statusText.setText("Downloading ... " + progress + "%  " + formatProgress(progress, total));
        fragment.progressBar.setProgress(progress);
    }
}
