/*
 * Implements the dialog binding above. The public constructor collects four views with
 * mapBindings, and the private one casts slots 2, 3 and 1 into confirmButton, titleText and
 * messageText before marking the binding dirty. setVariable routes variable id 1 to setEventProxy
 * and rejects every other id. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under this object's lock.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.LoginOtherDevicesDialog;

public class DialogLoginOtherDevicesBindingImpl extends DialogLoginOtherDevicesBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296952, 1);
        sViewsWithIds.put(2131296399, 2);
        // These slot numbers decide the casts below: slot 1 becomes messageText, slot 2 the Button
        // and slot 3 titleText.
        sViewsWithIds.put(2131296404, 3);
    }

    public DialogLoginOtherDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the root LinearLayout plus the three mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogLoginOtherDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, replacing the all-ones initializer, and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted. A null variable passes the cast, while an object of another type
        // throws ClassCastException. Any other id returns false, telling the caller the variable
        // was not set.
        if (1 == variableId) {
            setEventProxy((LoginOtherDevicesDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventProxy(@Nullable LoginOtherDevicesDialog.ClickProxy EventProxy) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all this pass does, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
