/*
 * Banner config that reports position 9. Its express width is the screen width less 48dp,
 * converted to dp. The width is recomputed on each call from the application context, so it
 * follows the current screen width.
 */
package com.cyvarel.lanbaoclean.ad;

import android.support.annotation.NonNull;

import com.apifho.hdodenhof.BaseAdConfig;
import com.apifho.hdodenhof.base.AdSlot;
import com.cyvarel.lanbaoclean.MyApplication;
import com.cyvarel.lanbaoclean.utils.ScreenUtils;

public class BoostBannerConfig extends BaseAdConfig {
    public BoostBannerConfig(AdSlot slot) {
        super(slot);
    }

    @Override
    public int getExpressWidth() {
        return ScreenUtils.px2dp(MyApplication.getAppContext(), ScreenUtils.getScreenWidth(MyApplication.getAppContext()) - ScreenUtils.dp2px(MyApplication.getAppContext(), 48.0F));
    }

    @NonNull
    @Override
    public int getPosition() {
        return 9;
    }
}
