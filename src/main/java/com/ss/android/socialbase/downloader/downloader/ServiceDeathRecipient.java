/*
 * Reacts to the death of the bound service's process by clearing the shared connected flag and
 * then asking for a rebind, using the service held by the connection that registered this
 * recipient.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.os.IBinder;

import com.ss.android.socialbase.downloader.logger.Logger;

public class ServiceDeathRecipient implements IBinder.DeathRecipient {
    public final DownloadServiceConnection connection;

    public ServiceDeathRecipient(DownloadServiceConnection downloadServiceConnection) {
        this.connection = downloadServiceConnection;
    }

    @Override
    public void binderDied() {
        IndependentProcessDownloadService.setConnected(false);
        Logger.d(IndependentProcessDownloadService.getLogTag(), "binderDied:");
        IndependentProcessDownloadService.rebind(this.connection.service);
    }
}
