/*
 * Stand-in for the AppUpdate library's (azhon, 3.0.x; not served here) UpdateConfiguration: the
 * options of one download. Notifications and the library's own dialog are not part of the
 * stand-in, so showNotification, dialogButtonColor and forcedUpgrade are only kept.
 */
package com.azhon.appupdate.config;

import com.azhon.appupdate.utils.LogUtil;

public class UpdateConfiguration {

    private boolean jumpInstallPage = true;
    private boolean showBgdToast = true;
    private boolean showNotification = true;
    private boolean forcedUpgrade;
    private int dialogButtonColor = -1;

    /** Applies to the whole process, like the library's log switch. */
    public UpdateConfiguration setEnableLog(boolean enableLog) {
        LogUtil.enable(enableLog);
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setDialogButtonColor(int dialogButtonColor) {
        this.dialogButtonColor = dialogButtonColor;
        return this;
    }
}
