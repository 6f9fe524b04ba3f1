/*
 * Binds a layout whose root is a RelativeLayout holding one ImageView, with no variables. The
 * public constructor walks the view tree once with mapBindings, and the private one casts the
 * found views into the superclass fields. mDirtyFlags records whether a rebind is owed:
 * invalidateAll sets it and schedules a pass, hasPendingBindings reports it, and executeBindings
 * only clears it.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the view found under this key into slot 1 of the bindings array. The
        // constructor casts slot 1 to ImageView, so the view under this key must be an ImageView.
        sViewsWithIds.put(2131297005, 1);
    }

    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: slot 0 for the root and slot 1 from sViewsWithIds. There are no
        // included layouts, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // Clears the tag the layout placed on this view so mapBindings could find it.
        this.container.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // By this point the mDirtyFlags initializer has already run, after super and before this
        // body. This call overwrites the all-ones value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps invalidateAll, hasPendingBindings and executeBindings from seeing
                // a half-updated flag value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and any non-zero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
