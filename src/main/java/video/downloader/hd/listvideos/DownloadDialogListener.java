/*
 * Keeps the item list and position that the download dialog acts on. Callbacks a and b both show
 * any loaded interstitial and then load a new one. Only a also calls downloadVideo with the URL
 * and name of that item and shows a toast.
 */
package video.downloader.hd.listvideos;

import android.widget.Toast;

import java.util.ArrayList;

class DownloadDialogListener implements com.e.a.a.d_2 {
    final MainActivity mainActivity;
    final ArrayList items;
    final int position;

    DownloadDialogListener(MainActivity activity, ArrayList items, int position) {
        mainActivity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public void a() {
        // Show comes before load because loadInterstitialAd replaces the interstitialAd field with
        // an ad that has not loaded yet.
        mainActivity.showInterstitialAd();
        mainActivity.loadInterstitialAd();
        mainActivity.downloadVideo(((VideoSource) items.get(position)).getUrl(), ((VideoSource) items.get(position)).getName());
        Toast.makeText(mainActivity.getApplicationContext(), "Downloading video! Please wait for a moment!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void b() {
        mainActivity.showInterstitialAd();
        mainActivity.loadInterstitialAd();
    }
}
