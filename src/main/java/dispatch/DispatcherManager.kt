package dispatch

import android.os.Handler
import android.os.Looper
import collection.BoundedBuffer
import com.eltalin.agent.universe.data.model.bean.LocationModel
import java.net.InetAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs a latency test per location, at most maxRunning at a time; the tested locations gather in
 * the buffer, which the end listener gets once no test is running or waiting.
 */
class DispatcherManager(buffer: BoundedBuffer<Any?>) {

    @Volatile
    var isStarted = false

    val dispatcher = Dispatcher(buffer)

    class Dispatcher(private val results: BoundedBuffer<Any?>) {

        var endListener: ((List<LocationModel>) -> Unit)? = null

        val maxRunning = 8

        val runningTasks = mutableListOf<LocationModel>()

        val readyTasks = mutableListOf<LocationModel>()

        private val executor by lazy { Executors.newCachedThreadPool() }

        private val mainHandler = Handler(Looper.getMainLooper())

        fun executorService(): ExecutorService = executor

        /** Measures the location's latency off the main thread and reports back on it. */
        fun createTask(location: LocationModel): Runnable = Runnable {
            val delay = measure(location.ip)
            mainHandler.post { finished(location, delay) }
        }

        private fun finished(location: LocationModel, delay: Long) {
            location.l_time_delay = delay
            runningTasks.remove(location)
            results.add(location)
            while (runningTasks.size < maxRunning && readyTasks.isNotEmpty()) {
                val next = readyTasks.removeAt(0)
                runningTasks.add(next)
                executor.execute(createTask(next))
            }
            if (runningTasks.isEmpty() && readyTasks.isEmpty()) {
                endListener?.invoke(results.drain().filterIsInstance<LocationModel>())
            }
        }

        /** Round trip to the address in ms (at least 1), or -1 when it can't be reached within 2 s. */
        private fun measure(ip: String?): Long {
            if (ip.isNullOrEmpty()) return -1
            return try {
                val address = InetAddress.getByName(ip)
                val start = System.nanoTime()
                if (address.isReachable(2000)) maxOf(1L, (System.nanoTime() - start + 999_999) / 1_000_000) else -1
            } catch (e: Exception) {
                -1
            }
        }
    }
}
