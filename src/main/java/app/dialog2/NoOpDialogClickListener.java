/*
 * Provides two shared instances of a stateless dialog click listener. Clicking a button wired to
 * either one runs no code here, and since neither holds state, both can be reused across dialogs.
 */
package app.dialog2;

import android.content.DialogInterface;

/** Dialog click listener that does nothing. */
public final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {
   public static final NoOpDialogClickListener NO_OP_ZERO = new NoOpDialogClickListener(0);
   public static final NoOpDialogClickListener NO_OP_ONE = new NoOpDialogClickListener(1);

    public NoOpDialogClickListener(int id) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
