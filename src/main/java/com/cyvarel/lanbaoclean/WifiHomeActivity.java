/*
 * Home screen with two pages in a non-scrolling pager: a CpuAdFragment at index 0 and a
 * WifiManagerFragment at index 1, switched by the bottom navigation. The activity listens on
 * EventBus for ad events at position 10. It shows that ad in adContainer when onResume finds one
 * cached, or when an AdLoadedEvent for that position arrives. onDestroy schedules a fresh preload
 * through AdManager.refreshAds five seconds later. Location permission is requested on creation,
 * and after a trip to the app settings the Wi-Fi fragment is refreshed on resume if the permission
 * is now held.
 */
package com.cyvarel.lanbaoclean;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.apifho.hdodenhof.Receiver.HomeWatcherReceiver;
import com.apifho.hdodenhof.adwarpper.AdWrapper;
import com.apifho.hdodenhof.event.AdClickEvent;
import com.apifho.hdodenhof.event.AdCloseEvent;
import com.apifho.hdodenhof.event.AdLoadedEvent;
import com.apifho.hdodenhof.manager.AdCacheManager;
import com.apifho.hdodenhof.utils.AdUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hjq.permissions.XXPermissions;
import com.qq.e.ads.splash.SplashAD;
import com.zennora.library.Analytics;
import com.zennora.library.model.WifiEvent;
import com.zennora.library.ui.dialog.ExitConfirmDialog;
import com.zennora.library.ui.fragment.FunctionRepository;
import com.zennora.library.ui.fragment.WifiManagerFragment;
import com.zennora.zhimanage.R;
import com.cyvarel.lanbaoclean.ad.AdManager;
import com.cyvarel.lanbaoclean.provider.MemoryInfoProvider;
import com.cyvarel.lanbaoclean.utils.AnalyticsHelper;
import com.cyvarel.lanbaoclean.utils.HandlerUtils;
import com.cyvarel.lanbaoclean.utils.StatusBarUtils;
import com.cyvarel.lanbaoclean.widget.NoScrollViewPager;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiHomeActivity extends AppCompatActivity {

    /**
     * True from onCreate until onDestroy; AdManager's home-jump listener reads it so it does not
     * start this screen while one is live.
     */
    public static boolean isActive;
    public BottomNavigationView bottomNavigation;
    public NoScrollViewPager viewPager;
    public int pageIndex = 0;
    public HomePagerAdapter<Fragment> fragmentAdapter;
    public FrameLayout adContainer;

    public WifiManagerFragment wifiFragment;

    /**
     * Static accessors expose the Wi-Fi fragment, the permission dialog and the hide runnable to
     * code that holds an activity reference.
     */
    public static WifiManagerFragment getWifiFragment(WifiHomeActivity wifiHomeActivity) {
        return wifiHomeActivity.wifiFragment;
    }

    public static void showLocationDialogFor(WifiHomeActivity wifiHomeActivity) {
        wifiHomeActivity.showLocationPermissionDialog();
    }

    public static Runnable getHideRunnable(WifiHomeActivity wifiHomeActivity) {
        return wifiHomeActivity.hideRunnable;
    }

    /**
     * Non-cancelable dialog whose positive button opens the app settings and whose negative button
     * only dismisses. It is kept in locationDialog so onDestroy can dismiss it.
     */
    public final void showLocationPermissionDialog() {
        Analytics.onEvent("locate_auth_second");
        locationDialog = new AlertDialog.Builder(this)
                .setTitle("定位权限不可用")
                .setMessage("请在-应用设置-权限-中，允许使用定位权限")
                .setPositiveButton("立即开启", (dialog, which) -> {
                    openAppSettings();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    public AlertDialog locationDialog;
    /**
     * Becomes true only when the settings screen actually starts; onResume then rechecks the
     * location permission.
     */
    public boolean returnedFromSettings;
    public Random random = new Random();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;

        StatusBarUtils.init(this);
        StatusBarUtils.applyWifiStyle(this);
        setContentView(R.layout.activity_wifi_home);
        viewPager = findViewById(R.id.content);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Each menu item picks a pager page and a matching status bar style; returning true marks
        // the item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener((MenuItem item) -> {
            switch (item.getItemId()) {
                case R.id.sms:
                    viewPager.setCurrentItem(0);
                    AnalyticsHelper.onEvent("news");
                    StatusBarUtils.applyNewsStyle(this);
                    break;
                case R.id.wifi:
                    viewPager.setCurrentItem(1);
                    StatusBarUtils.applyWifiStyle(this);
                    break;
                default:
                    break;
            }
            return true;
        });
        wifiFragment = new WifiManagerFragment();
        fragmentAdapter = new HomePagerAdapter<>(this);
        fragmentAdapter.addFragment(new CpuAdFragment());
        fragmentAdapter.addFragment(wifiFragment);
        viewPager.setAdapter(fragmentAdapter);
        // With the limit equal to the page count of 2, both fragments stay alive, so switching
        // tabs does not tear down the CpuAdView.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        adContainer = findViewById(R.id.root_ad);

        // Selecting the Wi-Fi item runs the listener above, so the pager opens on page 1 with the
        // Wi-Fi status bar style.
        bottomNavigation.setSelectedItemId(R.id.wifi);
        // Must be set here because onResume calls update, which uses it.
        dataProvider = new MemoryInfoProvider();

        // Paired with unregister in onDestroy; without it none of the @Subscribe methods below
        // receive events.
        EventBus.getDefault().register(this);

        exitDialog = new ExitConfirmDialog();
        // 没有定位权限时申请定位权限
        if (!XXPermissions.isHasPermission(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        })) {
            // The callback object gets this activity so it can react to the user's answer.
            XXPermissions permissionRequest = XXPermissions.with(this);
            permissionRequest.permission(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            });
            permissionRequest.request(new LocationPermissionCallback(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void functionClick(WifiEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last ad handed to showSplashAd is released here along with the screen.
        AdWrapper pendingSplashAd = this.pendingSplashAd;
        if (pendingSplashAd != null) {
            AdUtils.destroy(pendingSplashAd);
        }
        exitDialog.dismiss();
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        isActive = false;
        // Posted on the main handler, not tied to this activity, so the preload of position 10
        // still runs five seconds after the screen is gone.
        HandlerUtils.getMainHandler().postDelayed(() -> AdManager.refreshAds(), 5000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The home listener is registered only while the screen is in the foreground, mirroring
        // the register call in onResume.
        HomeWatcherReceiver.unregister(homeWatcherListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
        // Cancels any pending post of hideRunnable, so a queued refresh does not fire once the
        // user is back.
        HandlerUtils.getMainHandler().removeCallbacks(hideRunnable);
        HomeWatcherReceiver.register(homeWatcherListener);
        // The refresh runs only after a settings visit and only when the location permissions are
        // held on return.
        if (returnedFromSettings && XXPermissions.isHasPermission(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        })) {
            if (wifiFragment != null) {
                wifiFragment.refreshWifiData();
            }
        }
        // A position 10 ad already in the cache is shown at once; otherwise onAdLoad shows it when
        // it arrives.
        AdWrapper adWrapper = AdCacheManager.getInstance().getAd(10);
        if (adWrapper != null) {
            showSplashAd(adWrapper);
        }
    }

    public HomeWatcherReceiver.HomeListener homeWatcherListener = new WifiHomeHideListener(this);

    public MemoryInfoProvider dataProvider;
    public long totalMemory;

    public Runnable hideRunnable = () -> AdManager.refreshAds();

    /**
     * Refreshes the provider before reading the total. A zero or negative total is replaced by a
     * fixed fallback, so totalMemory is always positive after this returns.
     */
    public final void update() {
        dataProvider.refresh();
        totalMemory = dataProvider.getTotal();
        if (totalMemory <= 0L) {
            totalMemory = 8017338368L;
        }
    }

    @Override
    public void onBackPressed() {

        // -1 means no function is current and back closes normally; any other value shows the exit
        // dialog instead.
        if (FunctionRepository.getCurrentFunction() != -1) {
            exitDialog.show(this);
        } else {
            super.onBackPressed();
        }
    }

    public final void openAppSettings() {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            // If no activity can handle the intent, startActivity throws and the flag stays false.
            startActivity(localIntent);
            returnedFromSettings = true;
        } catch (Exception e) {
            returnedFromSettings = false;
        }
    }

    public ExitConfirmDialog exitDialog;

    public AdWrapper pendingSplashAd;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClose(AdCloseEvent event) {
        // Only position 10 lives in adContainer, so close and click events for other positions are
        // ignored.
        if (event.getPosition() == 10) {
            adContainer.removeAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClick(AdClickEvent event) {

        if (event.getPosition() == 10) {
            adContainer.removeAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoad(AdLoadedEvent event) {

        if (event.getPosition() == 10) {
            showSplashAd(event.getAdWrapper());
        }
    }

    /**
     * A TTSplashAd takes priority over a SplashAD when a wrapper holds both. After showing, the ad
     * is removed from the cache so the next onResume does not show it again. If the wrapper holds
     * neither, nothing is shown, but it is still kept for onDestroy.
     */
    public final void showSplashAd(AdWrapper adWrapper) {
        if (adWrapper == null) {
            return;
        }
        pendingSplashAd = adWrapper;
        TTSplashAd ttAd = adWrapper.getTTSplashAd();
        SplashAD gdtAd = adWrapper.getSplashAD();
        if (ttAd != null) {
            adContainer.removeAllViews();
            adContainer.addView(ttAd.getSplashView());
            AdCacheManager.getInstance().removeAd(10);

        } else if (gdtAd != null) {
            adContainer.removeAllViews();
            gdtAd.showAd(adContainer);
            AdCacheManager.getInstance().removeAd(10);
        }
    }

}
