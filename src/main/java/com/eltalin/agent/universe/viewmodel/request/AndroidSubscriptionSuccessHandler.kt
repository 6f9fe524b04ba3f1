/*
 * Callback type taking the AndroidSubscriptionModel that RqPayViewModel's subscription post hands
 * to its success callback.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.eltalin.agent.universe.data.model.bean.AndroidSubscriptionModel

typealias AndroidSubscriptionSuccessHandler = (data : AndroidSubscriptionModel) -> Unit
