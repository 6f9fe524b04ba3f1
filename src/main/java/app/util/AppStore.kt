/*
 * Keeps the signed-in user, system settings and small app flags in one MMKV store named leap_vpn,
 * and builds user-specific links from them. The user is held as a single JSON string under "user".
 * Every user getter decodes that string again, so each getter reflects the latest saveUser call.
 * Link builders read URL templates from the stored system setting object and fall back to built-in
 * defaults when a field is empty. They then pass the result through fillTemplate to insert the
 * user's ids and session token.
 */
package app.util

import android.text.TextUtils
import com.google.gson.Gson
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.eltalin.agent.universe.app.util.GsonUtil
import com.eltalin.agent.universe.data.model.bean.LocationModel
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV
import com.eltalin.agent.universe.R
import java.net.URL

object AppStore {
    /**
     * A null model stores an empty string, which getUserInfo reads back as null, and sets the
     * login flag to false; any other model is stored as JSON and sets the flag to true.
     */
    fun saveUser(model: UserInfoModel?) {
        MMKV.mmkvWithID("leap_vpn").apply {
            var logged = false
            if (model == null) {
                encode("user", "")
            } else {
                encode("user", Gson().toJson(model))
                logged = true
            }
            MMKV.mmkvWithID("leap_vpn").encode("login", logged)
        }
    }

    fun getUserInfo(): UserInfoModel? {
        val s = MMKV.mmkvWithID("leap_vpn").decodeString("user")
        return when {
            // A missing key and an empty string both mean that no user is stored.
            TextUtils.isEmpty(s) -> null
            else -> GsonUtil.instance.gson.fromJson(s, UserInfoModel::class.java)
        }
    }

    fun getUserId(): String {
        return getUserInfo()?.user?.id ?: ""
    }

    fun getUserType(): Int {
        return getUserInfo()?.user?.type ?: 0
    }

    fun getExpiredAt(): Long {
        return getUserInfo()?.user?.expiredAt ?: 0L
    }

    fun isActive(): Boolean {
        // Without a stored user the expiry falls back to 0, so the account counts as inactive; the
        // comparison with System.currentTimeMillis treats expiredAt as epoch milliseconds.
        return (getUserInfo()?.user?.expiredAt ?: 0L) > System.currentTimeMillis()
    }

    fun isSpecialUser(): Boolean {
        // Only user types 2 and 3 count, and each comparison decodes the stored user again.
        return getUserInfo()?.user?.type == 2
                || getUserInfo()?.user?.type == 3
    }

    fun getUserEmail(): String {
        // Read from its own key, not from the stored user model.
        return getString("key_user_email")
    }

    fun getReferId(): String {
        return getUserInfo()?.user?.referId ?: ""
    }

    fun getReferUrl(code: String): String {
        val refMeta = getUserInfo()?.user?.refer?.referPath ?: ""
        // With an empty code the refer path goes through fillTemplate, so a path ending in
        // r/{rfid} with refer id 42 gives r/42; with a code the raw path gets ?code= appended and
        // its placeholders stay unfilled.
        return if (code.isNullOrEmpty()) {
            fillTemplate(refMeta)
        } else {
            "$refMeta?code=$code"
        }
    }

    fun getGroupEmail(): String {
        return getUserInfo()?.user?.groupEmail ?: ""
    }

    fun getShareText(single: Boolean): String {
        val template = getSysSetting()?.shareURL
        // A single share, or a missing share template, formats the share_text_per string with the
        // app name and the user's filled refer URL.
        val shareMeta = if (single || template == null) {
            val shareTemplate =
                appContext.getString(R.string.share_text_per)
            String.format(
                shareTemplate,
                appContext.getString(R.string.app_name),
                getReferUrl("")
            )
        } else {
            fillTemplate(template)
        }
        return shareMeta
    }

    fun getSupportUrl(): String {
        val meta = getSysSetting()?.supportURL
        val url = if (meta.isNullOrEmpty()) "https://chat.vpnapp.example/chat.html" else meta
        // The user id and group email are appended as query parameters unchanged, and both are
        // empty when no user is stored.
        return "$url?uid=${getUserId()}&email=${getGroupEmail()}"
    }

