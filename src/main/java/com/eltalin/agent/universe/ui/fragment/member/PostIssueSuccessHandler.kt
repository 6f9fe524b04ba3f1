/*
 * Leaves the feedback screen once an issue post succeeds; the returned result itself is not read.
 */
package com.eltalin.agent.universe.ui.fragment.member

import com.eltalin.agent.universe.data.model.bean.SingleResultModel

class PostIssueSuccessHandler(private val fragment: PostIssueFragment) : (SingleResultModel) -> Unit {
    override fun invoke(it: SingleResultModel) {
        fragment.navigateUp2()
    }
}
