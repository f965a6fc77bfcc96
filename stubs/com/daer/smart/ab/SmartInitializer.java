// Stand-in for the outside A/B SDK (not served): finds the TestProvider that the manifest names
// (meta-data "smart_ab_provider") and puts this user in a group while the test runs, -1 after.
package com.daer.smart.ab;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SmartInitializer {
    public static int group = -1;

    public static void init(Context context, boolean debug) {
        try {
            String name = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("smart_ab_provider");
            TestProvider provider = (TestProvider) Class.forName(name).newInstance();
            long now = System.currentTimeMillis();
            SharedPreferences prefs = context.getSharedPreferences("smart_ab", Context.MODE_PRIVATE);
            if (!prefs.contains("group")) {
                prefs.edit().putInt("group", new Random().nextInt(provider.getGroupCount())).apply();
            }
            boolean running = now >= provider.getStartTime()
                    && now < provider.getStartTime() + TimeUnit.DAYS.toMillis(provider.getDurationDays());
            group = running ? prefs.getInt("group", -1) : -1;
        } catch (Exception e) {
            group = -1;
        }
    }
}
