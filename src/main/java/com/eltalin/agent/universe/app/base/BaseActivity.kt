/*
 * Gives every activity one loading dialog, kept in DialogHolder.loadingDialog, plus a toolbar
 * title taken from the layout. The holder is the shared state: showLoading fills it and reuses
 * what is there, while dismissLoading and the dialog's own dismiss callback empty it.
 */
package com.eltalin.agent.universe.app.base

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.dorrafen.jetpackmvvm.base.activity.BaseVmDbActivity
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.eltalin.agent.universe.R
import dialog.DialogHolder

/** Shared activity base: the loading dialog (the one BaseFragment shares too) and the toolbar title. */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    override fun createObserver() {}

    override fun showLoading(message: String) {
        // No dialog is shown for an activity that is already finishing.
        if (isFinishing) return
        // The elvis covers the whole chain, so only a new dialog is configured and stored, and an
        // existing one is reused as it is. The identity check stops a late dismiss of an old
        // dialog from clearing a newer one.
        val dialog = DialogHolder.loadingDialog ?: MaterialDialog(this)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .cornerRadius(12f)
            .maxWidth(2131165357)
            .customView(2131492960)
            .lifecycleOwner(this)
            .onDismiss { if (DialogHolder.loadingDialog === it) DialogHolder.loadingDialog = null }
            .also { DialogHolder.loadingDialog = it }
        // The message is set on every call, so a reused dialog shows the latest text.
        dialog.getCustomView().findViewById<TextView>(2131296636).text = message
        dialog.show()
    }

    override fun dismissLoading() {
        DialogHolder.loadingDialog?.dismiss()
        // Cleared here too, so a showLoading that comes right after builds a fresh dialog.
        DialogHolder.loadingDialog = null
    }

    /** Shows the title in the layout's toolbar, whose back arrow then finishes the activity. */
    fun setPageTitle(title: String) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        // A layout that has a toolbar must also have toolbar_title.
        findViewById<TextView>(R.id.toolbar_title).text = title
        setSupportActionBar(toolbar)
        // The bar's own title is hidden, so only toolbar_title shows the text.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
    }
}
