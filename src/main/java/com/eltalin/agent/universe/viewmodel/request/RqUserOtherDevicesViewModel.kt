/*
 * Loads the signed-in user's devices, asks the server to check a voucher code tied to that user,
 * and removes a device. Each result lands in its own LiveData for the screen to observe. The first
 * two calls rebuild the user from JSON stored in MMKV on every call instead of caching it.
 */
package com.eltalin.agent.universe.viewmodel.request

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.app.network.apiService
import com.eltalin.agent.universe.app.network.httpRequestManger
import com.eltalin.agent.universe.data.model.bean.PromoCodeResultModel
import com.eltalin.agent.universe.data.model.bean.UserDeviceModel
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV

class RqUserOtherDevicesViewModel : BaseViewModel() {

    val operationResult = MutableLiveData<ResultState<Any>>()
    val deviceList = MutableLiveData<ResultState<List<UserDeviceModel>>>()
    val promoCodeResult = MutableLiveData<ResultState<PromoCodeResultModel>>()

    fun getDeviceList() {
        requestNoCheck({
            // A missing or empty "user" entry gives null, so the request goes out with an empty id
            // instead of failing locally.
            val info = MMKV.mmkvWithID("leap_vpn").decodeString("user").let {
                if (TextUtils.isEmpty(it)) null else
                    GsonUtils.fromJson(it, UserInfoModel::class.java)
            }
            apiService.getUserDevices(info?.user?.id ?: "")
        }, deviceList, true, "")
    }

    fun createPromoCode() {
        requestNoCheck({
            val info = MMKV.mmkvWithID("leap_vpn").decodeString("user").let {
                if (TextUtils.isEmpty(it)) null else
                    GsonUtils.fromJson(it, UserInfoModel::class.java)
            }
            // The stored user's id is sent as channelId. With no stored user it is an empty
            // string.
            apiService.checkVoucherCode(httpRequestManger.toRequestBody(mapOf(
                "channelId" to (info?.user?.id ?: ""),
                "channelType" to 1
            )))
        }, promoCodeResult)
    }

    fun deleteDevice(userId: String) {
        // The given id is forwarded unchanged to the delete endpoint, and only operationResult
        // reports the outcome.
        requestNoCheck({ apiService.deleteUserDevice(userId) }, operationResult)
    }

}
