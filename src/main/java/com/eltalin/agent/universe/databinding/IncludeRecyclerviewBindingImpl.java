/*
 * Binds a layout with two root views and no variables, so rebinding only clears the dirty mask.
 * The root array is mapped into two slots, one per root. The first root is handed to the base
 * class as the main root.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of include_recyclerview, whose two roots (a list and its empty text) bind nothing. */
public class IncludeRecyclerviewBindingImpl extends IncludeRecyclerviewBinding {

    private long mDirtyFlags = -1;

    public IncludeRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
    }

    private IncludeRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Tags every root, not just the first, with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from the moment invalidateAll sets the bit until executeBindings clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
