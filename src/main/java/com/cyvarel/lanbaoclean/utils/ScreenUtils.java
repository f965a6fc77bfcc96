/*
 * Thin pass-through to DensityUtil for dp/px conversion and screen width, so callers do not import
 * that library directly.
 */
package com.cyvarel.lanbaoclean.utils;

import android.content.Context;

import com.apifho.hdodenhof.utils.DensityUtil;

public class ScreenUtils {
    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return DensityUtil.px2dp(context, px);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }
}
