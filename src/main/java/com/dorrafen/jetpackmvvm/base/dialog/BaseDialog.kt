/*
 * Builds a dialog from a data-binding layout and then runs the subclass hooks. The binding is tied
 * to a dialog-scoped lifecycle owner, which is started and stopped along with the dialog. Each
 * show sets the window width to 90% of the display width.
 */
package com.dorrafen.jetpackmvvm.base.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.eltalin.agent.universe.R
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.util.DialogLifecycleOwner

abstract class BaseDialog<DB : ViewDataBinding>(context: BaseVmActivity<*>, @StyleRes themeResId: Int = R.style.CustomDialog) : Dialog(context, themeResId) {

    lateinit var mDatabind: DB
    var mActivity = context
    var activity = context
    abstract val layoutId: Int

    open fun createObserver() {}

    open fun initView() {}

    open fun initData() {}

    val lifeCycleOwner by lazy { DialogLifecycleOwner() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so that setContentView attaches the root.
        mDatabind = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        // Set before the hooks run, so LiveData observed by createObserver follows the dialog's
        // start and stop.
        mDatabind.lifecycleOwner = lifeCycleOwner
        setContentView(mDatabind.root)
        // Views are ready before observers are added, and data loads last.
        initView()
        createObserver()
        initData()
    }

    override fun onStart() {
        super.onStart()
        lifeCycleOwner.start()
    }

    override fun onStop() {
        super.onStop()
        lifeCycleOwner.stop()
    }

    open fun dialogMeasuredWidth() {
        val window = this.window ?: return
        val windowManager = window.windowManager ?: return
        val defaultDisplay = windowManager.defaultDisplay
        val attr = window.attributes ?: return
        // For example, a 1080 px wide display gives a width of 972.
        attr.width = (defaultDisplay.width * 0.9).toInt() //控件显示宽度
        window.attributes = attr
    }

    override fun show() {
        super.show()
        // Runs after every show, so the width is reapplied each time.
        dialogMeasuredWidth()
    }
}
