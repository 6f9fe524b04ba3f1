/*
 * Trial advertisement dialog shown at most once while its stored flag persists. show checks a
 * boolean in an MMKV store and returns silently if the flag is set; otherwise it writes the flag
 * and displays the dialog. The confirm button's clicks go to ClickDispatcher.
 */
package app.dialog;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog;
import com.dorrafen.jetpackmvvm.ext.util.ClickDispatcher;
import com.eltalin.agent.universe.databinding.DialogTrialAdBinding;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class TrialAdDialog extends BaseDialog<DialogTrialAdBinding> {
  public static final int defaultValue = 0;

  @Override
  public int getLayoutId() {
    return 2131492924;
  }

  @Override
  public void initView() {
    super.initView();
    getMDatabind().confirmButton.setOnClickListener(new ClickDispatcher(this));
  }

  @Override
  public void show() {
    String key = "key_trial_addialog_is_show";
    Intrinsics.checkParameterIsNotNull(key, "key");
    // Only shown once: the flag is stored on first display
    if (MMKV.mmkvWithID("leap_vpn").getBoolean(key, false)) {
      return;
    }
    key = "key_trial_addialog_is_show";
    Intrinsics.checkParameterIsNotNull(key, "key");
    // The flag is written before super.show(), so a display that fails or is cut short still
    // counts as shown.
    MMKV.mmkvWithID("leap_vpn").putBoolean(key, true);
    super.show();
  }

  public TrialAdDialog(BaseVmActivity<?> baseVmActivity) {
    super(baseVmActivity, 2131886319);
    Intrinsics.checkParameterIsNotNull(baseVmActivity, "context");
  }
}
