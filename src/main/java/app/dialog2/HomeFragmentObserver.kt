/*
 * Drives HomeFragment from LiveData streams selected by kind. They carry speed-test results, a
 * trigger that may request a private key, the key request state, user-info updates, system
 * settings, the chosen location, a key for starting the tunnel, and a number for the countdown
 * view. Any other kind turns the switch off and writes a fixed highlighted message. Work that must
 * not block the observer is either launched on the activity's lifecycleScope or posted with
 * runOnUiThread. The toggle switch in the fragment's binding is read to decide whether to request
 * a key, and it is reset when starting fails.
 */
package app.dialog2

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.app.ext.getCountryFlag
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.app.getAppViewModel
import app.util.AppStore
import app.util.SpanHighlighter
import com.eltalin.agent.universe.app.util.SpanUtil
import com.eltalin.agent.universe.data.model.bean.LocationModel
import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.data.model.localbean.TestSpeedResult
import com.eltalin.agent.universe.ui.fragment.HomeFragment
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.eltalin.agent.universe.ui.fragment.SpeedTestResultHandler
import com.eltalin.agent.universe.ui.fragment.PrivateKeyRequestAction
import com.eltalin.agent.universe.ui.fragment.HomePrivateKeySuccessHandler
import com.eltalin.agent.universe.ui.fragment.HomePrivateKeyErrorHandler
import com.eltalin.agent.universe.ui.fragment.HomeSysSettingSuccessHandler
import com.eltalin.agent.universe.ui.fragment.TunnelStartAction
import com.eltalin.agent.universe.ui.fragment.SysSettingError
import com.eltalin.agent.universe.vpn.testSpeed.TestSpeedUtils
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Observers registered by [HomeFragment]; [kind] selects which one runs.
 */
class HomeFragmentObserver(val fragment: HomeFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The result may be null and is passed unchanged to SpeedTestResultHandler. If the
                // fragment has no activity, the safe call skips the handler entirely.
                val testSpeedResult = value as TestSpeedResult?
                fragment.activity?.runOnUiThread(
                    SpeedTestResultHandler(testSpeedResult, fragment)
                )
            }
            1 -> {
                // The incoming value is ignored, and a key request is launched only while the
                // toggle switch is on.
                if (fragment.mDatabind.toggleSwitch.isChecked) {
                    val activity = fragment.requireActivity()
                    activity.lifecycleScope.launch(block = PrivateKeyRequestAction)
                }
            }
            2 -> {
                val state = value as ResultState<PrivateKeyModel>
                fragment.parseState(
                    state,
                    HomePrivateKeySuccessHandler,
                    HomePrivateKeyErrorHandler
                )
            }
            3 -> {
                val userInfoModel = value as UserInfoModel
                AppStore.saveUser(userInfoModel)
                fragment.mViewModel.userStatus.set(userInfoModel.user?.type)
                fragment.mViewModel.userStatus.notifyChange()
                "user type change".logd()
                // Sorting runs only when no speed test has started. The first three locations are
                // kept out of it, since only subList(3, size) is passed in. With six locations,
                // indices 3 to 5 are passed; with three or fewer, nothing is sorted.
                if (!TestSpeedUtils.manager.isStarted) {
                    val locations = getAppViewModel().speedTestLiveData.value?.locations
                    if (locations != null && locations.size > 3) {
                        TestSpeedUtils.sortLocationModelList(locations.subList(3, locations.size))
                    }
                }
                // stopVpn runs whenever AppStore reports inactive after this update, whatever the
                // switch shows.
                if (!AppStore.isActive()) {
                    fragment.stopVpn()
                }
            }
            4 -> {
                val state = value as ResultState<SysSettingModel>
                fragment.parseState(
                    state,
                    HomeSysSettingSuccessHandler(fragment),
                    SysSettingError
                )
            }
            5 -> {
                val locationModel = value as LocationModel
                val logoUrl = fragment.getCountryFlag(locationModel.flag)

                // 加载国家旗帜
                Glide.with(fragment)
                    .load(logoUrl)
                    .into(fragment.mDatabind.ivLocationIcon)
                // A category name that is missing from modeIndices sets selectedMode to -1.
                fragment.selectedMode = fragment.modeIndices[locationModel.categoryName] ?: -1
                // The Chinese names are used only
                // for region CN with a non-empty categoryNameCn.
                val country: String = Locale.getDefault().country
                if (("CN" == country) && !locationModel.categoryNameCn.isNullOrEmpty()) {
                    // Example: categoryNameCn A with locationNameCn B shows "A-B", and an empty
                    // locationNameCn shows just "A". The else branch builds the same format from
                    // the non-Chinese fields.
                    if (locationModel.locationNameCn.isEmpty()) {
                        fragment.mDatabind.statusText.text = locationModel.categoryNameCn
                    } else {
                        fragment.mDatabind.statusText.text = "${locationModel.categoryNameCn}-${locationModel.locationNameCn}"
                    }
                } else {
                    if (locationModel.locationName.isEmpty()) {
                        fragment.mDatabind.statusText.text = locationModel.categoryName
                    } else {
                        fragment.mDatabind.statusText.text = "${locationModel.categoryName}-${locationModel.locationName}"
                    }
                }
            }
            6 -> {
                val privateKeyModel = value as PrivateKeyModel?
                try {
                    // requireActivity throws when the fragment has no activity. The catch then
                    // sets the switch back off with setCheckedInternal and shows a message.
                    val activity = fragment.requireActivity()
                    activity.lifecycleScope.launch(
                        block = TunnelStartAction(fragment, privateKeyModel)
                    )
                } catch (e: Exception) {
                    fragment.mDatabind.toggleSwitch.setCheckedInternal(false)
                    fragment.showMessage(fragment.getString(2131820978))
                }
            }
            7 -> {
                val num = value as String
                // num fills the format placeholder, and the same text is then highlighted at its
                // FIRST occurrence in the formatted string.
                val str = String.format(fragment.getString(2131820593), num)
                SpanHighlighter().run {
                    text!!.append(str)
                    highlight(num, fragment.resources.getColor(2131099929), false, SpanUtil.Which.FIRST)
                    applyTo(fragment.mDatabind.tvCountdown)
                }
            }
            else -> {
                // The switch is cleared before the message is built. The same string supplies the
                // format argument and the highlighted text, so the highlight falls on its first
                // occurrence in the result.
                fragment.mDatabind.toggleSwitch.isChecked = false
                val str = String.format(fragment.getString(2131820592), fragment.getString(2131820863))
                SpanHighlighter().run {
                    text!!.append(str)
                    val expired = fragment.getString(2131820863)
                    highlight(expired, fragment.resources.getColor(2131099929), false, SpanUtil.Which.FIRST)
                    applyTo(fragment.mDatabind.tvCountdown)
                }
            }
        }
    }
}
