/*
 * Callback type with one PrivateKeyModel parameter and no result, matching what
 * getPrivateKeyRequest returns.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel

typealias PrivateKeySuccessHandler = (data : PrivateKeyModel) -> Unit
