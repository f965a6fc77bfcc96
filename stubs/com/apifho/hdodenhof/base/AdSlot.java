// Stand-in for the outside ad SDK (not served): a slot of a position.
package com.apifho.hdodenhof.base;

public abstract class AdSlot {
}
