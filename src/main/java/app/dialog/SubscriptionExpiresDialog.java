/*
 * Abstract dialog over the subscription-expiry layout. Its only wiring hands the confirm button's
 * clicks to ClickDispatcher, together with the dialog itself.
 */
package app.dialog;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog;
import com.dorrafen.jetpackmvvm.ext.util.ClickDispatcher;
import com.eltalin.agent.universe.databinding.DialogSubscriptionExpiresBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionExpiresDialog extends BaseDialog<DialogSubscriptionExpiresBinding> {

  public SubscriptionExpiresDialog(BaseVmActivity<?> baseVmActivity) {
    super(baseVmActivity, 2131886319);
    Intrinsics.checkParameterIsNotNull(baseVmActivity, "context");
  }

  @Override
  public int getLayoutId() {
    return 2131492923;
  }

  @Override
  public void initView() {
    super.initView();
    // Passing this gives ClickDispatcher the actual instance, including whatever subclass it is.
    getMDatabind().confirmButton.setOnClickListener(new ClickDispatcher(this));
  }

  public static final int defaultStyle = 0;
}
