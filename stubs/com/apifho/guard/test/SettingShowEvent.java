// Stand-in for the outside guard SDK (not served): posted when its setting screen shows.
package com.apifho.guard.test;

public class SettingShowEvent {
}
