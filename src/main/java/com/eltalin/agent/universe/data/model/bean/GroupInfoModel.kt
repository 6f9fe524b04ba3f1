package com.eltalin.agent.universe.data.model.bean

/** No field of this answer is read. */
class GroupInfoModel
