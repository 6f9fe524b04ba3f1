package com.eltalin.agent.universe.app.event

import android.text.TextUtils
import androidx.constraintlayout.core.state.d_2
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
import com.tencent.mmkv.MMKV

/**
 * App-wide state; the saved user is restored when the view model is created.
 */
class AppViewModel : BaseViewModel() {
    val loginStatus=MutableLiveData<Boolean>()
    /**
     * These accept null so the value can be cleared.
     */
    val locationLiveData = UnPeekLiveData<LocationModel?>().apply {
        isAllowNullValue = true
    }
    val privateKeyLiveData = UnPeekLiveData<PrivateKeyModel?>().apply {
        isAllowNullValue = true
    }
    val tunnelLiveData = UnPeekLiveData<ObservableTunnel?>().apply {
        isAllowNullValue = true
    }
    val speedTestLiveData = UnPeekLiveData<TestSpeedResult?>().apply {
        isAllowNullValue = true
    }

    val userInfoLiveData = UnPeekLiveData<UserInfoModel?>().apply {
        isAllowNullValue = true
    }
    val eventLiveData = EventLiveData<Int>()
    val modeLiveData= EventLiveData<Int>()
    init {
        val userJson = MMKV.g("leap_vpn").c("user")
        // A missing or empty stored user leaves userInfoLiveData null.
        userInfoLiveData.value = if(TextUtils.isEmpty(userJson)) null else d_2.a(userJson, UserInfoModel::class.java)
        modeLiveData.value = MMKV.g("app").b("mode", 2)
    }


    /**
     * Ignored when no user is loaded or the id differs. With isUpdateExpireTime false, an update
     * whose status, type, groupEmail and expiredAt all match AppStore.userInfo is skipped.
     */
    fun updateUser(user: User, isUpdateExpireTime: Boolean = true) {
        val userInfo = userInfoLiveData.value?:return
        if (user.id != userInfo.user?.id) {
            return
        }
        if (!isUpdateExpireTime && user.status == AppStore.userInfo?.user?.status && user.type == AppStore.userInfo?.user?.type  && user.groupEmail==AppStore.userInfo?.user?.groupEmail &&user.expiredAt==AppStore.userInfo?.user?.expiredAt
        ) {
            return
        }
        // The same object is changed and set again so observers are notified, then the whole model
        // is saved as JSON.
        userInfo.user= user
        userInfoLiveData.value = userInfo
        val savedUserInfo = userInfoLiveData.value
        val kv = MMKV.g("leap_vpn")
        val isLogin = if (savedUserInfo == null) {
            kv.d("user", "")
            false
        } else {
            kv.d("user", Gson().toJson(savedUserInfo))
            true
        }
        MMKV.g("leap_vpn").e("login", isLogin)
    }

}
