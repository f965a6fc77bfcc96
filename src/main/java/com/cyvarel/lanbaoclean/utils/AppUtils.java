/*
 * Static helpers over PackageManager, ActivityManager, UsageStatsManager and system settings
 * intents. Most of them catch failures and return a fallback instead of throwing: null, an empty
 * list, true, 0, false or an empty string. Callers must therefore handle those values rather than
 * exceptions. getInstalledPackageNames builds on getInstalledPackages, getAppLabelByPackage builds
 * on getPackageInfo and getAppLabel, and openUsageAccessSettings builds on isIntentResolvable.
 */
package com.cyvarel.lanbaoclean.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyvarel.lanbaoclean.MyApplication;

import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppUtils {
    public static String getCurrentProcessName(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> appProcessInfo = activityManager.getRunningAppProcesses();
            if (appProcessInfo == null) {
                return null;
            }
            // Matches this process's pid against the running process list; returns null when the
            // service, the list or a match is missing, or on any exception.
            int pid = android.os.Process.myPid();
            Iterator<ActivityManager.RunningAppProcessInfo> it = appProcessInfo.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo appInfo = it.next();
                if (appInfo != null && appInfo.pid == pid) {
                    return appInfo.processName;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installList;
        try {
            // Flag 0 asks for basic package info only; any Throwable here, not only exceptions,
            // leads to an empty list rather than null.
            installList = pm.getInstalledPackages(0);
        } catch (Throwable tr) {
            tr.printStackTrace();
            installList = null;
        }
        if (installList == null) {
            installList = new ArrayList<PackageInfo>();
        }
        return installList;
    }

    /**
     * 应用是否处于停止状态（FLAG_STOPPED），查询失败时返回true
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public static boolean isPackageStopped(Context context, String pkgName) {
        // The result is false only when the lookup succeeds and FLAG_STOPPED is clear.
        boolean isStopped = true;
        try {
            ApplicationInfo packageInfo = context.getPackageManager()
                    .getApplicationInfo(pkgName, 0);
            if ((packageInfo.flags & ApplicationInfo.FLAG_STOPPED) > 0) {
                isStopped = true;
            } else {
                isStopped = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isStopped;
    }


    public static final FilenameFilter fileFilter = new DefaultFileFilter();

    public static List<String> getLauncherPackages(Context context) {
        List<String> tmp = new ArrayList<String>();
        PackageManager pm = context.getPackageManager();
        // ACTION_MAIN with CATEGORY_HOME resolves to the installed home screen apps; entries with
        // an empty package name are skipped, and a failed query gives an empty list.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        List<ResolveInfo> result = null;
        try {
            result = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        if (result != null && !result.isEmpty()) {
            for (ResolveInfo info : result) {

                if (!TextUtils.isEmpty(info.activityInfo.packageName)) {
                    tmp.add(info.activityInfo.packageName);
                }
            }
        }
        return tmp;
    }

    /**
     * 获取签名的hash值
     */
    public static int getSignatureHash(Context context) {

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures;
            // Only the first signature's hashCode is returned; 0 means the package info could not
            // be found or had no signatures.
            if (null != signatures && signatures.length > 0) {
                if (signatures.length > 0) {
                    Signature signature = signatures[0];
                    return signature.hashCode();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return 0;
    }


    /**
     * 打开一个可用的使用访问页面
     */
    public static void openUsageAccessSettings(Context context) {
        // Actions are tried from most to least specific, and the first one with a matching
        // activity is started; if none resolves, nothing happens.
        String[] actions = new String[]{Settings.ACTION_USAGE_ACCESS_SETTINGS, Settings.ACTION_SECURITY_SETTINGS, Settings.ACTION_SETTINGS};
        for (String action : actions) {
            Intent intent = new Intent(action);
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (isIntentResolvable(context, intent)) {
                context.startActivity(intent);
                break;
            }
        }
    }


    public static PackageInfo getPackageInfo(Context context, String pkgName) {
        // Stays null when the package is not installed or the lookup fails.
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 已经安装的包列表
     */
    public static List<String> getInstalledPackageNames(Context context) {
        List<PackageInfo> packages = getInstalledPackages(context);
        List<String> names = new ArrayList<String>();
        for (PackageInfo pi : packages) {
            names.add(pi.packageName);
        }

        return names;
    }

    public static boolean hasRecentUsage() {
        boolean hasRecUsage = false;
        try {
            long endTime = System.currentTimeMillis();
            // The window is the last five minutes: 5 * 60 * 1000 = 300000 ms before now.
            long beginTime = endTime - 5 * 60 * 1000;
            UsageStatsManager usageStatsManager = (UsageStatsManager) MyApplication.getInstance().getSystemService(Context.USAGE_STATS_SERVICE);
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST,
                    beginTime, endTime);
            // Any stats in the window count as recent usage; a null or empty list, or any
            // exception, gives false.
            hasRecUsage = (null != usageStatsList && !usageStatsList.isEmpty());
        } catch (Exception e) {
        }
        return hasRecUsage;
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        final List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Unlike most helpers here, exceptions from this query are not caught.
        return list.size() > 0;
    }


    public static String getAppLabelByPackage(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        return getAppLabel(context, packageInfo);
    }

    public static String getAppLabel(Context context, PackageInfo packageInfo) {
        // A null PackageInfo gives an empty string, so getAppLabelByPackage returns empty for
        // packages that are not installed.
        return packageInfo != null ? packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString() : "";
    }

    public static boolean isSystemApp(ApplicationInfo applicationInfo) {
        // Updated system apps carry FLAG_UPDATED_SYSTEM_APP, so both flags are tested; a null
        // ApplicationInfo gives false.
        int masks = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
        return applicationInfo != null && (applicationInfo.flags & masks) != 0;
    }

}
