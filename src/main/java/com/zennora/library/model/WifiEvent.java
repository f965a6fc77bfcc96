/*
 * Carries one int type, readable through getType.
 */
package com.zennora.library.model;

public class WifiEvent {
    public int type;

    public WifiEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
