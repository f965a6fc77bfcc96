/*
 * Registers position 10, which WifiHomeActivity shows and AdManager.refreshAds preloads. Its
 * defaults are set field by field, including buy set to false and hour set to -1.
 */
package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.AdPosition;
import com.apifho.hdodenhof.config.ad.AdParamsBean;

public class SplashBannerAdParams extends AdPosition {
    public SplashBannerAdParams() {
        super(new SplashBannerConfig(new SplashBannerSlot()));
    }

    @Override
    public AdParamsBean getDefaultParams() {
        AdParamsBean bean = new AdParamsBean();
        bean.setAdSource(0);
        bean.setType(2);
        bean.setBuy(false);
        bean.setAdId("YOUR_SPLASH_AD_ID");
        bean.setMinCode(0);
        bean.setHour(-1);
        bean.setMaxCode(2100);
        return bean;
    }

    @Override
    public int getPositionId() {
        return 10;
    }
}
