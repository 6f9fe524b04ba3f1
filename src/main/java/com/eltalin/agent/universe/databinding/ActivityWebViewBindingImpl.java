/*
 * Binds a layout whose root LinearLayout holds an included toolbar binding in slot 1 and an
 * AdvancedWebView in slot 2. It has no expressions of its own: the dirty flag only marks that a
 * pass is due, and each pass clears it and runs the included toolbar's bindings. Invalidation,
 * pending checks and the lifecycle owner are passed through to that toolbar binding.
 */
package com.eltalin.agent.universe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.eltalin.agent.universe.ui.activity.PrivacyPolicyActivity;

import im.delight.android.webview.AdvancedWebView;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @Nullable
    public final IncludeToolbarMainBinding mboundView01;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // Three slots: root, included toolbar binding and web view.
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{2131492952});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The registered view id fills slot 2, which the constructor casts to AdvancedWebView.
        sparseIntArray.put(2131296999, 2);
    }

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (AdvancedWebView) bindings[2]);
        // -1 briefly marks every bit dirty; invalidateAll then sets the flag to 2.
        this.mDirtyFlags = -1L;
        this.mboundView01 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // With nothing local to apply, the pass only clears the flag and delegates to the toolbar.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a rebind of this binding also
        // settles the child.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.mboundView01.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        ActivityWebViewBindingImpl.super.setLifecycleOwner(owner);
        // Forwarded so the included toolbar observes the same lifecycle.
        this.mboundView01.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted and other ids return false; a non-null value of another type fails
        // the cast with ClassCastException.
        if (1 == variableId) {
            // The variable is only type-checked; this layout does not bind it.
            PrivacyPolicyActivity.ClickHandler handler = (PrivacyPolicyActivity.ClickHandler) variable;
            return true;
        }
        return false;
    }
}
