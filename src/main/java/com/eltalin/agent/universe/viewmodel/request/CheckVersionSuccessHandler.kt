package com.eltalin.agent.universe.viewmodel.request

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.eltalin.agent.universe.data.model.bean.AppCheckVersionModel

/**
 * Turns a raw JSON string callback into a typed AppCheckVersionModel callback.
 */
class CheckVersionSuccessHandler(private val success: (AppCheckVersionModel) -> Unit) :
    (String) -> Unit {
    override fun invoke(json: String) {
        val gsonMap = GsonUtils.GSON_MAP
        // Prefer the delegate Gson, else the cached default one, creating it on first use
        val gson = gsonMap["delegateGson"] ?: gsonMap["defaultGson"] ?: GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .create()
            .also { gsonMap["defaultGson"] = it }
        // If the JSON is malformed, fromJson throws here and success is never called.
        success(gson.fromJson(json, AppCheckVersionModel::class.java))
    }
}
