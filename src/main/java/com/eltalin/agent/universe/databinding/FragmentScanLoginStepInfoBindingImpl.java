/*
 * Concrete binding for the scan-login step info layout, a root LinearLayout whose only bound
 * content is an included main toolbar. Construction maps two slots, stores the toolbar as a
 * contained binding and calls invalidateAll. That call flags this binding dirty, invalidates the
 * toolbar and requests a rebind. From then on, executeBindings only clears the flag and rebinds
 * the toolbar, and hasPendingBindings is true while either side still has work.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentScanLoginStepInfoBindingImpl extends FragmentScanLoginStepInfoBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // There are two slots: the root at 0 and the included toolbar's binding at 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{2131492952});
  }
  // views
  @Nullable
  public final com.eltalin.agent.universe.databinding.IncludeToolbarMainBinding mboundView1;

  public FragmentScanLoginStepInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // No views are looked up by id, which is why null is passed in place of an id table.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , sIncludes, null));
  }
  private FragmentScanLoginStepInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          );
    // This must be assigned before invalidateAll at the end of the constructor, which calls into
    // mboundView1.
    this.mboundView1 = (com.eltalin.agent.universe.databinding.IncludeToolbarMainBinding) bindings[1];
    setContainedBinding(mboundView1);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(mboundView1);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // After this call mDirtyFlags is 0x1, so hasPendingBindings returns true until
        // executeBindings sets it back to 0.
        mDirtyFlags = 0x1L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding's own flag is clear, the toolbar may still need a rebind, so its
    // state decides the result.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar receives the same owner as this binding, so both are bound against one
    // lifecycle.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
