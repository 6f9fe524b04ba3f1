/*
 * Binds the promo code field of a RedeemPromoCodeViewModel to its EditText in both directions, and
 * wires the redeem button to a PromoCodeClickHandler. The single observable sits in slot 0. Typed
 * text flows back through a text watcher into promoCode, whose change re-enters through
 * onFieldChange and schedules a rebind. Each rebind rewrites the field, replaces the watcher and
 * the click listener, and then flushes the included toolbar.
 */
package com.eltalin.agent.universe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter;
import com.eltalin.agent.universe.ui.fragment.RedeemPromoCodeFragment;
import com.eltalin.agent.universe.viewmodel.state.RedeemPromoCodeViewModel;

/** Binding of the redeem page: the code field, both ways, and the redeem button. */
public class FragmentRedeemPromoCodeBindingImpl extends FragmentRedeemPromoCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root, the toolbar include, the code field at 2 and the button at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{com.eltalin.agent.universe.R.layout.include_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.et_promo_code, 2);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.button, 3);
    }

    @NonNull
    private final IncludeToolbarMainBinding mboundView0Include;

    @NonNull
    private final EditText etPromoCode;

    /**
     * Bit 0 follows promoCode, bit 1 the view model and bit 2 the click handler. invalidateAll
     * sets 0xf, which is bits 0 to 3.
     */
    private long mDirtyFlags = -1;

    public FragmentRedeemPromoCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentRedeemPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot. The button goes to the base class, while the code field is kept
        // here.
        super(bindingComponent, root, 1, (Button) bindings[3]);
        mboundView0Include = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0Include);
        etPromoCode = (EditText) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xfL;
        }
        // Invalidating the toolbar as well means a full refresh also rebinds its views.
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
        if (8 == variableId) {
            setViewModel((RedeemPromoCodeViewModel) variable);
            return true;
        }
        if (1 == variableId) {
            setClickHandler((RedeemPromoCodeFragment.PromoCodeClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RedeemPromoCodeViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable RedeemPromoCodeFragment.PromoCodeClickHandler clickHandler) {
        mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // Only slot 0 is valid, so localFieldId must be 0 and the bit set is 0x1.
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
            mDirtyFlags = 0;
        }
        StringObservableField code = mViewModel != null ? mViewModel.promoCode : null;
        updateRegistration(0, code);
        // A null view model leaves promoCode null, so the slot is unregistered and the field gets
        // null text.
        TextViewBindingAdapter.setText(etPromoCode, code != null ? code.get() : null);
        // mViewModel is read at each text change, so edits go to the view model current at that
        // moment and are dropped while it is null. The round trip stops because setText skips text
        // equal to what the field already shows.
        TextViewBindingAdapter.setTextWatcher(etPromoCode, null, null, null, () -> { if (mViewModel != null) mViewModel.promoCode.set(etPromoCode.getText().toString()); });
        RedeemPromoCodeFragment.PromoCodeClickHandler handler = mClickHandler;
        // The handler is captured at bind time. setClickHandler requests a rebind, so a new
        // handler gets a new listener, and a null handler passes a null listener.
        CustomBindAdapter.setSingleClick(button, handler == null ? null : v -> handler.redeem());
        executeBindingsOn(mboundView0Include);
    }
}
