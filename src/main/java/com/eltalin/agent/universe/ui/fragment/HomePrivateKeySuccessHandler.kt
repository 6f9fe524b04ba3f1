package com.eltalin.agent.universe.ui.fragment

import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel

/**
 * The private key request succeeded (observer kind 2, a PrivateKeySuccessHandler): the key goes on
 * to observer kind 6 unless the VPN was switched off meanwhile.
 */
object HomePrivateKeySuccessHandler : (PrivateKeyModel) -> Unit {
    override fun invoke(model: PrivateKeyModel) {
        if (HomeFragment.tunnelHost != null) {
            getAppViewModel().privateKeyLiveData.value = model
        }
    }
}
