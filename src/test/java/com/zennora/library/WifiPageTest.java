/*
 * Robolectric tests for the WiFi page as shown inside WifiHomeActivity. They cover the function
 * grid, the network list, the connection header, scan-list filtering, the empty-state widget, the
 * refresh and boost buttons, entries that need WiFi, storage permission or a cooldown, the
 * settings entry and the home ad. Each test first arranges shadow WiFi, connectivity or permission
 * state and then calls start, which builds the activity and asserts it launched nothing. The
 * helpers idle the main looper for 50 ms, so broadcasts and posted updates land before the next
 * check. opens also clears the started-activity queue, so each call sees only what the latest
 * action launched.
 */
package com.zennora.library;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.apifho.hdodenhof.adwarpper.AdWrapper;
import com.apifho.hdodenhof.event.AdLoadedEvent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cyvarel.lanbaoclean.WifiHomeActivity;
import com.cyvarel.lanbaoclean.clean.activity.CleanMainActivity;
import com.hjq.permissions.Permission;
import com.zennora.library.ad.AdManager;
import com.zennora.library.ui.activity.*;
import com.zennora.library.ui.fragment.FunctionRepository;
import com.zennora.library.ui.fragment.WifiManagerFragment;
import com.zennora.library.ui.setting.SettingActivity;
import com.zennora.library.ui.widget.WifiStatusWidget;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// Issue 4: the WiFi page as WifiHomeActivity joins it, and the rules it rests on.
@RunWith(RobolectricTestRunner.class)
public class WifiPageTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * wm is the real manager, used to read or change the enabled flag. wifi is its shadow, used to
     * feed scan results, connection info and scan outcomes.
     */
    WifiManager wm = app.getSystemService(WifiManager.class);
    ShadowWifiManager wifi = shadowOf(wm);
    ActivityController<WifiHomeActivity> c;
    WifiHomeActivity a;
    WifiManagerFragment f;

    void start() {
        c = Robolectric.buildActivity(WifiHomeActivity.class).setup();
        a = c.get();
        f = a.wifiFragment;
        opens(null);
    }

    @After
    public void destroy() {
        // c stays null when a test never called start.
        if (c != null && !a.isDestroyed()) c.destroy();
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * The BSSID is built from the level, so several results for one SSID stay distinct. All use
     * WPA2 on 2412 MHz.
     */
    static ScanResult net(String ssid, int level) {
        return ShadowScanResult.newInstance(ssid, "b" + level, "[WPA2]", level, 2412);
    }

    /**
     * Sets both the WifiInfo (network id 1 when connected, -1 otherwise; SSID home; RSSI -50) and
     * the active NetworkInfo. It then broadcasts a network-state change and idles so the page can
     * react.
     */
    void connect(boolean on) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(on ? 1 : -1);
        shadowOf(info).setSSID("home");
        shadowOf(info).setRssi(-50);
        wifi.setConnectionInfo(info);
        NetworkInfo n = ShadowNetworkInfo.newInstance(on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(n);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, n));
        idle(50);
    }

    /**
     * Pops the next started intent and asserts its component class; a null k asserts that nothing
     * was started. Clearing afterwards drops any older launches.
     */
    Intent opens(Class<?> k) {
        idle(50);
        Intent i = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities();
        String got = i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
        assertEquals(k == null ? null : k.getName(), got);
        return i;
    }

    /**
     * Builds the activity with the intent and reads the first child of its content frame, which
     * these screens fill with a single TextView.
     */
    static String text(Class<? extends android.app.Activity> k, Intent i) {
        return ((TextView) ((FrameLayout) Robolectric.buildActivity(k, i).setup().get().findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    String cell(int p) {
        return ((TextView) f.functionList.findViewHolderForAdapterPosition(p).itemView).getText().toString();
    }

    /**
     * Idles first so pending layout and adapter updates finish before the click.
     */
    void tap(int p) {
        idle(50);
        f.functionList.findViewHolderForAdapterPosition(p).itemView.performClick();
    }

    @Test
    public void startFillsGridListAndHint() {
        // A value set on function 4 before start does not appear in its cell; the cell shows its
        // status line instead.
        FunctionRepository.getFunctions().get(4).setValue("x");
        wifi.setScanResults(Arrays.asList(net("a", -60)));
        start();
        // Without a connection there are six cells and the signal cell reads 0%. The boost button
        // is hidden, while its click area stays visible to its right.
        assertEquals(6, f.functionList.getChildCount());
        assertEquals("电池优化\n待优化", cell(4));
        assertEquals("信号强度\n0%", cell(0));
        assertEquals(1, f.wifiAdapter.getItemCount());
        assertEquals(View.VISIBLE, f.boostClickView.getVisibility());
        assertTrue(f.boostClickView.getLeft() >= f.boostButton.getRight());
        assertEquals("未连接", f.statusText.getText().toString());
        assertEquals(View.INVISIBLE, f.boostButton.getVisibility());
    }

    @Test
    public void headerFollowsConnection() {
        // Connecting before start gives 100% for RSSI -50 and shows the SSID. Disconnecting hides
        // the name and the boost button and drops the signal to 0%.
        connect(true);
        start();
        assertEquals("信号强度\n100%", cell(0));
        assertEquals("home", f.wifiNameText.getText().toString());
        assertEquals("已连接,急需优化", f.statusText.getText().toString());
        assertEquals(View.VISIBLE, f.boostButton.getVisibility());
        connect(false);
        assertEquals("未连接", f.statusText.getText().toString());
        assertEquals(View.INVISIBLE, f.wifiNameText.getVisibility());
        assertEquals(View.INVISIBLE, f.boostButton.getVisibility());
        assertEquals("信号强度\n0%", cell(0));
    }

    @Test
    public void scanListKeepsStrongestNamedPerSsidAndRowOpensDetail() {
        start();
        // Of five results, the list keeps one per named SSID, strongest first: b at -40, then a's
        // best at -50. The unnamed -30 result is dropped even though it is the strongest.
        wifi.setScanResults(Arrays.asList(net("a", -70), net("b", -40), net("a", -50), net("a", -60), net("", -30)));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(50);
        List<ScanResult> shown = f.wifiAdapter.data;
        assertEquals(2, shown.size());
        assertEquals("b", shown.get(0).SSID);
        assertEquals(-50, shown.get(1).level);
        // Row 1 opens the detail screen, which lists the SSID, the level in dBm and the
        // capabilities.
        f.wifiList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("a\n信号强度 -50 dBm\n安全性 [WPA2]", text(WifiDetailActivity.class, opens(WifiDetailActivity.class)));
    }

    @Test
    public void emptyListSaysWhyAndResumeRecallsIt() {
        // With WiFi off, the status widget replaces the content and its button turns WiFi on.
        // After a scan broadcast, the reason text switches to the not-connected message.
        wm.setWifiEnabled(false);
        start();
        WifiStatusWidget w = f.statusWidget;
        assertEquals(View.VISIBLE, w.getVisibility());
        assertEquals(View.GONE, f.contentLayout.getVisibility());
        assertEquals("WiFi未开启，无法获取附近的WiFi", w.reasonText.getText().toString());
        w.button.performClick();
        assertTrue(wm.isWifiEnabled());
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(50);
        assertEquals("WiFi未连接，请刷新或连接WiFi", w.reasonText.getText().toString());
        connect(true);
        wifi.setScanResults(Arrays.asList(net("a", -50)));
        // Resume rechecks the connection and scan results; with a network connected and one
        // result, the content returns and the widget hides.
        c.pause().resume();
        idle(50);
        assertEquals(View.VISIBLE, f.contentLayout.getVisibility());
        assertEquals(View.GONE, w.getVisibility());
        assertEquals(1, f.wifiAdapter.getItemCount());
        // Of the three argument pairs tried, only (false, true) returns true.
        assertFalse(w.updateState(false, false));
        assertFalse(w.updateState(true, true));
        assertTrue(w.updateState(false, true));
    }

    @Test
    public void refreshTurnsAndScansOrShowsHeldResults() {
        start();
        // When startScan succeeds, the icon turns once (repeat count 0), and results that arrive
        // later stay out of the list until the next tap. When startScan fails, the icon keeps
        // repeating and the list picks up the results set after the tap once the looper idles.
        wifi.setStartScanSucceeds(true);
        f.refreshButton.performClick();
        assertEquals(0, f.refreshButton.getAnimation().getRepeatCount());
        wifi.setScanResults(Arrays.asList(net("a", -50)));
        idle(50);
        assertEquals(0, f.wifiAdapter.getItemCount());
        f.refreshButton.performClick();
        idle(50);
        assertEquals(1, f.wifiAdapter.getItemCount());
        wifi.setStartScanSucceeds(false);
        wifi.setScanResults(Arrays.asList());
        f.refreshButton.performClick();
        assertTrue(f.refreshButton.getAnimation().getRepeatCount() > 0);
        wifi.setScanResults(Arrays.asList(net("a", -50), net("b", -60)));
        idle(50);
        assertEquals(2, f.wifiAdapter.getItemCount());
    }

    @Test
    public void boostTurnsWifiOnElseOpensAccelerate() {
        // With WiFi off, the first tap only enables WiFi and opens nothing; the second opens
        // WifiAccelerateActivity.
        wm.setWifiEnabled(false);
        start();
        f.boostButton.performClick();
        assertTrue(wm.isWifiEnabled());
        opens(null);
        f.boostButton.performClick();
        opens(WifiAccelerateActivity.class);
    }

    @Test
    public void speedTestAndScanNeedWifiOnAndConnected() {
        start();
        // For cells 1 and 2, a tap with WiFi off shows a toast and enables WiFi, and a tap while
        // not connected shows a different toast; neither opens a screen. Once connected they open
        // the speed-test and security-scan screens.
        for (int p = 1; p <= 2; p++) {
            wm.setWifiEnabled(false);
            tap(p);
            assertEquals("请先打开WiFi", ShadowToast.getTextOfLatestToast());
            assertTrue(wm.isWifiEnabled());
            opens(null);
            tap(p);
            assertEquals("请先连接WiFi后再试", ShadowToast.getTextOfLatestToast());
            opens(null);
        }
        connect(true);
        tap(1);
        opens(SpeedTestActivity.class);
        tap(2);
        opens(WifiSecurityScanActivity.class);
    }

    @Test
    public void batteryAndCpuOpenWhileNeededElseDone() {
        start();
        // Battery and CPU open their screens until each screen has run once; destroying a screen
        // marks it done, and further taps open DoneActivity carrying the cell position. Backdating
        // done4 by INTERVAL plus 9 ms makes battery due again.
        tap(4);
        opens(BoostPowerActivity.class);
        tap(5);
        opens(CpuCollingActivity.class);
        Robolectric.buildActivity(BoostPowerActivity.class).setup().destroy();
        Robolectric.buildActivity(CpuCollingActivity.class).setup().destroy();
        tap(4);
        assertEquals(4, opens(DoneActivity.class).getIntExtra("position", -1));
        tap(5);
        assertEquals("CPU降温\n已优化", text(DoneActivity.class, opens(DoneActivity.class)));
        FunctionRepository.prefs().edit().putLong("done4", System.currentTimeMillis() - FunctionRepository.INTERVAL - 9).commit();
        tap(4);
        opens(BoostPowerActivity.class);
    }

    @Test
    public void functionScreenMarksCurrentThenDoneAndPageUpdates() {
        connect(true);
        start();
        connect(true);
        // While BoostPowerActivity is alive, the current function is 4. Destroying it resets the
        // value to -1 and marks the battery cell done.
        ActivityController<BoostPowerActivity> boost = Robolectric.buildActivity(BoostPowerActivity.class).setup();
        assertEquals(4, FunctionRepository.getCurrentFunction());
        boost.destroy();
        idle(50);
        assertEquals(-1, FunctionRepository.getCurrentFunction());
        assertEquals("电池优化\n已优化", cell(4));
        assertEquals("已连接,急需优化", f.statusText.getText().toString());
        // The status drops its needs-boost suffix only after the accelerate screen runs, which
        // also selects the boost button and hides its click area.
        Robolectric.buildActivity(WifiAccelerateActivity.class).setup().destroy();
        idle(50);
        assertEquals("已连接", f.statusText.getText().toString());
        assertTrue(f.boostButton.isSelected());
        assertEquals(View.INVISIBLE, f.boostClickView.getVisibility());
        // updateItem returns false for the main function and true for a grid function.
        assertFalse(f.functionAdapter.updateItem(FunctionRepository.getMainFunction()));
        assertTrue(f.functionAdapter.updateItem(FunctionRepository.getFunctions().get(4)));
    }

    @Test
    public void cleanPostsEventWithStoragePermissionElseAsksFirst() {
        // Location is pre-granted, so the clean tap asks only for the storage group and opens
        // nothing until answered. A grant opens CleanMainActivity with type 2; with storage
        // already granted, the tap opens it directly.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        start();
        tap(3);
        opens(null);
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(Permission.Group.STORAGE, asked);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, asked, new int[]{0, 0});
        assertEquals(2, opens(CleanMainActivity.class).getIntExtra("type", -1));
        shadowOf(app).grantPermissions(Permission.Group.STORAGE);
        tap(3);
        opens(CleanMainActivity.class);
    }

    @Test
    public void settingOpensSettingsAndSendsSettingShow() {
        start();
        // With ULog debug on, analytics events reach the log, so the settingShow event can be
        // matched, including type 2 read from the guard preferences.
        com.umeng.commonsdk.statistics.common.ULog.DEBUG = true;
        app.getSharedPreferences("guard", 0).edit().putInt("type", 2).commit();
        f.findView(R.id.setting).performClick();
        Robolectric.buildActivity(SettingActivity.class, opens(SettingActivity.class)).setup();
        assertTrue(ShadowLog.getLogsForTag("ULog").toString().matches("(?s).*\\{\"id\":\"settingShow\"[^}]*\"type\":\"2\".*"));
    }

    @Test
    public void homeAdShowsOnlyForHomeAdId() {
        start();
        // The page starts with one visible ad view. A load event for another id leaves it in
        // place. An event for the home ad id with no express ad swaps in the wrapper's ad view,
        // here the plain FrameLayout returned by getAdView.
        View ad = f.adContainer.getChildAt(0);
        assertEquals(1, f.adContainer.getChildCount());
        assertEquals(View.VISIBLE, ad.getVisibility());
        EventBus.getDefault().post(new AdLoadedEvent(7, new AdWrapper(a, 7, false)));
        assertSame(ad, f.adContainer.getChildAt(0));
        FrameLayout box = new FrameLayout(a);
        EventBus.getDefault().post(new AdLoadedEvent(AdManager.getHomeAdId(), new AdWrapper(a, 19, false) {
            public TTNativeExpressAd getExpressAd() {
                return null;
            }

            public FrameLayout getAdView() {
                return box;
            }
        }));
        assertSame(box, f.adContainer.getChildAt(0));
    }
}
