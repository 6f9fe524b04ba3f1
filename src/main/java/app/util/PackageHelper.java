/*
 * Gathers device and app details through the shared INSTANCE: brand and OS release from Build, and
 * package name and version from the application context's PackageManager, joined by getUserAgent
 * into one string. Each version getter looks the package up again through getPackageInfo and
 * requires that lookup to have succeeded.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dorrafen.jetpackmvvm.base.KtxKt;

import kotlin.jvm.internal.Intrinsics;

public final class PackageHelper {

    public static final PackageHelper INSTANCE = new PackageHelper();

    public final PackageInfo getPackageInfo() { // 获取包信息
        PackageInfo pi = null;
        String packageName = getPackageName();
        // Any lookup failure, such as NameNotFoundException, is swallowed and null is returned;
        // flags 0 request no optional sections.
        try {
            PackageManager packageManager = KtxKt.getAppContext().getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "appContext.getPackageManager()");
            pi = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        return pi;
    }

    public final String getDeviceBrand() { // 获取设备品牌
        String BRAND = android.os.Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(BRAND, "BRAND");
        return BRAND;
    }

    public final String getOsVersion() { // 获取设备系统版本
        String RELEASE = android.os.Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(RELEASE, "RELEASE");
        return RELEASE;
    }

    public final String getPackageName() { // 获取本应用包名
        String packageName = KtxKt.getAppContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "appContext.getPackageName()");
        return packageName;
    }

    public final String getUserAgent() { // 获取 User-Agent 字符串
        String brand = getDeviceBrand();
        String mode = android.os.Build.BRAND;
        String osVersion = getOsVersion();
        // Yields brand/release package/versionName, e.g. brand X on Android 13 at version 2.1
        // gives "X/13 <package>/2.1".
        return mode + "/" + Build.VERSION.RELEASE + " " + KtxKt.getAppContext().getPackageName() + "/" + getVersionName();
    }

    public final int getVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        // Throws NullPointerException if getPackageInfo returned null after a failed lookup.
        Intrinsics.checkNotNull(packageInfo);
        return packageInfo.versionCode;
    }

    public final String getVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        Intrinsics.checkNotNull(packageInfo);
        String str = packageInfo.versionName;
        // versionName is null when the package declares none, and this check then throws.
        Intrinsics.checkNotNullExpressionValue(str, "pi!!.versionName");
        return str;
    }
}
