/*
 * Binds the create-account layout to a CreateAccountViewModel and a click proxy. The two EditTexts
 * mirror the view model's email and password fields in both directions. The setters and
 * onFieldChange record changes as bits in dirtyFlags, and executeBindings later uses those bits to
 * touch only the affected views and to drive the included toolbar binding. Inverse listeners copy
 * typed text into the observable fields, whose change notices come back as dirty bits. onClick
 * receives clicks by source id and either validates and registers the account, opens the guide
 * page, or shows a skip dialog.
 */
package com.eltalin.agent.universe.databinding

import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import callback.BindingClickListener
import app.dialog2.DialogShowListener
import app.dialog2.FragmentDialogClickListener
import app.dialog2.NoOpDialogClickListener
import app.remote.HashUtils
import com.eltalin.agent.universe.R
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.util.Drawables
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter
import com.eltalin.agent.universe.ui.fragment.CreateAccountFragment
import com.eltalin.agent.universe.ui.fragment.GuidePageFragmentArgs
import com.eltalin.agent.universe.viewmodel.state.CreateAccountViewModel
import java.util.Locale

/**
 * The 2 passed to the superclass is the number of observed local fields: password at slot 0 and
 * email at slot 1. Array slots 8 and 7 become the two TextViews found through sViewsWithIds.
 */
class FragmentCreateAccountBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentCreateAccountBinding(component, view, 2, bindings[8] as TextView, bindings[7] as TextView), BindingClickListener.ClickCallback {

