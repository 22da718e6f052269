/*
 * Immutable pair of a save-as name and its download URL; the constructor takes the name first,
 * then the URL.
 */
package video.downloader.hd.listvideos;

/**
 * One downloadable file of a searched video: the file name to save under and its URL.
 */
public class VideoSource {
    private final String name;
    private final String url;

    public VideoSource(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
