/*
 * A result that carries a nullable list of PromoCodeModel, each holding one nullable code.
 */
package com.eltalin.agent.universe.data.model.bean

data class PromoCodeResultModel(val codes: List<PromoCodeModel>? = null)

data class PromoCodeModel(val code: String? = null)
