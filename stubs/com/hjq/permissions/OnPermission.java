// Stand-in for the outside permission library (not served): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean all);

    default void noPermission(List<String> denied, boolean never) {
    }
}
