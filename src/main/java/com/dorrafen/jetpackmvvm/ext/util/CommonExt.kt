package com.dorrafen.jetpackmvvm.ext.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.gson.Gson

fun Any?.toJson(): String = Gson().toJson(this)

private var lastClickTime = 0L

/** Runs action unless another click came less than interval ms ago (a double tap). */
fun singleClick(action: (View) -> Unit, view: View?, interval: Long = 500) {
    val now = System.currentTimeMillis()
    if (view != null && now - lastClickTime >= interval) {
        lastClickTime = now
        action(view)
    }
}

/** Puts text on the clipboard under the given label. */
fun Context.copyToClipboard(text: String, label: String = "JetpackMvvm") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
