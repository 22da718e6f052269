/*
 * Binds VideoItem entries to rows that show a thumbnail and a name. getView reuses a recycled row
 * when it gets one and otherwise inflates custom_list_layout. The layoutResId passed in reaches
 * only the ArrayAdapter superclass and is not used for inflation here.
 */
package video.downloader.hd.listvideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import videos.hdmp4.newdownloader.R;

public class VideoListAdapter extends ArrayAdapter {
    Context context;
    int layoutResId;
    ArrayList items;

    public VideoListAdapter(Context context, int layoutResId, ArrayList items) {
        super(context, layoutResId, items);

        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the attachToRoot flag has no effect and the root's XML layout
            // parameters are not applied to the row.
            v = vi.inflate(R.layout.custom_list_layout, null, true);
        }

        VideoItem p = (VideoItem) getItem(position);

        ImageView imageView = (ImageView) v.findViewById(R.id.imagevideoID);
        // A null thumbnail clears the image, which also clears whatever a recycled row showed
        // before.
        imageView.setImageBitmap(p.getThumbnail());

        TextView tt1 = (TextView) v.findViewById(R.id.namevideoID);
        tt1.setText(p.getName());

        return v;
    }
}
