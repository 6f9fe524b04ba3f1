/*
 * Binds the settings layout. Two switches follow two boolean fields of the view model, a text view
 * follows its account name and visibility, and two rows get click listeners built from the
 * handler. Setters and observable changes set bits in a dirty mask and request a rebind.
 * executeBindings clears the mask, registers listeners on the four observable fields, pushes their
 * current values to the views and then binds the included toolbar. Local field ids 0 to 3 map to
 * those fields in the order registered, and the mask bit for each is 1 << id.
 */
package com.eltalin.agent.universe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter;
import com.eltalin.agent.universe.ui.fragment.member.SettingsFragment;
import com.eltalin.agent.universe.viewmodel.state.SettingViewModel;

/** Binding of the settings page: the two switches, the account name and the two rows. */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 is the included toolbar's binding, and 2 to 6 are the
        // views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{com.eltalin.agent.universe.R.layout.include_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.firstSwitch, 2);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.secondSwitch, 3);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.accountName, 4);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.perAppProxyLayout, 5);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.logoutText, 6);
    }

    @NonNull
    private final IncludeToolbarMainBinding mboundView0Include;

    @NonNull
    private final TextView accountName;

    @NonNull
    private final LinearLayout perAppProxyLayout;

    @NonNull
    private final TextView logoutText;

    private long mDirtyFlags = -1;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields. It matches the ids registered in
        // executeBindings and the guard in onFieldChange.
        super(bindingComponent, root, 4, (Switch) bindings[2], (Switch) bindings[3]);
        mboundView0Include = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0Include);
        accountName = (TextView) bindings[4];
        perAppProxyLayout = (LinearLayout) bindings[5];
        logoutText = (TextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7f sets the seven low bits. These include the four field bits (0x1 to 0x8), the
            // view model bit 0x10 and the handler bit 0x20.
            mDirtyFlags = 0x7fL;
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
        // Variable ids match the ones each setter passes to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException.
        if (8 == variableId) {
            setViewModel((SettingViewModel) variable);
            return true;
        }
        if (1 == variableId) {
            setClickHandler((SettingsFragment.SettingsExtras) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable SettingsFragment.SettingsExtras clickHandler) {
        mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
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
        // Only whole-value changes (field id 0) from registered slots 0 to 3 mark the binding
        // dirty. For example, a new account name arrives on local id 2 and sets bit 1L << 2 = 0x4.
        if (fieldId == 0 && localFieldId < 4) {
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
            mDirtyFlags = 0;
        }
        // With no view model every field is null, so both switches go unchecked and the name text
        // is cleared.
        BooleanObservableField adBlocking = mViewModel != null ? mViewModel.adBlockingEnabled : null;
        BooleanObservableField perAppProxy = mViewModel != null ? mViewModel.perAppProxyEnabled : null;
        StringObservableField name = mViewModel != null ? mViewModel.accountName : null;
        ObservableInt nameVisibility = mViewModel != null ? mViewModel.accountNameVisibility : null;
        // Each call binds the slot to the current object and drops the listener on any previous
        // one. Passing null leaves the slot unregistered, so swapping the view model moves the
        // listeners to the new fields.
        updateRegistration(0, adBlocking);
        updateRegistration(1, perAppProxy);
        updateRegistration(2, name);
        updateRegistration(3, nameVisibility);
        CompoundButtonBindingAdapter.setChecked(firstSwitch, adBlocking != null && adBlocking.get());
        CompoundButtonBindingAdapter.setChecked(secondSwitch, perAppProxy != null && perAppProxy.get());
        TextViewBindingAdapter.setText(accountName, name != null ? name.get() : null);
        // Visibility is only written when the field exists. Otherwise the view keeps whatever
        // visibility it had.
        if (nameVisibility != null) accountName.setVisibility(nameVisibility.get());
        // The handler is copied to a local so each lambda calls the handler present at bind time.
        // A null handler passes a null listener.
        SettingsFragment.SettingsExtras handler = mClickHandler;
        CustomBindAdapter.setSingleClick(perAppProxyLayout, handler == null ? null : v -> handler.toPerAppProxy());
        CustomBindAdapter.setSingleClick(logoutText, handler == null ? null : v -> handler.leaveGroup());
        executeBindingsOn(mboundView0Include);
    }
}
