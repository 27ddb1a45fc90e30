/*
 * Body built by CampaignRepo.updateCampaignCode, which Gson writes under the annotated keys.
 */
package com.mirovel.playall.model.campaign

import com.google.gson.annotations.SerializedName

data class UpdateGroupRequest(
    @SerializedName("groupCode")
    val groupCode: String,
    @SerializedName("userId")
    val userId: String
)
