// Stand-in for the outside ad SDK (not served): a slot known by its key.
package com.apifho.hdodenhof.base;

public abstract class NamedAdSlot extends AdSlot {
    public abstract String getKey();
}
