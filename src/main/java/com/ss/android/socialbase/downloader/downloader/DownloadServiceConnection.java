/*
 * Keeps the download service's shared connected flag in step with the binding. The flag is set on
 * connect and cleared on disconnect, and a death recipient is linked so that a dead remote process
 * triggers a rebind.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.logger.Logger;

public class DownloadServiceConnection implements ServiceConnection {
    public final IndependentProcessDownloadService service;

    public DownloadServiceConnection(IndependentProcessDownloadService independentProcessDownloadService) {
        this.service = independentProcessDownloadService;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        IndependentProcessDownloadService.setConnected(true);
        Logger.info(IndependentProcessDownloadService.getLogTag(), "onServiceConnected: ");
        try {
            // If linking fails, the error is only printed, so the flag stays true and no rebind
            // happens on death.
            iBinder.linkToDeath(new ServiceDeathRecipient(this), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        IndependentProcessDownloadService.setConnected(false);
    }
}
