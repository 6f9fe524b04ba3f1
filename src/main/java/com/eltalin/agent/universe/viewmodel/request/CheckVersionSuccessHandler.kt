/*
 * Parses a JSON response string into an AppCheckVersionModel with the shared Gson and passes it to
 * the callback; malformed JSON throws before the callback runs.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.blankj.utilcode.util.GsonUtils
import com.eltalin.agent.universe.data.model.bean.AppCheckVersionModel

class CheckVersionSuccessHandler(private val success: (AppCheckVersionModel) -> Unit) :
    (String) -> Unit {
    override fun invoke(json: String) {
        val gson = GsonUtils.getGson()
        success(gson.fromJson(json, AppCheckVersionModel::class.java))
    }
}
