/*
 * Sets up the process-wide application object. Crash reporting hooks are installed before
 * onCreate. onCreate then sets up key-value storage, shared view models, load-state callbacks, the
 * tunnel manager and a WireGuard Go backend created off the main thread. Other code reaches the
 * tunnel manager and backend through the companion's instance, and can suspend on backendDeferred
 * until the backend exists. A main-thread coroutine polls tunnel statistics every three seconds;
 * when a peer has sent bytes but received none, updateTunnelConfig moves the tunnel endpoint to a
 * random port. Each process foreground event starts a foreground task and refreshes the stored
 * user from the server.
 */
package com.eltalin.agent.universe.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.dorrafen.jetpackmvvm.base.BaseApp
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.util.jetpackMvvmLog
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.acra.AcraSettings
import com.eltalin.agent.universe.acra.CrashReporter
import com.eltalin.agent.universe.app.event.AppViewModel
import com.eltalin.agent.universe.app.event.EventViewModel
import com.eltalin.agent.universe.app.ext.repository
import com.eltalin.agent.universe.app.network.getHttpRequestManger
import com.eltalin.agent.universe.app.weight.loadCallBack.EmptyCallback
import com.eltalin.agent.universe.app.weight.loadCallBack.ErrorCallback
import com.eltalin.agent.universe.app.weight.loadCallBack.LoadingCallback
import com.eltalin.agent.universe.pay.getPayUtils
import com.eltalin.agent.universe.vpn.model.ObservableTunnel
import com.eltalin.agent.universe.vpn.model.TunnelManager
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend
import configstore.RootStore
import foreground.ForegroundTask
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AppConfig
import app.util.AppStore
import startup.AppInfoProvider
import startup.CrashCallback
import startup.DelayedLooperTask
import startup.MainLooperTask
import kotlin.random.Random

class App : BaseApp() ,LifecycleObserver {

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
        lateinit var eventViewModel: EventViewModel
        lateinit var appViewModel: AppViewModel

        /**
         * Throws if called before onCreate has assigned both instance and tunnelManager.
         */
        fun requireTunnelManager(): TunnelManager = instance.tunnelManager

