/*
 * Registers ad position 1, pairing a CleanBannerConfig with a CleanBannerSlot, and returns default
 * params built by defaultAdParamsBean.
 */
package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.AdPosition;
import com.apifho.hdodenhof.config.ad.AdParamsBean;

public class CleanBannerAdParams extends AdPosition {
    public CleanBannerAdParams() {
        super(new CleanBannerConfig(new CleanBannerSlot()));
    }

    @Override
    public AdParamsBean getDefaultParams() {
        return AdParamsBean.defaultAdParamsBean(0, 0, "YOUR_CLEAN_BANNER_AD_ID", 2100);
    }

    @Override
    public int getPositionId() {
        return 1;
    }
}
