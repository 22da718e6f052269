/*
 * Lists the download folder in the Videos tab. refreshList resolves the folder from the same
 * "path" setting as VideoDownloadFragment and clears the rows. It then adds one row per entry,
 * sorted with FileAgeComparator, or a single empty-folder row. addRow inflates a simple list row
 * into the LinearLayout.
 */
package com.ixvafen.vidguide;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.util.Arrays;

import videos.hdmp4.newdownloader.R;

/**
 * Videos tab: the files of the download folder, newest first.
 */
public class VideoListFragment extends Fragment {
    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        rows = (LinearLayout) view.findViewById(R.id.rows);
        refreshList();
        return view;
    }

    /**
     * Rescans the folder of the "path" setting, else external storage/foldername.
     */
    void refreshList() {
        String path = getActivity().getSharedPreferences(getResources().getString(R.string.pref_appname), Context.MODE_PRIVATE).getString("path", "DEFAULT");
        File folder = path.equals("DEFAULT") ? new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.foldername)) : new File(path);
        // Null when the folder does not exist or cannot be read; that case shows the same row as
        // an empty folder.
        File[] files = folder.listFiles();
        // Clearing first lets refreshList run again without duplicating rows.
        rows.removeAllViews();
        if (files == null || files.length == 0) {
            new ItemHolderSecondary(addRow());
            return;
        }
        Arrays.sort(files, new FileAgeComparator());
        // Every entry gets a row, directories included.
        for (File file : files) {
            new ItemHolder(addRow(), file.getName());
        }
    }

    private View addRow() {
        // Passing rows as the parent gives correct layout parameters, and attachToRoot false
        // leaves the explicit addView as the only attach.
        View row = LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_1, rows, false);
        rows.addView(row);
        return row;
    }
}
