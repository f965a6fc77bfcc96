/*
 * Sets up the ad SDK and the Analytics library at application start, and offers refreshAds to
 * preload position 10. initAds fills an AdSdk.Builder with remote config settings, app info whose
 * secrets come from CipherClient, and the five AdPosition subclasses, then calls AdSdk.init. After
 * that it registers the activity monitor and builds Analytics scene configs: an interstitial, a
 * banner and two native ones. The banner and native scenes share one width: the screen width minus
 * 48dp. Analytics also gets a home jump that opens WifiHomeActivity only when it is not active,
 * plus an event listener that forwards to AnalyticsHelper.
 */
package com.cyvarel.lanbaoclean.ad;

import android.content.Intent;

import com.apifho.hdodenhof.AdSdk;
import com.apifho.hdodenhof.AppInfo;
import com.apifho.hdodenhof.config.ad.AdParamsBean;
import com.apifho.hdodenhof.config.tecent.TencentConfig;
import com.apifho.hdodenhof.utils.DensityUtil;
import com.zennora.zhimanage.R;
import com.zennora.library.Analytics;
import com.zennora.library.ad.AdSceneConfig;
import com.cyvarel.lanbaoclean.MyApplication;
import com.cyvarel.lanbaoclean.WifiHomeActivity;
import com.cyvarel.lanbaoclean.utils.AdActivityMonitor;
import com.cyvarel.lanbaoclean.utils.AnalyticsHelper;

import net.idik.lib.cipher.so.CipherClient;

import java.util.Random;

public class AdManager {

    public static Random random = new Random();

    public static void initAds(MyApplication application) {
        // 广告sdk和app配置
        AdSdk.Builder builder = new AdSdk.Builder();
        builder.setDebug(false);
        // 腾讯广告动态配置
        TencentConfig tencentConfig = new TencentConfig();
        // The secret id, secret key, links and app key are read from CipherClient at runtime, not
        // written into this file.
        tencentConfig.setSecretId(CipherClient.secretId());
        tencentConfig.setSecretKey(CipherClient.secretKey());
        tencentConfig.setConfigFileName("example_wifi_config.json");
        tencentConfig.setAdFileName("example_wifi_ad.json");
        tencentConfig.setPrefix("");
        builder.setTencentConfig(tencentConfig);
        // 广告基本信息
        AppInfo appInfo = new AppInfo();
        appInfo.setServiceAgreementUrl(CipherClient.serviceAgreementUrl());
        appInfo.setPrivacyPolicyUrl(CipherClient.privacyPolicyUrl());
        appInfo.setAppName(application.getResources().getString(R.string.app_name));
        appInfo.setChannel("ssahdaoq1");
        appInfo.setAppKey(CipherClient.appKey());
        appInfo.setGdtAppId("YOUR_GDT_APP_ID");
        appInfo.setBaiduAppId("YOUR_BAIDU_APP_ID");
        builder.setAppInfo(appInfo);
        // 广告的所有位置
        builder.setAdPositions(new CleanBannerAdParams(), new CleanFullAdParams(),
                new BoostBannerAdParams(), new BoostFullAdParams(), new SplashBannerAdParams());
        // The builder is handed over once here, so every setter above must run before this call.
        AdSdk.init(application, builder);
        // Worked example at density 3 on a 1080px screen: 48dp is 144px, 1080 − 144 = 936px, which
        // is 312dp.
        int width = DensityUtil.px2dp(application, DensityUtil.getScreenWidth(application) - DensityUtil.dp2px(application, 48.0F));
        // 初始化activitymonitor
        AdActivityMonitor.register(application);
        Analytics.Builder analyticsBuilder = new Analytics.Builder(application);
        // The interstitial scene sets only an ad type and primary params, with no width, id or
        // secondary params.
        AdSceneConfig interstitialConfig = new AdSceneConfig();
        interstitialConfig.setAdType(26);
        AdParamsBean insert = AdParamsBean.defaultAdParamsBean(4, 7, "YOUR_BAIDU_APP_ID", 2100);
        interstitialConfig.setPrimaryParams(insert);
        analyticsBuilder.setInterstitialConfig(interstitialConfig);
        // The banner and the two native scenes each set primary and secondary params, an ad type,
        // an ad id and the shared width.
        AdSceneConfig bannerConfig = new AdSceneConfig();
        AdParamsBean gdtBanner = AdParamsBean.defaultAdParamsBean(0, 1, "YOUR_BANNER_AD_ID_1", 2100);
        bannerConfig.setPrimaryParams(gdtBanner);
        AdParamsBean ttBanner = AdParamsBean.defaultAdParamsBean(0, 1, "YOUR_BANNER_AD_ID_2", 2100);
        bannerConfig.setSecondaryParams(ttBanner);
        bannerConfig.setWidth(width);
        bannerConfig.setAdType(19);
        bannerConfig.setAdId(10);
        analyticsBuilder.setBannerConfig(bannerConfig);
        AdSceneConfig boostCompleteConfig = new AdSceneConfig();
        AdParamsBean adParamsBeanGdtNative1 = AdParamsBean.defaultAdParamsBean(1, 6, "YOUR_NATIVE_AD_ID_1", 2100);
        boostCompleteConfig.setPrimaryParams(adParamsBeanGdtNative1);
        AdParamsBean adParamsBeanToutiaoNative1 = AdParamsBean.defaultAdParamsBean(1, 6, "YOUR_NATIVE_AD_ID_2", 2100);
        boostCompleteConfig.setSecondaryParams(adParamsBeanToutiaoNative1);
        boostCompleteConfig.setAdType(17);
        boostCompleteConfig.setAdId(11);
        boostCompleteConfig.setWidth(width);
        analyticsBuilder.setBoostCompleteConfig(boostCompleteConfig);
        AdSceneConfig cleanCompleteConfig = new AdSceneConfig();
        AdParamsBean adParamsBeanGdtNative2 = AdParamsBean.defaultAdParamsBean(1, 6, "YOUR_NATIVE_AD_ID_3", 2100);
        cleanCompleteConfig.setPrimaryParams(adParamsBeanGdtNative2);
        AdParamsBean adParamsBeanToutiaoNative2 = AdParamsBean.defaultAdParamsBean(1, 6, "YOUR_NATIVE_AD_ID_4", 2100);
        cleanCompleteConfig.setSecondaryParams(adParamsBeanToutiaoNative2);
        cleanCompleteConfig.setAdType(18);
        cleanCompleteConfig.setAdId(12);
        cleanCompleteConfig.setWidth(width);
        analyticsBuilder.setCleanCompleteConfig(cleanCompleteConfig);
        // 设置跳转首页
        analyticsBuilder.setHomeJumpListener(context -> {
            // The null check and the isActive flag keep the jump from starting a second home
            // screen on top of a live one.
            if (context != null && !WifiHomeActivity.isActive) {
                context.startActivity(new Intent(context, WifiHomeActivity.class));
            }
        });
        analyticsBuilder.setEventListener((code, properties) -> AnalyticsHelper.sendEvent(code, properties));
        // 初始化analytics
        Analytics.init(analyticsBuilder);

    }

    /**
     * Uses the application context, so it still works when called from onDestroy's delayed post
     * after the activity has gone.
     */
    public static void refreshAds() {
        // 预加载开屏广告(位置10)，下次首页onResume时展示
        AdSdk.preloadAd(MyApplication.getAppContext(), 10);
    }

}
