/*
 * When the other-devices dialog closes, clears its input field and resets the fragment's kick view
 * model, so the dialog's next showing starts empty.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import app.dialog.LoginOtherDevicesDialog;
import com.eltalin.agent.universe.databinding.DialogLoginOtherDevicesBinding;
import com.eltalin.agent.universe.ui.fragment.member.UserOtherDevicesFragment;

public final class DeviceDismissListener implements DialogInterface.OnDismissListener {
    public final UserOtherDevicesFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UserOtherDevicesFragment fragment = this.fragment;
        ((DialogLoginOtherDevicesBinding) ((LoginOtherDevicesDialog) fragment.otherDevicesDialog.getValue()).getMDatabind()).input.setText("");
        // This runs on every dismissal, whatever way the dialog was closed, after the text has
        // already been cleared.
        fragment.getKickViewModel().reset();
    }

    public DeviceDismissListener(UserOtherDevicesFragment fragment) {
        this.fragment = fragment;
    }
}
