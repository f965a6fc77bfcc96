/*
 * Sets up Umeng analytics and turns app and ad events from EventBus into Umeng custom events. init
 * must run once: it initializes SmartInitializer, creates the instance that subscribes to
 * EventBus, pre-initializes Umeng on the calling thread and finishes UMConfigure.init on a new
 * thread. Each ad handler skips events that carry a tag, builds a map with the slot name from
 * pageName and the current date, and passes it to sendEvent. WifiEvent types 0 and 3 either open
 * the clean screen or refresh ads.
 */
package com.cyvarel.lanbaoclean.utils;

import android.content.Context;
import android.text.TextUtils;

import com.apifho.guard.test.GuardSettings;
import com.apifho.guard.test.SettingShowEvent;
import com.apifho.hdodenhof.AdSdk;
import com.apifho.hdodenhof.event.AdClickEvent;
import com.apifho.hdodenhof.event.AdFailedEvent;
import com.apifho.hdodenhof.event.AdLoadedEvent;
import com.apifho.hdodenhof.event.AdPreLoadEvent;
import com.apifho.hdodenhof.event.AdShowEvent;
import com.daer.smart.ab.SmartInitializer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zennora.library.model.WifiEvent;
import com.cyvarel.lanbaoclean.MyApplication;
import com.cyvarel.lanbaoclean.ad.AdManager;
import com.cyvarel.lanbaoclean.clean.activity.CleanMainActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnalyticsHelper {
    public static void init(Context context) {
        SmartInitializer.init(context, false);
        // Calling init twice would register a second subscriber, and every event would then be
        // reported twice.
        new AnalyticsHelper();
        UMConfigure.preInit(context,"YOUR_UMENG_APP_KEY","WIFI");
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.setProcessEvent(true);//支持多进程打点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // UMConfigure.init runs on its own thread, so init returns before Umeng setup has
        // finished.
        new Thread(() -> {
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY",
                    "WIFI", UMConfigure.DEVICE_TYPE_PHONE,"");

        }).start();
    }

    public AnalyticsHelper(){
        EventBus.getDefault().register(this);
    }

    public static void onEvent(String eventId) {
        sendEvent(eventId,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void functionClick(WifiEvent event){
        // Type 0 opens the clean screen and type 3 refreshes ads; null events and other types are
        // ignored.
        if (event!=null&&event.getType()==0) {
            openCleanActivity(event);
        }else if (event!=null&&event.getType()==3) {

            AdManager.refreshAds();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClick(AdClickEvent event) {
        // Events carrying a non-empty tag are left out; only untagged ad events are reported.
        if(!TextUtils.isEmpty(event.getTag())) return;
        Map<String,String>params = new HashMap<>();
        params.put("type",pageName(event.getAdId()));
        // For example, a click on slot 7 reports type HOME and now_time as yyyy-MM-dd;
        // install_time is added only when AdSdk reports a value other than -1.
        params.put("now_time", DateFormats.formatTime(System.currentTimeMillis(), DateFormats.dayFormat));
        if (AdSdk.getInstallTime()!=-1L) {
            params.put("install_time", DateFormats.formatTime(AdSdk.getInstallTime(),DateFormats.dayFormat));
        }

        sendEvent("onAdClick",params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdFailed(AdFailedEvent event) {
        if(!TextUtils.isEmpty(event.getTag())) return;
        Map<String,String>params = new HashMap<>();
        // errorMsg joins the slot name and the SDK message, so slot 2 gives CLEAN_FULL, a dash,
        // then the error text.
        params.put("adIndex", event.getAdId()+"");
        params.put("errorMsg",pageName(event.getAdId())+" - "+ event.getErrorMsg());
        params.put("type",pageName(event.getAdId()));
        params.put("now_time", DateFormats.formatTime(System.currentTimeMillis(), DateFormats.dayFormat));
        if (AdSdk.getInstallTime()!=-1L) {
            params.put("install_time", DateFormats.formatTime(AdSdk.getInstallTime(),DateFormats.dayFormat));
        }
        sendEvent("onAdFailed",params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoader(AdLoadedEvent event) {
        if(!TextUtils.isEmpty(event.getTag())) return;
        Map<String,String>params = new HashMap<>();
        params.put("type",pageName(event.getAdId()));
        params.put("now_time", DateFormats.formatTime(System.currentTimeMillis(), DateFormats.dayFormat));
        if (AdSdk.getInstallTime()!=-1L) {
            params.put("install_time", DateFormats.formatTime(AdSdk.getInstallTime(),DateFormats.dayFormat));
        }
        sendEvent("onAdLoader",params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdPreLoad(AdPreLoadEvent event) {
        if(!TextUtils.isEmpty(event.getTag())) return;
        Map<String,String>params = new HashMap<>();
        params.put("type",pageName(event.getAdId()));
        params.put("now_time", DateFormats.formatTime(System.currentTimeMillis(), DateFormats.dayFormat));
        if (AdSdk.getInstallTime()!=-1L) {
            params.put("install_time", DateFormats.formatTime(AdSdk.getInstallTime(),DateFormats.dayFormat));
        }
        sendEvent("onAdPreLoad",params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdShow(AdShowEvent event) {
        if(!TextUtils.isEmpty(event.getTag())) return;
        Map<String,String>params = new HashMap<>();
        params.put("type",pageName(event.getAdId()));
        params.put("now_time", DateFormats.formatTime(System.currentTimeMillis(), DateFormats.dayFormat));
        if (AdSdk.getInstallTime()!=-1L) {
            params.put("install_time", DateFormats.formatTime(AdSdk.getInstallTime(),DateFormats.dayFormat));
        }
        sendEvent("onAdShow",params);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingShow(SettingShowEvent event) {
        Map<String,String>params = new HashMap<>();
        // Reports the type that GuardSettings returns for the application context, as a string.
        params.put("type",String.valueOf(GuardSettings.getType(MyApplication.getInstance())));
        sendEvent("settingShow",params);
    }

    public static void sendEvent(String eventId, Map<String,String> map) {
        // A null or empty map sends the event id alone, so onEvent(id) and an empty map are
        // reported the same way.
        if (map!=null&&!map.isEmpty()) {
            MobclickAgent.onEvent(MyApplication.getInstance(),eventId,map);
        }else {
            MobclickAgent.onEvent(MyApplication.getInstance(),eventId);
        }
    }
    public final void openCleanActivity(WifiEvent event) {
        // The type is checked again, so this does nothing for other types; 2 is passed to
        // CleanMainActivity.newIntent.
        if (event.getType()== 0) {
            MyApplication.getInstance().startActivity(CleanMainActivity.newIntent(MyApplication.getInstance(),2));
        }
    }
    public final String pageName(int adId){
        // Ids with no case fall through to the fallback label, so a new slot needs a case here to
        // get a readable name.
        switch (adId){//广告位id转换为统计名称
            case 10:
                return "SPLASH";
            case 7:
                return "HOME";
            case 8:
                return "SCREEN";
            case 2:
                return "CLEAN_FULL";
            case 1:
                return "ClEAN_BANNER";
            case 9:
                return "BATTERY";
            case 12:
                return "BATTERY_BANNER";
            case 11:
                return "WALLPAPER";
            case 4:
                return "UNINSTALL";
            case 6:
                return "BOOST_FULL";

            case 5:
                return "BOOST_BANNER";

            case 17:
                return "WIFI_DONE_DIALOG";

            case 18:
                return "WIFI_DONE_BANNER";

            case 19:
                return "WIFI_HOME_BANNER";

        }
        return "未知";
    }
}
