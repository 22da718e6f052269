/*
 * On click, passes the fragment's current filePath and its activity to FileSharer.shareFile;
 * nothing is checked first.
 */
package app.ui;

import android.view.View;

import app.util.FileSharer;

class ShareFileClickListener implements View.OnClickListener {
    final VideoDownloadFragment fragment;

    ShareFileClickListener(VideoDownloadFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FileSharer.shareFile(fragment.filePath, fragment.getActivity());
    }
}
