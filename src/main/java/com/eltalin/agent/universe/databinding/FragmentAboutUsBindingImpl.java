/*
 * Data binding for the about page. It covers the root LinearLayout, an included
 * include_toolbar_main binding and tv_version, whose text comes from the view model's versionText.
 * Setting vm or click sets a dirty bit and requests a rebind. executeBindings then registers
 * versionText as observed field slot 0, so a later change to it returns through onFieldChange as
 * dirty bit 0x1 and triggers another rebind. The toolbar binding follows this one in invalidation,
 * pending checks, lifecycle owner and execution.
 */
package com.eltalin.agent.universe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.ui.fragment.member.AboutUsFragment;
import com.eltalin.agent.universe.viewmodel.state.AboutUsViewModel;

/** Binding of the about page: the version text. */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) includes include_toolbar_main, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{com.eltalin.agent.universe.R.layout.include_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        // tv_version takes slot 2, which gives the three slots passed to mapBindings.
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.tv_version, 2);
    }

    @NonNull
    private final IncludeToolbarMainBinding mboundView0Include;

    @NonNull
    private final TextView tvVersion;

    private long mDirtyFlags = -1;

    public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, used for versionText.
        super(bindingComponent, root, 1);
        mboundView0Include = (IncludeToolbarMainBinding) bindings[1];
        // Links the toolbar binding to this one as its parent.
        setContainedBinding(mboundView0Include);
        tvVersion = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All four flag bits are set, so the next pass recomputes everything.
            mDirtyFlags = 0xfL;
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
        // The binding counts as pending if either it or the toolbar binding has dirty state.
        if (mboundView0Include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 8 is BR.vm and 1 is BR.click. Any other id is refused with false.
        if (8 == variableId) {
            setViewModel((AboutUsViewModel) variable);
            return true;
        }
        if (1 == variableId) {
            setClickProxy((AboutUsFragment.ClickProxy) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AboutUsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model, and the notify uses BR.vm (8).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable AboutUsFragment.ClickProxy clickProxy) {
        mClickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so it observes on the same lifecycle.
        mboundView0Include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (versionText) is watched, and only for fieldId 0, which is BR._all. Such a
        // change sets bit 1 << 0 = 0x1.
        if (fieldId == 0 && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the values are read, so a change during the read schedules
            // another pass.
            mDirtyFlags = 0;
        }
        // With no view model, versionText is null and the text view gets null, which shows no
        // text.
        StringObservableField versionText = mViewModel != null ? mViewModel.versionText : null;
        // Registering slot 0 on each pass moves the observation to the current view model's field,
        // and registering null drops it.
        updateRegistration(0, versionText);
        TextViewBindingAdapter.setText(tvVersion, versionText != null ? versionText.get() : null);
        // The toolbar binding runs after this binding has set its own text.
        executeBindingsOn(mboundView0Include);
    }
}
