// Stand-in for the outside news-feed SDK (not served): font sizes of the feed.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    XX_LARGE(22);

    public final int sp;

    CpuLpFontSize(int sp) {
        this.sp = sp;
    }
}