        /**
         * Does nothing until ten seconds have passed since the stored use-location start time. A
         * start time of zero or less gives a diff of 0, so no check runs. Otherwise it finds the
         * tunnel named by vpn_name and inspects each peer's byte counters.
         */
        private suspend fun checkStatistics(app: App) {
            val startTime = AppStore.getUseLocationStartTime()
            val diff = if (startTime > 0) System.currentTimeMillis() - startTime else 0L
            if (diff < 10 * 1000L) {
                return
            }
            val name = app.getString(R.string.vpn_name)
            val tunnel = app.tunnelManager.getTunnels().findByKey(name) ?: return
            try {
                val stat = tunnel.getStatistics()
                // A null config throws here and the catch below swallows it, skipping this round.
                val tunnelConfig = tunnel.config!!
                val peers = tunnelConfig.peers
                val size = peers.size
                loop@for (i in 0 until size) {
                    val peer = peers[i]
                    val rx = stat.peerRx(peer.publicKey)
                    val tx = stat.peerTx(peer.publicKey)
                    // Data is sent but nothing comes back
                    if (tx > 0 && rx == 0L) {
                        // Only the first qualifying peer triggers a port change per call: tx 1200
                        // with rx 0 qualifies, while tx 0 with rx 0 does not.
                        app.updateTunnelConfig(tunnel)
                        break@loop
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

    public var backend: Backend? = null
    /**
     * Completed with the same object assigned to backend, so callers can await it instead of
     * polling the nullable field.
     */
    val backendDeferred = CompletableDeferred<Backend>()

    /**
     * Main-thread scope for the polling loop and the foreground user refresh; cancelled in
     * onTerminate.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main.immediate)

    lateinit var tunnelManager: TunnelManager

    // 分包处理
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed in attachBaseContext, before classes from secondary dex
        // files are loaded.
        MultiDex.install(this)

        // Crash reporting setup
        AcraSettings.client
        // Wired here so the crash reporter and its settings are in place before onCreate runs.
        CrashReporter(this)
        AcraSettings.appInfoProvider = AppInfoProvider(this)
        AcraSettings.crashCallback = CrashCallback(this)
        val handler = Handler(Looper.getMainLooper())
        // The first task runs once the main looper reaches it; the second runs about five seconds
        // later.
        handler.post(MainLooperTask())
        handler.postDelayed(DelayedLooperTask(), 5000L)
    }

    override fun onCreate() {
        super.onCreate()
        // Key-value data lives in an mmkv folder under the app's files directory.
        MMKV.initialize(filesDir.absolutePath+"/mmkv")


        instance = this
        eventViewModel = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModel = getAppViewModelProvider().get(AppViewModel::class.java)


        appContext
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        jetpackMvvmLog = false

        val rootStore = RootStore(applicationContext)
        // Assigned synchronously so the polling loop and the always-on callback find it
        // initialised.
        tunnelManager = TunnelManager(rootStore)
        tunnelManager.onCreate()
        scope.launch(Dispatchers.IO) {
            try {
                // backend is set before the deferred completes, so code resumed by backendDeferred
                // also sees a non-null backend.
                backend = determineBackend()
                backendDeferred.complete(backend!!)
            } catch (e: Throwable) {
                // On failure the error is only logged: backend stays null and backendDeferred is
                // not completed.
                logd(e.message)
            }
        }

        if (AppConfig.hasPhoneGoogleFeature()) {
            getPayUtils().init()
        }
        AppConfig.hasTvFeature()
        // Delivers process-wide ON_START and ON_STOP to onForeground and onBackground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this)
        scope.launch {
            // Runs for the life of scope; each pass checks statistics and then waits 3000 ms.
            while (true) {
                checkStatistics(this@App)
                delay(3_000)
            }
        }
    }

    private suspend fun determineBackend(): Backend {
        val backend = GoBackend(applicationContext)
        GoBackend.setAlwaysOnCallback {
            repository.launch {
                // The tunnel manager must exist when always-on starts the VPN
                requireTunnelManager()
            }
        }
        return backend
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onForeground() {

        // Starts a new plain thread on every foreground transition.
        Thread(ForegroundTask.INSTANCE).start()
        // With no stored user id there is nobody to refresh, so the network call is skipped.
        if (AppStore.getUserId().isEmpty()) {
            return
        }
        scope.launch {
            try {
                // The request runs on the IO dispatcher and the result is applied on the main
                // thread; any exception is only logged.
                val user = withContext(Dispatchers.IO){
                    getHttpRequestManger().updateUser(null)
                }
                getAppViewModel().updateUser(user,false)
            }catch (e:Throwable)
            {
                logd(e.message)
            }
        }

    }

    // Moves the endpoint to a random port in the same range
    suspend fun updateTunnelConfig(tunnel: ObservableTunnel) {
        logd("checkStatistics updateTunnelConfig")
        // The result is null while no backend exists, and that, like any non-zero value, skips the
        // change.
        val restarted = backend?.uotRestarted()
        if (restarted == 0) {
            val config = getAppViewModel().privateKeyLiveData.value
            if (config != null) {
                // Expects ip as host:port. For example, host:15000 lies inside 10001..30000, so it
                // becomes host plus a random port from that range, which may equal the old one. A
                // port outside the range leaves the config as it is.
                val ips = config.ip.split(":")
                val port = ips[1].toInt()
                if (port in 10001..30000) {
                    val newPort = (10001..30000).random(Random)
                    config.ip = ips[0] + ":" + newPort
                    // The mutated config is rebuilt and applied to the tunnel through the tunnel
                    // manager.
                    tunnelManager.setConfig(tunnel, requireTunnelManager().buildConfig(config))
                }
            }

        }
    }

    override fun onTerminate() {
        // Cancelling the scope stops the polling loop and any pending user refresh.
        scope.cancel()
        super.onTerminate()
    }

}
