/*
 * Binds the other-devices screen to a UserOtherDevicesViewModel and an OtherDevicesPageOpener,
 * with an included toolbar binding as child. Two ObservableInt visibility fields are observed in
 * listener slots 0 and 1. Their changes, model replacement and full invalidation all set bits in
 * mDirtyFlags. executeBindings takes those bits, re-reads only the affected values and applies
 * them as the visibilities of the scroll view and the empty-state layout. Two click listeners, on
 * the add and retry buttons, both end in the handler's openLoginDevicesPage.
 */
package com.eltalin.agent.universe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.eltalin.agent.universe.R;
import androidx.recyclerview.widget.RecyclerView;

import callback.BindingClickListener;

import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter;
import com.eltalin.agent.universe.ui.fragment.member.UserOtherDevicesFragment;
import com.eltalin.agent.universe.viewmodel.state.UserOtherDevicesViewModel;

public class FragmentUserOtherDevicesBindingImpl extends FragmentUserOtherDevicesBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback46;
    @Nullable
    public final View.OnClickListener mCallback47;
    @Nullable
    public final IncludeToolbarMainBinding toolbarLayout;
    @NonNull
    public final NestedScrollView mboundView3;
    @NonNull
    public final Button retryButton;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{5}, new int[]{2131492952});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296954, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public FragmentUserOtherDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUserOtherDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observable slot count, one each for listVisibility and emptyViewVisibility; the
        // slot-7 RecyclerView and slot-6 TextView come from sViewsWithIds.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[1]
            );
        this.addDeviceButton.setTag(null);
        this.toolbarLayout = (IncludeToolbarMainBinding) bindings[5];
        setContainedBinding(this.toolbarLayout);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.retryButton = (Button) bindings[4];
        this.retryButton.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new BindingClickListener(this, 2);
        mCallback47 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both visibility masks, so the first pass reads both fields and
                // also attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as the statistics binding, 8 for the view model and 1 for the
        // click handler; any other id returns false.
        if (8 == variableId) {
            setViewModel((UserOtherDevicesViewModel) variable);
        }
        else if (1 == variableId) {
            setClickHandler((UserOtherDevicesFragment.OtherDevicesPageOpener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserOtherDevicesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both visibility masks, so a new model re-reads both fields and moves both
            // listener slots to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable UserOtherDevicesFragment.OtherDevicesPageOpener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x8; the handler is read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyViewVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListVisibility(ObservableInt ViewModelListVisibility, int fieldId) {
        // Only whole-object notifications (fieldId 0), as sent by ObservableInt.set, mark the
        // field dirty and trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyViewVisibility(ObservableInt ViewModelEmptyViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelListVisibility = null;
        UserOtherDevicesViewModel viewModel = mViewModel;
        ObservableInt viewModelEmptyViewVisibility = null;
        // Both visibility values default to 0, which equals View.VISIBLE; with no model, or a
        // model whose fields are null, the scroll view and the empty layout both end up visible.
        int viewModelEmptyViewVisibilityGet = 0;
        int viewModelListVisibilityGet = 0;

        // 0x17 covers both field bits, the model bit and full invalidate, so reads are skipped
        // when only the click-handler bit is set.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.listVisibility
                            viewModelListVisibility = viewModel.listVisibility;
                        }
                        // Re-pointing slot 0 at the current model's field unregisters any earlier
                        // model's field, and a null model empties the slot.
                        updateRegistration(0, viewModelListVisibility);


                        if (viewModelListVisibility != null) {
                            // read viewModel.listVisibility.get()
                            viewModelListVisibilityGet = viewModelListVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyViewVisibility
                            viewModelEmptyViewVisibility = viewModel.emptyViewVisibility;
                        }
                        updateRegistration(1, viewModelEmptyViewVisibility);


                        if (viewModelEmptyViewVisibility != null) {
                            // read viewModel.emptyViewVisibility.get()
                            viewModelEmptyViewVisibilityGet = viewModelEmptyViewVisibility.get();
                        }
                }
        }

        // Listeners are installed only on a full invalidate, since the callback objects never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            CustomBindAdapter.setSingleClick(this.addDeviceButton, mCallback47);
            CustomBindAdapter.setSingleClick(this.retryButton, mCallback46);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The int goes straight to setVisibility, so the view model must hold one of View's
            // visibility constants.
            this.mboundView3.setVisibility(viewModelListVisibilityGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.emptyLayout.setVisibility(viewModelEmptyViewVisibilityGet);
        }
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void onClick(int mSourceId, View callbackArg_0) {
        // Both ids open the same page, 1 from addDeviceButton and 2 from retryButton; nothing
        // happens while no handler is set.
        switch(mSourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                UserOtherDevicesFragment.OtherDevicesPageOpener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openLoginDevicesPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                UserOtherDevicesFragment.OtherDevicesPageOpener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openLoginDevicesPage();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listVisibility
        flag 1 (0x2L): viewModel.emptyViewVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
