/*
 * Routes each promo-code request state to a handler. Success builds a PromoCodeResultHandler on
 * the dialog and calls it with the result model. Error passes the AppException to
 * PromoCodeErrorHandler.
 */
package app.observer

import androidx.lifecycle.Observer
import app.dialog.LoginOtherDevicesDialog
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.bean.PromoCodeResultModel
import com.eltalin.agent.universe.ui.dialog.PromoCodeErrorHandler
import com.eltalin.agent.universe.ui.dialog.PromoCodeResultHandler

/** Shows the promo code that the login-other-devices dialog asked for, or says that it failed. */
class PromoCodeResultObserver(private val dialog: LoginOtherDevicesDialog) : Observer<ResultState<PromoCodeResultModel>> {

    override fun onChanged(state: ResultState<PromoCodeResultModel>) {
        // Loading is ignored, so nothing shows while the request is running.
        when (state) {
            is ResultState.Success -> PromoCodeResultHandler(dialog)(state.data)
            is ResultState.Error -> PromoCodeErrorHandler(state.error)
            is ResultState.Loading -> {}
        }
    }
}
