package com.eltalin.agent.universe.data.model.localbean

import androidx.annotation.DrawableRes

/** One page of the guide: its title, description and picture. */
data class GuidePageItem(val title: String, val des: String, @DrawableRes val imgRes: Int)
