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

/**
 * Sets up the ad SDK and the analytics library when the application starts.
 */
public class AdManager {

    public static Random random = new Random();

    /**
     * Order matters: AdSdk.init runs before the activity monitor and analytics setup, and
     * Analytics.init comes last, after every scene config is set.
     */
    public static void initAds(MyApplication application) {
        // 广告sdk和app配置
        AdSdk.Builder builder = new AdSdk.Builder();
        builder.setDebug(false);
        // 腾讯广告动态配置
        TencentConfig tecentConfig = new TencentConfig();
        tecentConfig.setSecretId(CipherClient.secretId());
        tecentConfig.setSecretKey(CipherClient.secretKey());
        tecentConfig.setConfigFileName("example_wifi_config.json");
        tecentConfig.setAdFileName("example_wifi_ad.json");
        tecentConfig.setPrefix("");
        builder.setTencentConfig(tecentConfig);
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
        AdSdk.init(application, builder);
        // Screen width less 48 dp of margin, in dp. Example: 1080 px at density 3 gives 1080 - 144
        // = 936 px = 312 dp. The banner configs' getExpressWidth uses the same formula.
        int width = DensityUtil.px2dp(application, DensityUtil.getScreenWidth(application) - DensityUtil.dp2px(application, 48.0F));
        // 初始化activitymonitor
        AdActivityMonitor.register(application);
        Analytics.Builder analyticsBuilder = new Analytics.Builder(application);
        AdSceneConfig p1 = new AdSceneConfig();
        p1.setAdType(26);
        AdParamsBean insert = AdParamsBean.defaultAdParamsBean(4, 7, "YOUR_BAIDU_APP_ID", 2100);
        // Each scene takes primary params, and the banner and native scenes also take secondary
        // params.
        p1.setPrimaryParams(insert);
        analyticsBuilder.setInterstitialConfig(p1);
        AdSceneConfig p2 = new AdSceneConfig();
        AdParamsBean gdt_banner = AdParamsBean.defaultAdParamsBean(0, 1, "YOUR_BANNER_AD_ID_1", 2100);
        p2.setPrimaryParams(gdt_banner);
        AdParamsBean ttBanner = AdParamsBean.defaultAdParamsBean(0, 1, "YOUR_BANNER_AD_ID_2", 2100);
        p2.setSecondaryParams(ttBanner);
        p2.setWidth(width);
        p2.setAdType(19);
        p2.setAdId(10);
        analyticsBuilder.setBannerConfig(p2);
        AdSceneConfig p3 = new AdSceneConfig();
        AdParamsBean adParamsBeanGdtNative1 = AdParamsBean.defaultAdParamsBean(1, 6, "YOUR_NATIVE_AD_ID_1", 2100);
        p3.setPrimaryParams(adParamsBeanGdtNative1);
        AdParamsBean adParamsBeanToutiaoNative1 = AdParamsBean.defaultAdParamsBean(1, 6, "YOUR_NATIVE_AD_ID_2", 2100);
        p3.setSecondaryParams(adParamsBeanToutiaoNative1);
        p3.setAdType(17);
        p3.setAdId(11);
        p3.setWidth(width);
        analyticsBuilder.setBoostCompleteConfig(p3);
        AdSceneConfig p4 = new AdSceneConfig();
        AdParamsBean adParamsBeanGdtNative2 = AdParamsBean.defaultAdParamsBean(1, 6, "YOUR_NATIVE_AD_ID_3", 2100);
        p4.setPrimaryParams(adParamsBeanGdtNative2);
        AdParamsBean adParamsBeanToutiaoNative2 = AdParamsBean.defaultAdParamsBean(1, 6, "YOUR_NATIVE_AD_ID_4", 2100);
        p4.setSecondaryParams(adParamsBeanToutiaoNative2);
        p4.setAdType(18);
        p4.setAdId(12);
        p4.setWidth(width);
        analyticsBuilder.setCleanCompleteConfig(p4);
        // 设置跳转首页
        analyticsBuilder.setHomeJumpListener(context -> {
            if (context != null && !WifiHomeActivity.isActive) {
                context.startActivity(new Intent(context, WifiHomeActivity.class));
            }
        });
        // Forwards every analytics event code and its properties to AnalyticsHelper.
        analyticsBuilder.setEventListener((code, properties) -> AnalyticsHelper.sendEvent(code, properties));
        // 初始化analytics
        Analytics.init(analyticsBuilder);

    }

    public static void refreshAds() {
        // 预加载开屏广告(位置10)，下次首页onResume时展示
        AdSdk.preloadAd(MyApplication.getAppContext(), 10);
    }

}
