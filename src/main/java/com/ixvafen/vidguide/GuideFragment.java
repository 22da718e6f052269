/*
 * Fragment page showing the static guide layout; it holds no state.
 */
package com.ixvafen.vidguide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import videos.hdmp4.newdownloader.R;

public class GuideFragment extends Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.guide, container, false);
    }
}
