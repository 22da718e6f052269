/*
 * On click, passes the fragment's folderPath, rather than a single file, and its activity to
 * FileSharer.shareFolder.
 */
package app.ui;

import android.view.View;

import app.util.FileSharer;

class ShareFolderClickListener implements View.OnClickListener {
    final VideoDownloadFragment fragment;

    ShareFolderClickListener(VideoDownloadFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FileSharer.shareFolder(fragment.folderPath, fragment.getActivity());
    }
}
