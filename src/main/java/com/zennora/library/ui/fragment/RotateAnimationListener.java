/*
 * Listener for WifiManagerFragment's rotate animation. When the animation ends, it shows the
 * results WifiAdmin already holds, unless opened is true.
 */
package com.zennora.library.ui.fragment;

import android.view.animation.Animation;

import com.zennora.library.util.WifiAdmin;

public class RotateAnimationListener implements Animation.AnimationListener {
    public WifiManagerFragment fragment;
    public boolean opened;

    /**
     * The animation argument is not kept; only the fragment and the flag are stored.
     */
    public RotateAnimationListener(WifiManagerFragment fragment, boolean opened, Animation animation) {
        this.fragment = fragment;
        this.opened = opened;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A started scan brings its results through WifiChangeCallback; a failed one shows the held results.
        if (!opened) {
            WifiManagerFragment.accessUpdateWifiList(fragment, WifiAdmin.getInstance().getScanResults(), false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
