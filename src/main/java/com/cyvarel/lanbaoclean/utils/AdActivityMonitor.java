/*
 * Keeps app-wide ad state in statics: the latest of five specific app screens, whether an ad SDK
 * screen is in the foreground, and the slot id of the latest ad show. ActivityLifecycleTracker
 * feeds it lifecycle events once register has been called with the Application. register also
 * creates one instance so that EventBus delivers AdShowEvent to onAdShow on the main thread. All
 * fields are plain statics shared without locking.
 */
package com.cyvarel.lanbaoclean.utils;

import android.app.Activity;
import android.app.Application;

import com.apifho.hdodenhof.event.AdShowEvent;
import com.zennora.library.ui.activity.BoostPowerAnimationActivity;
import com.zennora.library.ui.activity.CpuCollingAnimationActivity;
import com.zennora.library.ui.activity.WifiAccelerateActivity;
import com.cyvarel.lanbaoclean.WelcomActivity;
import com.cyvarel.lanbaoclean.clean.activity.CleanAnimationDoneActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdActivityMonitor {
    public static Activity adActivity; //记录当前界面
    /**
     * ActivityLifecycleTracker posts this task with a delay and removes it when an ad screen
     * resumes, so both calls must use this same instance.
     */
    public static Runnable resetTask = () -> pendingClose = false; //重置任务，用于回调
    public static boolean pendingClose; //广告SDK界面是否处于前台
    public static int adShowType; //最近展示的广告位id
    public static boolean registered; //是否注册了生命周期监听

    public static void handleActivity(Activity activity, boolean isDestroy) {
        updateAdActivity(activity, isDestroy); //更新界面的引用

    }

    public static void updateAdActivity(Activity activity, boolean isDestroy) {
        // A destroy clears the reference only when it is for the activity currently held, so
        // destroying an older screen after a newer one was created keeps the newer reference.
        if (isDestroy && adActivity != activity) return; //销毁的不是当前界面时保留引用
        // Only these five screen types are tracked; any other activity leaves the reference
        // unchanged, on create and on destroy alike.
        if (activity instanceof WifiAccelerateActivity) {
            if (isDestroy) adActivity = null; //清除界面引用
            else
                adActivity = activity;//设置界面引用
        } else if (activity instanceof WelcomActivity) {
            if (isDestroy) adActivity = null; //清除界面引用
            else
                adActivity = activity;//设置界面引用
        } else if (activity instanceof BoostPowerAnimationActivity) {
            if (isDestroy) adActivity = null; //清除界面引用
            else
                adActivity = activity;//设置界面引用
        } else if (activity instanceof CpuCollingAnimationActivity) {

            if (isDestroy) adActivity = null; //清除界面引用
            else adActivity = activity;//设置界面引用

        } else if (activity instanceof CleanAnimationDoneActivity2) {
            if (isDestroy) adActivity = null; //清除界面引用
            else adActivity = activity;//设置界面引用
        }
    }


    public AdActivityMonitor() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdShow(AdShowEvent event) {
        adShowType = event.getAdId(); //更新广告位id
    }

    public static boolean isAdActivity(Activity activity) {
        return isAdSdkActivity(activity); //判断是否为广告相关界面
    }

    public static Runnable getResetTask() {
        return resetTask; //获取重置任务
    }

    public static boolean setPendingClose(boolean pendingClose) {
        return AdActivityMonitor.pendingClose = pendingClose; //设置是否标记关闭
    }

    //用于注册Activity生命周期监听
    public static void register(Application application) {
        if (!registered) { //未注册的情况
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker()); //注册监听
            // The instance is not stored; the EventBus registration keeps it subscribed.
            new AdActivityMonitor(); //创建实例以注册EventBus
            registered = true; //标记已注册
        }
    }

    public static boolean isAdSdkActivity(Activity activity) {
        try {
            // Any exception, such as a null activity or component name, falls through to false.
            String className = activity.getComponentName().getClassName();
            return className.startsWith("com.qq.e.ads")
                    || className.startsWith("com.bytedance.sdk.openadsdk.activity")
                    || className.equals("com.techteam.commerce.adhelper.activity.TencentActivity")
                    || className.startsWith("com.kwad.sdk.api.proxy.app");
        } catch (Exception ignored) {
        }
        return false;
    }
}
