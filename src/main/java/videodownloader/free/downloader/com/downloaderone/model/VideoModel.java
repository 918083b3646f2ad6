package videodownloader.free.downloader.com.downloaderone.model;

import java.io.Serializable;

/**
 * One parsed download link of a video.
 */
public class VideoModel implements Serializable {
    public String ext;
    public String quality;
    public String downUrl;
    public long size;
    public boolean bigest;
}