    /**
     * mapBindings walks the inflated tree into a 9-slot array (indexes 0 to 8), using the include
     * and id tables from the companion object.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds))

    var emailEditandroidTextAttrChanged: InverseBindingListener
    var passwordEditandroidTextAttrChanged: InverseBindingListener
    /**
     * Pending work as bits: 0x1 password changed, 0x2 email changed, 0x4 view model replaced, 0x8
     * click proxy replaced, 0x10 full rebind. It is read and written only under
     * synchronized(this).
     */
    var dirtyFlags: Long
    val includeToolbar: IncludeToolbarPlainBinding
    /**
     * Slot 1 holds the email input. mboundView2 is the password input, mboundView3 the submit
     * button, mboundView4 the guide link and mboundView5 the skip link, as the click wiring in
     * executeBindings shows.
     */
    val mboundView1: EditText
    val mboundView2: EditText
    val mboundView3: Button
    val mboundView4: TextView
    val mboundView5: TextView
    /**
     * Each listener is a BindingClickListener that carries a source id (skip 3, submit 1, guide 2)
     * and hands it back to onClick.
     */
    val skipClickListener: View.OnClickListener?
    val submitClickListener: View.OnClickListener?
    val guideClickListener: View.OnClickListener?

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateRegistration, so 0 is the password field and 1
        // the email field. Any other slot is ignored.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPassword(`object` as StringObservableField?, fieldId)
            }
            1 -> {
                return onChangeViewModelEmail(`object` as StringObservableField?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelPassword(ViewModelPassword: StringObservableField?, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-value change an observable field reports on set, marks the
        // field dirty. Other property ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEmail(ViewModelEmail: StringObservableField?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun setClickProxy(ClickProxy: CreateAccountFragment.CreateAccountProxy?) {
        // The proxy is read only when onClick runs, so its bit 0x8 is in none of the masks in
        // executeBindings and causes no view update.
        mClickProxy = ClickProxy
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    public override fun setViewModel(ViewModel: CreateAccountViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        // Bit 0x4 is in both field masks, so a new view model makes the next pass re-read and
        // re-register both fields.
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun executeBindings() {
        var viewModelEmailGet: String? = null
        val viewModel = this.viewModel
        var viewModelPasswordGet: String? = null
        var pendingFlags = 0L
        var viewModelEmail: StringObservableField? = null
        val viewModelPassword: StringObservableField?
        synchronized(this) {
            // Taking the snapshot and clearing the flags in one locked step means a change that
            // lands during this pass sets fresh bits for another pass instead of being lost.
            pendingFlags = dirtyFlags
            dirtyFlags = 0x0L
        }
        // 0x17 combines every bit that needs a field read (0x1, 0x2, 0x4, 0x10). A pure
        // click-proxy change of 0x8 skips this block.
        if ((pendingFlags and 0x17L) != 0x0L) {
            if ((pendingFlags and 0x15L) != 0x0L) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password
                } else {
                    viewModelPassword = null
                }
                // Re-registering slot 0 drops the listener on any previous password field. A
                // replaced or null view model therefore stops delivering changes, and a null one
                // leaves the text null.
                updateRegistration(0, viewModelPassword)
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get()
                }
            }
            // Example: after setViewModel the flags are 0x4. 0x4 & 0x16 = 0x4, so email is read,
            // and 0x4 & 0x15 = 0x4, so password is read too. A typed password sets only 0x1, which
            // matches 0x15 but not 0x16.
            if ((pendingFlags and 0x16L) != 0x0L) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.email
                } else {
                    viewModelEmail = null
                }
                updateRegistration(1, viewModelEmail)
                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.get()
                }
            }
        }
        if ((pendingFlags and 0x16L) != 0x0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the echo of the inverse listener's write does not loop.
            TextViewBindingAdapter.setText(mboundView1, viewModelEmailGet)
        }
        // Only invalidateAll sets bit 0x10, so backgrounds, text watchers and click handlers are
        // installed once per full rebind rather than on every field change.
        if ((pendingFlags and 0x10L) != 0x0L) {
            val mboundView1white: Int = ViewDataBinding.getColorFromResource(mboundView1, R.color.white)
            val mboundView1dividerColor: Int = ViewDataBinding.getColorFromResource(mboundView1, 2131099787)
            Drawables.setViewBackground(mboundView1, 0x0, mboundView1white, mboundView1dividerColor, 1f, 0f, 0f, 22f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, mboundView1white, mboundView1dividerColor, 1f, 0f, 0f, 22f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null)
            // This watcher makes the binding two-way: without it, typed text would never reach
            // viewModel.email.
            TextViewBindingAdapter.setTextWatcher(mboundView1, null, null, null, emailEditandroidTextAttrChanged)
            val mboundView2white: Int = ViewDataBinding.getColorFromResource(mboundView2, R.color.white)
            val mboundView2dividerColor: Int = ViewDataBinding.getColorFromResource(mboundView2, 2131099787)
            Drawables.setViewBackground(mboundView2, 0x0, mboundView2white, mboundView2dividerColor, 1f, 0f, 0f, 22f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, mboundView2white, mboundView2dividerColor, 1f, 0f, 0f, 22f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0x0, null, 0x0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0x0, 0x0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null)
            TextViewBindingAdapter.setTextWatcher(mboundView2, null, null, null, passwordEditandroidTextAttrChanged)
            // The source id in each listener decides which branch onClick takes.
            CustomBindAdapter.setSingleClick(mboundView3, submitClickListener)
            CustomBindAdapter.setSingleClick(mboundView4, guideClickListener)
            CustomBindAdapter.setSingleClick(mboundView5, skipClickListener)
        }
        if ((pendingFlags and 0x15L) != 0x0L) {
            TextViewBindingAdapter.setText(mboundView2, viewModelPasswordGet)
        }
        ViewDataBinding.executeBindingsOn(includeToolbar)
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assignment overwrites the flags instead of ORing into them. 0x10 alone is
            // enough because every mask above includes it.
            dirtyFlags = 0x10L
        }
        includeToolbar.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0x0L) {
                return true
            }
        }
        return includeToolbar.hasPendingBindings()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        includeToolbar.setLifecycleOwner(owner)
    }

    /**
     * Returns false for unknown ids. A value of the wrong type for id 8 or 1 fails at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setViewModel(variable as CreateAccountViewModel?)
        } else if (1 == variableId) {
            setClickProxy(variable as CreateAccountFragment.CreateAccountProxy?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each branch does nothing if no click proxy has been set.
     */
    override fun onClick(sourceId: Int, view: View?) {
        var strSha256Hex: String? = null
        when (sourceId) {
            1 -> {
                val clickProxy = clickProxy
                if (clickProxy != null) {
                    clickProxy.fragment.email = clickProxy.fragment.mViewModel.email.get()!!.lowercase(Locale.ROOT)
                    val strPassword: String? = clickProxy.fragment.mViewModel.password.get()
                    val email = clickProxy.fragment.email
                    // Blank covers empty strings and whitespace only, so "   " is rejected here
                    // with the empty-credentials message before the format check.
                    if (email.isNullOrBlank() || strPassword.isNullOrBlank()) {
                        clickProxy.fragment.showMessage(clickProxy.fragment.getString(com.eltalin.agent.universe.R.string.username_or_password_is_empty))
                        return
                    }
                    val email1 = clickProxy.fragment.email
                    // Patterns.EMAIL_ADDRESS must match the whole string, so "user@mail" fails and
                    // shows the correct-email message.
                    if (email1 == null || email1.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email1).matches()) {
                        clickProxy.fragment.showMessage(clickProxy.fragment.getString(com.eltalin.agent.universe.R.string.please_enter_the_correct_email_or_phone_number))
                        return
                    }
                    // Only the value returned by HashUtils.sha256Hex is passed on. If it is null,
                    // nothing is registered and no message is shown.
                    strSha256Hex = HashUtils.sha256Hex(strPassword!!)
                    if (strSha256Hex != null) {
                        clickProxy.fragment.groupAdminViewModel.groupRegister(clickProxy.fragment.email, strSha256Hex)
                        return
                    }
                    return
                }
                return
            }
            2 -> {
                val clickProxy2 = clickProxy
                if (clickProxy2 != null) {
                    // Opens the guide page with "way" set to 1 in its argument bundle.
                    clickProxy2.fragment.nav().navigateAction(2131296462, GuidePageFragmentArgs(hashMapOf("way" to 1)).toBundle())
                    return
                }
                return
            }
            3 -> {
                val clickProxy3 = clickProxy
                if (clickProxy3 != null) {
                    // The dialog cannot be cancelled by back or outside taps, so the user must
                    // pick a button. Only the negative button acts, through
                    // FragmentDialogClickListener, while the positive one just closes the dialog.
                    val dialog = AlertDialog.Builder(clickProxy3.fragment.mActivity)
                            .setCancelable(false)
                            .setTitle(com.eltalin.agent.universe.R.string.dialog_skip_title)
                            .setMessage(com.eltalin.agent.universe.R.string.dialog_skip_message)
                            .setNegativeButton(com.eltalin.agent.universe.R.string.dialog_skip_without_email, FragmentDialogClickListener(clickProxy3.fragment))
                            .setPositiveButton(com.eltalin.agent.universe.R.string.dialog_skip_add_email, NoOpDialogClickListener.NO_OP_ZERO)
                            .create()
                    dialog.setOnShowListener(DialogShowListener(dialog, clickProxy3.fragment))
                    // Showing a dialog for a finishing activity can fail to attach its window, so
                    // in that case the click is dropped.
                    if (!clickProxy3.fragment.requireActivity().isFinishing) {
                        dialog.show()
                        return
                    }
                    return
                }
                return
            }
            else -> {
                return
            }
        }
    }

    companion object {
        /**
         * Built once for the class. sIncludes places the toolbar layout at slot 6 under root slot
         * 0, and sViewsWithIds maps two view ids to slots 7 and 8.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?
        init {
            val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(9)
            includes.setIncludes(0, arrayOf("include_toolbar_plain"), intArrayOf(6), intArrayOf(com.eltalin.agent.universe.R.layout.include_toolbar_plain))
            sIncludes = includes
            val sparseIntArray: SparseIntArray = SparseIntArray()
            sparseIntArray.put(2131297003, 7)
            sparseIntArray.put(2131297001, 8)
            sViewsWithIds = sparseIntArray
        }
    }

    init {
        // Runs on each text change once attached. If the view model or its field is null, the
        // typed text is discarded.
        emailEditandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                val viewModelEmailGet: String? = TextViewBindingAdapter.getTextString(mboundView1)
                val viewModelEmail: StringObservableField? = viewModel?.email
                if (viewModelEmail != null) {
                    viewModelEmail.set(viewModelEmailGet)
                }
            }

        }
        passwordEditandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                val viewModelPasswordGet: String? = TextViewBindingAdapter.getTextString(mboundView2)
                val viewModelPassword: StringObservableField? = viewModel?.password
                if (viewModelPassword != null) {
                    viewModelPassword.set(viewModelPasswordGet)
                }
            }

        }
        // All bits are set while construction runs, and invalidateAll then narrows them to 0x10.
        dirtyFlags = -0x1L
        includeToolbar = bindings[6] as IncludeToolbarPlainBinding
        setContainedBinding(includeToolbar)
        (bindings[0] as LinearLayout).tag = null
        mboundView1 = bindings[1] as EditText
        mboundView1.tag = null
        mboundView2 = bindings[2] as EditText
        mboundView2.tag = null
        mboundView3 = bindings[3] as Button
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as TextView
        mboundView5.tag = null
        setRootTag(view)
        // The listeners must exist before invalidateAll, because the rebind it triggers reads them
        // under bit 0x10.
        skipClickListener = BindingClickListener(this, 3)
        submitClickListener = BindingClickListener(this, 1)
        guideClickListener = BindingClickListener(this, 2)
        // Schedules the first full rebind, which fills in text, backgrounds, watchers and click
        // handlers.
        invalidateAll()
    }
}
