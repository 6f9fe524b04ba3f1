/*
 * Binds a LinearLayout-rooted layout that includes a toolbar layout and holds a RecyclerView,
 * keeping the included binding as a child. The constructor maps three slots, slot 1 for the
 * included binding and slot 2 for the RecyclerView, then registers the child so it rebinds with
 * this one. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach
 * both this binding and mboundView1, so the child stays in step with its parent.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.eltalin.agent.universe.R;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.agent.universe.viewmodel.state.ChooseProxyViewModel;

public class FragmentChooseProxyBindingImpl extends FragmentChooseProxyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root in slot 0, is named by its layout, and is stored in slot
        // 1. The IncludedLayouts size of 3 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_main"},
            new int[] {1},
            new int[] {com.eltalin.agent.universe.R.layout.include_toolbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView goes to slot 2, after the include's slot.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @Nullable
    public final com.eltalin.agent.universe.databinding.IncludeToolbarMainBinding mboundView1;

    public FragmentChooseProxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes mapBindings inflate-bind the included layout and put its binding
        // object, not a View, into slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChooseProxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView1 = (com.eltalin.agent.universe.databinding.IncludeToolbarMainBinding) bindings[1];
        // Registers this binding as the container of the included one, so the child's rebinds are
        // driven through this parent.
        setContainedBinding(this.mboundView1);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is marked dirty too, so a full invalidate also refreshes the toolbar's
        // bindings.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted. Null passes the cast, while another type throws
        // ClassCastException, and any other id returns false.
        if (8 == variableId) {
            setViewModel((ChooseProxyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChooseProxyViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings share one owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(mboundView1);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
