/*
 * Registers ad position 2, pairing a CleanFullConfig with a CleanFullSlot, and returns default
 * params built by defaultAdParamsBean.
 */
package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.AdPosition;
import com.apifho.hdodenhof.config.ad.AdParamsBean;

public class CleanFullAdParams extends AdPosition {
    public CleanFullAdParams() {
        super(new CleanFullConfig(new CleanFullSlot()));
    }

    @Override
    public AdParamsBean getDefaultParams() {
        return AdParamsBean.defaultAdParamsBean(0, 3, "YOUR_CLEAN_FULL_AD_ID", 2100);
    }

    @Override
    public int getPositionId() {
        return 2;
    }
}
