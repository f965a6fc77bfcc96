/*
 * Drives the WiFi home screen: a status header, a three-column grid of function shortcuts, a list
 * of scanned networks and an ad slot. initData builds the adapters, registers with EventBus and
 * WifiObserver, starts a scan and posts a list refresh. Scan results go through updateWifiList
 * into the list adapter and the status widget. WifiChangeCallback and RotateAnimationListener are
 * built with this fragment, and the static access methods hand them its views and the connected
 * and disconnected state switches. FunctionItem events reach onFunctionChange, home ads arrive as
 * AdLoadedEvent after onResume requests one, and onDestroy undoes both registrations.
 */
package com.zennora.library.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.net.wifi.ScanResult;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apifho.hdodenhof.Receiver.WifiObserver;
import com.apifho.hdodenhof.AdRequest;
import com.apifho.hdodenhof.event.AdLoadedEvent;
import com.apifho.hdodenhof.adwarpper.AdWrapper;
import com.apifho.hdodenhof.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.Permission;
import com.zennora.library.R;
import com.zennora.library.Analytics;
import com.zennora.library.ad.AdManager;
import com.zennora.library.bean.FunctionItem;
import com.zennora.library.model.WifiEvent;
import com.zennora.library.ui.activity.BoostPowerActivity;
import com.zennora.library.ui.activity.CpuCollingActivity;
import com.zennora.library.ui.activity.DoneActivity;
import com.zennora.library.ui.activity.SpeedTestActivity;
import com.zennora.library.ui.activity.WifiAccelerateActivity;
import com.zennora.library.ui.activity.WifiDetailActivity;
import com.zennora.library.ui.activity.WifiSecurityScanActivity;
import com.zennora.library.ui.adapter.WifiListAdapter;
import com.zennora.library.ui.setting.SettingActivity;
import com.zennora.library.ui.widget.WifiStatusWidget;
import com.zennora.library.util.AdUtil;
import com.zennora.library.util.MainHandler;
import com.zennora.library.util.ToastUtil;
import com.zennora.library.util.WifiAdmin;
import com.zennora.library.util.WifiListConverter;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiManagerFragment extends BaseFragment {
    public WifiListAdapter wifiAdapter;
    public RecyclerView wifiList;
    public FunctionAdapter functionAdapter;
    public RecyclerView functionList;
    public View contentLayout;
    public WifiStatusWidget statusWidget;
    public ImageView statusBackground;
    public TextView boostButton;
    public ImageView wifiStateIcon;
    public TextView statusText;
    public TextView wifiNameText;
    public ImageView refreshButton;
    public ImageView boostClickView;
    public FrameLayout adContainer;

    /**
     * Built with this fragment, registered with WifiObserver in initData and unregistered in
     * onDestroy, so the same instance must be kept for both calls.
     */
    public WifiObserver.Listener wifiChangeListener = new WifiChangeCallback(this);

    // Accessors used by the callback classes of this fragment
    public static void accessUpdateWifiList(WifiManagerFragment fragment, List<ScanResult> results, boolean isNeedScan) {
        fragment.updateWifiList(results, isNeedScan);
    }

    public static WifiStatusWidget accessStatusWidget(WifiManagerFragment fragment) {
        return fragment.statusWidget;
    }

    public static View accessContentLayout(WifiManagerFragment fragment) {
        return fragment.contentLayout;
    }

    public static void accessShowConnectedState(WifiManagerFragment fragment) {
        fragment.showConnectedState();
    }

    public static WifiListAdapter accessWifiAdapter(WifiManagerFragment fragment) {
        return fragment.wifiAdapter;
    }

    public static FunctionAdapter accessFunctionAdapter(WifiManagerFragment fragment) {
        return fragment.functionAdapter;
    }

    public static ImageView accessRefreshButton(WifiManagerFragment fragment) {
        return fragment.refreshButton;
    }

    public static void accessShowDisconnectedState(WifiManagerFragment fragment) {
        fragment.showDisconnectedState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_manager_new;
    }

    @Override
    public void initView() {
        functionList = (RecyclerView) findView(R.id.rl_function);
        // Three columns, so the shortcut items fill rows of three from position 0.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        functionList.setLayoutManager(gridLayoutManager);

        wifiList = (RecyclerView) findView(R.id.wifi_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        wifiList.setLayoutManager(linearLayoutManager);

        // Whole content area, hidden by updateWifiList when no scan results arrive and the status
        // widget agrees.
        contentLayout = findView(R.id.cl_dada);

        statusWidget = (WifiStatusWidget) findView(R.id.wifi_statusView);
        statusBackground = (ImageView) findView(R.id.bg_wifi_status);
        boostButton = (TextView) findView(R.id.wifi_boost);
        wifiStateIcon = (ImageView) findView(R.id.iv_wifi_state);
        statusText = (TextView) findView(R.id.wifi_status_tv);
        wifiNameText = (TextView) findView(R.id.wifi_name);
        refreshButton = (ImageView) findView(R.id.iv_refresh);
        boostClickView = (ImageView) findView(R.id.boost_click);
        adContainer = (FrameLayout) findView(R.id.ad_container);
        findView(R.id.setting).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
    }

    @Override
    public void initData() {
        // On a network row click, the clicked result goes as the "data" extra to the detail
        // screen.
        wifiAdapter = new WifiListAdapter((result) -> {
            Analytics.onEvent("wifi_click");
            Intent intent = new Intent(getActivity(), WifiDetailActivity.class);
            intent.putExtra("data", result);
            getActivity().startActivity(intent);
        }, wifiList);
        wifiList.setAdapter(wifiAdapter);
        functionAdapter = new FunctionAdapter(getContext());
        functionList.setAdapter(functionAdapter);

        // Each item refreshes its own value before the grid gets the list, so the first draw shows
        // current values rather than defaults.
        List<FunctionItem> functionItems = FunctionRepository.getFunctions();
        for (FunctionItem item : functionItems) {
            item.refresh();
        }

        FunctionRepository.getMainFunction().refresh();
        functionAdapter.setData(functionItems);
        // Registration must come before anything that posts a FunctionItem or AdLoadedEvent, or
        // this fragment would miss those events.
        EventBus.getDefault().register(this);
        WifiObserver.register(wifiChangeListener);
        WifiObserver.scan();

        // Runs on the main handler after the current message, so it reads whatever scan results
        // WifiAdmin holds then and passes isNeedScan true.
        postWifiRefresh();

        initListener();
        // Needs functionAdapter and boostClickView already set, which is why it runs last in
        // initData.
        showBoostClick(boostClickView);
    }

    public final void initListener() {
        boostButton.setOnClickListener(this);
        // Refreshes the list from cached scan results with isNeedScan false, so no new scan is
        // asked for.
        statusWidget.setRefreshDataListListener(() -> updateWifiList(WifiAdmin.getInstance().getScanResults(), false));
        refreshButton.setOnClickListener(this);
        // Actions are chosen by grid position: 1 speed test, 2 security scan, 3 a WifiEvent after
        // storage permission, 4 and 5 an optimize screen or DoneActivity. Position 0 and any other
        // position do nothing.
        functionAdapter.setOnItemClickListener((view, position, data) -> {
            if (position == 5) {
                // needOptimize on the tapped item picks the cooling screen; otherwise DoneActivity
                // gets the same position, 5.
                if (FunctionRepository.getFunctions().get(position).needOptimize()) {
                    startActivity(new Intent(getActivity(), CpuCollingActivity.class));
                } else {
                    DoneActivity.start(getActivity(), 5);
                }
            } else if (position == 2) {
                // With WiFi off, a toast is shown and WiFi is switched on, and the return stops
                // the tap from reaching the connection check in the same tap.
                if (!isWifiEnabled()) {
                    ToastUtil.getInstance().show("请先打开WiFi");
                    WifiAdmin.getInstance().openWifi();
                    return;
                }
                if (!isWifiConnected()) {
                    ToastUtil.getInstance().show("请先连接WiFi后再试");
                } else {
                    //扫描
                    startActivity(new Intent(getActivity(), WifiSecurityScanActivity.class));
                }
            } else if (position == 1) {
                if (!isWifiEnabled()) {
                    ToastUtil.getInstance().show("请先打开WiFi");
                    WifiAdmin.getInstance().openWifi();
                    return;
                }
                if (!isWifiConnected()) {
                    ToastUtil.getInstance().show("请先连接WiFi后再试");
                } else {
                    //测速
                    SpeedTestActivity.start(getActivity(), true);
                }
            } else if (position == 4) {
                if (FunctionRepository.getFunctions().get(position).needOptimize()) {
                    startActivity(new Intent(getActivity(), BoostPowerActivity.class));
                } else {
                    DoneActivity.start(getActivity(), 4);
                }
            } else if (position == 3) {
                // The event is posted only when the request reports all asked permissions granted.
                // A partial grant posts nothing.
                if (!XXPermissions.isHasPermission(getActivity(), Permission.Group.STORAGE)) {
                    XXPermissions request = XXPermissions.with(getActivity());
                    request.permission(Permission.Group.STORAGE);
                    request.request((granted, all) -> {
                        if (all) {
                            EventBus.getDefault().post(new WifiEvent(0));
                        }
                    });
                } else {
                    EventBus.getDefault().post(new WifiEvent(0));
                }
            }
        });
    }

    public final void postWifiRefresh() {
        MainHandler.getHandler().post(() -> {
            List<ScanResult> results = WifiAdmin.getInstance().getScanResults();
            updateWifiList(results, true);
        });
    }

    public final boolean isWifiConnected() {
        // Uses the other WifiAdmin class, not the singleton used elsewhere in this fragment.
        return com.apifho.hdodenhof.utils.WifiAdmin.isWifiConnected(Analytics.getContext());
    }

    public final boolean isWifiEnabled() {
        return com.apifho.hdodenhof.utils.WifiAdmin.getWifiManager(Analytics.getContext()).isWifiEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoader(AdLoadedEvent event) {
        // Other ad loads share this bus, so only the event whose id matches the home ad id is
        // shown here.
        if (event.getAdId() == AdManager.getHomeAdId()) {
            showAd(event.getAdWrapper());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == refreshButton) {
            animateRefresh();
        } else if (v == boostButton) {
            // The first tap with WiFi off only switches it on; a later tap opens the accelerate
            // screen.
            if (!WifiAdmin.getInstance().getWifiManager().isWifiEnabled()) {
                WifiAdmin.getInstance().openWifi();
            } else {
                startActivity(new Intent(getActivity(), WifiAccelerateActivity.class));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wifiAdapter != null) {
            // Null check covers destruction before initData has built the adapter.
            wifiAdapter.release();
        }

        WifiObserver.unregister(wifiChangeListener);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionChange(FunctionItem functionItem) {

        // When updateItem returns false, the header is restyled from this item and the boost hint
        // is checked again. Either way the whole grid is redrawn.
        if (!functionAdapter.updateItem(functionItem)) {
            updateStatusForFunction(functionItem);
            showBoostClick(boostClickView);
        }

        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        statusWidget.refresh();
        // The loaded ad comes back asynchronously as an AdLoadedEvent handled in onAdLoader.
        AdManager.loadHomeAd(new AdRequest(getActivity()));
    }

    //刷新数据
    public void refreshWifiData() {
        // Unlike postWifiRefresh, this starts a new scan first and then refreshes from cached
        // results with isNeedScan false.
        WifiObserver.scan();
        MainHandler.getHandler().post(() -> updateWifiList(WifiAdmin.getInstance().getScanResults(), false));
    }

    public final void animateRefresh() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // The scan result decides the spin length and is handed to the listener to act on when the
        // rotation ends.
        boolean opened = WifiAdmin.getInstance().startScan();

        if (!opened) {
            // nextInt(2) gives 0 or 1, so the repeat count is 1 or 2. At 500 ms per turn a failed
            // scan spins 1000 or 1500 ms, while a started scan spins once for 500 ms.
            rotateAnimation.setRepeatCount(new Random().nextInt(2) + 1);
        }

        rotateAnimation.setDuration(500);
        rotateAnimation.setAnimationListener(new RotateAnimationListener(this, opened, rotateAnimation));
        refreshButton.startAnimation(rotateAnimation);
    }

    public final void showConnectedState() {
        // Moves the icon and text back to their resting place, undoing the 40dp and 50dp drops
        // from showDisconnectedState.
        wifiStateIcon.animate().translationY(0).setDuration(300).start();
        statusText.animate().translationY(0).setDuration(300).start();

        wifiNameText.setVisibility(View.VISIBLE);
        // SSIDs can come wrapped in quotes, so "\"Home\"" shows as Home.
        String wifiName = WifiAdmin.getInstance().getSSID().replace("\"", "");
        wifiNameText.setText(wifiName);

        boostButton.setVisibility(View.VISIBLE);

        // Both branches set the same button text. Only the background, the selected state and the
        // status text show whether the main function needs optimizing.
        if (FunctionRepository.getMainFunction().needOptimize()) {
            statusText.setText("已连接,急需优化");
            statusText.setTextColor(getResources().getColor(R.color.color_white));
            statusBackground.setImageResource(R.drawable.ic_home_bg);
            boostButton.setSelected(false);
            boostButton.setText("立即加速优化");
        } else {
            statusText.setText("已连接");
            statusText.setTextColor(getResources().getColor(R.color.color_white));
            statusBackground.setImageResource(R.drawable.ic_home_bg_normal);
            boostButton.setSelected(true);
            boostButton.setText("立即加速优化");
        }
        wifiStateIcon.setImageResource(R.drawable.ic_wifi_status_connected);
        // This fragment is registered for FunctionItem, so the post also reaches its own
        // onFunctionChange and redraws the grid.
        EventBus.getDefault().post(FunctionRepository.getMainFunction());
    }

    public final void showDisconnectedState() {
        statusBackground.setImageResource(R.drawable.ic_home_bg_normal);
        statusText.setText("未连接");
        statusText.setTextColor(getResources().getColor(R.color.color_white));
        wifiNameText.setVisibility(View.INVISIBLE);
        boostButton.setSelected(true);
        boostButton.setText("开启WiFi");
        boostButton.setVisibility(View.INVISIBLE);

        // Grid item 0 is shown as "0%" while disconnected.
        FunctionItem onlineItem = FunctionRepository.getFunctions().get(0);
        onlineItem.setValue("0%");
        functionAdapter.updateItem(onlineItem);

        wifiStateIcon.setImageResource(R.drawable.ic_wifi_status_no_coneccted);
        // Offsets are converted from dp so the drop looks the same across screen densities.
        wifiStateIcon.animate().translationY(DensityUtil.dp2px(getContext(), 40)).setDuration(300).start();
        statusText.animate().translationY(DensityUtil.dp2px(getContext(), 50)).setDuration(300).start();
        EventBus.getDefault().post(FunctionRepository.getMainFunction());
    }

    public final void updateWifiList(List<ScanResult> results, boolean isNeedScan) {
        // Any non-empty list shows the content and marks the widget as having data. An empty or
        // null list hides the content only when updateState returns true.
        if (!(results == null || results.isEmpty())) {
            contentLayout.setVisibility(View.VISIBLE);
            wifiAdapter.setData(WifiListConverter.convert(results), isNeedScan);
            statusWidget.updateState(true, false);
        } else {
            //隐藏当前视图
            if (statusWidget.updateState(WifiAdmin.getInstance().isConnected(), true)) {
                contentLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void showBoostClick(ImageView imageView) {
        // The animated hint shows only while the click count is zero. After that the view is
        // hidden and its GIF replaced by an empty drawable so no frames keep playing.
        if (FunctionRepository.getClickCount() == 0) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView).asGif().load(R.drawable.ic_function_click).into(imageView);
        } else {
            imageView.setVisibility(View.INVISIBLE);
            imageView.setImageDrawable(new ShapeDrawable());
        }
    }

    public final void updateStatusForFunction(FunctionItem item) {
        // Both WifiAdmin classes must report a connection; if either says no, the header shows the
        // disconnected text whatever the item says.
        if (WifiAdmin.getInstance().isConnected() && com.apifho.hdodenhof.utils.WifiAdmin.isWifiConnected(getContext())) {
            if (item.needOptimize()) {
                statusBackground.setImageResource(R.drawable.ic_home_bg);
                boostButton.setSelected(false);
                statusText.setText("已连接,急需优化");
            } else {
                statusBackground.setImageResource(R.drawable.ic_home_bg_normal);
                boostButton.setSelected(true);
                statusText.setText("已连接");
            }
        } else {
            statusBackground.setImageResource(R.drawable.ic_home_bg_normal);
            statusText.setText("未连接");
        }
    }

    public final void showAd(AdWrapper adWrapper) {
        // An express ad takes priority over a plain ad view; a wrapper with neither leaves the
        // slot unchanged.
        if (null != adWrapper && null != adWrapper.getExpressAd()) {
            TTNativeExpressAd ad = adWrapper.getExpressAd();
            ViewParent parent = ad.getExpressAdView().getParent();
            // The same ad view can still be attached to an earlier container, and Android's
            // addView throws if a child already has a parent, so it is detached first.
            if (null != parent) {
                ((ViewGroup) parent).removeAllViews();
            }

            // Setup runs before the view is added, then the slot is cleared so only one ad is
            // shown.
            AdUtil.setupExpressAd(ad, getActivity());

            adContainer.removeAllViews();
            adContainer.addView(ad.getExpressAdView());
            AdManager.onHomeAdShown();
        } else if (null != adWrapper && null != adWrapper.getAdView()) {
            FrameLayout ad = adWrapper.getAdView();
            ViewParent vp = ad.getParent();
            if (null != vp) {
                ((ViewGroup) vp).removeAllViews();
            }

            // Clearing the slot first keeps a single ad when a new load replaces an older one.
            adContainer.removeAllViews();
            adContainer.addView(ad);
            AdManager.onHomeAdShown();
        }
    }



}
