// Stand-in for the outside permission library (not served): permission groups.
package com.hjq.permissions;

import android.Manifest;

public final class e {
    public static final class a_2 {
        public static final String[] a = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
