/*
 * Robolectric tests of application start-up and its wiring. They check that the Application
 * configures the ad SDK positions, the analytics library, an A/B group and Umeng, and that events
 * and ad callbacks reach Umeng's log with the expected fields. They also check that the home jump
 * after DoneActivity depends on WifiHomeActivity.isActive, that the ad-activity monitor tracks
 * screens, the ad widths, and the news page. Tests that change static state put it back, because
 * statics outlive each test's fresh Application.
 */
package com.cyvarel.lanbaoclean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.apifho.hdodenhof.AdSdk;
import com.apifho.hdodenhof.event.AdShowEvent;
import com.cyvarel.lanbaoclean.ad.AdManager;
import com.cyvarel.lanbaoclean.utils.AdActivityMonitor;
import com.daer.smart.ab.SmartInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.ULog;
import com.zennora.library.Analytics;
import com.zennora.library.ui.activity.DoneActivity;
import com.zennora.zhimanage.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric runs MyApplication.onCreate for each test, as the first assertion below checks.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startSetsUpAdsAnalyticsAbAndUmeng() {
        assertSame(app, MyApplication.getInstance());
        // Sorts the configured position ids and compares the list form, so the order of
        // configuration does not matter.
        assertEquals("[1, 2, 5, 6, 10]", Arrays.stream(AdSdk.builder.positions).map(p -> p.getPositionId()).sorted().collect(Collectors.toList()).toString());
        assertEquals(app.getString(R.string.app_name), AdSdk.builder.appInfo.appName);
        assertSame(app, Analytics.getContext());
        // The banner and clean-complete scenes must share one width.
        assertEquals(Analytics.builder.bannerConfig.width, Analytics.builder.cleanCompleteConfig.width);
        // The home ad id is the banner scene's ad type.
        assertEquals(19, com.zennora.library.ad.AdManager.getHomeAdId());
        // -2 is a default that matches no valid group, so a missing key fails the check below.
        int group = app.getSharedPreferences("smart_ab", 0).getInt("group", -2);
        assertTrue(group == 0 || group == 1);
        assertEquals(-1, SmartInitializer.group);
        assertTrue(UMConfigure.isDebugLog());
        assertEquals("WIFI", UMConfigure.sChannel);
    }

    @Test
    public void eventsReachUmengWithTypeAndTimes() throws Exception {
        // Turns on Umeng's debug logging so that events appear in ShadowLog under the tag ULog.
        ULog.DEBUG = true;
        Analytics.onEvent("wifi_click");
        // the plain-code path logs no id, only Umeng's event dispatch
        for (int i = 0; !ShadowLog.getLogsForTag("ULog").toString().contains("0x1001"); i++) {
            assertTrue(i < 100);
            Thread.sleep(20);
        }
        AdManager.refreshAds();
        // %tF formats the current time as a yyyy-MM-dd date, which both ad events must carry.
        String log = ShadowLog.getLogsForTag("ULog").toString(), day = String.format("%tF", System.currentTimeMillis());
        // (?s) lets .* cross line breaks, and [^}]* keeps the field match inside one JSON object.
        assertTrue(log.matches("(?s).*\\{\"id\":\"onAdPreLoad\"[^}]*\"install_time\":\"" + day + "\".*"));
        assertTrue(log.matches("(?s).*\\{\"id\":\"onAdLoader\"[^}]*\"now_time\":\"" + day + "\"[^}]*\"type\":\"SPLASH\".*"));
    }

    @Test
    public void adEventsSkipTagsAndNameUnknownIdsWithoutInstallTime() {
        ULog.DEBUG = true;
        // An ad-show event with a tag set must not be logged as onAdShow.
        AdShowEvent tagged = new AdShowEvent(10);
        tagged.tag = "t";
        EventBus.getDefault().post(tagged);
        // Clearing the SDK prefs removes the stored install time, so the failure event below must
        // omit install_time.
        AdSdk.prefs().edit().clear().commit();
        // Position 3 is not among the configured ids 1, 2, 5, 6 and 10, so the failure reports it
        // as unknown with its index.
        AdSdk.preloadAd(app, 3);
        String log = ShadowLog.getLogsForTag("ULog").toString();
        assertFalse(log.contains("onAdShow"));
        assertTrue(log.matches("(?s).*\\{\"id\":\"onAdFailed\"[^}]*\"type\":\"未知\",\"adIndex\":\"3\",\"errorMsg\":\"未知 - unknown position\".*"));
        assertFalse(log.contains("install_time"));
    }

    @Test
    public void homeJumpOpensHomeOnlyWhenNotActive() {
        // With isActive false, destroying DoneActivity must start WifiHomeActivity through the
        // home-jump listener.
        WifiHomeActivity.isActive = false;
        Robolectric.buildActivity(DoneActivity.class).create().destroy();
        // getNextStartedActivity also removes the intent from the queue, so the later null check
        // sees only the second run.
        assertEquals(WifiHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        WifiHomeActivity.isActive = true;
        Robolectric.buildActivity(DoneActivity.class).create().destroy();
        // Reset before the assertion, so that a failure does not leak true into other tests.
        WifiHomeActivity.isActive = false;
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void monitorTracksAdScreensPendingCloseAndShownId() {
        // the static flag outlives the Application of an earlier test
        AdActivityMonitor.registered = false;
        AdActivityMonitor.register(app);
        ActivityController<WelcomActivity> w = Robolectric.buildActivity(WelcomActivity.class).create();
        // Opening and closing MainActivity must not replace the recorded WelcomActivity.
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        assertSame(w.get(), AdActivityMonitor.adActivity);
        w.destroy();
        // Destroying the recorded screen clears the record.
        assertNull(AdActivityMonitor.adActivity);
        // An activity started under this component name counts as an ad screen; setup drives it to
        // resumed.
        ActivityController<Activity> ad = Robolectric.buildActivity(Activity.class, new Intent().setClassName(app, "com.qq.e.ads.PortraitADActivity")).setup();
        assertTrue(AdActivityMonitor.pendingClose);
        ad.pause();
        // After the pause, pendingClose holds through 349 ms and clears at 350 ms, so the
        // monitor's delay on the main looper is exactly 350 ms.
        ShadowLooper.idleMainLooper(349, TimeUnit.MILLISECONDS);
        assertTrue(AdActivityMonitor.pendingClose);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(AdActivityMonitor.pendingClose);
        // The id of an AdShowEvent is recorded as the last shown type.
        EventBus.getDefault().post(new AdShowEvent(17));
        assertEquals(17, AdActivityMonitor.adShowType);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bannerWidthIsScreenLess48dpAndSplashPositionReadsAgreement() {
        // Example: a 360 dp wide screen less 48 dp gives 312, expected for both the first and
        // third positions.
        assertEquals(312, AdSdk.builder.positions[0].config.getExpressWidth());
        assertEquals(312, AdSdk.builder.positions[2].config.getExpressWidth());
        // The fifth position reads valueFive on each call, so the new value shows at once; it is
        // reset afterwards so that other tests see 5.
        AgreementConfig.valueFive = 11;
        assertEquals(11, AdSdk.builder.positions[4].config.getPosition());
        AgreementConfig.valueFive = 5;
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void newsPageHostsFeedWithUserIdPaddingAndLifecycle() {
        // setup drives the activity to resumed, which must also resume the feed view.
        ActivityController<WifiHomeActivity> c = Robolectric.buildActivity(WifiHomeActivity.class).setup();
        // The first page of the activity's pager is the feed fragment.
        CpuAdFragment f = (CpuAdFragment) c.get().fragmentAdapter.getItem(0);
        assertEquals(AdSdk.getUserId(), f.cpuAdView.param.userId);
        // At xxhdpi (3 px per dp), 108 px is 36 dp of top padding.
        assertEquals(108, f.cpuAdView.getPaddingTop());
        assertTrue(f.cpuAdView.resumed);
        // Pausing the activity must also pause the feed view.
        c.pause();
        assertFalse(f.cpuAdView.resumed);
        c.stop().destroy();
    }
}
