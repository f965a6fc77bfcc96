// Stand-in for the outside A/B SDK (not served): what the app says about its test.
package com.daer.smart.ab;

public abstract class TestProvider {
    public abstract int getGroupCount();

    public abstract int getDurationDays();

    public abstract long getStartTime();
}
