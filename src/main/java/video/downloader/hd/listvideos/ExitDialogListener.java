/*
 * Implements com.e.a.a.d_2 for the exit dialog, holding the MainActivity that a() finishes; b()
 * has an empty body.
 */
package video.downloader.hd.listvideos;

/**
 * Exit dialog handler: yes closes the screen, no stays.
 */
class ExitDialogListener implements com.e.a.a.d_2 {
    final MainActivity mainActivity;

    ExitDialogListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void a() {
        mainActivity.finish();
    }

    @Override
    public void b() {
    }
}
