/*
 * Binds the password-reset confirmation layout, which holds a logo, a text view and an included
 * toolbar. Setting the PasswordResetRequestedViewModel sets bit 0 and requests a rebind. Each
 * rebind clears the flags and flushes the toolbar's pending bindings.
 */
package com.eltalin.agent.universe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltalin.agent.universe.viewmodel.state.PasswordResetRequestedViewModel;

/** Binding of the password reset page; the fragment sets its text. */
public class FragmentPasswordResetRequestedBindingImpl extends FragmentPasswordResetRequestedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the toolbar include at 1, then loginLogo at 2 and textView at
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{com.eltalin.agent.universe.R.layout.include_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.loginLogo, 2);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.textView, 3);
    }

    @NonNull
    private final IncludeToolbarMainBinding mboundView0Include;

    /**
     * Holds whatever was last passed through setVariable id 8 or setViewModel; null is allowed.
     */
    @Nullable
    private PasswordResetRequestedViewModel mViewModel;

    /**
     * Bit 0 marks the view model and bit 1 a full refresh; invalidateAll sets both as 0x3.
     */
    private long mDirtyFlags = -1;

    public FragmentPasswordResetRequestedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordResetRequestedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are allocated, so onFieldChange has nothing to map and returns
        // false.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
        mboundView0Include = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0Include);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This is called last, once every field is assigned, so the first rebind sees the toolbar
        // binding in place.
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
        // Ids other than 8 return false, telling the caller this layout has no such variable.
        if (8 == variableId) {
            setViewModel((PasswordResetRequestedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PasswordResetRequestedViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes LiveData with the same owner as this page.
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
