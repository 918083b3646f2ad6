/*
 * Checks AdConfig's ad unit lookups, its daily click limit and its per-type pacing, all stored in
 * the preferences that PrefsUtils opens on downloader.appContext; Robolectric starts each test
 * with fresh preferences, so counters begin at zero.
 */
package videodownloader.free.downloader.com.downloaderone.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vid.video.downloader.tube.video.downloader;

import videodownloader.free.downloader.com.downloaderone.utils.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    private static SharedPreferences.Editor prefs() {
        return PrefsUtils.getPrefs(downloader.appContext).edit();
    }

    @Test
    public void adUnitIdsComeFromTheirKeysOrFallBack() {
        // Each getter reads its own key; a_cha_tip is stored empty and the test expects the
        // placeholder for it.
        prefs().putString("a_id", "app").putString("a_kai", "open").putString("a_cha", "inter")
                .putString("a_cha_eixt", "exit").putString("a_cha_videoplay", "play").putString("a_cha_tip", "").commit();
        assertEquals("app", AdConfig.getAppId());
        assertEquals("open", AdConfig.getOpenAdUnitId());
        assertEquals("inter", AdConfig.getInterstitialAdUnitId());
        assertEquals("exit", AdConfig.getExitAdUnitId());
        assertEquals("play", AdConfig.getVideoPlayAdUnitId());
        assertEquals("YOUR_TIP_AD_UNIT_ID", AdConfig.getTipAdUnitId());
        prefs().clear().commit();
        // With the keys cleared the getters fall back to their placeholders.
        assertEquals("YOUR_ADMOB_APP_ID", AdConfig.getAppId());
    }

    @Test
    public void adsStopAfterFiveClicksToday() {
        for (int i = 0; i < 4; i++) {
            AdConfig.recordAdClick();
        }
        // Four clicks today still allow ads; the fifth reaches the limit.
        assertTrue(AdConfig.canShowAd());
        AdConfig.recordAdClick();
        assertFalse(AdConfig.canShowAd());
        // Once the limit is hit, shouldShowAd refuses every type, even the unknown 99.
        assertFalse(AdConfig.shouldShowAd(AdConfig.typeAppExit));
        assertFalse(AdConfig.shouldShowAd(99));
    }

    @Test
    public void adsArePacedPerTypeBetweenMinAndMax() {
        // app exit, logo, down click, add task, video play, file manager back: five calls each
        StringBuilder seen = new StringBuilder();
        for (int type = 1; type <= 6; type++) {
            for (int call = 1; call <= 5; call++) {
                // One character per call, T when an ad may show.
                seen.append(AdConfig.shouldShowAd(type) ? 'T' : '.');
            }
            seen.append(' ');
        }
        // Types 1 and 3 show on every call, type 4 on calls 1 and 4, and types 2, 5 and 6 on calls
        // 2 and 5.
        assertEquals("TTTTT .T..T TTTTT T..T. .T..T .T..T ", seen.toString());
        for (int call = 6; call <= 21; call++) {
            // Brings the add-task counter to 21; refused calls are counted too.
            AdConfig.shouldShowAd(AdConfig.typeAddTask);
        }
        // call 22 is on the add-task interval but above its max of 20
        assertFalse(AdConfig.shouldShowAd(AdConfig.typeAddTask));
        // counted under today's key, so a new day starts again from 0
        assertEquals(22, PrefsUtils.getInt(downloader.appContext, AdConfig.getTodayKey() + "cha_addtask", 0));
        // An unknown type shows an ad while today's click limit is not reached.
        assertTrue(AdConfig.shouldShowAd(99));
    }
}
