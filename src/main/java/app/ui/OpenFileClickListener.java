/*
 * On click, passes the fragment's current filePath and its activity to FileOpener.openFile;
 * nothing is checked first.
 */
package app.ui;

import android.view.View;

import app.util.FileOpener;

class OpenFileClickListener implements View.OnClickListener {
    final VideoDownloadFragment fragment;

    OpenFileClickListener(VideoDownloadFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FileOpener.openFile(fragment.filePath, fragment.getActivity());
    }
}
