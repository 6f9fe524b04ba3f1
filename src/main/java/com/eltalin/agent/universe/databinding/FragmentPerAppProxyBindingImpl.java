/*
 * Concrete binding for the per-app proxy layout: a root LinearLayout holding an included main
 * toolbar and a RecyclerView. The constructor maps the layout's views into a three-slot array,
 * wires the toolbar in as a contained binding, then calls invalidateAll. That call marks this
 * binding dirty, invalidates the toolbar and asks for a rebind. executeBindings clears the dirty
 * flags and forwards to the toolbar, because this layout binds no expressions of its own.
 * hasPendingBindings, invalidateAll and setLifecycleOwner all pass through to the toolbar, so the
 * two stay in step.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.eltalin.agent.universe.R;

import com.eltalin.agent.universe.viewmodel.state.HomeViewModel;

public class FragmentPerAppProxyBindingImpl extends FragmentPerAppProxyBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, has one include whose binding lands in slot 1. The size 3 matches the slot
    // count passed to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{2131492952});
    sViewsWithIds = new android.util.SparseIntArray();
    // The RecyclerView is found by id and placed in slot 2, which the private constructor casts
    // back out.
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  // views
  @Nullable
  public final com.eltalin.agent.universe.databinding.IncludeToolbarMainBinding mboundView10;

  public FragmentPerAppProxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
  }
  private FragmentPerAppProxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (androidx.recyclerview.widget.RecyclerView) bindings[2]
          );
    // This must be assigned before invalidateAll at the end of the constructor, which dereferences
    // mboundView10.
    this.mboundView10 = (com.eltalin.agent.universe.databinding.IncludeToolbarMainBinding) bindings[1];
    setContainedBinding(mboundView10);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag reset needs the lock. The toolbar is rebound outside it, and nothing else
        // is bound here.
        mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(mboundView10);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true. For example, after this call
        // mDirtyFlags is 0x2 until executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
    }
    mboundView10.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding is clean, pending work can still come from the toolbar, so the
    // toolbar's state decides the result.
    if (mboundView10.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (8 == variableId) {
          // the variable is accepted but not bound by this layout
          HomeViewModel viewModel = (HomeViewModel) variable;
      }
      else {
        // Returning false for any other id tells the caller that this layout has no such variable.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView10.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * No observable fields are tracked, so a change notification never triggers a rebind here.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
