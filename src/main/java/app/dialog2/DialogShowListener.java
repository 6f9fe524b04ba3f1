/*
 * Colours the positive button of a held AlertDialog with the settings text colour when that dialog
 * is shown, taking the colour from the resources of whichever fragment was given. Each of the
 * three constructors stores a type code (0, 1 or 2) with the dialog and the fragment. onShow
 * branches on that code to cast the fragment back to its class. onShow uses the stored dialog
 * rather than its argument, so it only affects the dialog passed to the constructor.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.ui.fragment.CreateAccountFragment;
import com.eltalin.agent.universe.ui.fragment.MainFragment;
import com.eltalin.agent.universe.ui.fragment.member.SettingsFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {

  /**
   * Set only by the constructors: 0 for CreateAccountFragment, 1 for MainFragment and 2 for
   * SettingsFragment. It picks the cast that onShow performs.
   */
  public final int type;
  public final AlertDialog dialog;
  /**
   * Typed as Object because its class varies by constructor, so each cast in onShow is correct
   * only while type matches the constructor that stored it.
   */
  public final Object fragment;

  public DialogShowListener(AlertDialog alertDialog, CreateAccountFragment createAccountFragment) {
    this.type = 0;
    this.dialog = alertDialog;
    this.fragment = createAccountFragment;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    // Any code other than 0 and 1 reaches the SettingsFragment branch, and 0 falls through to the
    // code after both ifs.
    if (this.type != 0) {
      if (this.type != 1) {
        AlertDialog alertDialog = this.dialog;
        SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
        // The button is looked up in onShow because
        // AlertDialog creates its buttons when it is shown.
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(settingsFragment.getResources().getColor(R.color.settings_text_color));
        return;
      }
      AlertDialog alertDialog2 = this.dialog;
      MainFragment mainFragment = (MainFragment) this.fragment;
      Button button2 = alertDialog2.getButton(DialogInterface.BUTTON_POSITIVE);
      button2.setTextColor(mainFragment.getResources().getColor(R.color.settings_text_color));
            return;
        }
        AlertDialog alertDialog3 = this.dialog;
        CreateAccountFragment createAccountFragment = (CreateAccountFragment)this.fragment;
        Button button3 = alertDialog3.getButton(DialogInterface.BUTTON_POSITIVE);
        button3.setTextColor(createAccountFragment.getResources().getColor(R.color.settings_text_color));
    }

  public DialogShowListener(AlertDialog alertDialog, MainFragment mainFragment) {
    this.type = 1;
    this.dialog = alertDialog;
    this.fragment = mainFragment;
  }

  public DialogShowListener(AlertDialog alertDialog, SettingsFragment settingsFragment) {
    this.type = 2;
    this.dialog = alertDialog;
    this.fragment = settingsFragment;
  }
}
