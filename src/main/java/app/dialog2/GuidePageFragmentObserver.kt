/*
 * Connects four LiveData streams to GuidePageFragment. Each stream carries a request state, which
 * parseState splits between a success handler and an error handler built with the fragment. Kind 0
 * carries a paid-user result, 1 carries system settings, 2 carries a user update, and any other
 * value carries user info. New handler objects are built on every change, so nothing kept inside a
 * handler lasts from one update to the next.
 */
package app.dialog2

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.ui.fragment.GuidePageFragment
import com.eltalin.agent.universe.ui.fragment.PayUserSuccessHandler
import com.eltalin.agent.universe.ui.fragment.PayUserErrorHandler
import com.eltalin.agent.universe.ui.fragment.SysSettingSuccessHandler
import com.eltalin.agent.universe.ui.fragment.SysSettingErrorHandler
import com.eltalin.agent.universe.ui.fragment.UpdateUserSuccessHandler
import com.eltalin.agent.universe.ui.fragment.UpdateUserErrorHandler
import com.eltalin.agent.universe.ui.fragment.UserInfoSuccessHandler
import com.eltalin.agent.universe.ui.fragment.UserInfoErrorHandler

/**
 * Observers registered by [GuidePageFragment]; [kind] selects which one runs.
 */
class GuidePageFragmentObserver(val fragment: GuidePageFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 2 both carry ResultState<User>. Only kind decides whether the
                // pay-user or the update-user handlers run, so swapping the kind values at
                // registration swaps the behaviour.
                val state = value as ResultState<User>
                fragment.parseState(
                    state,
                    PayUserSuccessHandler(fragment),
                    PayUserErrorHandler(fragment)
                )
            }
            1 -> {
                val state = value as ResultState<SysSettingModel>
                fragment.parseState(
                    state,
                    SysSettingSuccessHandler(fragment),
                    SysSettingErrorHandler(fragment)
                )
            }
            2 -> {
                val state = value as ResultState<User>
                fragment.parseState(
                    state,
                    UpdateUserSuccessHandler(fragment),
                    UpdateUserErrorHandler(fragment)
                )
            }
            else -> {
                // Every kind above 2, and any negative kind, ends up here and is cast to a
                // user-info state.
                val state = value as ResultState<UserInfoModel>
                fragment.parseState(
                    state,
                    UserInfoSuccessHandler(fragment),
                    UserInfoErrorHandler(fragment)
                )
            }
        }
    }
}
