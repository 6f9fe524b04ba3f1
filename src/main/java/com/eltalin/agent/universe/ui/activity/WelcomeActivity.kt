/*
 * Runs the startup screen, which makes sure a user session exists before moving on. When no user
 * is cached on Android 9 and below, initData first shows a storage permission prompt, then calls
 * checkUserInfo. That method either logs in or refreshes a cached user, or derives a device ID and
 * registers with it. Results reach the four handler classes through the observers in
 * createObserver. Every path except a non-"exists" login error ends in loadVirtualLocations, and
 * that error's dialog leads back to checkUserInfo.
 */
package com.eltalin.agent.universe.ui.activity

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.activity.viewModels
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.parseState
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.base.BaseActivity
import com.eltalin.agent.universe.databinding.ActivityWelcomeBinding
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel
import com.eltalin.agent.universe.vpn.testSpeed.TestSpeedUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID
import app.util.AppConfig
import app.util.StatusBarHelper

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {
    companion object {
        val CODE = 0
    }

    /**
     * This activity-scoped view model is created on first access, and the handler classes reach it
     * through this public property.
     */
    val viewModel by viewModels<RqRegisterLoginViewModel>()

    override fun layoutId() = R.layout.activity_welcome

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.setTranslucentStatusBar(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The system sets this flag when a launch brings an existing task to the front; finishing
        // here stops the startup flow from running a second time.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
    }

    override fun createObserver() {
        super.createObserver()
        // parseState hands loaded data to the success handler and an AppException to the error
        // handler; each handler is a function object holding this activity.
        viewModel.loginResult.observe(this) { resultState ->
            parseState(resultState, LoginSuccessHandler(this), LoginErrorHandler(this))
        }
        viewModel.userResult.observe(this) { resultState ->
            parseState(
                resultState,
                UserInfoLoadSuccessHandler(this),
                UserInfoLoadErrorHandler(this)
            )
        }
    }



    override fun initData() {
        // The prompt is shown only when no user is cached and the device is below Android 10,
        // where checkUserInfo may use the file API on the public Downloads folder. The subscriber
        // calls checkUserInfo whatever the user answers.
        if (appViewModel.userInfoLiveData.value == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            RxPermissions(this)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe {
                    checkUserInfo()
                }
        } else {
            checkUserInfo()
        }
    }

    fun checkUserInfo() {
        val userInfo = appViewModel.userInfoLiveData.value
        if (userInfo != null) {
            // 检查 sessionToken 是否过期
            val expiredAt = userInfo.sessionToken?.expiredAt ?: 0L
            // 如果 expiredAt 小于当前时间加一天，说明 sessionToken 即将过期，调用登录接口
            if (expiredAt < System.currentTimeMillis() + 24 * 60 * 60 * 1000) {
                viewModel.login()
            } else {
                //登录刷新用户信息
                viewModel.updateUser()
            }
            return
        }
        val context = appContext
        // The ID comes first from this private preference. Below Android 10 it is next taken from
        // the real IMEI. Otherwise a new UUID is used, replaced by the first line of a shared
        // Downloads file if that file already exists. The result is written back to the
        // preference.
        val devicePrefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE)
        // 读取已生成的ID
        var storedId = devicePrefs.getString("device_id", null)
        if (TextUtils.isEmpty(storedId)) {
            // 1. 尝试获取真实IMEI（仅Android 10以下）
            var realImei: String? = null
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Any failure here, such as a SecurityException for a missing phone-state
                    // permission, leaves realImei null and falls through to the UUID path.
                    realImei = tm.deviceId
                } catch (ex: Exception) {
                    // 如果没权限或获取不到，继续生成UUID
                }
            }
            // 2. 如果真实IMEI可用，用它；否则生成UUID并存储
            storedId = if (!TextUtils.isEmpty(realImei)) {
                realImei!!
            } else {
                // 生成新的UUID
                val uuid = UUID.randomUUID().toString()
                storedId = uuid
                try {
                    // Scoped storage on Android 10 and up blocks direct paths into shared
                    // Downloads, so that branch goes through MediaStore. Older versions use the
                    // file API, which is why initData asks for storage permission there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10+：使用MediaStore
                        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                        val resolver = context.contentResolver
                        // 检查文件是否存在
                        val cursor = resolver.query(
                            collection,
                            arrayOf(MediaStore.MediaColumns._ID),
                            MediaStore.MediaColumns.TITLE + "=?",
                            arrayOf("system_file"),  // 固定标题便于查询
                            null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            // 文件已存在，读取内容
                            val id = cursor.getLong(0)
                            val uri = ContentUris.withAppendedId(collection, id)
                            cursor.close()
                            // The first line of an existing file replaces the new UUID. If the
                            // stream cannot be opened, storedId keeps the UUID.
                            resolver.openInputStream(uri)?.use { input ->
                                BufferedReader(InputStreamReader(input)).use { reader ->
                                    storedId = reader.readLine()
                                }
                            }
                        } else {
                            cursor?.close()
                            // 创建新文件
                            val values = ContentValues().apply {
                                put(MediaStore.MediaColumns.TITLE, "system_file")
                                put(
                                    MediaStore.MediaColumns.MIME_TYPE,
                                    "application/octet-stream"
                                ) // 二进制流
                                put(MediaStore.MediaColumns.DISPLAY_NAME, "system_file")
                                // RELATIVE_PATH puts the file in the same Downloads/system_config
                                // folder that the pre-Android 10 branch uses.
                                put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    Environment.DIRECTORY_DOWNLOADS + File.separator + "system_config"
                                )
                            }
                            // If insert returns null, nothing is written, but the generated UUID
                            // is still used and saved to the preference.
                            val uri = resolver.insert(collection, values)
                            if (uri != null) {
                                resolver.openOutputStream(uri)?.use { output ->
                                    output.write(uuid.toByteArray())
                                }
                            }
                        }
                    } else {
                        // Android 9及以下：使用传统文件API
                        val downloadsDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        )
                        val configDir = File(downloadsDir, "system_config")
                        if (!configDir.exists()) {
                            val created = configDir.mkdirs()
                            if (!created) {
                                // A failed mkdirs is only logged; createNewFile below then throws
                                // IOException, which the inner catch logs.
                                Log.e("c", "文件夹创建失败: " + configDir.path)
                            }
                        }
                        val systemFile = File(configDir, "system_file")
                        if (systemFile.exists()) {
                            // 文件存在，读取内容
                            FileReader(systemFile).use { reader ->
                                BufferedReader(reader).use { br ->
                                    storedId = br.readLine()
                                }
                            }
                        } else {
                            // 创建新文件并写入
                            try {
                                val created = systemFile.createNewFile()
                                if (!created) {
                                    Log.e("c", "文件创建失败：" + systemFile.path)
                                } else {
                                    // false opens the writer in overwrite mode, so the file holds
                                    // only the UUID with no line break, and readLine later returns
                                    // it whole.
                                    FileWriter(systemFile, false).use { fw ->
                                        fw.write(uuid)
                                    }
                                }
                            } catch (e: IOException) {
                                Log.e("c", "文件创建失败：" + systemFile.path)
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The block yields storedId rather than uuid, so an ID read from an existing file
                // wins over the freshly generated one.
                storedId
            }
            // 3. 存储到私有SharedPreferences
            devicePrefs.edit().putString("device_id", storedId).apply()
        }
        // 4. 后续使用storedId作为设备ID（无论真实IMEI还是UUID）
        var userName = storedId
        // The ID needs at least eight characters because the password is cut from it. A shorter or
        // missing ID is replaced by a random 36-character UUID, which is not saved to device_info.
        if (userName.isNullOrEmpty() || userName.length < 8) {
            userName = UUID.randomUUID().toString()
        }
        // Example: for a UUID username the password is the eight hex characters before the first
        // hyphen; a 15-digit IMEI gives its first eight digits.
        var userPassword = userName.substring(0, 8)
        MMKV.mmkvWithID("leap_vpn").putString("key_user_email", userName)
        MMKV.mmkvWithID("leap_vpn").putString("key_user_password", userPassword)
        //注册账户/登录
        viewModel.register(userName, userPassword)
    }

    fun loadVirtualLocations() {
        TestSpeedUtils.startVpnTestSpeed()
        // Without the Google feature on the phone, privacy-policy agreement is recorded as given;
        // otherwise the stored flag is left as it is.
        if (!AppConfig.hasPhoneGoogleFeature()) {
            MMKV.mmkvWithID("leap_vpn").encode("agree_privacy_policy", true)
        }

        // Posting through the logo view runs the hand-off on the main thread after a 200 ms delay.
        mDatabind.logoImage.postDelayed({
            TestSpeedUtils.startNextActivity(this@WelcomeActivity)
        }, 200)
    }
}
