// Stand-in for the outside ad SDK (not served): an ad position the app registers.
package com.apifho.hdodenhof.base;

import com.apifho.hdodenhof.BaseAdConfig;
import com.apifho.hdodenhof.config.ad.AdParamsBean;

public abstract class AdPosition {
    public final BaseAdConfig config;

    public AdPosition(BaseAdConfig config) {
        this.config = config;
    }

    public abstract AdParamsBean getDefaultParams();

    public abstract int getPositionId();
}
