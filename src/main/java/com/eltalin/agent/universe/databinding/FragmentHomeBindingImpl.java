/*
 * Binds the home page to a HomeViewModel and a ConnectHandler, alongside an included toolbar
 * binding. Two observable ints of the view model drive the visibility of the countdown text and of
 * the view held as emailTextView. They sit in local slots 0 and 1, so their changes come back
 * through onFieldChange. executeBindings reapplies both visibilities, points the location row's
 * click at the handler's chooseLocation, and then runs the toolbar's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are all passed through to the toolbar.
 */
package com.eltalin.agent.universe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import com.eltalin.agent.universe.app.weight.CircleImageView;
import com.eltalin.agent.universe.app.weight.ToggleSwitch;
import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter;
import com.eltalin.agent.universe.ui.fragment.HomeFragment;
import com.eltalin.agent.universe.viewmodel.state.HomeViewModel;

/** Binding of the home page: the countdown and EPM lines, and the location row. */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots: 0 is the root, 1 is the included toolbar, and 2 to 15 are the views
        // located by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{com.eltalin.agent.universe.R.layout.include_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.avatarCard, 2);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.avatarImage, 3);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.symbolImage, 4);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.avatarView, 5);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.toggleSwitch, 6);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.header, 7);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.scrollView, 8);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.nameText, 9);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.emailText, 10);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.statusText, 11);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.versionText, 12);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.buttonGroup, 13);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.ivLocationIcon, 14);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.tvCountdown, 15);
    }

    @NonNull
    private final IncludeToolbarMainBinding mboundView0Include;

    /**
     * This is the same object as the view passed to the base class at index 10 (emailText);
     * executeBindings sets its visibility from epmVisibility.
     */
    @NonNull
    private final TextView emailTextView;

    /**
     * This is the same object as index 13, the buttonGroup view, which is the row that gets the
     * chooseLocation click.
     */
    @NonNull
    private final LinearLayout locationRow;

    /**
     * Bits 0 and 1 follow timerVisibility and epmVisibility, bit 2 the view model and bit 3 the
     * handler. invalidateAll sets 0x1f.
     */
    private long mDirtyFlags = -1;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots. Each cast must match the view type in the
        // layout, or construction throws a ClassCastException.
        super(bindingComponent, root, 2, (CardView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (CircleImageView) bindings[5], (ToggleSwitch) bindings[6], (RelativeLayout) bindings[7], (NestedScrollView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[13], (ImageView) bindings[14], (TextView) bindings[15]);
        mboundView0Include = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0Include);
        emailTextView = (TextView) bindings[10];
        locationRow = (LinearLayout) bindings[13];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1fL;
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
        // The page counts as pending while the toolbar still has unbound changes, even if this
        // binding's own flags are zero.
        if (mboundView0Include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        if (1 == variableId) {
            setClickProxy((HomeFragment.ConnectHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable HomeFragment.ConnectHandler clickProxy) {
        mClickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        // Only slots 0 and 1 exist. For example, an epmVisibility change arrives as localFieldId 1
        // and sets bit 0x2.
        if (fieldId == 0 && localFieldId < 2) {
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
        ObservableInt timer = mViewModel != null ? mViewModel.timerVisibility : null;
        ObservableInt epm = mViewModel != null ? mViewModel.epmVisibility : null;
        // Registering a null field after the view model is cleared removes the listener from the
        // old view model's field.
        updateRegistration(0, timer);
        updateRegistration(1, epm);
        // A visibility is only written when its field exists, so a null view model leaves both
        // views as they were last set.
        if (timer != null) tvCountdown.setVisibility(timer.get());
        if (epm != null) emailTextView.setVisibility(epm.get());
        HomeFragment.ConnectHandler handler = mClickProxy;
        // The handler is copied to a local so the lambda keeps the value seen at this bind. With
        // no handler, a null listener is handed to setSingleClick.
        CustomBindAdapter.setSingleClick(locationRow, handler == null ? null : v -> handler.chooseLocation());
        // This flushes the toolbar's own pending changes in the same pass, so a page rebind also
        // brings the toolbar up to date.
        executeBindingsOn(mboundView0Include);
    }
}
