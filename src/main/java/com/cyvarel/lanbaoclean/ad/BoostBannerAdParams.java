/*
 * Registers ad position 5, pairing a BoostBannerConfig with a BoostBannerSlot, and returns default
 * params built by defaultAdParamsBean.
 */
package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.AdPosition;
import com.apifho.hdodenhof.config.ad.AdParamsBean;

public class BoostBannerAdParams extends AdPosition {
    public BoostBannerAdParams() {
        super(new BoostBannerConfig(new BoostBannerSlot()));
    }

    @Override
    public AdParamsBean getDefaultParams() {
        return AdParamsBean.defaultAdParamsBean(0, 0, "YOUR_BOOST_BANNER_AD_ID", 2100);
    }

    @Override
    public int getPositionId() {
        return 5;
    }
}
