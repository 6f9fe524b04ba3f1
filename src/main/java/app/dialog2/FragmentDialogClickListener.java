/*
 * Handles a dialog button click on behalf of one of two fragments. For a CreateAccountFragment it
 * asks the register/login view model to update the user. For a SettingsFragment it asks the group
 * admin view model to log out. The constructor used sets type to 0 or 1, and onClick casts the
 * stored fragment to match. The same action runs whichever button was pressed.
 */
package app.dialog2;

import android.content.DialogInterface;

import com.eltalin.agent.universe.ui.fragment.CreateAccountFragment;
import com.eltalin.agent.universe.ui.fragment.member.SettingsFragment;
import com.eltalin.agent.universe.viewmodel.request.RqGroupAdminViewModel;
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel;

import java.util.Objects;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {

  public final int type;
  public final Object fragment;

  public FragmentDialogClickListener(CreateAccountFragment createAccountFragment) {
    this.type = 0;
    this.fragment = createAccountFragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    if (this.type != 0) {
      SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
      RqGroupAdminViewModel rqGroupAdminViewModel = settingsFragment.getGroupAdminViewModel();
      // A null view model fails here with NullPointerException before groupLogout is reached.
      Objects.requireNonNull(rqGroupAdminViewModel);
      rqGroupAdminViewModel.groupLogout();
            return;
        }
        CreateAccountFragment createAccountFragment = (CreateAccountFragment) this.fragment;
        createAccountFragment.getRegisterLoginViewModel().updateUser(3, true);
    }

  public FragmentDialogClickListener(SettingsFragment settingsFragment) {
    this.type = 1;
    this.fragment = settingsFragment;
  }
}
