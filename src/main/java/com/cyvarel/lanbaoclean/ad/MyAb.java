/*
 * A/B test provider with two groups, a thirty-day duration and a fixed start time value.
 */
package com.cyvarel.lanbaoclean.ad;

import com.daer.smart.ab.TestProvider;

public class MyAb extends TestProvider {
    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public int getDurationDays() {
        return 30;
    }

    @Override
    public long getStartTime() {
        return 1625070383047L;
    }
}
