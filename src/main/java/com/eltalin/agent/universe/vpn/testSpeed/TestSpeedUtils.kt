/*
 * Fetches the server's location list, latency-tests each location through one shared task
 * dispatcher, and publishes the results sorted by delay. VpnListHandler flattens the categories
 * and stores the first three entries' category names in the companion fields. It then hands every
 * location to the dispatcher, running up to maxRunning at once and queuing the rest. When the
 * dispatcher reports its results, VpnResultEndListener passes them to sortLocationModelList. That
 * method puts three mode entries first, caches the list as JSON in MMKV and sets it on the app
 * view model's LiveData. A separate helper picks which screen follows the welcome screen.
 */
package com.eltalin.agent.universe.vpn.testSpeed

import android.text.TextUtils
import androidx.annotation.StringRes
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.ext.repository
import com.eltalin.agent.universe.app.event.SpeedTestLocationsSuccessHandler
import com.eltalin.agent.universe.app.event.SpeedTestLocationsErrorHandler
import com.eltalin.agent.universe.app.event.getVirtualLocationsCompletion2
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.app.util.GsonUtil
import com.eltalin.agent.universe.data.model.bean.LocationModel
import com.eltalin.agent.universe.data.model.bean.VirtualLocationListModel
import com.eltalin.agent.universe.data.model.localbean.TestSpeedResult
import com.tencent.mmkv.MMKV
import app.util.AppConfig
import app.util.AppStore
import android.app.Activity
import android.content.Intent
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.eltalin.agent.universe.ui.activity.GuidePageActivity
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.ui.activity.PrivacyPolicyActivity
import dispatch.DispatcherManager
import dispatch.EndCallback
import java.util.Comparator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestSpeedUtils {
    companion object {
        /**
         * One dispatcher serves every test run; its isStarted flag is set when the tasks are
         * launched, so a second fetch does not start them again.
         */
        val manager by lazy { DispatcherManager(SpeedSampleBuffer()) }
        /**
         * These labels go into categoryNameCn of the three mode entries; VpnListHandler replaces
         * these defaults with the server's names.
         */
        var optimalCategory = "Optimal"
        var streamingCategory = "Streaming"
        var gamingCategory = "Gaming"    //游戏

        /** Fetches the locations and latency-tests them; VpnListHandler runs the test. */
        fun startVpnTestSpeed() {
            // A fetched list goes to VpnListHandler and a failure goes to VpnErrorHandler.
            getAppViewModel().requestNoCheck(
                { getVirtualLocationsCompletion2() },
                SpeedTestLocationsSuccessHandler(VpnListHandler()),
                SpeedTestLocationsErrorHandler(VpnErrorHandler())
            )
        }

        /** The screen after the welcome screen: the privacy policy until agreed, then the guide until finished. */
        fun startNextActivity(activity: Activity) {
            // The privacy check comes first, so a user who has not agreed sees the policy even if
            // the guide is already finished.
            val next = when {
                !MMKV.mmkvWithID("leap_vpn").decodeBool("agree_privacy_policy", false) -> PrivacyPolicyActivity::class.java
                !AppConfig.isGuideFinished() -> GuidePageActivity::class.java
                else -> MainActivity::class.java
            }
            // Finishing after the start removes the welcome screen from the back stack.
            activity.startActivity(Intent(activity, next))
            activity.finish()
        }

        /**
         * Returns without publishing when the input is null or empty, or when every entry has the
         * host "optimal".
         */
        fun sortLocationModelList(locList: List<LocationModel>?) {
            if (locList.isNullOrEmpty()) return
            val sortedLocList = mutableListOf<LocationModel>()
            // sortedWith is stable, so equal delays keep their input order; for example, delays
            // 120, null and 80 sort as 80, 120, null (3000).
            sortedLocList.addAll(locList.sortedWith(DelayComparator()))
            // The "optimal" placeholder is dropped before the mode entries are copied from the list.
            sortedLocList.removeAll {
                it.host == "optimal"
            }
            if (sortedLocList.isEmpty()) return
            // Special users get the fastest entry labelled "Optimal" with blank info text.
            var optimalLocation = if (AppStore.isSpecialUser()) { //那就优化
                sortedLocList[0].copy().apply {
                    categoryName = "Optimal"
                    locationName = ""
                    l_info_location = " "
                }
            } else {
                // The fastest trial entry, or the fastest entry when none is a trial.
                (sortedLocList.firstOrNull { it.trial } ?: sortedLocList[0]).copy().apply {
                    categoryName = "Auto"
                    locationName = ""
                    l_info_location = getStringById(R.string.trial_l_info_location)
                }
            }
            val country = Locale.getDefault().country
            if (country == "CN") {
                // in China an "hk-" node takes the first place when one exists
                val hkLocation = sortedLocList.firstOrNull { it.order > 2 && it.host.startsWith("hk-") }
                if (hkLocation != null) {
                    optimalLocation = hkLocation.copy().apply {
                        categoryName = if (AppStore.isSpecialUser()) "Optimal" else "Auto"
                        locationName = ""
                        l_info_location = if (!AppStore.isSpecialUser()) getStringById(R.string.trial_l_info_location) else " "
                    }
                }
            }
            // In China streaming and gaming are based on optimalLocation, which may be the "hk-"
            // node; elsewhere they use the overall fastest entry. Each is a separate copy, so
            // relabelling it leaves the others alone.
            val streamingLocation = (if (country == "CN") optimalLocation else sortedLocList[0]).copy().apply {
                categoryName = "Streaming"
                locationName = ""
                l_info_location = getStringById(R.string.streaming)
            }
            val gamingLocation = (if (country == "CN") optimalLocation else sortedLocList[0]).copy().apply {
                categoryName = "Gaming"
                locationName = ""
                l_info_location = getStringById(R.string.location_gaming)
            }
            optimalLocation.categoryNameCn = optimalCategory
            streamingLocation.categoryNameCn = streamingCategory
            gamingLocation.categoryNameCn = gamingCategory

            // Inserting at index 0 in reverse order gives optimal, streaming, gaming, then the
            // sorted list; for example, [A, B] becomes [opt, stream, game, A, B].
            sortedLocList.add(0, gamingLocation)
            sortedLocList.add(0, streamingLocation)
            sortedLocList.add(0, optimalLocation)

            // The timestamp records when the ranking was built and is cached along with the list.
            val result = TestSpeedResult(System.currentTimeMillis(), sortedLocList)
            // LiveData's value may only be set on the main thread, hence Dispatchers.Main.
            repository.launch(Dispatchers.Main) {
                MMKV.mmkvWithID("leap_vpn").encode("key_location_list_sort", result.toJson()) //缓存起来
                getAppViewModel().speedTestLiveData.value = result
            }
        }

        /**
         * T is cast to LocationModel, so this comparator only works on lists of LocationModel.
         */
        class DelayComparator<T> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                // a missing or non-positive delay sorts as 3000 ms
                val leftDelay = (o1 as LocationModel).l_time_delay?.toLong()?.let { if (it <= 0L) 3000L else it } ?: 3000L
                val rightDelay = (o2 as LocationModel).l_time_delay?.toLong()?.let { if (it <= 0L) 3000L else it } ?: 3000L
                // For example, 150 against 0 compares 150 with 3000, so the 150 ms entry comes
                // first.
                return leftDelay.compareTo(rightDelay)
            }
        }

        /**
         * Uses the application context, so no Activity is needed.
         */
        fun getStringById(@StringRes id: Int): String = appContext.getString(id)

        class VpnListHandler : (VirtualLocationListModel) -> Unit {
            override fun invoke(listModel: VirtualLocationListModel) {
                val locList = mutableListOf<LocationModel>()
                // Categories are flattened in server order, so locList[0..2] are the first three
                // entries across all categories.
                listModel.categories.forEach { category ->
                    locList.addAll(category.locations)
                }
                // A list of exactly three locations keeps the default labels.
                if (locList.size > 3) {
                    optimalCategory = locList[0].categoryNameCn
                    streamingCategory = locList[1].categoryNameCn
                    gamingCategory = locList[2].categoryNameCn
                }
                val jsonStr = MMKV.mmkvWithID("leap_vpn").decodeString("key_location_list_sort")
                val cacheResult = if (TextUtils.isEmpty(jsonStr) || jsonStr.isNullOrEmpty()) {
                    null
                } else {
                    GsonUtil.instance.gson.fromJson(jsonStr, TestSpeedResult::class.java)
                }
                // the cached list is read, but the speed test always runs
                cacheResult?.locations?.isEmpty()

                64.toString().logd()
                // The listener is replaced on every call, even when the tasks are not launched
                // again.
                manager.dispatcher.endListener = EndCallback(manager, VpnResultEndListener())
                if (!manager.isStarted) {
                    manager.isStarted = true
                    for (index in locList.indices) {
                        val bean = locList[index]
                        val taskDispatcher = manager.dispatcher
                        // Locations start on the executor until maxRunning tasks are running; the
                        // rest wait in readyTasks.
                        if (taskDispatcher.runningTasks.size < taskDispatcher.maxRunning) {
                            taskDispatcher.runningTasks.add(bean)
                            taskDispatcher.executorService().execute(taskDispatcher.createTask(bean))
                        } else {
                            taskDispatcher.readyTasks.add(bean)
                        }
                    }
                }
            }

        }

        class VpnResultEndListener : (List<LocationModel>) -> Unit {
            override fun invoke(locList: List<LocationModel>) {
                "测速结果 结束========".logd()
                // The finished results are ranked, cached and published.
                sortLocationModelList(locList)
            }
        }

        class VpnErrorHandler : (AppException) -> Unit {
            /**
             * A failed fetch publishes nothing and starts no tests.
             */
            override fun invoke(errorInfo: AppException) {

            }
        }
    }
}
