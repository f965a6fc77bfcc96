/*
 * Registers ad position 6, pairing a BoostFullConfig with a BoostFullSlot, and returns default
 * params built by defaultAdParamsBean.
 */
package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.AdPosition;
import com.apifho.hdodenhof.config.ad.AdParamsBean;

public class BoostFullAdParams extends AdPosition {
    public BoostFullAdParams() {
        super(new BoostFullConfig(new BoostFullSlot()));
    }

    @Override
    public AdParamsBean getDefaultParams() {
        return AdParamsBean.defaultAdParamsBean(0, 3, "YOUR_BOOST_FULL_AD_ID", 2100);
    }

    @Override
    public int getPositionId() {
        return 6;
    }
}
