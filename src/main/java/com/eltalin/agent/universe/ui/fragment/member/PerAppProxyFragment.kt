package com.eltalin.agent.universe.ui.fragment.member

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.data.model.localbean.AppInfo
import com.eltalin.agent.universe.databinding.FragmentPerAppProxyBinding
import com.eltalin.agent.universe.ui.adapter.PerAppProxyAdapter
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.recycler.RecyclerViewHelper

class PerAppProxyFragment : BaseFragment<BaseViewModel, FragmentPerAppProxyBinding>() {

    val mAdapter: PerAppProxyAdapter by lazy { PerAppProxyAdapter(ArrayList()) }

    /** The app list load of the current view, disposed with it. */
    private var loading: Disposable? = null

    override fun layoutId(): Int = R.layout.fragment_per_app_proxy

    override fun createObserver() {
        // Keeps the adapter's selection in sync when an app is toggled
        mAdapter.onCheckedChange = Consumer<AppInfo> { app ->
            val selected = mAdapter.selectedItems ?: return@Consumer
            // remove() returns false when the app was not selected, so the same tap adds it
            // instead; a second tap removes it again.
            if (!selected.remove(app)) selected.add(app)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitleRes(R.string.vpn_setting_per_app_proxy_settings)
        RecyclerViewHelper.setupRecyclerView(mDatabind.recyclerView, LinearLayoutManager(context), mAdapter, false)
        showLoading()
        val defaultSet = LinkedHashSet<String>()
        // Holds package names; an empty set stands in when nothing was saved or the read returns
        // null.
        val set: Set<String> = MMKV.mmkvWithID("leap_vpn").getStringSet(PREF_PER_APP_PROXY_SET, defaultSet)
            ?: defaultSet
        val ctx: Context = mActivity
        // Installed apps are read on the io scheduler; the loading indicator stays up until the
        // list is set on the main thread, or the load fails.
        loading = Observable.unsafeCreate<List<ApplicationInfo>> { observer ->
            observer.onSubscribe(Disposable.empty())
            observer.onNext(ctx.packageManager.getInstalledApplications(0))
            observer.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .map { apps ->
                val pm = ctx.packageManager
                // Label and icon are loaded for every installed app here, off the main thread.
                val appInfos = apps.map { AppInfo(it.loadLabel(pm).toString(), it.packageName, it.loadIcon(pm)) }
                // Restore the previously saved selection
                mAdapter.selectedItems = appInfos.filter { set.contains(it.packageName) }.toMutableList()
                // The adapter gets every app; only the selection is filtered by the saved set.
                appInfos
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ appInfos ->
                mAdapter.setList(appInfos)
                dismissLoading()
            }, { dismissLoading() })
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Until the app list has loaded there is no selection, and the saved one stays.
        if (mAdapter.data.isEmpty()) return
        // Selection is saved on every pause, reduced to package names so duplicates collapse.
        val selected = mAdapter.selectedItems
            ?.map { it.packageName }
            .orEmpty()
            .toSet()
        MMKV.mmkvWithID("leap_vpn").putStringSet(PREF_PER_APP_PROXY_SET, selected)
    }

    private companion object {

        /**
         * Same key is read in initView and written in onPause, both in the "leap_vpn" MMKV
         * instance.
         */
        internal const val PREF_PER_APP_PROXY_SET = "pref_per_app_proxy_set"
    }
}
