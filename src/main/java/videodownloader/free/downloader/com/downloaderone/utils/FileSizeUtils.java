/*
 * Formats a byte count by dividing by 1024 until under 1024 or at GB, keeping up to two decimals:
 * 1536 gives 1.5KB.
 */
package videodownloader.free.downloader.com.downloaderone.utils;

import java.text.DecimalFormat;

public class FileSizeUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    public static String formatSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(value) + UNITS[unit];
    }
}