    fun getDownloadUrl(): String {
        val urlMeta = getSysSetting()?.downloadURL
        val url = if (urlMeta.isNullOrEmpty()) "https://d2.vpnapp.example/download/" else urlMeta
        // Only the host of the setting is kept, so its scheme, port and path are dropped; a string
        // that is not a valid URL makes the URL constructor throw MalformedURLException.
        val u = URL(url)
        return "https://${u.host}/download/"
    }

    /** The account page that an expired subscription is renewed on: the pow link. */
    fun getAccount(): String = getPowUrl()

    fun getPowUrl(): String {
        val powMeta = getSysSetting()?.pow
        // With no pow setting, fillTemplate receives an empty string and returns an empty string.
        val url = if (powMeta.isNullOrEmpty()) "" else powMeta
        return fillTemplate(url)
    }

    fun getLvFilePaths(resFile: String): Array<String> {
        val pathMeta = getSysSetting()?.lvfilepath
        // Comma separated base urls, the built-in list is used when none is configured
        val strMeta = if (pathMeta.isNullOrEmpty())
            "https://lv1.files.example/,https://lv2.files.example/,https://lv3.files.example/lv/"
        else
            pathMeta
        // Each entry gets resFile appended with no trimming, so a/,b/ with x.dat gives a/x.dat and
        // b/x.dat.
        return strMeta.split(",").map { x -> x + resFile }.toTypedArray()
    }

    fun setBaseUrl(url: String) {
        saveString("key_base_url", url)
    }

    fun getUseLocationStartTime(): Long {
        return getPrefs().getLong("key_use_location_start_time", 0)
    }

    fun saveDecryptedText(text: String) {
        saveString("decrypted_text", text)
    }

    fun getDecryptedText(): String {
        return getString("decrypted_text")
    }

    fun getSessionTokenId(): String? {
        return getUserInfo()?.sessionToken?.id
    }

    fun getSysSetting(): SysSettingModel? {
        return getObject("key_sys_setting", SysSettingModel::class.java)
    }

    fun getLocationModel(): LocationModel? {
        val model = getObject("key_use_locationmodel", LocationModel::class.java)
        // The stored location is returned only when it is marked as trial or the user is special;
        // a missing model gives null in both branches.
        return if (model?.trial != true && !isSpecialUser()) {
            null
        } else {
            model
        }
    }

    fun saveBoolean(key: String, value: Boolean) {
        // MMKV implements the SharedPreferences editor methods, so this put writes at once,
        // without commit or apply.
        getPrefs().putBoolean(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return getPrefs().getBoolean(key, defValue)
    }

    fun saveString(key: String, value: String) {
        getPrefs().putString(key, value)
    }

    fun getString(key: String): String {
        // A missing key yields an empty string, never null.
        return getPrefs().getString(key, "") ?: ""
    }

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = getPrefs().decodeString(key)
        return if (TextUtils.isEmpty(json)) {
            null
        } else {
            GsonUtil.instance.gson.fromJson(json, clazz)
        }
    }

    fun saveObject(key: String, model: Any?) {
        // A null model is stored as an empty string, which getObject reads back as null.
        var json = ""
        model?.let {
            json = it.toJson()
        }
        getPrefs().encode(key, json)
    }

    // Replaces the {rfid}, {rid}, {uid} and {token} placeholders with the current user's values
    fun fillTemplate(url: String?): String {
        return if(url.isNullOrEmpty()) {
            ""
        } else {
            val uid = getUserId()
            val rfid = getReferId()
            // {rfid} and {rid} both receive the refer id, and a missing token becomes an empty
            // string; the filled string is logged before it is returned.
            val token = getSessionTokenId()
            url.replace("{rfid}", rfid)
                .replace("{rid}", rfid)
                .replace("{uid}", uid)
                .replace("{token}", token ?: "")
                .also { it.logd() }
        }
    }

    fun getPrefs(): MMKV {
        // This is the same store ID that saveUser opens directly, so the user data and the generic
        // keys share one store.
        return MMKV.mmkvWithID("leap_vpn")
    }
}
