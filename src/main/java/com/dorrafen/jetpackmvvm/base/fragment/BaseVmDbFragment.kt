/*
 * Replaces the fragment's plain inflation with data binding, so each new view gets a fresh binding
 * in mDatabind, and BaseVmFragment.onViewCreated then runs against that binding.
 */
package com.dorrafen.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel

/** BaseVmFragment whose layout is inflated through data binding into mDatabind. */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var mDatabind: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The fragment, not its view, observes LiveData used in layout expressions.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
