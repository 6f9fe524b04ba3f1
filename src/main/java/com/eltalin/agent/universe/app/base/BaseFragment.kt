/*
 * Base fragment that adds shared helpers over BaseVmDbFragment: one app-wide loading dialog kept
 * in DialogHolder, toolbar setup, and launching activities, in-app web pages or a browser.
 * showLoading builds the dialog once and reuses it until dismissLoading or any dismissal clears
 * the holder, so every fragment shares the same dialog. Toolbar helpers look up views in
 * mDatabind.root, so they work only once the binding exists. Layouts without a toolbar skip
 * toolbar setup without error. The soft keyboard is hidden whenever the fragment pauses.
 */
package com.eltalin.agent.universe.app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.dorrafen.jetpackmvvm.base.fragment.BaseVmDbFragment
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.nav
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.ui.activity.WebViewActivity
import dialog.DialogHolder

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    companion object {
        @JvmField
        val zero = 0
    }

    /**
     * Puts the title, URL and offset into the extras under web_view_title, web_view_url and
     * page_offset, with the offset defaulting to "0", and keeps the current activity open.
     */
    fun openWebView(
        title: String?, url: String, offset: String = "0"
    ) {
        val bundle = Bundle().apply {
            putString("web_view_title", title)
            putString("web_view_url", url)
            putString("page_offset", offset)
        }
        startActivityWithBundle(WebViewActivity::class.java, bundle, false)
    }

    /**
     * Does nothing visible if no dialog is held, and clearing the holder makes the next
     * showLoading build a fresh dialog.
     */
    override fun dismissLoading() {
        DialogHolder.loadingDialog?.dismiss()
        DialogHolder.loadingDialog = null
    }

    override fun showLoading(message: String) {
        val activity = activity
        // Skips everything when the fragment is detached or its activity is finishing, so a dialog
        // is only attached to a running activity.
        if (activity != null && !activity.isFinishing) {
            // The message is applied only while building, so a later call with a new text reuses
            // the held dialog and keeps its first text.
            if (DialogHolder.loadingDialog == null) {
                val dialog = MaterialDialog(activity)
                dialog.cancelable(true)
                dialog.cancelOnTouchOutside(false)
                dialog.cornerRadius(12f)
                dialog.maxWidth(2131165357)
                dialog.customView(2131492960)
                dialog.lifecycleOwner(this)
                // A dialog dismissed in any way, also when its fragment is destroyed, leaves the holder.
                dialog.onDismiss { if (DialogHolder.loadingDialog === it) DialogHolder.loadingDialog = null }
                DialogHolder.loadingDialog = dialog
                val view = dialog.getCustomView()
                view.findViewById<TextView>(2131296636).text = message
                // Tinting needs indeterminateTintList, which exists from API 21 on, so older
                // devices keep the bar's own colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val progressBar = view.findViewById<ProgressBar>(2131296776)
                    val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
                    val defaultColor = ContextCompat.getColor(activity, 2131099721)
                    // A missing key yields defaultColor. For example, a stored 0xFF2196F3 is used
                    // as is, 0x802196F3 (alpha 128) falls back to defaultColor, and a stored 0 is
                    // kept.
                    val color = preferences.getInt("color", defaultColor)
                    // A saved color that is neither 0 nor fully opaque falls back to the default
                    progressBar.indeterminateTintList = ColorStateList(
                        arrayOf(intArrayOf()),
                        intArrayOf(if (color == 0 || Color.alpha(color) == 255) color else defaultColor)
                    )
                }
            }
            // Runs on every call, including when the dialog was already held and showing.
            DialogHolder.loadingDialog?.show()
        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {}

    /**
     * Gives the base class 300 for lazy loading, and subclasses must override it to change the
     * value.
     */
    override fun lazyLoadTime(): Long {
        return 300
    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {}

    /**
     * 关闭软键盘
     */
    override fun onPause() {
        // Returns early when the fragment is detached or nothing has focus, since the keyboard is
        // hidden through the focused view's window token.
        super.onPause()
        val activity = activity ?: return
        val currentFocus = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened explicitly rather than
        // implicitly.
        imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun initData() {}

    /**
     * Set toolbar title with string resource
     */
    fun setToolbarTitleRes(titleRes: Int) {
        // Always shows the back button; use setToolbarTitleResWithNav to choose.
        setupToolbar(getString(titleRes), true)
    }

    /**
     * Set toolbar title with string resource
     */
    fun setToolbarTitleResWithNav(titleRes: Int, showBackButton: Boolean) {
        setupToolbar(getString(titleRes), showBackButton)
    }

    /**
     * Set toolbar title
     */
    fun setupToolbar(title: String, showBackButton: Boolean) {
        // Set activity title
        mActivity.title = ""

        // The activity title is already cleared at this point, even for layouts without
        // R.id.toolbar that return here.
        val toolbar = mDatabind.root.findViewById<Toolbar>(R.id.toolbar) ?: return

        // Set toolbar title
        val titleTextView = mDatabind.root.findViewById<TextView>(R.id.toolbar_title)
        // Requires any layout with R.id.toolbar to also contain R.id.toolbar_title.
        titleTextView.text = title

        // Setup toolbar
        mActivity.setSupportActionBar(toolbar)

        // Show back button
        mActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(showBackButton)
        // Set back button press handler
        toolbar.setNavigationOnClickListener { navigateUp2() }
    }

    /**
     * Set toolbar visibility
     */
    fun setToolbarVisibility(visibility: Int) {
        val toolbar = mDatabind.root.findViewById<Toolbar>(R.id.toolbar) ?: return
        toolbar.visibility = visibility
    }

    /**
     * Runs on the toolbar navigation click set in setupToolbar, and is open so subclasses can
     * replace up navigation.
     */
    open fun navigateUp2() {
        nav().navigateUp()
    }

    /**
     * activity之间的跳转
     */
    open fun startActivityWithBundle(
        activityClass: Class<out Activity>,
        intentBundle: Bundle?,
        finish: Boolean,
    ) {
        // The intent is built from mActivity, and a null bundle means no extras.
        val intent = Intent(mActivity, activityClass)
        intentBundle?.let { bundle ->
            intent.putExtras(bundle)
        }
        startActivity(intent)

        // Finishing closes the host activity right after the start, taking this fragment with it.
        if (finish) {
            mActivity.finish()
        }
    }

    open fun openUrlInBrowser(url: String) {
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            // If no app handles the URI, startActivity throws, the catch swallows that, and the
            // user sees nothing happen.
            startActivity(intent)

        } catch (ignore: Exception) {

        }
    }

    open fun openWebViewWithTitleRes(
        @StringRes titleRes: Int, url: String
    ) {
        // Resolves the string resource and then goes through openWebView with the default offset
        // "0".
        openWebView(getString(titleRes), url)
    }


}
