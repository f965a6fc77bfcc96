/*
 * Styles the status bar in two steps. init lays the content out beneath the bar once, then a page
 * style sets the bar colour and the icon shade. apply changes only the light-icon bit and leaves
 * every other visibility flag as it finds it.
 */
package com.cyvarel.lanbaoclean.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    // Content is laid out under the status bar, which the bar's colour then covers.
    public static void init(Activity activity) {
        Window window = activity.getWindow();
        // The window must draw the system bar background for the colour set in apply to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces all visibility flags, which also clears the light-icon bit, so call it
        // before apply and not after.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    // WiFi page: transparent bar over its header, light icons.
    public static void applyWifiStyle(Activity activity) {
        apply(activity, Color.TRANSPARENT, false);
    }

    // News page: white bar, dark icons.
    public static void applyNewsStyle(Activity activity) {
        apply(activity, Color.WHITE, true);
    }

    public static void apply(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Example: darkIcons true ORs LIGHT_STATUS_BAR in, and false masks it out.
        // LAYOUT_FULLSCREEN and LAYOUT_STABLE from init stay set either way.
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
