/*
 * Dialog key handler that dismisses the dialog on Back and passes other keys to default handling.
 */
package video.downloader.hd.listvideos;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back closes the download dialog.
 */
class DownloadDialogKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity mainActivity;

    DownloadDialogKeyListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves other keys to the dialog. Back is handled for both press and
        // release.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        dialog.dismiss();
        return true;
    }
}
