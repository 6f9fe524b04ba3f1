/*
 * Receives an activity result and, whatever object it holds, asks the held HomeFragment to request
 * its private key.
 */
package app.dialog2;

import androidx.activity.result.ActivityResultCallback;

import com.eltalin.agent.universe.ui.fragment.HomeFragment;

public final class HomeActivityResultCallback implements ActivityResultCallback {

  public final HomeFragment fragment;

  public HomeActivityResultCallback(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    HomeFragment homeFragment = this.fragment;
    homeFragment.requestPrivateKey();
  }
}
