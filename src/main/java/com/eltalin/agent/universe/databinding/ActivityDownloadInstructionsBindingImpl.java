/*
 * Binds a layout with a root LinearLayout, a button in slot 1, an included toolbar binding in slot
 * 2 and a WebView in slot 3. A single BindingClickListener routes the button's clicks back into
 * onClick with id 1. onClick reads the current handler at click time and shares the activity's url
 * through a system chooser. setHandler and setVariable only record the handler; the listener
 * itself is attached when executeBindings sees the flag that invalidateAll sets. Pending state and
 * the lifecycle owner are forwarded to the included toolbar binding.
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
import com.eltalin.agent.universe.ui.activity.DownloadInstructionsActivity;

import kotlin.jvm.internal.Intrinsics;

public class ActivityDownloadInstructionsBindingImpl extends ActivityDownloadInstructionsBinding implements BindingClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and reused; it wraps this object as the callback with click
     * id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bit 1 means the handler changed and bit 2 means full invalidation; only bit 2 triggers
     * attaching the click listener.
     */
    public long mDirtyFlags;
    @NonNull
    public final Button mboundView1;
    @Nullable
    public final IncludeToolbarMainBinding mboundView01;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Slot 0, the root, includes include_toolbar_main, and that binding is placed in slot 2.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{2}, new int[]{2131492952});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The view id registered here goes to slot 3, which the constructor casts to WebView.
        sparseIntArray.put(2131296999, 3);
    }

    public ActivityDownloadInstructionsBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Four slots: root, button, included toolbar and WebView.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadInstructionsBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (WebView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView01 = (IncludeToolbarMainBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        // Built after the views are mapped and before invalidateAll, so the first executeBindings
        // has a listener to attach.
        this.mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int num, View view) {
        DownloadInstructionsActivity.ClickHandler handler = this.mHandler;
        if (handler == null) {
            return;
        }
        DownloadInstructionsActivity activity = handler.activity;
        CharSequence charSequence = activity.url;
        // A null or empty url does nothing; for example, url "" has length 0 and skips the share.
        if (charSequence != null && charSequence.length() != 0) {
            DownloadInstructionsActivity activity2 = handler.activity;
            String str = activity2.url;
            String text = activity2.getString(2131820618);
            Intrinsics.checkNotNullExpressionValue(text, "fun shareText(\n        context: Context,\n        content: String,\n        title: String = context.getString(R.string.Share)\n    ) {\n        val textIntent = Intent(Intent.ACTION_SEND)\n        textIntent.type = \"text/plain\"\n        textIntent.putExtra(Intent.EXTRA_TEXT, content)\n        context.startActivity(Intent.createChooser(textIntent, title))\n    }");
            Intrinsics.checkNotNullParameter(activity2, "context");
            Intrinsics.checkNotNullParameter(str, "content");
            Intrinsics.checkNotNullParameter(text, "title");
            // Builds a plain-text ACTION_SEND intent that carries the url and wraps it in a
            // chooser titled by a string resource, so the user picks the receiving app.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", str);
            activity2.startActivity(Intent.createChooser(intent, text));
        }
    }

    @Override
    public void setHandler(@Nullable DownloadInstructionsActivity.ClickHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Only bit 1 is set, and executeBindings tests bit 2, so a new handler does not
            // reattach the listener; none is needed, because onClick reads mHandler itself.
            this.mDirtyFlags |= 1;
        }
        // Property id 1 is the same id that setVariable accepts for the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, then applied outside it, so changes
            // made during the pass mark new work instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 2, so the first pass attaches the listener;
        // a later setHandler alone leaves them at 1, and this step is skipped.
        if ((dirtyFlags & 2) != 0) {
            CustomBindAdapter.setSingleClick(this.mboundView1, this.mCallback1);
        }
        // The included toolbar runs its pending bindings in the same pass.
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
        ActivityDownloadInstructionsBindingImpl.super.setLifecycleOwner(owner);
        this.mboundView01.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted and other ids return false; a non-null value that is not
        // a ClickHandler fails the cast with ClassCastException.
        if (1 == variableId) {
            setHandler((DownloadInstructionsActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }
}
