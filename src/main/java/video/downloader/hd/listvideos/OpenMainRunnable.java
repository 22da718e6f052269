/*
 * Starts this package's MainActivity without finishing the splash, so the splash stays beneath it
 * in the task.
 */
package video.downloader.hd.listvideos;

import android.content.Intent;

class OpenMainRunnable implements Runnable {
    final SplashScreenActivity activity;

    OpenMainRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
