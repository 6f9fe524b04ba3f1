/*
 * Routes LiveData updates for BuyFragment to one of three reactions, chosen by kind: kind 0 takes
 * a user-info update, kind 1 takes a system-settings result, and any other value takes a paid-user
 * result. The settings and paid-user results go through parseState, which calls handler objects
 * built with the fragment. Kind 0 works on the fragment's view model and adapter directly. The
 * paid-user branch shares the fragment's isReady flag with the code that sets it.
 */
package app.dialog2

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.ui.fragment.BuyFragment
import com.eltalin.agent.universe.ui.fragment.BuySysSettingSuccessHandler
import com.eltalin.agent.universe.ui.fragment.BuySysSettingErrorHandler
import com.eltalin.agent.universe.ui.fragment.BuyPayUserSuccessHandler
import com.eltalin.agent.universe.ui.fragment.BuyPayUserErrorHandler

/**
 * Observers registered by [BuyFragment]; [kind] selects which one runs.
 */
class BuyFragmentObserver(val fragment: BuyFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val userInfoModel = value as UserInfoModel?
                val type = userInfoModel?.user?.type ?: return
                fragment.mViewModel.buyState.set(type)
                fragment.mAdapter.run {
                    // Selections are cleared and redrawn before the list is replaced with null, so
                    // no earlier choice carries over to the new user type.
                    selectedItems.clear()
                    notifyDataSetChanged()
                }
                fragment.mAdapter.setList(null)
            }
            1 -> {
                val state = value as ResultState<SysSettingModel>
                fragment.parseState(
                    state,
                    BuySysSettingSuccessHandler(fragment),
                    BuySysSettingErrorHandler(fragment)
                )
            }
            else -> {
                val state = value as ResultState<User>
                // The first result after registration is skipped
                if (fragment.isReady) {
                    // Clearing the flag here sends every later result to the handlers until
                    // something sets isReady again.
                    fragment.isReady = false
                } else {
                    fragment.parseState(
                        state,
                        BuyPayUserSuccessHandler(fragment),
                        BuyPayUserErrorHandler(fragment)
                    )
                }
            }
        }
    }
}
