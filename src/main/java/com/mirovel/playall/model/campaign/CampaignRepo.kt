/*
 * Exposes the group update and group status calls of the request object as RxJava Singles that run
 * only when subscribed.
 */
package com.mirovel.playall.model.campaign

import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.request.LambdaRequest
import io.reactivex.Single

class CampaignRepo(val request: LambdaRequest) {

    fun updateCampaignCode(campaignCode: String, userId: String) =
        Single.fromCallable { request.updateGroup(UpdateGroupRequest(groupCode = campaignCode, userId = userId)) }

    fun getCampaignStatus() = Single.fromCallable { request.getGroupStatus() }

    companion object {

        private var instance: CampaignRepo? = null

        /**
         * First call builds the instance from Api.request, and later calls return that same
         * instance.
         */
        fun get(): CampaignRepo {
            if (instance == null)
                instance = CampaignRepo(Api.request)
            return instance!!
        }
    }
}
