/*
 * Replaces BaseVmActivity's plain setContentView with a data-binding one, which
 * BaseVmActivity.onCreate runs before it creates the view model.
 */
package com.dorrafen.jetpackmvvm.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel

/** BaseVmActivity whose layout is inflated through data binding into mDatabind. */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    override fun initDataBind() {
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Without a lifecycle owner, LiveData read in the layout's expressions would not update
        // the views.
        mDatabind.lifecycleOwner = this
    }
}
