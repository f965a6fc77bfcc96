/*
 * Robolectric tests that drive WifiHomeActivity through its lifecycle. They cover the default page
 * and tab switching, the location permission flow and its settings fallback, back-press
 * confirmation, the position-10 splash ad, the home-key ad refresh and total-memory reading. Each
 * test instance builds and sets up a fresh activity in its field initializers, and the @After hook
 * destroys it unless the test already did. The main looper is paused, so tests call idle by hand
 * to run posted work before asserting. answerPermissions relies on the startup permission request
 * already being recorded, since it reads the activity's last request.
 */
package com.cyvarel.lanbaoclean;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;

import com.apifho.hdodenhof.AdSdk;
import com.apifho.hdodenhof.adwarpper.AdWrapper;
import com.apifho.hdodenhof.event.AdClickEvent;
import com.apifho.hdodenhof.event.AdLoadedEvent;
import com.apifho.hdodenhof.manager.AdCacheManager;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.cyvarel.lanbaoclean.ad.AdManager;
import com.zennora.library.Analytics;
import com.zennora.library.ui.activity.BoostPowerActivity;
import com.zennora.zhimanage.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * JUnit creates a new instance per test, so every test gets its own activity. setup() takes it
     * through create, start and resume, so views and fragments exist before the test body runs.
     */
    ActivityController<WifiHomeActivity> controller = Robolectric.buildActivity(WifiHomeActivity.class).setup();
    WifiHomeActivity activity = controller.get();

    @After
    public void destroy() {
        // Some tests destroy the controller themselves, so the hook checks first and skips a
        // second destroy.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    /**
     * Answers the location request the activity made at startup, giving both requested entries the
     * same result. Before that it seeds one scan result, so a refresh that follows a grant has
     * exactly one network to list. The first idle lets the startup request run, and the last idle
     * runs whatever the activity posts in reply.
     */
    void answerPermissions(int result) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(
                Collections.singletonList(ShadowScanResult.newInstance("home", "00:11", "", -50, 2412)));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // Clearing here means later reads see only activities started in answer to the result,
        // such as the app-details settings screen.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                asked, new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnWifiPage() {
        // Checks wiring done before any activity starts: the application class, five ad positions
        // in the SDK builder, and the analytics context set to the application instance.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(5, AdSdk.builder.positions.length);
        assertSame(MyApplication.getInstance(), Analytics.getContext());
        // Page 1 is the WiFi fragment and page 0 holds a CpuAdView, so the home screen opens on
        // its second page.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertSame(activity.wifiFragment, activity.fragmentAdapter.getItem(1));
        assertTrue(activity.fragmentAdapter.getItem(0).getView() instanceof CpuAdView);
        assertNotNull(activity.wifiFragment.getView());
    }

    @Test
    public void tabsSwitchPagesAndStatusBar() {
        // The sms tab moves to page 0 and paints the status bar opaque white. The wifi tab returns
        // to page 1 with a status bar color of 0 (fully transparent).
        activity.bottomNavigation.setSelectedItemId(R.id.sms);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(0xFFFFFFFF, activity.getWindow().getStatusBarColor());
        activity.bottomNavigation.setSelectedItemId(R.id.wifi);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(0, activity.getWindow().getStatusBarColor());
        // The checked icon tint must be dark (luminance under 0.3) and differ from the default
        // tint, so the selected tab stands out.
        ColorStateList tab = activity.bottomNavigation.getItemIconTintList();
        int checked = tab.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertTrue(Color.luminance(checked) < 0.3 && checked != tab.getDefaultColor());
        // The pager returns false for a move gesture, so swiping does not change pages; only the
        // bottom tabs do.
        assertFalse(activity.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0)));
    }

    @Test
    public void grantedLocationRefreshesWifiList() {
        // The shadow grant makes the activity's own permission checks agree with the granted
        // answer. The seeded network then lands in the list, and the location dialog is never
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, activity.wifiFragment.wifiAdapter.getItemCount());
        assertNull(activity.locationDialog);
    }

    @Test
    public void deniedLocationAsksForSettingsThenRefreshesOnResume() {
        // On denial the list stays empty and the location dialog shows; its positive button opens
        // the app-details settings screen for this package.
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertEquals(0, activity.wifiFragment.wifiAdapter.getItemCount());
        assertTrue(activity.locationDialog.isShowing());
        activity.locationDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("com.zennora.zhimanage", settings.getData().getSchemeSpecificPart());
        // Granting and then cycling pause and resume stands for returning from settings: resume
        // rechecks the permission and fills the list with the seeded network.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.wifiFragment.wifiAdapter.getItemCount());
    }

    @Test
    public void backAsksWhileAFunctionRuns() {
        // While a BoostPowerActivity is alive, back shows a confirm dialog instead of finishing;
        // the dialog's positive button then finishes the home activity.
        ActivityController<BoostPowerActivity> boost = Robolectric.buildActivity(BoostPowerActivity.class).setup();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        boost.destroy();
        // With the boost screen destroyed, a fresh home activity finishes on its first back press,
        // with no dialog.
        ActivityController<WifiHomeActivity> second = Robolectric.buildActivity(WifiHomeActivity.class).setup();
        second.get().onBackPressed();
        assertTrue(second.get().isFinishing());
        second.destroy();
    }

    @Test
    public void splashAdShowsOnceForPosition10() {
        // After refreshAds the container holds one ad view and the cache has nothing at position
        // 10. Clicks for position 6 are ignored, and a click on 10 removes the view. A load event
        // for 6 adds nothing.
        AdManager.refreshAds();
        assertEquals(1, activity.adContainer.getChildCount());
        assertNull(AdCacheManager.getInstance().getAd(10));
        EventBus.getDefault().post(new AdClickEvent(6));
        assertEquals(1, activity.adContainer.getChildCount());
        EventBus.getDefault().post(new AdClickEvent(10));
        assertEquals(0, activity.adContainer.getChildCount());
        EventBus.getDefault().post(new AdLoadedEvent(6, new AdWrapper(activity, 6, true)));
        assertEquals(0, activity.adContainer.getChildCount());

        // On resume, a position-10 ad found in the cache is attached to the container and removed
        // from the cache, so it shows only once. Destroying the activity detaches it again.
        AdWrapper cached = new AdWrapper(activity, 10, true);
        AdCacheManager.getInstance().putAd(10, cached);
        controller.pause().resume();
        assertSame(activity.adContainer, cached.view.getParent());
        assertNull(AdCacheManager.getInstance().getAd(10));
        controller.pause().stop().destroy();
        assertNull(cached.view.getParent());
    }

    @Test
    public void homeKeyRefreshesAdsUnlessResumedFirst() {
        // The home-key broadcast schedules an ad refresh. Because the activity resumes before 6
        // seconds of looper time pass, no ad appears.
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(0, activity.adContainer.getChildCount());

        // Second round: this time the activity is only paused after the home key, so the refresh
        // runs within the 6 seconds and places one ad.
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        assertEquals(1, activity.adContainer.getChildCount());
    }

    @Test
    public void updateReadsTotalMemory() {
        // totalMemory is read during setup. After the shadow reports 4 << 30 bytes (4294967296),
        // update() reads it again and replaces the stored value.
        assertEquals(8017338368L, activity.totalMemory);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4L << 30;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        activity.update();
        assertEquals(4L << 30, activity.totalMemory);
    }
}
