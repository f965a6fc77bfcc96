/*
 * Once created, the service binds to itself with BIND_AUTO_CREATE through a
 * DownloadServiceConnection. onBind hands back a fresh plain Binder on each call, and a static
 * flag written through setConnected records the connection state.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class IndependentProcessDownloadService extends Service {
    public static boolean connected;

    public static void setConnected(boolean value) {
        connected = value;
    }

    public static String getLogTag() {
        return "IndependentProcessDownloadService";
    }

    public static void rebind(IndependentProcessDownloadService service) {
        // The binding is made from the service's own context. BIND_AUTO_CREATE keeps the service
        // created for as long as the binding lasts.
        service.bindService(new Intent(service, IndependentProcessDownloadService.class),
                new DownloadServiceConnection(service), Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rebind(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The Binder is a new empty one each time and carries no interface for callers.
        return new Binder();
    }
}
