/*
 * Binds the refer-friends page to four observable fields of a ReferFriendsViewModel: friend count,
 * total reward, pending reward and referral URL, in slots 0-3. The two reward doubles are turned
 * into text by the days helper, which goes through the NumberFormatter variable when one is set.
 * Setting the view model, the click handler or the formatter sets its own bit and requests a
 * rebind. Each rebind rewrites all four text views and then flushes the included toolbar.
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
import app.util.NumberFormatter;
import com.dorrafen.jetpackmvvm.callback.databind.DoubleObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.ui.fragment.member.ReferFriendsFragment;
import com.eltalin.agent.universe.viewmodel.state.ReferFriendsViewModel;

/** Binding of the refer-friends page: the referral counts and link. */
public class FragmentReferFriendsBindingImpl extends FragmentReferFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root, the toolbar include, then the friend count, total, pending and URL
        // text views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{com.eltalin.agent.universe.R.layout.include_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.tv_friend_count, 2);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.tv_total_reward, 3);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.tv_pending_reward, 4);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.tv_refer_url, 5);
    }

    @NonNull
    private final IncludeToolbarMainBinding mboundView0Include;

    @NonNull
    private final TextView tvFriendCount;

    @NonNull
    private final TextView tvTotalReward;

    @NonNull
    private final TextView tvPendingReward;

    @NonNull
    private final TextView tvReferUrl;

    /**
     * Bits 0-3 follow the four observables, bit 4 the view model, bit 5 the click handler and bit
     * 6 the formatter. invalidateAll sets 0xff, which is bits 0 to 7.
     */
    private long mDirtyFlags = -1;

    /** A day count without a zero fraction ("7.0" shows as "7"), through the referral formatter. */
    private String days(DoubleObservableField days) {
        // A missing field yields null, which setText shows as empty text.
        if (days == null) return null;
        // String.valueOf on a double keeps a zero fraction: 7.0 becomes "7.0" and 12.5 becomes
        // "12.5".
        String text = String.valueOf(days.get());
        // With no formatter set, the raw text is shown, so 7.0 stays "7.0". The formatter field is
        // read at bind time, and setReferral requests a rebind so a new one is applied.
        return mReferral != null ? mReferral.removeZeroDecimals(text) : text;
    }

    public FragmentReferFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentReferFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per referral value.
        super(bindingComponent, root, 4);
        mboundView0Include = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0Include);
        tvFriendCount = (TextView) bindings[2];
        tvTotalReward = (TextView) bindings[3];
        tvPendingReward = (TextView) bindings[4];
        tvReferUrl = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xffL;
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
        if (8 == variableId) {
            setViewModel((ReferFriendsViewModel) variable);
            return true;
        }
        if (1 == variableId) {
            setClickHandler((ReferFriendsFragment.ClickProxy) variable);
            return true;
        }
        // Id 5 carries the formatter, so the rebind it triggers reformats both reward amounts.
        if (5 == variableId) {
            setReferral((NumberFormatter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReferFriendsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable ReferFriendsFragment.ClickProxy clickHandler) {
        mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setReferral(@Nullable NumberFormatter referral) {
        mReferral = referral;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0Include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a pendingReward change arrives as localFieldId 2 and sets 0x4, while slot 3
        // (referUrl) sets 0x8.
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
        // With no view model all four are null, so their slots are unregistered and the four text
        // views get null text.
        IntObservableField friends = mViewModel != null ? mViewModel.friendCount : null;
        DoubleObservableField total = mViewModel != null ? mViewModel.totalReward : null;
        DoubleObservableField pending = mViewModel != null ? mViewModel.pendingReward : null;
        StringObservableField url = mViewModel != null ? mViewModel.referUrl : null;
        updateRegistration(0, friends);
        updateRegistration(1, total);
        updateRegistration(2, pending);
        updateRegistration(3, url);
        // The int count goes straight through String.valueOf, so 3 friends shows as "3" with no
        // formatter involved.
        TextViewBindingAdapter.setText(tvFriendCount, friends != null ? String.valueOf(friends.get()) : null);
        // Both reward amounts go through days, so the formatter, when set, applies to both alike.
        TextViewBindingAdapter.setText(tvTotalReward, days(total));
        TextViewBindingAdapter.setText(tvPendingReward, days(pending));
        TextViewBindingAdapter.setText(tvReferUrl, url != null ? url.get() : null);
        // Runs the toolbar's pending bindings in the same pass as this page's text.
        executeBindingsOn(mboundView0Include);
    }
}
