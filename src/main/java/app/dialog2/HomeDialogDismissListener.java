package app.dialog2;

import android.content.DialogInterface;

public final class HomeDialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final HomeDialogDismissListener INSTANCE = new HomeDialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Nothing to do when the dialog is dismissed.
    }
}
