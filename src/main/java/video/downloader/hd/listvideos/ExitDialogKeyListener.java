/*
 * Exit dialog key handler with the same Back-to-dismiss behaviour.
 */
package video.downloader.hd.listvideos;

/**
 * Back closes the exit dialog, as it does the download dialog.
 */
class ExitDialogKeyListener extends DownloadDialogKeyListener {

    ExitDialogKeyListener(MainActivity activity) {
        super(activity);
    }
}
