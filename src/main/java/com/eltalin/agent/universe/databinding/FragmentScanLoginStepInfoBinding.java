/*
 * Binding base for the scan-login step info screen that declares no views or variables, leaving
 * all behaviour to its subclass.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentScanLoginStepInfoBinding extends ViewDataBinding {

  public FragmentScanLoginStepInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
