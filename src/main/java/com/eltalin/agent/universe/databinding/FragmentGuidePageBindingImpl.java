/*
 * Binds the guide page to a GuidePageViewModel and a ProxyClick object. Three observable fields of
 * the view model (skip visibility, title and button text) are registered under local slots 0-2. A
 * change to any of them arrives through onFieldChange, which sets its dirty bit and has a rebind
 * scheduled. executeBindings then reads all three afresh and writes them into the skip text, the
 * title and the confirm button. It also rewires both click listeners from the current proxy.
 */
package com.eltalin.agent.universe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.app.weight.viewpager.CustomViewPager;
import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter;
import com.eltalin.agent.universe.ui.fragment.GuidePageFragment;
import com.eltalin.agent.universe.viewmodel.state.GuidePageViewModel;

/** Binding of the guide page: the skip visibility, the title, the button text and both clicks. */
public class FragmentGuidePageBindingImpl extends FragmentGuidePageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.titleText, 1);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.confirmButton, 2);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.tabGroup, 3);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.skipText, 4);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.viewPager, 5);
    }

    /**
     * Bits 0-2 follow the three observables, bit 3 the view model and bit 4 the click proxy.
     * invalidateAll sets 0x3f, which is bits 0 through 5.
     */
    private long mDirtyFlags = -1;

    public FragmentGuidePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentGuidePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed on is the number of observable slots, matching the updateRegistration
        // indexes 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3, (TextView) bindings[1], (Button) bindings[2], (RadioGroup) bindings[3], (TextView) bindings[4], (CustomViewPager) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            setViewModel((GuidePageViewModel) variable);
            return true;
        }
        if (1 == variableId) {
            setClickProxy((GuidePageFragment.ProxyClick) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GuidePageViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable GuidePageFragment.ProxyClick clickProxy) {
        mClickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed. For slot 1, the title, this ORs in 1L << 1
        // = 0x2, and returning true makes the base class schedule a rebind.
        if (fieldId == 0 && localFieldId < 3) {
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
            // The flags are cleared before the values are read, so a change arriving while the
            // views are written sets its bit afresh. Every value is rebound whichever bit was set,
            // since the body never tests the flags.
            mDirtyFlags = 0;
        }
        ObservableInt skipVisibility = mViewModel != null ? mViewModel.skipButtonVisibility : null;
        StringObservableField title = mViewModel != null ? mViewModel.titleText : null;
        StringObservableField button = mViewModel != null ? mViewModel.buttonText : null;
        // With a null view model each slot is registered with null, which drops any listener left
        // on a previous view model's fields.
        updateRegistration(0, skipVisibility);
        updateRegistration(1, title);
        updateRegistration(2, button);
        // A null visibility field leaves skipText's current visibility as it is, while a null
        // title or button text is passed on to setText.
        if (skipVisibility != null) skipText.setVisibility(skipVisibility.get());
        TextViewBindingAdapter.setText(titleText, title != null ? title.get() : null);
        TextViewBindingAdapter.setText(confirmButton, button != null ? button.get() : null);
        GuidePageFragment.ProxyClick click = mClickProxy;
        // Each lambda captures the proxy read at bind time. A later setClickProxy requests a
        // rebind, which installs fresh listeners.
        CustomBindAdapter.setSingleClick(confirmButton, click == null ? null : v -> click.confirm());
        CustomBindAdapter.setSingleClick(skipText, click == null ? null : v -> click.skip());
    }
}
