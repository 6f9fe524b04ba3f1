/*
 * Binds a group-admin screen's layout to a GroupAdminViewModel and forwards taps to a
 * GroupAdminFragment.GroupAdminProxy. Six observable fields on the view model (title and subtitle
 * resource ids, notice, name, and two visibilities) each own one bit of dirtyFlags. When one of
 * them changes, onFieldChange sets its bit and executeBindings pushes only the affected values
 * into the views. The two EditTexts write typed text back into groupName and groupNotice through
 * inverse listeners. Clicks pass through BindingClickListener into onClick, which checks the input
 * and calls the matching view-model request.
 */
package com.eltalin.agent.universe.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import callback.BindingClickListener
import com.dorrafen.jetpackmvvm.util.Drawables
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter
import com.eltalin.agent.universe.ui.fragment.GroupAdminFragment
import com.eltalin.agent.universe.viewmodel.state.GroupAdminViewModel
import app.remote.HashUtils

/**
 * The bindings array is indexed by layout slot: 0 root, 1 titleText, 2 etEmail, 3 etPassword, 4
 * confirmButton, 5 tvResetPassword, 6 tvCancel, 7 tvSubmit, 8 the included toolbar binding, 9 the
 * logo. The 6 passed to the superclass is the number of local observable ids (0 to 5) that
 * onFieldChange handles.
 */
class FragmentGroupAdminBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentGroupAdminBinding(
    component,
    root,
    6,
    bindings[9] as ImageView?,
    bindings[4] as Button?,
    bindings[1] as TextView?
), BindingClickListener.ClickCallback {

    /**
     * mapBindings walks the inflated view tree into a 10-slot array, using the include table and
     * id map below to place views that have no binding tags.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 10, INCLUDED_LAYOUTS, VIEW_ID_MAP)
    )

    companion object {
        // Declares that the root (slot 0) contains one include_toolbar_plain, whose binding goes
        // into slot 8.
        private val INCLUDED_LAYOUTS = ViewDataBinding.IncludedLayouts(10).apply {
            setIncludes(0, arrayOf("include_toolbar_plain"), intArrayOf(8), intArrayOf(R.layout.include_toolbar_plain))
        }

        // The logo is located by its id, not by a binding tag, and goes into slot 9.
        private val VIEW_ID_MAP = SparseIntArray().apply {
            put(R.id.img_logo, 9)
        }
    }

    // Two-way binding: email field -> viewModel.groupName
    @JvmField
    var etEmailandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        // This runs after the user edits etEmail and copies the text into groupName. If no view
        // model is set yet, the edit is dropped. Writing the field fires a 0x20 change, and the
        // setText that follows does not loop, because TextViewBindingAdapter.setText skips text
        // that is already equal.
        val textString = TextViewBindingAdapter.getTextString(etEmail)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelGroupName = viewModel.groupName
            if (viewModelGroupName != null) {
                viewModelGroupName.set(textString)
            }
        }
    }

    // Two-way binding: password field -> viewModel.groupNotice
    @JvmField
    var etPasswordandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        // Same write-back for etPassword into groupNotice, which marks the 0x2 bit.
        val textString = TextViewBindingAdapter.getTextString(etPassword)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelGroupNotice = viewModel.groupNotice
            if (viewModelGroupNotice != null) {
                viewModelGroupNotice.set(textString)
            }
        }
    }

    /**
     * Bit layout: 0x1 titleResId, 0x2 groupNotice, 0x4 adminVisibility, 0x8 subtitleResId, 0x10
     * memberVisibility, 0x20 groupName, 0x40 view model replaced, 0x80 click proxy replaced, 0x100
     * full invalidation. Starting at -1 sets every bit until the first pass runs.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val toolbarBinding: IncludeToolbarPlainBinding
    @JvmField
    val etEmail: EditText
    @JvmField
    val etPassword: EditText
    @JvmField
    val tvResetPassword: TextView
    @JvmField
    val tvCancel: TextView
    @JvmField
    val tvSubmit: TextView
    /**
     * Each callback carries the id that onClick switches on: mCallback5 is id 1 (confirmButton),
     * mCallback3 is id 2 (tvResetPassword), mCallback4 is id 3 (tvCancel), mCallback2 is id 4
     * (tvSubmit).
     */
    @JvmField
    val mCallback2: View.OnClickListener?
    @JvmField
    val mCallback3: View.OnClickListener?
    @JvmField
    val mCallback4: View.OnClickListener?
    @JvmField
    val mCallback5: View.OnClickListener?

    init {
        // Binding tags are cleared once the views are captured, so they cannot be mistaken for
        // app-set tags later.
        confirmButton.tag = null
        toolbarBinding = bindings[8] as IncludeToolbarPlainBinding
        // Registers the toolbar binding as a child, so its lifecycle and rebinding follow this
        // one.
        setContainedBinding(this.toolbarBinding)
        (bindings[0] as LinearLayout).tag = null
        etEmail = (bindings[2] as EditText).apply { tag = null }
        etPassword = (bindings[3] as EditText).apply { tag = null }
        tvResetPassword = (bindings[5] as TextView).apply { tag = null }
        tvCancel = (bindings[6] as TextView).apply { tag = null }
        tvSubmit = (bindings[7] as TextView).apply { tag = null }
        titleText.tag = null
        setRootTag(root)
        // The ids must match the when branches in onClick. Swapping two of them would route the
        // tap to the wrong action.
        mCallback2 = BindingClickListener(this, 4)
        mCallback3 = BindingClickListener(this, 2)
        mCallback4 = BindingClickListener(this, 3)
        mCallback5 = BindingClickListener(this, 1)
        // Sets 0x100, so the first executeBindings installs listeners and backgrounds and reads
        // every observable.
        invalidateAll()
    }

    /**
     * If no click proxy is set, every branch does nothing. Ids 1 and 2 read the current text from
     * outer.mViewModel at tap time, not from values cached by executeBindings.
     */
    override fun onClick(listenerId: Int, view: View?) {
        when (listenerId) {
            1 -> {
                clickProxy?.apply {
                    // The lowercased name is stored in outer.email before validation, so it stays
                    // there even when the checks below reject the input.
                    var adminName = outer.mViewModel.groupName.get().lowercase()
                    outer.email = adminName
                    val pwd = outer.mViewModel.groupNotice.get()
                    val email = outer.email

                    // Checks run in order: emptiness first, then isValidEmail. Only input that
                    // passes both reaches a request. For example, an email with a blank password
                    // shows the empty-input message and sends nothing.
                    if (email.isNullOrBlank() || pwd.isNullOrBlank()) {
                        outer.showMessage(outer.getString(R.string.username_or_password_is_empty))
                    } else if (!isValidEmail(outer.email)) {
                        outer.showMessage(outer.getString(R.string.please_enter_the_correct_email_or_phone_number))
                    } else {
                        // adminFlag picks the request: true sets mode 1 and calls addData, false
                        // sets mode 2 and calls groupLogin. Both pass the result of
                        // HashUtils.sha256Hex(pwd) instead of pwd, and return without a request if
                        // that result is null.
                        if (outer.mViewModel.adminFlag.get()) {
                            val encodePwd = HashUtils.sha256Hex(pwd) ?: return
                            outer.mode = 1
                            outer.groupAdminViewModel.addData(outer.email, encodePwd)
                        } else {
                            // login
                            val encodePwd = HashUtils.sha256Hex(pwd) ?: return
                            outer.mode = 2
                            outer.groupAdminViewModel.groupLogin(outer.email, encodePwd)
                        }
                    }
                }
            }
            // The reset path needs only the name and ignores the password field. After the same
            // two checks, it sets mode 3 and calls requestPasswordReset.
            2 -> {
                clickProxy?.apply {
                    var adminName = outer.mViewModel.groupName.get().lowercase()
                    outer.email = adminName
                    val email = outer.email

                    if (email.isNullOrBlank()) {
                        outer.showMessage(outer.getString(R.string.username_is_empty))
                    } else if (!isValidEmail(outer.email)) {
                        outer.showMessage(outer.getString(R.string.please_enter_the_correct_email_or_phone_number))
                    } else {
                        outer.mode = 3
                        outer.groupAdminViewModel.requestPasswordReset(outer.email)
                    }
                }
            }
            // Ids 3 and 4 (tvCancel and tvSubmit) both call toggleChecked on the proxy.
            3 -> clickProxy?.toggleChecked()
            4 -> clickProxy?.toggleChecked()
        }
    }

    override fun executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // updating sets a fresh bit for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val viewModel = viewModel
        var adminVisibility = 0
        var subtitleResIdValue = 0
        var groupNoticeValue: String? = null
        var memberVisibility = 0
        var groupNameValue: String? = null
        var titleResIdValue = 0
        // 0x17f is every bit except 0x80, so any pass not caused only by a click-proxy change
        // rereads some observable. Example: if only groupName changed (0x20), only the 0x160 block
        // runs, and only etEmail gets new text.
        if (dirtyFlags and 0x17fL != 0L) {
            if (dirtyFlags and 0x141L != 0L) {
                val viewModelTitleResId = viewModel?.titleResId
                // updateRegistration binds local id 0 to this observable and drops the listener on
                // any earlier one, so a replaced view model stops feeding changes in. The same
                // holds for ids 1 to 5 below.
                updateRegistration(0, viewModelTitleResId)
                if (viewModelTitleResId != null) {
                    titleResIdValue = viewModelTitleResId.get()
                }
            }
            if (dirtyFlags and 0x142L != 0L) {
                val viewModelGroupNotice = viewModel?.groupNotice
                updateRegistration(1, viewModelGroupNotice)
                if (viewModelGroupNotice != null) {
                    groupNoticeValue = viewModelGroupNotice.get()
                }
            }
            if (dirtyFlags and 0x144L != 0L) {
                val viewModelAdminVisibility = viewModel?.adminVisibility
                updateRegistration(2, viewModelAdminVisibility)
                if (viewModelAdminVisibility != null) {
                    adminVisibility = viewModelAdminVisibility.get()
                }
            }
            if (dirtyFlags and 0x148L != 0L) {
                val viewModelSubtitleResId = viewModel?.subtitleResId
                updateRegistration(3, viewModelSubtitleResId)
                if (viewModelSubtitleResId != null) {
                    subtitleResIdValue = viewModelSubtitleResId.get()
                }
            }
            if (dirtyFlags and 0x150L != 0L) {
                val viewModelMemberVisibility = viewModel?.memberVisibility
                updateRegistration(4, viewModelMemberVisibility)
                if (viewModelMemberVisibility != null) {
                    memberVisibility = viewModelMemberVisibility.get()
                }
            }
            if (dirtyFlags and 0x160L != 0L) {
                val viewModelGroupName = viewModel?.groupName
                updateRegistration(5, viewModelGroupName)
                if (viewModelGroupName != null) {
                    groupNameValue = viewModelGroupName.get()
                }
            }
        }
        // Each mask combines a field bit with 0x40 and 0x100, so a field is also re-applied when
        // the view model is replaced or everything is invalidated.
        if (dirtyFlags and 0x141L != 0L) {
            confirmButton.setText(titleResIdValue)
        }
        // This block runs only on full invalidation: click handlers, backgrounds and text watchers
        // do not depend on view-model values, so they are installed once and not on every field
        // change.
        if (dirtyFlags and 0x100L != 0L) {
            CustomBindAdapter.setSingleClick(confirmButton, mCallback5)
            val etEmailWhite = getColorFromResource(etEmail, R.color.white)
            Drawables.setViewBackground(etEmail, 0, etEmailWhite, getColorFromResource(etEmail, R.color.path_fill_color), 1.0f,
                0.0f, 0.0f, 22.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0,
                0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0,
                getColorFromResource(etEmail, R.color.white),
                getColorFromResource(etEmail, R.color.path_fill_color), 1.0f, 0.0f, 0.0f, 22.0f, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0,
                null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null)
            // The watcher is attached with only the after-change listener, which feeds the inverse
            // listener above.
            TextViewBindingAdapter.setTextWatcher(etEmail, null, null, null, etEmailandroidTextAttrChanged)
            val etPasswordWhite = getColorFromResource(etPassword, R.color.white)
            Drawables.setViewBackground(etPassword, 0, etPasswordWhite, getColorFromResource(etPassword, R.color.path_fill_color), 1.0f,
                0.0f, 0.0f, 22.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0,
                0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0,
                getColorFromResource(etPassword, R.color.white),
                getColorFromResource(etPassword, R.color.path_fill_color), 1.0f, 0.0f, 0.0f, 22.0f, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0,
                null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null)
            TextViewBindingAdapter.setTextWatcher(etPassword, null, null, null, etPasswordandroidTextAttrChanged)
            CustomBindAdapter.setSingleClick(tvResetPassword, mCallback3)
            CustomBindAdapter.setSingleClick(tvCancel, mCallback4)
            CustomBindAdapter.setSingleClick(tvSubmit, mCallback2)
        }
        // A null value, as when no view model or field is set, goes to setText as is.
        if (dirtyFlags and 0x142L != 0L) {
            TextViewBindingAdapter.setText(etPassword, groupNoticeValue)
        }
        if (dirtyFlags and 0x160L != 0L) {
            TextViewBindingAdapter.setText(etEmail, groupNameValue)
        }
        if (dirtyFlags and 0x150L != 0L) {
            tvResetPassword.visibility = memberVisibility
            tvSubmit.visibility = memberVisibility
        }
        if (dirtyFlags and 0x144L != 0L) {
            tvCancel.visibility = adminVisibility
        }
        if (dirtyFlags and 0x148L != 0L) {
            titleText.setText(subtitleResIdValue)
        }
        // The included toolbar is bound in the same pass, after this layout's own views.
        executeBindingsOn(toolbarBinding)
    }

    /**
     * Pending work in the toolbar counts too, so the host will not skip a pass that the child
     * still needs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns the flags rather than ORing them, but 0x100 already covers every block
            // in executeBindings.
            dirtyFlags = 256
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateRegistration. Ids outside 0 to 5 return false and
     * cause no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return this.onChangeViewModelTitleResId(`object`, fieldId)
            }
            1 -> {
                return this.onChangeViewModelGroupNotice(`object`, fieldId)
            }
            2 -> {
                return this.onChangeViewModelAdminVisibility(`object`, fieldId)
            }
            3 -> {
                return this.onChangeViewModelSubtitleResId(`object`, fieldId)
            }
            4 -> {
                return this.onChangeViewModelMemberVisibility(`object`, fieldId)
            }
            5 -> {
                return this.onChangeViewModelGroupName(`object`, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelTitleResId(viewModelTitleResId: Any?, fieldId: Int): Boolean {
        // Only fieldId 0, a change to the whole observable, marks the bit. Any other id returns
        // false, so no rebind is requested. The five handlers below follow the same rule.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelGroupNotice(viewModelGroupNotice: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelAdminVisibility(viewModelAdminVisibility: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelSubtitleResId(viewModelSubtitleResId: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelMemberVisibility(viewModelMemberVisibility: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelGroupName(viewModelGroupName: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x20L
        }
        return true
    }

    /**
     * The owner is also passed to the included toolbar, so its bindings observe under the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns false for ids it does not own, so the caller can tell that the variable was not
     * taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            8 -> {
                setViewModel(variable as GroupAdminViewModel?)
            }
            1 -> {
                setClickProxy(variable as GroupAdminFragment.GroupAdminProxy?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: GroupAdminViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x40 appears in every read mask, so a new view model causes all six observables to
            // be re-registered and re-read on the next pass.
            this.dirtyFlags = this.dirtyFlags or 0x40L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setClickProxy(clickProxy: GroupAdminFragment.GroupAdminProxy?) {
        this.mClickProxy = clickProxy
        synchronized(this) {
            // No mask in executeBindings tests 0x80. onClick reads clickProxy at tap time, so
            // replacing the proxy needs no view update.
            this.dirtyFlags = this.dirtyFlags or 0x80L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }
}
