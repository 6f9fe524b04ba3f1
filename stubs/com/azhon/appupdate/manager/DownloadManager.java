/*
 * Stand-in for the AppUpdate library's (azhon, 3.0.x; not served here) DownloadManager: download()
 * checks the parameters, fetches the APK into the external cache directory on a background thread
 * and then opens the installer on it through a FileProvider. It posts no notifications.
 */
package com.azhon.appupdate.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.utils.Constant;
import com.azhon.appupdate.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate.DownloadManager";
    private static final int MAX_REDIRECTS = 5;
    private static DownloadManager instance;

    private final Context context;
    private String apkUrl = "";
    private String apkName = "";
    private int smallIcon = -1;
    private UpdateConfiguration configuration;
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** One manager per process, holding the application context. */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager(context);
        return instance;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        if (TextUtils.isEmpty(apkUrl)) {
            LogUtil.e(TAG, "apkUrl can not be empty!");
            return;
        }
        if (TextUtils.isEmpty(apkName)) {
            LogUtil.e(TAG, "apkName can not be empty!");
            return;
        }
        if (!apkName.endsWith(".apk")) {
            LogUtil.e(TAG, "apkName must endsWith .apk!");
            return;
        }
        if (smallIcon == -1) {
            LogUtil.e(TAG, "smallIcon can not be empty!");
            return;
        }
        if (downloading) {
            LogUtil.e(TAG, "A download is already running");
            return;
        }
        downloading = true;
        Constant.AUTHORITIES = context.getPackageName() + ".fileProvider";
        if (configuration == null) configuration = new UpdateConfiguration();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        final boolean install = configuration.isJumpInstallPage();
        final Handler main = new Handler(Looper.getMainLooper());
        if (configuration.isShowBgdToast()) {
            main.post(() -> Toast.makeText(context, "Downloading the new version in the background",
                    Toast.LENGTH_SHORT).show());
        }
        // In this stub, download() fetches the APK on a plain thread of its own, unlike the
        // AppUpdate library, whose download() starts its DownloadService to do the fetching.
        // Because no service is involved, nothing here keeps the process running as a service
        // while the download is in progress. A failed download is only written to the log.
        new Thread(() -> {
            try {
                fetch(url, apk);
                LogUtil.d(TAG, "Downloaded " + url + " to " + apk);
                if (install) main.post(() -> installApk(apk));
            } catch (IOException | RuntimeException e) {
                LogUtil.e(TAG, "Download of " + url + " failed: " + e);
            } finally {
                downloading = false;
            }
        }, "AppUpdate-download").start();
    }

    /** Writes beside the target first, so a broken download never leaves a partial APK. */
    private static void fetch(String url, File target) throws IOException {
        HttpURLConnection conn = null;
        try {
            for (int redirects = 0; ; redirects++) {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(30_000);
                conn.setReadTimeout(30_000);
                conn.setInstanceFollowRedirects(false);
                int code = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                if (code / 100 == 3 && location != null && redirects < MAX_REDIRECTS) {
                    url = new URL(new URL(url), location).toString();
                    conn.disconnect();
                    continue;
                }
                if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
                break;
            }
            File part = new File(target.getPath() + ".part");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            if (target.exists() && !target.delete()) throw new IOException("Cannot replace " + target);
            if (!part.renameTo(target)) throw new IOException("Cannot move " + part + " to " + target);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private void installApk(File apk) {
        try {
            Uri uri = FileProvider.getUriForFile(context, Constant.AUTHORITIES, apk);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            LogUtil.e(TAG, "Cannot open the installer for " + apk + ": " + e);
        }
    }
}
