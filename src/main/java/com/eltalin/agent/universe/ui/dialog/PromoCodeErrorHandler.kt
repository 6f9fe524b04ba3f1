/*
 * Error callback that needs an AppException argument, ignores what it holds, and shows the
 * get_code_failed string as a short toast.
 */
package com.eltalin.agent.universe.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.R

object PromoCodeErrorHandler : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        it as AppException

        ToastUtils.showShort(R.string.get_code_failed)
    }
}
