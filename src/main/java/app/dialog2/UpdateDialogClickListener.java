/*
 * Starts an app update download when a dialog button is clicked, using the APK name and download
 * URL from the version-check model it was built with. onClick builds an update configuration and
 * takes the activity from the held MainFragment. It then hands both to the update library's
 * download manager.
 */
package app.dialog2;

import android.content.DialogInterface;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.eltalin.agent.universe.data.model.bean.AppCheckVersionModel;
import com.eltalin.agent.universe.ui.fragment.MainFragment;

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
        // Turns off update logging globally, for every later user of the library's log.
        UpdateConfiguration configuration = new UpdateConfiguration().setEnableLog(false).setJumpInstallPage(true)
                .setDialogButtonColor(-1).setShowNotification(true).setShowBgdToast(true).setForcedUpgrade(false);
        // The configuration is attached through setConfiguration before download is invoked, so it
        // applies to this download. It asks for a notification and background toasts, opens the
        // install page when the download completes, and does not force the upgrade.
        BaseVmActivity mActivity = mainFragment.getMActivity();
        // The download checks the name and URL itself and starts only when they pass.
        DownloadManager.getInstance(mActivity).setApkName(appCheckVersionModel.getRealApkName())
                .setApkUrl(appCheckVersionModel.getRealDownloadUrl()).setSmallIcon(2131623973)
                .setConfiguration(configuration).download();
    }
}
