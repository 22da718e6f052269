package app.ui;

import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteFileClickListener implements View.OnClickListener {
    final VideoDownloadFragment fragment;

    DeleteFileClickListener(VideoDownloadFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        File file = new File(fragment.filePath);
        // When no file exists at filePath or it cannot be removed, no message is shown.
        if (file.exists() && file.delete()) {
            Toast.makeText(fragment.getContext(), "File has been deleted!", Toast.LENGTH_SHORT).show();
        }
    }
}
