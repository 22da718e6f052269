/*
 * Hosts three tabs in a ViewPager: search, downloaded videos and guide. It also owns the actions
 * that the listeners call: saving a video through the system DownloadManager into DownloadAll on
 * external storage, the download and exit dialogs, a loading dialog, and an interstitial ad.
 * onCreate builds the pager and creates the first ad. Listeners call showInterstitialAd before
 * loadInterstitialAd, so a ready ad is shown before the field is replaced. interstitialAd has to
 * exist before showInterstitialAd or onResume run.
 */
package video.downloader.hd.listvideos;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import videos.hdmp4.newdownloader.R;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    SectionsPagerAdapter pagerAdapter;

    EditText searchField;
    ImageButton searchButton;
    FloatingActionButton downloadButton;

    /**
     * Editor for the MyPref preferences; onCreate uses it to reset etatmsg.
     */
    SharedPreferences.Editor prefsEditor;

    /**
     * Created by showLoadingDialog; hideLoadingDialog dismisses whichever dialog was created last.
     */
    private ProgressDialog progressDialog;
    private String destinationUri;

    private InterstitialAd interstitialAd;

    void initSearchButton() {
        // Click bieu tuong Search
        searchButton = (ImageButton) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * Any exception on the way is printed and dropped, so the caller goes on as if the download
     * were queued.
     */
    public void downloadVideo(String urlDown, String nameVideo) {
        try {
            String rootDir = Environment.getExternalStorageDirectory() + File.separator + "DownloadAll" + File.separator;
            File rootFile = new File(rootDir);
            // mkdir creates only DownloadAll itself, so the external storage root must already
            // exist.
            if (rootFile.exists() == false) rootFile.mkdir();

            // The name comes from the video source, so a name that resolves outside DownloadAll,
            // such as one starting with "../", returns without downloading. Example: "clip"
            // resolves to DownloadAll/clip.mp4 and passes the check.
            if (!isInsideFolder(rootFile, nameVideo + ".mp4")) return;

            // The extension follows the first of .mp4, .3gp or .avi found anywhere in the URL. If
            // none is found, .mp4 is used.
            if (urlDown.contains(".mp4"))
                destinationUri = "file://" + rootDir + "/" + nameVideo + ".mp4";
            else if (urlDown.contains(".3gp"))
                destinationUri = "file://" + rootDir + "/" + nameVideo + ".3gp";
            else if (urlDown.contains(".avi"))
                destinationUri = "file://" + rootDir + "/" + nameVideo + ".avi";
            else
                destinationUri = "file://" + rootDir + "/" + nameVideo + ".mp4";

            Uri uri = Uri.parse(urlDown);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationUri(Uri.parse(destinationUri));
            // The system notification shows while the file downloads and stays after it finishes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // The id that enqueue returns is not kept, so nothing here follows the transfer
            // afterwards.
            manager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links, so a name counts as inside only if its
     * resolved path starts with the folder path. The trailing separator stops a sibling folder
     * such as DownloadAllX from passing as inside.
     */
    private static boolean isInsideFolder(File folder, String name) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return new File(folder, name).getCanonicalPath().startsWith(base);
    }

    /**
     * VideoTabSelectedListener calls this with null, which makes the button show the choose-video
     * toast.
     */
    public void initDownloadButton(final ArrayList items) {
        // CLick button Download
        downloadButton = (FloatingActionButton) findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(new DownloadClickListener(this, items));

    }

    /**
     * pos picks the item that DownloadDialogListener downloads. The dialog closes on back and on a
     * touch outside, and its key presses also go to DownloadDialogKeyListener.
     */
    public void showDownloadDialog(final ArrayList items, final int pos) {
        Dialog dialog = com.e.a.a.a_2.a(this, R.drawable.ic_launcher, R.string.title_down,
                R.string.yes_down, R.string.no_down, R.string.descript_down,
                new DownloadDialogListener(this, items, pos));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DownloadDialogKeyListener(this));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Every call swaps in a new, unloaded ad built from the admob_interstitial_id string, so any
     * ad that is ready must be shown before this runs.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(MainActivity.this.getResources().getString(R.string.admob_interstitial_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * An ad that is still loading is skipped, not waited for.
     */
    public void showInterstitialAd(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * setupWithViewPager installs its own tab listener, so this has to run after it for
     * VideoTabSelectedListener to be the one in effect. That class calls super, so tabs still
     * switch pages.
     */
    void setupTabListener(){
        tabLayout.setOnTabSelectedListener(new VideoTabSelectedListener(this, viewPager));
    }

    /**
     * The dialog can be cancelled with back but not by touching outside it.
     */
    public void showLoadingDialog(){
        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setTitle("");
        progressDialog.setMessage("Loading data. Please wait...");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    public void hideLoadingDialog(){
        progressDialog.dismiss();
    }

    /**
     * onBackPressed opens this instead of finishing the activity; ExitDialogListener decides what
     * confirming does.
     */
    public void showExitDialog(){
        Dialog dialog = com.e.a.a.a_2.a(this, R.drawable.ic_launcher, R.string.title_exit, R.string.yes_exit,
                R.string.no_exit, R.string.description_exit, new ExitDialogListener(this));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new ExitDialogKeyListener(this));
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        searchField = (EditText) findViewById(R.id.query_search);

        // onResume runs after onCreate and loads into this same object, so it must be created here
        // first.
        loadInterstitialAd();

        //SharedPreferences
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        prefsEditor = pref.edit();
        // etatmsg goes back to 0 on every launch. commit writes synchronously, so the logged read
        // below already sees 0.
        prefsEditor.putInt("etatmsg", 0);
        prefsEditor.commit();
        Log.e("", Integer.toString(pref.getInt("etatmsg", 1)));

        //SectionsPagerAdapter, Tạo các tag tương ứng trong layout
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The tab order sets the positions: 0 Search, 1 Download, 2 Guide. SearchClickListener
        // rebuilds the tabs in the same order, and VideoTabSelectedListener relies on position 0.
        pagerAdapter.addFragment(new SearchFragment(), "Search");
        pagerAdapter.addFragment(new VideoListFragment(), "Download");
        pagerAdapter.addFragment(new GuideFragment(), "Guide");
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setTabTextColors(Color.WHITE, -20);
        tabLayout.setupWithViewPager(viewPager);

        //Set Listener
        try {
            //Search action
            initSearchButton();
            //Tab action
            setupTabListener();
        } catch (Exception e) {

        }

        // Called after setSupportActionBar, so getSupportActionBar returns the toolbar rather than
        // null.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Reloads the existing ad object on every resume, including the first one right after
        // onCreate.
        interstitialAd.loadAd(adRequest);
        Log.e("koko", "kokokoko");
    }
}
