// Stand-in for the outside guard SDK (not served): the guard type kept for the app.
package com.apifho.guard.test;

import android.content.Context;

public class GuardSettings {
    public static int getType(Context context) {
        return context.getSharedPreferences("guard", Context.MODE_PRIVATE).getInt("type", 0);
    }
}
