package com.dorrafen.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

private var lastNavTime = 0L

/** Navigates unless another navigation happened less than interval ms ago (a double tap). */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = System.currentTimeMillis()
    if (now >= lastNavTime + interval) {
        lastNavTime = now
        navigate(resId, bundle)
    }
}
