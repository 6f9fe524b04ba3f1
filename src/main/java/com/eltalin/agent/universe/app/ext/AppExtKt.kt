/*
 * Fragment helpers: a lifecycle-bound dialog whose button text color comes from the saved "color"
 * preference, a lookup of bundled flag images by country code, and access to the application's
 * coroutine scope from any object.
 */
@file:JvmName("AppExtKt")

package com.eltalin.agent.universe.app.ext

import android.graphics.Color
import android.net.Uri
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.App
import kotlinx.coroutines.CoroutineScope

/**
 * 显示对话框，自带生命周期
 */
fun Fragment.showMessage(
    message: String,
    title: String = getString(R.string.warm_prompt),
    positiveButtonText: String = getString(R.string.confirm),
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // When the fragment has no activity the call does nothing; viewLifecycleOwner is read in the
    // chain, so the fragment must have a view at that point.
    activity?.apply {
        val dialog = MaterialDialog(this)
            .cancelable(true)
            .lifecycleOwner(viewLifecycleOwner)
        dialog.title(text = title)
        dialog.message(text = message)
        dialog.positiveButton(text = positiveButtonText) {
            positiveAction.invoke()
        }
        // The default empty text leaves the dialog with only the positive button.
        if (negativeButtonText.isNotEmpty()) {
            dialog.negativeButton(text = negativeButtonText) {
                negativeAction.invoke()
            }
        }
        // 按钮颜色：取设置中保存的颜色，非不透明时使用默认颜色
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val defaultColor = ContextCompat.getColor(this, 2131099721)
        val savedColor = prefs.getInt("color", defaultColor)
        // For example, a saved 0x80FF0000 has alpha 128, so the default color is used; a fully
        // opaque saved value is kept as is.
        val buttonColor = if (savedColor == 0 || Color.alpha(savedColor) == 255) savedColor else defaultColor
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(buttonColor)
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(buttonColor)
        dialog.show()
    }
}

fun Any?.getCountryFlag(code: String): Uri {
    return Uri.parse("file:///android_asset/countries/${code.uppercase()}@3x.png")
}

/**
 * Every receiver yields the same App.instance scope.
 */
val Any.repository: CoroutineScope
    /*全局获取Repository*/
    get() = App.instance.scope
