// Stand-in for the outside news-feed SDK (not served): the feed's request settings.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    public CpuLpFontSize fontSize;
    public boolean darkMode;
    public String userId;

    public static class Builder {
        public final CPUWebAdRequestParam param = new CPUWebAdRequestParam();

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            param.fontSize = fontSize;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            param.darkMode = darkMode;
            return this;
        }

        public Builder setCustomUserId(String userId) {
            param.userId = userId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return param;
        }
    }
}
