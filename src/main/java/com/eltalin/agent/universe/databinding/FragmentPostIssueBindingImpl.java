/*
 * Binds the three text fields of the issue form to the issueTitle, contactInfo and
 * issueDescription fields of a PostIssueViewModel, in both directions. From model to view, each
 * field is registered in slots 0-2 and its value is written with setText on rebind. From view to
 * model, a text watcher on each EditText copies the typed text back into the matching field. That
 * marks the field's slot dirty and triggers a rebind, whose setText then sees the same text.
 */
package com.eltalin.agent.universe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.viewmodel.state.PostIssueViewModel;

/** Binding of the issue form: its three fields, both ways. */
public class FragmentPostIssueBindingImpl extends FragmentPostIssueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root, the toolbar include, then the name, email and content fields at 2,
        // 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{com.eltalin.agent.universe.R.layout.include_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.et_name, 2);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.et_email, 3);
        sViewsWithIds.put(com.eltalin.agent.universe.R.id.et_content, 4);
    }

    @NonNull
    private final IncludeToolbarMainBinding mboundView0Include;

    @NonNull
    private final EditText etName;

    @NonNull
    private final EditText etEmail;

    @NonNull
    private final EditText etContent;

    /**
     * Bits 0-2 mirror the three fields and bit 3 the view model; invalidateAll sets 0x1f.
     */
    private long mDirtyFlags = -1;

    public FragmentPostIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPostIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per form field.
        super(bindingComponent, root, 3);
        mboundView0Include = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0Include);
        etName = (EditText) bindings[2];
        etEmail = (EditText) bindings[3];
        etContent = (EditText) bindings[4];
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
        if (mboundView0Include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            setViewModel((PostIssueViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PostIssueViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0Include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For instance, an edit to issueDescription arrives as localFieldId 2 and sets 1L << 2 =
        // 0x4.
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
        // The flags are cleared first. Every field is then rebound whichever bit was set, since
        // the body never tests the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no view model all three are null, so each slot is unregistered and each field is
        // given null text.
        StringObservableField title = mViewModel != null ? mViewModel.issueTitle : null;
        StringObservableField contact = mViewModel != null ? mViewModel.contactInfo : null;
        StringObservableField description = mViewModel != null ? mViewModel.issueDescription : null;
        updateRegistration(0, title);
        updateRegistration(1, contact);
        updateRegistration(2, description);
        // setText leaves an EditText alone when the text is unchanged. This stops the watcher
        // round trip from resetting the cursor or looping.
        TextViewBindingAdapter.setText(etName, title != null ? title.get() : null);
        TextViewBindingAdapter.setText(etEmail, contact != null ? contact.get() : null);
        TextViewBindingAdapter.setText(etContent, description != null ? description.get() : null);
        // The watcher reads mViewModel when the text changes, not when it is bound. It therefore
        // writes into whichever view model is current and drops the edit while none is set.
        // setTextWatcher replaces the previous watcher, so rebinding does not stack them.
        TextViewBindingAdapter.setTextWatcher(etName, null, null, null, () -> { if (mViewModel != null) mViewModel.issueTitle.set(etName.getText().toString()); });
        TextViewBindingAdapter.setTextWatcher(etEmail, null, null, null, () -> { if (mViewModel != null) mViewModel.contactInfo.set(etEmail.getText().toString()); });
        TextViewBindingAdapter.setTextWatcher(etContent, null, null, null, () -> { if (mViewModel != null) mViewModel.issueDescription.set(etContent.getText().toString()); });
        executeBindingsOn(mboundView0Include);
    }
}
