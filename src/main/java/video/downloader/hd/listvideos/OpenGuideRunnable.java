/*
 * Moves from the splash to the guide. Finishing the splash right after starting the guide keeps
 * Back from returning to it.
 */
package video.downloader.hd.listvideos;

import android.content.Intent;

/**
 * Opens the guide's main screen and closes the splash.
 */
class OpenGuideRunnable implements Runnable {
    final SplashScreenActivity activity;

    OpenGuideRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, com.ixvafen.vidguide.MainActivity.class));
        activity.finish();
    }
}
