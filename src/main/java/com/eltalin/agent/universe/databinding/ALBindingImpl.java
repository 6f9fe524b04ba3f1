/*
 * Binds a layout whose root is a LinearLayout wrapping one included toolbar binding, with no
 * variables of its own. The constructor maps the view tree into slots, keeps the included binding
 * and marks everything dirty. The framework then calls executeBindings, which clears the local
 * flags and cascades into the child. Dirty state, pending checks and the lifecycle owner are all
 * forwarded to that child, so it rebinds together with this one.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ALBindingImpl extends ALBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags;
    @Nullable
    public final IncludeToolbarMainBinding mboundView01;

    static {
        // Registers include_toolbar_main inside the root at slot 0 and places its binding at slot
        // 1, giving two slots, which matches the count passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{2131492952});
    }

    public ALBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // -1 marks every bit dirty until invalidateAll below sets the flag to 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, sIncludes, null);
        this.mboundView01 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing local to bind, so the flags are just cleared before the child runs
            // its own pending bindings.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The included toolbar is invalidated too, so one rebind pass refreshes both.
        this.mboundView01.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        ALBindingImpl.super.setLifecycleOwner(owner);
        // The included toolbar gets the same lifecycle owner so that its own observers follow it.
        this.mboundView01.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as handled and the value is discarded.
        return true;
    }
}
