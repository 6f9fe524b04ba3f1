package com.dorrafen.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.getVmClazz
import com.dorrafen.jetpackmvvm.network.manager.NetState

/**
 * Activity with a view model of the class given as its first type argument. onCreate sets the
 * content, then runs initView, createObserver and initData.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    abstract fun createObserver()

    open fun initData() {}

    open fun initDataBind() {
        setContentView(layoutId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBind()
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        addLoadingObserve(mViewModel)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    open fun onNetworkStateChanged(netState: NetState) {}

    /** Shows and hides this activity's loading dialog when the given view models ask for it. */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observeInActivity(this, Observer { showLoading(it) })
            viewModel.loadingChange.dismissDialog.observeInActivity(this, Observer { dismissLoading() })
        }
    }
}
