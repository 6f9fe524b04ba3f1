package app.dialog2;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.azhon.appupdate.service.DownloadService;
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.eltalin.agent.universe.data.model.bean.AppCheckVersionModel;
import com.eltalin.agent.universe.ui.fragment.MainFragment;

import updateconfig.UpdateOptions;
import updateconstant.UpdateConstants;
import updatelog.UpdateLog;
import updatemanager.ApkDownloadManager;

/**
 * Starts the APK download for the version in the model once its name and URL pass validation.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;
    public final AppCheckVersionModel model;

    public UpdateDialogClickListener(MainFragment mainFragment, AppCheckVersionModel appCheckVersionModel) {
        this.fragment = mainFragment;
       this.model = appCheckVersionModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
       MainFragment mainFragment = this.fragment;
        AppCheckVersionModel appCheckVersionModel = this.model;
        UpdateOptions options = new UpdateOptions();
        boolean canDownload = false;
        // Turns off update logging globally, for every later user of UpdateLog.
        UpdateLog.enabled = false;
        options.jumpInstallPage = true;
        options.dialogButtonColor = -1;
        options.showNotification = true;
        options.showBgdToast = true;
        options.forcedUpgrade = false;
        BaseVmActivity mActivity = mainFragment.getMActivity();
        // The manager is created once with the first fragment's activity and then reused. Later
        // clicks overwrite its fields but keep that first context.
        if (ApkDownloadManager.instance == null) {
            synchronized (ApkDownloadManager.class) {
                if (ApkDownloadManager.instance == null) {
                    ApkDownloadManager.instance = new ApkDownloadManager(mActivity);
                }
            }
        }
        ApkDownloadManager manager = ApkDownloadManager.instance;
        manager.apkName = appCheckVersionModel.getRealApkName();
        String apkUrl = manager.apkUrl = appCheckVersionModel.getRealDownloadUrl();
        // Any value other than -1 passes the smallIcon check below.
        manager.smallIcon = 2131623973;
        manager.configuration = options;
        // Validate the download parameters before starting the download service.
        if (TextUtils.isEmpty(apkUrl)) {
            UpdateLog.error("AppUpdate.DownloadManager", "apkUrl can not be empty!");
        } else if (TextUtils.isEmpty(manager.apkName)) {
            UpdateLog.error("AppUpdate.DownloadManager", "apkName can not be empty!");
        } else if (!manager.apkName.endsWith(".apk")) {
            UpdateLog.error("AppUpdate.DownloadManager", "apkName must endsWith .apk!");
        } else {
            // Reached only when apkUrl and apkName are non-empty and apkName ends in ".apk". For
            // example, "app.zip" fails the last check and only logs.
            manager.downloadPath = manager.context.getExternalCacheDir().getPath();
            if (manager.smallIcon != -1) {
                // Stored globally as the package name plus ".fileProvider".
                UpdateConstants.fileProviderAuthority = manager.context.getPackageName() + ".fileProvider";
                if (manager.configuration == null) {
                    manager.configuration = new UpdateOptions();
                }
                canDownload = true;
            } else {
                UpdateLog.error("AppUpdate.DownloadManager", "smallIcon can not be empty!");
            }
        }
        // True only when every check above passed. Otherwise no service is started.
        if (canDownload) {
            manager.context.startService(new Intent(manager.context, DownloadService.class));
        }
    }
}
