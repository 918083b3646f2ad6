/*
 * Holds ad unit IDs and ad counters, and decides when an ad may be shown. The unit ID getters read
 * SharedPreferences and use a fixed default when a value is missing or empty. Ad clicks are
 * counted per day under a key that starts with today's date. canShowAd blocks all ads once that
 * count reaches maxAdClicksPerDay, and recordAdClick ends the process on a click past that point.
 * shouldShowAd applies that gate first, then maps an ad type to its own saved counter and limits
 * through checkDayCount, which raises the counter on every call.
 */
package videodownloader.free.downloader.com.downloaderone.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.logging.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

import vid.video.downloader.tube.video.downloader;

import videodownloader.free.downloader.com.downloaderone.utils.PrefsUtils;
import videodownloader.free.downloader.com.downloaderone.utils.AdKeyPrefix;

public class AdConfig {
    public static String adUnitIdBanner = "YOUR_BANNER_AD_UNIT_ID";
    public static String adUnitIdSplash = "YOUR_SPLASH_AD_UNIT_ID";
    public static String adUnitIdFeed = "YOUR_FEED_AD_UNIT_ID";

    public static String encodedText = "MSlicyaHR0cHM6Ly92aW1lby5jb20vM!?TE4MzMwNjg0";
    public static String encodedExtraText = "66mmcae1ff6c4ef392bb!?b56a!?338ee1cee65e27";

    /**
     * The date is formatted as yyyy-MM-dd in the default time zone. Prefixing a key with it makes
     * a new key each calendar day, and a new key reads as 0, so daily counts restart. A new
     * SimpleDateFormat is created on each call.
     */
    public static String getTodayKey() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * With 5, canShowAd turns false once the stored click count reaches 5.
     */
    public static int maxAdClicksPerDay = 5;
    public static String parseEndpoint = "www.videoparse.example/parse";

    public static int reservedCounter = 0;
    public static long releaseTimeMillis = 1543078888000L;
    public static int downClickMinCount = 1;
    public static int downClickMaxPerDay = 20;
    public static int downClickInterval = 1;
    public static int addTaskMinCount = 1;
    public static int addTaskMaxPerDay = 20;
    public static int addTaskInterval = 3;
    public static int videoPlayMinCount = 2;
    public static int videoPlayMaxPerDay = 20;
    public static int videoPlayInterval = 3;
    public static int fileManagerBackMinCount = 2;
    public static int fileManagerBackMaxPerDay = 20;
    public static int fileManagerBackInterval = 3;
    public static int logoMinCount = 2;
    public static int logoMaxPerDay = 20;
    public static int logoInterval = 3;
    public static int appExitMinCount = 1;
    public static int appExitMaxPerDay = 20;
    public static int appExitInterval = 1;

    /**
     * Type codes for shouldShowAd; each one selects one of the MinCount, MaxPerDay and Interval
     * sets above.
     */
    public static int typeAppExit = 1;
    public static int typeLogo = 2;
    public static int typeDownClick = 3;
    public static int typeAddTask = 4;
    public static int typeVideoPlay = 5;
    public static int typeFileManagerBack = 6;

    public static int spareTypeFour = 4;
    public static int spareFlagOne = 1;
    public static int spareValueThree = 3;
    public static int spareCounterA = 1;
    public static int spareCounterB = 1;
    public static int spareCounterC = 1;
    public static int spareCounterD = 1;
    public static int spareCounterE = 1;
    public static int spareCounterF = 1;
    public static int spareCounterG = 1;
    public static int spareCounterH = 1;

    /**
     * Each getter follows the same pattern: it returns the stored value if it is non-empty, and
     * otherwise the default, which also covers an empty string that was saved.
     */
    public static String getAppId() {
        SharedPreferences pre = PrefsUtils.getPrefs(downloader.appContext);
        String id = pre.getString("a_id", "YOUR_ADMOB_APP_ID");
        if (TextUtils.isEmpty(id)) {
            return "YOUR_ADMOB_APP_ID";
        }
        return id;
    }

    public static String getOpenAdUnitId() {
        SharedPreferences pre = PrefsUtils.getPrefs(downloader.appContext);
        String id = pre.getString("a_kai", "YOUR_OPEN_AD_UNIT_ID");
        if (TextUtils.isEmpty(id)) {
            return "YOUR_OPEN_AD_UNIT_ID";
        }
        return id;
    }

    public static String getInterstitialAdUnitId() {
        SharedPreferences pre = PrefsUtils.getPrefs(downloader.appContext);
        String id = pre.getString("a_cha", "YOUR_INTERSTITIAL_AD_UNIT_ID");
        if (TextUtils.isEmpty(id)) {
            return "YOUR_INTERSTITIAL_AD_UNIT_ID";
        }
        return id;
    }

