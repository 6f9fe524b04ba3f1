/*
 * Binds a layout with a root LinearLayout, an agree button in slot 1, an included toolbar binding
 * in slot 2 and a WebView in slot 3. One BindingClickListener sends agree-button clicks to
 * onClick, which saves an agreement flag in MMKV, opens GuidePageActivity and finishes the current
 * activity. The listener is attached only when executeBindings sees the flag set by invalidateAll;
 * handler changes just set another bit and notify. The included toolbar binding shares this
 * object's pending state, rebind pass and lifecycle owner.
 */
package com.eltalin.agent.universe.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.BindingClickListener;

import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter;
import com.eltalin.agent.universe.ui.activity.GuidePageActivity;
import com.eltalin.agent.universe.ui.activity.PrivacyPolicyActivity;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding implements BindingClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;
    @Nullable
    public final IncludeToolbarMainBinding mboundView01;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Slot 0 includes include_toolbar_main, and its binding is placed in slot 2.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{2}, new int[]{2131492952});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The registered view id fills slot 3, which the constructor casts to WebView.
        sparseIntArray.put(2131296999, 3);
    }

    public ActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // The button and WebView are passed up so the base class can expose them as agreeButton
        // and webView.
        super(component, view, 0, (Button) bindings[1], (WebView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView01 = (IncludeToolbarMainBinding) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.mboundView01);
        this.agreeButton.setTag(null);
        setRootTag(view);
        // Click id 1 comes back to onClick; the listener is created before invalidateAll so the
        // first binding pass can attach it.
        this.mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int num, View view) {
        PrivacyPolicyActivity.ClickHandler handler = this.mHandler;
        // The handler is read at click time; with none set, the click has no effect.
        if (handler != null) {
            Objects.requireNonNull(handler);
            // Written before navigation, so the stored agreement does not depend on the next
            // screen opening.
            MMKV.mmkvWithID("leap_vpn").encode("agree_privacy_policy", true);
            PrivacyPolicyActivity privacyPolicyActivity = handler.activity;
            Objects.requireNonNull(privacyPolicyActivity);
            privacyPolicyActivity.startActivity(new Intent(privacyPolicyActivity, GuidePageActivity.class));
            // Finishing after startActivity takes this screen off the back stack, so Back does not
            // return to the policy.
            handler.activity.finish();
        }
    }

    @Override
    public void setHandler(@Nullable PrivacyPolicyActivity.ClickHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Sets only bit 1; the listener is tied to bit 2 and needs no rebind, because onClick
            // reads mHandler directly.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, and the bindings are then
            // applied without holding it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: the constructor leaves the flags at 2, so the first pass attaches the listener;
        // after setHandler alone the flags are 1, and this step is skipped.
        if ((dirtyFlags & 2) != 0) {
            CustomBindAdapter.setSingleClick(this.agreeButton, this.mCallback1);
        }
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 2, so the next pass attaches the click listener again.
            this.mDirtyFlags = 2;
        }
        this.mboundView01.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        ActivityPrivacyPolicyBindingImpl.super.setLifecycleOwner(owner);
        this.mboundView01.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the handler and other ids return false; a non-null value of the wrong type fails
        // the cast.
        if (1 == variableId) {
            setHandler((PrivacyPolicyActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }
}
