/*
 * Confirms leaving a running function. The positive button finishes the given activity, the
 * negative button only closes the dialog, and dismiss closes the last dialog shown if there is
 * one.
 */
package com.zennora.library.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class ExitConfirmDialog {
    public AlertDialog dialog;

    public void show(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage("功能正在运行，确定要退出吗？")
                .setPositiveButton("退出", (d, which) -> activity.finish())
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
