package app.ui.callbacks

import traffic.TrafficCounter
import com.eltalin.agent.universe.data.model.localbean.AppInfo
import com.eltalin.agent.universe.ui.adapter.SelectableAdapter
import com.eltalin.agent.universe.ui.fragment.member.PerAppProxyFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Shared callback: as a consumer it refreshes the traffic speeds from the given outbound tags,
 * as a mapper it sorts the app list of the per-app proxy screen.
 */
class CaptureLambda : Consumer<Long>, Function<ArrayList<AppInfo>, List<AppInfo>> {
    /**
     * accept() expects the first constructor's captures and apply() the second's. Calling the other one
     * throws ClassCastException on these casts.
     */
    val firstCapture: Any
    val secondCapture: Any

    constructor(outboundTags: List<String>, lastZeroSpeed: Ref.BooleanRef) {
        firstCapture = outboundTags
        secondCapture = lastZeroSpeed
    }

    constructor(blacklist: Set<String>, fragment: PerAppProxyFragment) {
        firstCapture = blacklist
        secondCapture = fragment
    }

    override fun accept(value: Long) {
        @Suppress("UNCHECKED_CAST")
        val outboundTags = firstCapture as List<String>
        val lastZeroSpeed = secondCapture as Ref.BooleanRef
        val now = System.currentTimeMillis()

        // This is the elapsed time since the previous tick, in seconds. For example, 1500 ms gives
        // 1.5.
        val intervalSec = (now - TrafficCounter.lastTimeMillis).toDouble() / 1000.0

        var totalBytesThisTick = 0L

        for (outboundTag in outboundTags) {
            val point = TrafficCounter.v2rayPoint
            val up = point.queryStats(outboundTag, "uplink")
            val down = point.queryStats(outboundTag, "downlink")
            val combined = up + down

            if (combined > 0L) {
                // Bytes per second for this tick: 3000 uplink bytes over 1.5 s gives 2000.0. Each
                // tag with traffic overwrites the speeds, so the last such tag in the list sets
                // them.
                val upBps = (up.toDouble() / intervalSec)
                val downBps = (down.toDouble() / intervalSec)

                TrafficCounter.uplinkSpeed = upBps
                TrafficCounter.downlinkSpeed = downBps

                totalBytesThisTick += combined
            }
        }

        // Zero the speeds on the first tick without any traffic.
        val noBytes = totalBytesThisTick == 0L
        // This reduces to "no bytes now and the previous tick had bytes". Later idle ticks leave
        // the already-zeroed speeds alone.
        if ((!noBytes || !lastZeroSpeed.element) && totalBytesThisTick == 0L) {
            TrafficCounter.uplinkSpeed = 0.0
            TrafficCounter.downlinkSpeed = 0.0
        }

        lastZeroSpeed.element = noBytes
        // The next tick measures its interval from this one, including idle ticks.
        TrafficCounter.lastTimeMillis = now
    }

    override fun apply(apps: ArrayList<AppInfo>): List<AppInfo> {
        @Suppress("UNCHECKED_CAST")
        val blacklist = firstCapture as Set<String>
        val fragment = secondCapture as PerAppProxyFragment
        val comparator = String.CASE_INSENSITIVE_ORDER
        // The list is first ordered with case-insensitive string order. An empty blacklist returns
        // only this order.
        var sorted: List<AppInfo> = apps.sortedWith(AppNameComparator(comparator))
        if (blacklist.isNotEmpty()) {
            val selected = ArrayList<AppInfo>()
            // Selected apps keep the sorted order.
            for (app in sorted) {
                if (blacklist.contains(app.packageName)) {
                    selected.add(app)
                }
            }
            val adapter = fragment.mAdapter
            // In multi-select mode the blacklisted apps are selected.
            when (adapter.selectMode) {
                SelectableAdapter.ESelectMode.MULTI -> {
                    for (i in 0 until selected.size) {
                        // An app already selected stays selected, so a second pass changes nothing.
                        if (!adapter.selectedItems.contains(selected[i])) {
                            adapter.selectedItems.add(selected[i])
                        }
                    }
                }
                else -> {}
            }
            // The list is re-sorted with the fragment's comparator only after the selection has
            // been updated.
            sorted = sorted.sortedWith(SelectedAppsComparator(fragment))
        }
        return sorted
    }
}
