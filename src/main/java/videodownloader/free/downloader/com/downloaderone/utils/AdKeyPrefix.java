package videodownloader.free.downloader.com.downloaderone.utils;

import videodownloader.free.downloader.com.downloaderone.model.AdConfig;

/**
 * The per-type ad counters are daily counts, so their keys start with today's key.
 */
public class AdKeyPrefix {
    public static String getPrefix() {
        return AdConfig.getTodayKey();
    }
}
