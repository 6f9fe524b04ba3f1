/*
 * Shows proxy locations and handles the user's choice. initData uses a speed-test result cached as
 * JSON in MMKV. When that is absent or empty, it asks hostsViewModel, whose response reaches
 * VirtualLocationsHandler through the observer set in createObserver; later speed-test results
 * from appViewModel replace the list too. Each list passes through fillMissingLocations before
 * adapter.setList. A tap calls selectLocation, which redirects to the main fragment, rejects a
 * location without an IP, or saves and publishes it and navigates up.
 */
package com.eltalin.agent.universe.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.app.eventViewModel
import com.eltalin.agent.universe.app.util.GsonUtil
import com.eltalin.agent.universe.data.model.bean.LocationModel
import com.eltalin.agent.universe.data.model.localbean.TestSpeedResult
import com.eltalin.agent.universe.databinding.FragmentChooseProxyBinding
import com.eltalin.agent.universe.ui.adapter.ChooseProxyAdapter
import com.eltalin.agent.universe.viewmodel.request.RqHostsViewModel
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel
import com.eltalin.agent.universe.viewmodel.state.ChooseProxyViewModel
import com.tencent.mmkv.MMKV
import app.util.AppStore
import app.ui.recycler.RecyclerViewHelper

class ChooseProxyFragment : BaseFragment<ChooseProxyViewModel, FragmentChooseProxyBinding>() {

    val hostsViewModel by viewModels<RqHostsViewModel>()
    private val registerLoginViewModel by viewModels<RqRegisterLoginViewModel>()

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Created with an empty list on first use; VirtualLocationsHandler also sets its list through
     * the fragment.
     */
    val adapter by lazy { ChooseProxyAdapter(ArrayList()) }

    /**
     * Gives each of the first three locations that has no IP the host, IP and flag
     * of the first Hong Kong location whose order is above 2.
     */
    fun fillMissingLocations(locations: List<LocationModel>): List<LocationModel> {
        // The host prefix test is case-sensitive and order must exceed 2, so an entry with order 2
        // does not qualify.
        val hkModel = locations.firstOrNull { it.order > 2 && it.host.startsWith("hk-") }

        if (hkModel != null) {
            // At most indexes 0 to 2 are read, fewer in a shorter list. Entries are changed in
            // place and the same list is returned.
            for (i in 0..minOf(2, locations.lastIndex)) {
                // Example: with two entries minOf(2, 1) gives 1, so indexes 0 and 1 are checked;
                // an empty list gives 0..-1, which runs nothing.
                if (locations[i].ip.isNullOrEmpty()) {
                    locations[i].host = hkModel.host
                    locations[i].ip = hkModel.ip
                    locations[i].flag = hkModel.flag
                }
            }
        }

        return locations
    }

    override fun createObserver() {
        addLoadingObserve(hostsViewModel)
        adapter.setOnItemClickListener { _, _, position ->
            selectLocation(adapter.data[position])
        }

        appViewModel.speedTestLiveData.observeInFragment(this, Observer {
            // A null value is ignored and the current list stays.
            val result = it ?: return@Observer
            val list = result.locations
            // The return value is unused because the list is changed in place.
            fillMissingLocations(list)
            adapter.setList(list)
        })

        hostsViewModel.virtualLocationList.observe(this@ChooseProxyFragment, Observer {
            parseState(it, VirtualLocationsHandler(this), VirtualLocationsErrorHandler(this))
        })

    }

    override fun initData() {
        val jsonString = MMKV.mmkvWithID("leap_vpn")
            .decodeString("key_location_list_sort")

        // TextUtils.isEmpty is true for null as well, so a missing key skips parsing.
        val result =
            if (TextUtils.isEmpty(jsonString)) null else GsonUtil.instance.gson.fromJson(jsonString, TestSpeedResult::class.java)

        if (result == null || result.locations.isEmpty()) {
            // The response arrives through the virtualLocationList observer registered in
            // createObserver.
            hostsViewModel.getVirtualLocationsCompletion()
        } else {
            val list = result.locations
            fillMissingLocations(list)
            adapter.setList(list)
        }
    }


    override fun layoutId(): Int = R.layout.fragment_choose_proxy

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        setupToolbar(getString(R.string.virtual_locations), true)
        RecyclerViewHelper.setupRecyclerView(mDatabind.recyclerView, LinearLayoutManager(mActivity), adapter, false)
    }


    fun selectLocation(locationModel: LocationModel) {
        // Locations that are not trial are open only to special users; anyone else is sent to the
        // main fragment with its toolbar shown, and nothing is saved.
        if (!locationModel.trial && !AppStore.isSpecialUser()) {
            nav().navigateAction(
                R.id.main_fragment,
                MainFragmentArgs.Builder().setIsShowToolBar(true).build().toBundle()
            )
            return
        }

        if (locationModel.ip.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.bad_location)
            return
        }

        // The chosen location is persisted as JSON under key_use_locationmodel before it is
        // published, then loginStatus is set to true and the screen closes.
        MMKV.mmkvWithID("leap_vpn").putString(
            "key_use_locationmodel",
            locationModel.toJson()
        )

        appViewModel.locationLiveData.value = locationModel
        eventViewModel.loginStatus.value = true
        navigateUp2()
    }
}