    public static String getExitAdUnitId() {
        SharedPreferences pre = PrefsUtils.getPrefs(downloader.appContext);
        String id = pre.getString("a_cha_eixt", "YOUR_EXIT_AD_UNIT_ID");
        if (TextUtils.isEmpty(id)) {
            return "YOUR_EXIT_AD_UNIT_ID";
        }
        return id;
    }

    public static String getVideoPlayAdUnitId() {
        SharedPreferences pre = PrefsUtils.getPrefs(downloader.appContext);
        String id = pre.getString("a_cha_videoplay", "YOUR_VIDEOPLAY_AD_UNIT_ID");
        if (TextUtils.isEmpty(id)) {
            return "YOUR_VIDEOPLAY_AD_UNIT_ID";
        }
        return id;
    }

    public static String getTipAdUnitId() {
        SharedPreferences pre = PrefsUtils.getPrefs(downloader.appContext);
        String id = pre.getString("a_cha_tip", "YOUR_TIP_AD_UNIT_ID");
        if (TextUtils.isEmpty(id)) {
            return "YOUR_TIP_AD_UNIT_ID";
        }
        return id;
    }

    /**
     * The count is read before it is raised, so the exit depends on the earlier value. With a
     * limit of 5, clicks one to five see 0 to 4 and return. A sixth click sees 5, stores 6, and
     * calls System.exit(1).
     */
    public static void recordAdClick() {
        int count = PrefsUtils.getInt(downloader.appContext, getTodayKey() + "ad_click_count", 0);
        PrefsUtils.putInt(downloader.appContext, getTodayKey() + "ad_click_count", count + 1);
        //当天点击次数达到上限时退出应用
        if (count >= maxAdClicksPerDay) {
            // System.exit ends the whole process at once with status 1, without normal activity
            // shutdown.
            System.exit(1);
        }
    }

    public static boolean canShowAd() {
        int count = PrefsUtils.getInt(downloader.appContext, getTodayKey() + "ad_click_count", 0);
        return count < maxAdClicksPerDay;
    }

    /**
     * When the daily click gate fails, the method returns before any per-type counter is touched.
     * An unknown type skips to the final return true, so only the click gate applies to it.
     */
    public static boolean shouldShowAd(int type) {
        if (!canShowAd()) {
            return false;
        }
        if (type == typeAppExit) {
            return checkDayCount(AdKeyPrefix.getPrefix() + "cha_appexit", appExitMinCount, appExitMaxPerDay, appExitInterval);
        } else if (type == typeLogo) {
            return checkDayCount(AdKeyPrefix.getPrefix() + "cha_logo", logoMinCount, logoMaxPerDay, logoInterval);
        } else if (type == typeDownClick) {
            return checkDayCount(AdKeyPrefix.getPrefix() + "cha_downclick", downClickMinCount, downClickMaxPerDay, downClickInterval);
        } else if (type == typeAddTask) {
            return checkDayCount(AdKeyPrefix.getPrefix() + "cha_addtask", addTaskMinCount, addTaskMaxPerDay, addTaskInterval);
        } else if (type == typeVideoPlay) {
            return checkDayCount(AdKeyPrefix.getPrefix() + "cha_videoplayer", videoPlayMinCount, videoPlayMaxPerDay, videoPlayInterval);
        } else if (type == typeFileManagerBack) {
            return checkDayCount(AdKeyPrefix.getPrefix() + "cha_filemanager_back", fileManagerBackMinCount, fileManagerBackMaxPerDay, fileManagerBackInterval);
        }
        return true;
    }

    //计数达到min时展示，之后每隔interval次展示一次，超过max不再展示
    private static boolean checkDayCount(String key, int min, int max, int interval) {
        // The counter is raised and saved before any check, so every call counts, including calls
        // that end up rejected.
        int dayCount = PrefsUtils.getInt(downloader.appContext, key, 0);
        dayCount += 1;
        AppLogger.log(key + "dayCount = ", dayCount);
        PrefsUtils.putInt(downloader.appContext, key, dayCount);
        // Worked example with min 2, max 20 and interval 3. Call 1 is refused as below min, and
        // call 2 is allowed. Calls 3 and 4 are refused and call 5 is allowed, then 8, 11, and so
        // on up to 20, since (20-2)%3 is 0. From call 21 on, every call is refused.
        if (dayCount > max) {
            AppLogger.log(key + "dayCount not allow 1 ");
            return false;
        }
        if (dayCount < min) {
            AppLogger.log(key + "dayCount  allow < ");
            return false;
        }

        if (dayCount == min) {
            AppLogger.log(key + "dayCount  allow s ");
            return true;
        }

        // An interval of 0 would throw ArithmeticException here, which callers do not catch. An
        // interval of 1 allows every call from min up to max, as with the app-exit settings (1,
        // 20, 1).
        if ((dayCount - min) % interval != 0) {
            AppLogger.log(key + "dayCount not allow 2 ");
            return false;
        }
        return true;
    }
}
