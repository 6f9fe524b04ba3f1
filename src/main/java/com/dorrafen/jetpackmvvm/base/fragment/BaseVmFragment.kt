package com.dorrafen.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.getVmClazz
import com.dorrafen.jetpackmvvm.network.manager.NetState

/**
 * Fragment with a view model of the class given as its first type argument. When its view is
 * created it runs initView and initData, and createObserver the first time only: the screens
 * observe with the fragment as owner, so their observers outlive the view. lazyLoadData runs
 * lazyLoadTime ms after the first resume.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    private var isFirst = true

    private var observing = false

    lateinit var mViewModel: VM

    lateinit var mActivity: BaseVmActivity<*>

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun initData() {}

    open fun lazyLoadTime(): Long = 300

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as BaseVmActivity<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        initView(savedInstanceState)
        if (!observing) {
            observing = true
            createObserver()
            addLoadingObserve(mViewModel)
        }
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState == Lifecycle.State.STARTED || lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (isFirst) {
                isFirst = false
                handler.postDelayed({ if (view != null) lazyLoadData() }, lazyLoadTime())
            }
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /** Shows and hides this fragment's loading dialog when the given view models ask for it. */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observeInFragment(this, Observer { showLoading(it) })
            viewModel.loadingChange.dismissDialog.observeInFragment(this, Observer { dismissLoading() })
        }
    }
}
