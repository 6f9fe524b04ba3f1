/*
 * App-wide view model that holds session, location, key, tunnel, speed-test and mode state as
 * LiveData for screens to observe. On creation it restores the saved user from the MMKV store
 * "leap_vpn" and the mode from the store "app". updateUser is the only method that writes the user
 * back, keeping the LiveData and the stored JSON and login flag in step. The nullable
 * UnPeekLiveData fields are set to accept null, so a value can be cleared as well as replaced.
 */
package com.eltalin.agent.universe.app.event

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.MutableLiveData
import app.util.AppStore
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.callback.livedata.event.EventLiveData
import com.eltalin.agent.universe.data.model.bean.LocationModel
import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.data.model.localbean.TestSpeedResult
import com.eltalin.agent.universe.vpn.model.ObservableTunnel
import com.eltalin.agent.universe.vpn.model.TunnelEvent
import com.tencent.mmkv.MMKV

class AppViewModel : BaseViewModel() {
    val loginStatus=MutableLiveData<Boolean>()
    val locationLiveData = UnPeekLiveData<LocationModel?>().apply {
        isAllowNullValue = true
    }
    val privateKeyLiveData = UnPeekLiveData<PrivateKeyModel?>().apply {
        isAllowNullValue = true
    }
    @JvmField
    val tunnelLiveData = UnPeekLiveData<ObservableTunnel?>().apply {
        isAllowNullValue = true
    }
    val speedTestLiveData = UnPeekLiveData<TestSpeedResult?>().apply {
        isAllowNullValue = true
    }

    val userInfoLiveData = UnPeekLiveData<UserInfoModel?>().apply {
        isAllowNullValue = true
    }
    /** True while app-wide work (a purchase being sent to the server) is running. */
    val loading = MutableLiveData<Boolean>()
    /** The colour chosen for the bars; no value until one is chosen. */
    @JvmField
    val appColor = EventLiveData<Int>()
    @JvmField
    val perAppProxyEnabled = MutableLiveData<Boolean>()
    /** Each state change of a tunnel. */
    val tunnelEvents = EventLiveData<TunnelEvent>()
    val eventLiveData = EventLiveData<Int>()
    val modeLiveData= EventLiveData<Int>()
    init {
        // A missing or empty stored string leaves the user null; otherwise the JSON is parsed into
        // UserInfoModel.
        val userJson = MMKV.mmkvWithID("leap_vpn").decodeString("user")
        userInfoLiveData.value = if(TextUtils.isEmpty(userJson)) null else GsonUtils.fromJson(userJson, UserInfoModel::class.java)
        // Falls back to mode 2 when none has been stored.
        modeLiveData.value = MMKV.mmkvWithID("app").decodeInt("mode", 2)
    }


    /**
     * Changes only the user already held, returning when no user info is loaded or the ids differ.
     */
    fun updateUser(user: User, isUpdateExpireTime: Boolean = true) {
        val userInfo = userInfoLiveData.value?:return
        if (user.id != userInfo.user?.id) {
            return
        }
        // With isUpdateExpireTime false, a user whose status, type, groupEmail and expiredAt all
        // equal AppStore's copy is skipped. With the default true, every matching-id call writes.
        if (!isUpdateExpireTime && user.status == AppStore.getUserInfo()?.user?.status && user.type == AppStore.getUserInfo()?.user?.type  && user.groupEmail==AppStore.getUserInfo()?.user?.groupEmail &&user.expiredAt==AppStore.getUserInfo()?.user?.expiredAt
        ) {
            return
        }
        // The held object is changed in place and then set again, so observers are notified.
        userInfo.user= user
        userInfoLiveData.value = userInfo
        val savedUserInfo = userInfoLiveData.value
        // Storing the JSON and login flag lets init restore this same user on the next start.
        val kv = MMKV.mmkvWithID("leap_vpn")
        val isLogin = if (savedUserInfo == null) {
            kv.encode("user", "")
            false
        } else {
            kv.encode("user", Gson().toJson(savedUserInfo))
            true
        }
        MMKV.mmkvWithID("leap_vpn").encode("login", isLogin)
    }

}
