package com.eltalin.agent.universe.ui.fragment.member

import com.eltalin.agent.universe.data.model.bean.User

/**
 * Copies the user's referral stats into mViewModel's fields for the layout to show.
 */
class ReferFriendsUserHandler(private val fragment: ReferFriendsFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        // Referral stats fall back to zero / empty when the user has no referral info
        fragment.mViewModel.friendCount.set(user.refer?.referredCount ?: 0)
        fragment.mViewModel.totalReward.set(user.refer?.earnedDays ?: 0.0)
        fragment.mViewModel.pendingReward.set(user.refer?.daysPerRefer ?: 0.0)
        fragment.mViewModel.referUrl.set(user.refer?.referPath.orEmpty())
    }
}
