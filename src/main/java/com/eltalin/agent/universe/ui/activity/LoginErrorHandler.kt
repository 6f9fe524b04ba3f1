/*
 * Handles a failed result from the welcome screen's login LiveData. An error whose message
 * contains "exists" is taken as an already registered account and answered with a login call. Any
 * other error opens a cancelable dialog whose confirm button reruns the activity's checkUserInfo
 * flow, with button colours taken from a stored preference.
 */
package com.eltalin.agent.universe.ui.activity

import android.graphics.Color
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.network.AppException
import app.format.ErrorFormatter

class LoginErrorHandler(private val activity: WelcomeActivity) : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        "AppException welcome userinfo: $e".logd()
        // 处理错误
        if (e.errorMsg.contains("exists")) {//用户已存在则登录
            activity.viewModel.login()

        }else{
            val msg = ErrorFormatter.format(e, StringBuilder("userInfo:"), '-')
            val dialog = MaterialDialog(activity)
            dialog.cancelable(true)
            // Binding the dialog to the activity's lifecycle dismisses it when the activity is
            // destroyed, so it does not outlive the screen.
            dialog.lifecycleOwner(activity)
            dialog.title(text = "温馨提示")
            dialog.message(text = msg)
            dialog.positiveButton(text = "确定") {
                activity.checkUserInfo()
            }
            dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(buttonColor())
            dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(buttonColor())
            dialog.show()
        }
    }

    private fun buttonColor(): Int {
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val defaultColor = ContextCompat.getColor(activity, 2131099721)
        val color = preferences.getInt("color", defaultColor)
        // 只接受 0 或完全不透明的颜色，否则用默认色
        return if (color == 0 || Color.alpha(color) == 255) color else defaultColor
    }
}
