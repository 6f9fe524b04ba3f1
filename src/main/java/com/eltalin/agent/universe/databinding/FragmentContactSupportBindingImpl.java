/*
 * Binds a page whose only live part is an included toolbar binding, plus a click proxy variable
 * that no view reads here. Setting the proxy or invalidating sets dirty bits and requests a
 * rebind. executeBindings clears the bits and then only runs the toolbar's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the toolbar, so both
 * bindings refresh together.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltalin.agent.universe.ui.fragment.member.ContactSupportFragment;

/** Binding of the contact support page: the toolbar and the click proxy. */
public class FragmentContactSupportBindingImpl extends FragmentContactSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Two binding slots: index 0 is the root LinearLayout, and index 1 holds the toolbar
        // binding included inside that root, as setIncludes states.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{com.eltalin.agent.universe.R.layout.include_toolbar_main});
    }

    @NonNull
    private final IncludeToolbarMainBinding mboundView0Include;

    /**
     * Bit 0 marks the click proxy and bit 1 a full refresh. The initial all-ones value is replaced
     * by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1;

    public FragmentContactSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private FragmentContactSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange returns false for every
        // input.
        super(bindingComponent, root, 0);
        mboundView0Include = (IncludeToolbarMainBinding) bindings[1];
        // Registering the toolbar as a contained binding lets the base class treat it as a child
        // of this binding.
        setContainedBinding(mboundView0Include);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        mboundView0Include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0Include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 1 returns false, telling the caller that this layout has no such
        // variable.
        if (1 == variableId) {
            setClickProxy((ContactSupportFragment.ClickProxy) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickProxy(@Nullable ContactSupportFragment.ClickProxy clickProxy) {
        mClickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0Include.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(mboundView0Include);
    }
}
