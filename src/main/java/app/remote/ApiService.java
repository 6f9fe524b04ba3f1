package app.remote;

import com.eltalin.agent.universe.data.model.bean.AndroidSubscriptionModel;
import com.eltalin.agent.universe.data.model.bean.GroupInfoModel;
import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel;
import com.eltalin.agent.universe.data.model.bean.PromoCodeResultModel;
import com.eltalin.agent.universe.data.model.bean.SingleResultModel;
import com.eltalin.agent.universe.data.model.bean.SysSettingModel;
import com.eltalin.agent.universe.data.model.bean.User;
import com.eltalin.agent.universe.data.model.bean.UserDeviceModel;
import com.eltalin.agent.universe.data.model.bean.UserInfoModel;
import com.eltalin.agent.universe.data.model.bean.VirtualLocationListModel;

import app.coroutines.c_2;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit endpoints. The paths carry no leading slash, so each one resolves relative to the base
 * URL of the Retrofit instance that builds this interface.
 */
public interface ApiService {

    @POST("registerUser")
    Object registerUser(@Body RequestBody requestBody, c_2<? super UserInfoModel> continuation);

    @POST("userLogin")
    Object userLogin(@Body RequestBody requestBody, c_2<? super UserInfoModel> continuation);

    @POST("group/login")
    Object groupLogin(@Body RequestBody requestBody, c_2<? super GroupInfoModel> continuation);

    /**
     * Sends no body, unlike groupLogin.
     */
    @POST("group/logout")
    Object groupLogout(c_2<? super GroupInfoModel> continuation);

    @POST("vouchercode")
    Object checkVoucherCode(@Body RequestBody requestBody, c_2<? super PromoCodeResultModel> continuation);

    /**
     * Retrofit replaces {userId} with the URL-encoded str argument.
     */
    @GET("devices/{userId}")
    Object getUserDevices(@Path("userId") String str, c_2<? super List<UserDeviceModel>> continuation);

    @GET("vlcs")
    Object getVirtualLocations(c_2<? super VirtualLocationListModel> continuation);

    @POST("group/register")
    Object registerGroup(@Body RequestBody requestBody, c_2<? super GroupInfoModel> continuation);

    /**
     * The code travels only in the path. This PUT has no body, and the result type is left as
     * Object.
     */
    @PUT("vouchercode/{code}")
    Object redeemVoucherCode(@Path("code") String str, c_2<Object> continuation);

    @POST("privateKey")
    Object createPrivateKey(@Body RequestBody requestBody, c_2<? super PrivateKeyModel> continuation);

    @GET("cloudyparams")
    Object getSysSettings(c_2<? super SysSettingModel> continuation);

    /**
     * Uses the same path as getUserDevices and differs only by the DELETE method.
     */
    @DELETE("devices/{userId}")
    Object deleteUserDevice(@Path("userId") String str, c_2<? super List<UserDeviceModel>> continuation);

    @POST("androidSubscription")
    Object createAndroidSubscription(@Body RequestBody requestBody, c_2<? super AndroidSubscriptionModel> continuation);

    @PUT("group/requestPasswordReset")
    Object requestGroupPasswordReset(@Body RequestBody requestBody, c_2<? super GroupInfoModel> continuation);

    @POST("support")
    Object submitSupportRequest(@Body RequestBody requestBody, c_2<? super SingleResultModel> continuation);

    /**
     * Carries both a path id and a request body.
     */
    @PUT("users/{userId}")
    Object updateUser(@Path("userId") String str, @Body RequestBody requestBody, c_2<? super User> continuation);
}
