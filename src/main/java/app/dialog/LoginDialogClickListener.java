/*
 * Handles clicks for the other-devices login dialog, picking its action from the type fixed at
 * construction. Type 0 copies the dialog's message text to the clipboard and shows a short toast.
 * Any other type opens DownloadInstructionsActivity with a title and a URL that
 * AppStore.getReferUrl builds from that same message text. Both branches read the text when the
 * click happens, so they see whatever the dialog shows at that moment.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrafen.jetpackmvvm.ext.util.CommonExtKt;
import com.eltalin.agent.universe.ui.activity.DownloadInstructionsActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppStore;

public final class LoginDialogClickListener implements View.OnClickListener {
  public final int type;
  public final LoginOtherDevicesDialog owner;

  public LoginDialogClickListener(LoginOtherDevicesDialog owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 is matched. The dialog passes 1 for its title view, and any value other than 0 lands
    // in the default branch.
    switch (type) {
      case 0:
        LoginOtherDevicesDialog loginOtherDevicesDialog =
            this.owner;
        Intrinsics.checkParameterIsNotNull(
            loginOtherDevicesDialog,
            "this$0");
        Context context = loginOtherDevicesDialog.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        CommonExtKt.copyToClipboard(
            context,
            loginOtherDevicesDialog.getMDatabind()
                .messageText.getText()
                .toString(),
            "");
        ToastUtils.showShort(2131821100);
        break;

      default:
        LoginOtherDevicesDialog dialog =
            this.owner;
        Intrinsics.checkParameterIsNotNull(
            dialog,
            "this$0");
        Intent intent =
            new Intent(
                dialog.getContext(),
                DownloadInstructionsActivity.class);
        intent.putExtra(
            "web_view_title",
            dialog.getContext().getString(2131820619));
        // The URL is built from the text currently on screen, not from a stored field.
        intent.putExtra(
            "web_view_url",
            AppStore.INSTANCE.getReferUrl(
                dialog.getMDatabind()
                    .messageText.getText()
                    .toString()));
        dialog.getContext().startActivity(intent);
        break;
    }
  }
}
