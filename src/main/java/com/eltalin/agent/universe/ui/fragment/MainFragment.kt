/*
 * Drives the main screen: a pager whose pages change only from a bottom navigation bar, plus a
 * version check and system-settings refreshes. On data setup it asks for the latest version and
 * shows an update dialog when the server's is newer than the installed one. Observers pass the
 * settings and user results through parseState to the saver, updater and error objects in this
 * package. Settings are re-requested on every resume and whenever the first tab is chosen.
 */
package com.eltalin.agent.universe.ui.fragment

import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.dialog2.DialogShowListener
import app.dialog2.UpdateDialogClickListener
import app.listener.LongClickListener
import app.util.AppConfig
import app.util.AppStore
import app.util.ThemeColors
import com.blankj.utilcode.util.Utils
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.app.ext.MainPagerAdapter
import com.eltalin.agent.universe.databinding.FragmentMainBinding
import com.eltalin.agent.universe.viewmodel.request.RequestSysSettingViewModel
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel
import com.eltalin.agent.universe.viewmodel.state.MainViewModel
import com.google.android.material.navigation.NavigationBarView
import java.util.Locale

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {
    /**
     * Shared by the version check, the first tab and onResume; its sysSetting results are saved by
     * the observer set in createObserver.
     */
    val sysSettingViewModel: RequestSysSettingViewModel by viewModels()
    private val registerLoginViewModel: RqRegisterLoginViewModel by viewModels()

    companion object {
        const val initialIndex = 0
    }

    override fun initData() {

        sysSettingViewModel.checkVersion(
            success = {
                "版本号：${it?.versionCode}".logd()
                if (it != null) {
                    // Compares the server's integer version with the installed package's; for
                    // example, server 12 against installed 11 opens the dialog, while 11 or lower
                    // does not.
                    val versionCode = it.versionCode
                    val packageName = appContext.packageName
                    var packageInfo: PackageInfo? = null
                    try {
                        packageInfo = appContext.packageManager.getPackageInfo(packageName, 0)
                    } catch (e: Exception) {
                    }
                    if (versionCode > packageInfo!!.versionCode) {
                        // Unsupported countries fall back to "en"
                        val country = Locale.getDefault().country.lowercase(Locale.ROOT)
                        // The lowercased region code picks the message: a default locale with
                        // region CN gives "cn", which selects contentCn only if "cn" is in the
                        // supported list; any unsupported region becomes "en" and gets content.
                        val countryCode = if (country !in AppConfig.SUPPORTED_LANGUAGES) "en" else country
                        // A forced update makes the dialog non-cancelable, so back presses and
                        // outside taps cannot dismiss it.
                        AlertDialog.Builder(mActivity)
                            .setCancelable(!it.force)
                            .setTitle(R.string.dialog_version_title)
                            .setMessage(
                                if (countryCode == "cn") it.contentCn else it.content
                            )
                            .setPositiveButton(
                                R.string.dialog_version_confirm,
                                UpdateDialogClickListener(this, it)
                            )
                            .create().apply {
                                setOnShowListener(DialogShowListener(this, this@MainFragment))
                            }.takeUnless {
                                // takeUnless turns the dialog into null while the activity is
                                // finishing, so show is skipped.
                                requireActivity().isFinishing
                            }?.show()
                    }
                }
            },
            error = VersionCheckError
        )
    }

    override fun createObserver() {
        "VPN_Phone_Web".logd()
        appViewModel.userInfoLiveData.observeInFragment(
            this,
            Observer {
            }
        )
        sysSettingViewModel.sysSetting.observe(
            this,
            Observer { result ->
                parseState(result, SysSettingSaver, SysSettingError)
            }
        )
        // Successful user results go to UserUpdater, which writes them into the app-wide user
        // info; failures go to UserError.
        registerLoginViewModel.userResult.observe(
            this,
            Observer { result ->
                parseState(result, UserUpdater, UserError)
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewPager.apply {
            // Swiping is off, so pages change only through the navigation listener below.
            isUserInputEnabled = false
            // Keeps pages up to four positions from the current one alive, so switching tabs does
            // not recreate them.
            offscreenPageLimit = 4
            adapter = MainPagerAdapter(this@MainFragment)
        }
        mDatabind.bottomNavigation.apply {
            enableAnimation(true)
            try {
                labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            } catch (e: Exception) {
            }
            try {
                isItemHorizontalTranslationEnabled = true
            } catch (e: Exception) {
            }
            // ColorStateList matches state sets in order: checked items take the theme color, and
            // the empty set catches every other item, which turns gray.
            val colors = intArrayOf(
                ThemeColors.getThemeColor(appContext), ContextCompat.getColor(Utils.getApp(),R.color.gray)
            )
            val states = arrayOf(intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked), intArrayOf())
            itemIconTintList = ColorStateList(states, colors)
            itemTextColor = ThemeColors.getThemeColorStateList(appContext)

            try {
                setLargeTextSize(12f)
                setSmallTextSize(12f)
            } catch (e: Exception) {
            }

            // Each tab id maps to a fixed pager index without animation; returning true marks the
            // tapped item selected. Only the first tab also re-requests system settings.
            setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.navigation_pc -> {
                        mDatabind.viewPager.setCurrentItem(0, false)
                        sysSettingViewModel.requestSysSetting(false)
                    }
                    R.id.navigation_phone -> {
                        mDatabind.viewPager.setCurrentItem(1, false)
                    }
                    R.id.navigation_web -> {
                        mDatabind.viewPager.setCurrentItem(2, false)
                    }
                    R.id.navigation_me -> {
                        mDatabind.viewPager.setCurrentItem(3, false)
                    }
                }
                true
            }
            val itemIds = intArrayOf(
                R.id.navigation_pc, R.id.navigation_phone, R.id.navigation_web, R.id.navigation_me
            )
            // Sets the shared long-click listener on the view with each matching id inside the
            // bar's first child; this runs before any item is removed, so it relies on all four
            // items being present in this order.
            for (i in 0..3) {
                (getChildAt(0) as ViewGroup)
                    .getChildAt(i)
                    .findViewById<View>(itemIds[i])
                    .setOnLongClickListener(LongClickListener)
            }
            setCurrentItem(childCount - 1)
            // Removing the web item leaves pager indexes as they are because the listener maps by
            // id, not position; selection is then reset to the first item.
            if (AppStore.isSpecialUser()) {
                mDatabind.bottomNavigation.menu.removeItem(R.id.navigation_web)
                mDatabind.bottomNavigation.setCurrentItem(0)
            }
        }
        if (AppConfig.hasWebFeature()) {
            mDatabind.bottomNavigation.menu.removeItem(R.id.navigation_web)
            mDatabind.bottomNavigation.setCurrentItem(0)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_main

    override fun onResume() {
        super.onResume()
        // The result of this request reaches SysSettingSaver through the sysSetting observer.
        sysSettingViewModel.requestSysSetting(false)
    }
}
