/*
 * Immutable holder for one downloaded file's path, thumbnail bitmap and name. It is filled once
 * through the constructor and only read afterwards.
 */
package video.downloader.hd.listvideos;

import android.graphics.Bitmap;

/**
 * One downloaded file in the Download tab: its path, thumbnail and file name.
 */
public class VideoItem {
    private final String url;
    private final Bitmap thumbnail;
    private final String name;

    public VideoItem(String url, Bitmap thumbnail, String name) {
        this.url = url;
        this.thumbnail = thumbnail;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getName() {
        return name;
    }
}
