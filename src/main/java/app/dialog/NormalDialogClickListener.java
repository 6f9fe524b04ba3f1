/*
 * Routes a button tap on NormalDialog to the action stored in its public field, chosen by the type
 * given at construction, and passes the dialog to that action.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NormalDialogClickListener implements View.OnClickListener {
  public final int type;
  public final NormalDialog owner;

  public NormalDialogClickListener(NormalDialog owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // Type 0 runs the positive action; any other value runs the negative one.
    switch (type) {
      case 0:
        NormalDialog normalDialog = this.owner;
        Intrinsics.checkParameterIsNotNull(normalDialog, "this$0");
        normalDialog.positiveAction.invoke(normalDialog);
        break;

      default:
        NormalDialog dialog = this.owner;
        Intrinsics.checkParameterIsNotNull(dialog, "this$0");
        dialog.negativeAction.invoke(dialog);
        break;
    }
  }
}
