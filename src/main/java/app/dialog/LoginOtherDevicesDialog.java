/*
 * Dialog that shows a code for logging in on other devices. createObserver wires the confirm
 * button to copy the message text and the title text to open the download instructions. It also
 * subscribes PromoCodeResultObserver to the view model's result. Each call to show then asks the
 * view model for a new code.
 */
package app.dialog;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog;
import com.eltalin.agent.universe.databinding.DialogLoginOtherDevicesBinding;
import com.eltalin.agent.universe.viewmodel.request.RqUserOtherDevicesViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.observer.PromoCodeResultObserver;

public final class LoginOtherDevicesDialog extends BaseDialog<DialogLoginOtherDevicesBinding> {
  public static final int defaultType = 0;
  /**
   * Each dialog instance creates and keeps its own view model, so results are never shared between
   * instances.
   */
  public final RqUserOtherDevicesViewModel viewModel = new RqUserOtherDevicesViewModel();

  @Override
  public int getLayoutId() {
    return 2131492921;
  }

  @Override
  public void initView() {
    super.initView();
    getMDatabind().setEventProxy(new ClickProxy());
  }

  @Override
  public void createObserver() {
    super.createObserver();
    getMDatabind().confirmButton.setOnClickListener(new LoginDialogClickListener(this, 0));
    getMDatabind().titleText.setOnClickListener(new LoginDialogClickListener(this, 1));
    viewModel.getPromoCodeResult().observe(getLifeCycleOwner(), new PromoCodeResultObserver(this));
  }

  @Override
  public void show() {
    super.show();
    RqUserOtherDevicesViewModel viewModel = this.viewModel;
    Objects.requireNonNull(viewModel);
    // This runs on every show, so reopening the same dialog requests a fresh code.
    viewModel.createPromoCode();
  }

  public final class ClickProxy {}

  public LoginOtherDevicesDialog(BaseVmActivity<?> baseVmActivity) {
    super(baseVmActivity, 2131886319);
    Intrinsics.checkParameterIsNotNull(baseVmActivity, "context");
  }
}
