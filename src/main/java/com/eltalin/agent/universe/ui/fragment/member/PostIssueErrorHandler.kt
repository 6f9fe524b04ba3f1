/*
 * Reports a failed issue post by showing its error code and message, prefixed with postIssue, on
 * the given fragment.
 */
package com.eltalin.agent.universe.ui.fragment.member

import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

class PostIssueErrorHandler(private val fragment: PostIssueFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.showMessage("postIssue:${it.errCode}-${it.errorMsg}")
    }
}
