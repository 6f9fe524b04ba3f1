/*
 * Declares the server's HTTP calls for Retrofit, which builds the implementation, for example
 * through BaseNetworkApi.getApi, and resolves each relative path against the given base URL. Each
 * method is a suspend call that returns the response body converted to its model type. A status
 * outside 2xx is thrown as HttpException, which requestNoCheck turns into an AppException holding
 * the status and the error body. Bodies arrive as ready-made RequestBody objects, so the caller
 * sets their content and media type.
 */
package app.remote

import com.eltalin.agent.universe.data.model.bean.AndroidSubscriptionModel
import com.eltalin.agent.universe.data.model.bean.GroupInfoModel
import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel
import com.eltalin.agent.universe.data.model.bean.PromoCodeResultModel
import com.eltalin.agent.universe.data.model.bean.SingleResultModel
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.data.model.bean.UserDeviceModel
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.data.model.bean.VirtualLocationListModel

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiService {

    @POST("registerUser")
    suspend fun registerUser(@Body requestBody: RequestBody): UserInfoModel

    @POST("userLogin")
    suspend fun userLogin(@Body requestBody: RequestBody): UserInfoModel

    @POST("group/login")
    suspend fun groupLogin(@Body requestBody: RequestBody): GroupInfoModel

    /**
     * Sends no body, so the POST carries only the headers the client adds.
     */
    @POST("group/logout")
    suspend fun groupLogout(): GroupInfoModel

    @POST("vouchercode")
    suspend fun checkVoucherCode(@Body requestBody: RequestBody): PromoCodeResultModel

    /**
     * Retrofit replaces {userId} with the URL-encoded userId argument.
     */
    @GET("devices/{userId}")
    suspend fun getUserDevices(@Path("userId") userId: String): List<UserDeviceModel>

    @GET("vlcs")
    suspend fun getVirtualLocations(): VirtualLocationListModel

    @POST("group/register")
    suspend fun registerGroup(@Body requestBody: RequestBody): GroupInfoModel

    /**
     * The code travels only in the path, URL-encoded like userId in getUserDevices. The PUT has no
     * body, and the answer is typed Any.
     */
    @PUT("vouchercode/{code}")
    suspend fun redeemVoucherCode(@Path("code") code: String): Any

    @POST("privateKey")
    suspend fun createPrivateKey(@Body requestBody: RequestBody): PrivateKeyModel

    @GET("cloudyparams")
    suspend fun getSysSettings(): SysSettingModel

    /**
     * Uses the same path as getUserDevices, with only the method changed, and also answers with a
     * device list.
     */
    @DELETE("devices/{userId}")
    suspend fun deleteUserDevice(@Path("userId") userId: String): List<UserDeviceModel>

    @POST("androidSubscription")
    suspend fun createAndroidSubscription(@Body requestBody: RequestBody): AndroidSubscriptionModel

    @PUT("group/requestPasswordReset")
    suspend fun requestGroupPasswordReset(@Body requestBody: RequestBody): GroupInfoModel

    @POST("support")
    suspend fun submitSupportRequest(@Body requestBody: RequestBody): SingleResultModel

    /**
     * Combines a path id with a body, and answers with the User itself rather than a
     * UserInfoModel.
     */
    @PUT("users/{userId}")
    suspend fun updateUser(@Path("userId") userId: String, @Body requestBody: RequestBody): User
}
