package com.weldadex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the installed apps that can take a shared text, for the share sheet.
 */
public class ApkInfoExtractor {

    private Context context;

    public ApkInfoExtractor(Context context) {
        this.context = context;
    }

    /**
     * Package names of the apps with an activity for ACTION_SEND of text/plain, each listed once.
     */
    public List<String> GetAllInstalledApkInfo() {
        List<String> apkPackageName = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (!apkPackageName.contains(packageName)) {
                apkPackageName.add(packageName);
            }
        }
        return apkPackageName;
    }

    /**
     * The app's label, or the package name itself when the package is not installed.
     */
    public String GetAppName(String ApkPackageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ApkPackageName, 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return ApkPackageName;
        }
    }
}
