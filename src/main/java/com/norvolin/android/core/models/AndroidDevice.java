/*
 * Serializable snapshot of the device that gatherData fills from the secure Android ID, the
 * Bluetooth adapter name, the build model, the SDK level, the kernel version and the installed
 * packages under the vendor prefix. toJsonString then serializes the instance fields with Gson.
 * Installed apps build up in one delimited string, not a list. apiKey, userId and
 * currentApplication come only from callers through their setters.
 */
package com.norvolin.android.core.models;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

@SuppressWarnings("unused")
public final class AndroidDevice implements Serializable
{
    public static final String REQUEST_ID = "DEVICE_RQ";
    public static final String NORVOLIN_APPS_PREFIX = "com.norvolin.";
    public static final String APP_LIST_DELIMITER = ";";
    public static final String APP_INFO_DELIMITER = "-";

    /**
     * These start as empty strings so the JSON carries empty values before gatherData runs, while
     * userId and currentApplication stay null until set.
     */
    private String id = "";
    private String name = "";
    private String modelNumber = "";
    private String installedApps = "";
    private String androidVersion = "";
    private String kernelVersion = "";
    private String apiKey = "";

    private Integer userId;
    private String currentApplication;

    public static final AndroidDevice.Companion Companion = new AndroidDevice.Companion();

    private final void gatherApplicationsData(Context context) {
        // Flag 0 asks for basic package info only.
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);

        // Keep only the packages published under the vendor prefix
        List<PackageInfo> norvolinApps = new ArrayList<>();
        for (PackageInfo it : installedPackages) {
            // Case-sensitive prefix match, because ignoreCase is false.
            if (StringsKt.startsWith(it.packageName, "com.norvolin.", false)) {
                norvolinApps.add(it);
            }
        }

        for (PackageInfo it : norvolinApps) {
            String appInfo = "packageName:" + it.packageName + ", versionName:" + it.versionName;
            String packageName = it.packageName;
            String versionName = it.versionName;
            this.saveApplicationData(packageName, versionName);
        }
    }

    private final void saveApplicationData(String packageName, String versionName) {
        String appData = packageName + "-" + versionName;
        // A plain substring test over the whole joined string decides whether the package is
        // already recorded.
        if (StringsKt.contains(this.installedApps, packageName, false)) {
            // Replace the version already recorded for this package
            String pattern = packageName + "-[0-9]+.[0-9]+.[0-9]+";
            // For example, "pkg.a-1.0.0;pkg.b-2.0.0" becomes "pkg.a-1.2.0;pkg.b-2.0.0" when pkg.a
            // is saved with 1.2.0, and only versions made of three numeric parts match the
            // pattern.
            this.installedApps = new Regex(pattern).replace(this.installedApps, appData);
        } else {
            StringBuilder builder = new StringBuilder().append(this.installedApps);
            // Entries are joined with ";" and each is "package-version", e.g.
            // "com.norvolin.a-1.0.0;com.norvolin.b-2.1.0".
            String delimiter = this.installedApps.length() == 0 ? "" : ";";
            // The first entry gets no leading delimiter.
            this.installedApps = builder.append(delimiter).toString();
            this.installedApps += appData;
        }

    }

    @SuppressLint({"HardwareIds"})
    public final void gatherData(Context context) {
        // "android_id" is the value of Settings.Secure.ANDROID_ID.
        this.id = Settings.Secure.getString(context.getContentResolver(), "android_id");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter, or an adapter that reports a null name, the name ends up as
        // an empty string.
        this.name = adapter != null ? adapter.getName() : null;
        if (this.name == null) {
            this.name = "";
        }

        this.modelNumber = Build.MODEL;
        // Stores the numeric API level, for example "33", and not the release name.
        this.androidVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.kernelVersion = System.getProperty("os.version");
        // Entries are merged into what installedApps already holds, so a second gatherData call
        // updates matching entries and does not append them again.
        this.gatherApplicationsData(context);
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getCurrentApplication() {
        return this.currentApplication;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public final void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public final void setCurrentApplication(String currentApplication) {
        this.currentApplication = currentApplication;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

    public final String toJsonString() {
        // Gson skips static fields by default, so only instance fields appear, and it leaves out
        // null ones such as an unset userId.
        return (new Gson()).toJson((Object)this);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
