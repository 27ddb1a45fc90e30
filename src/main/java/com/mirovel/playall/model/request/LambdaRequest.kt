/*
 * Declares the remote backend operations as an interface, and each method's annotation binds it to
 * a Lambda function of that name. The proxy from Api.request implements it, serializing the
 * argument through LambdaBinder and decoding the reply into the return type with Gson. The proxy
 * signs each call with whatever identity the shared credentials provider currently holds. Calls
 * run synchronously, so they belong off the main thread.
 */
package com.mirovel.playall.model.request

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction
import com.mirovel.playall.firebase.RefreshResult
import com.mirovel.playall.firebase.RefreshTokenRequest
import com.mirovel.playall.model.campaign.GroupStatusResponse
import com.mirovel.playall.model.campaign.UpdateGroupRequest
import com.mirovel.playall.model.campaign.UpdateGroupResponse
import com.mirovel.playall.model.configuration.Configuration
import com.mirovel.playall.model.game.EarnMoneyRequest
import com.mirovel.playall.model.game.EarnMoneyResponse
import com.mirovel.playall.model.game.EarnMoneyStatusResponse
import com.mirovel.playall.model.game.EmailCodeControlRequest
import com.mirovel.playall.model.game.EmailCodeControlResponse
import com.mirovel.playall.model.game.EmailVerificationRequest
import com.mirovel.playall.model.game.EmailVerificationResponse
import com.mirovel.playall.model.game.FinishGameRequest
import com.mirovel.playall.model.game.GameEndResponse
import com.mirovel.playall.model.game.GameStartResponse
import com.mirovel.playall.model.game.LeaderBoardsItemList
import com.mirovel.playall.model.game.LeaderBoardsRequest
import com.mirovel.playall.model.game.PreviousGameList
import com.mirovel.playall.model.game.QuestionByCategoryRequest
import com.mirovel.playall.model.game.VideoAdsResponse
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.Player
import com.google.gson.internal.LinkedTreeMap

interface LambdaRequest {

    /**
     * The functionName string must match the deployed function exactly; renaming the Kotlin method
     * does not change which function is called.
     */
    @LambdaFunction(functionName = "AkGame-CreateUser")
    fun createPlayer(createPlayerRequest: CreatePlayerRequest): Player

    @LambdaFunction(functionName = "AkGame-User")
    fun getPlayer(): Player

    @LambdaFunction(functionName = "AkGame-Configuration")
    fun getConfiguration(): Configuration

    @LambdaFunction(functionName = "AkGame-UpdateToken")
    fun refreshFirebaseToken(refreshTokenRequest: RefreshTokenRequest): RefreshResult

    @LambdaFunction(functionName = "AkGame-GameStart")
    fun startGame(): GameStartResponse

    /**
     * The reply is decoded by Gson, so GameEndResponse field names must match the JSON keys the
     * function returns.
     */
    @LambdaFunction(functionName = "AkGame-GameEnd")
    fun finishGame(request: FinishGameRequest): GameEndResponse

    @LambdaFunction(functionName = "AkGame-VideoAds")
    fun getVideoAds(): VideoAdsResponse

    @LambdaFunction(functionName = "AkGame-PreviousGames")
    fun getPreviousGames(): PreviousGameList

    @LambdaFunction(functionName = "AkGame-Leaderboard")
    fun getLeaderBoards(request: LeaderBoardsRequest): LeaderBoardsItemList

    /**
     * Returns raw Gson maps rather than a typed class, so callers read each question's fields by
     * key.
     */
    @LambdaFunction(functionName = "AkGame-Question")
    fun getQuestionByCategory(request: QuestionByCategoryRequest): List<LinkedTreeMap<String, Any>>

    @LambdaFunction(functionName = "AkGame-EmailVerification")
    fun emailVerification(request: EmailVerificationRequest): EmailVerificationResponse

    /**
     * The method name and the function name differ here, so search by the annotation string when
     * tracing this call.
     */
    @LambdaFunction(functionName = "AkGame-MagicLinkControl")
    fun emailCodeControl(request: EmailCodeControlRequest): EmailCodeControlResponse

    @LambdaFunction(functionName = "AkGame-EarnMoney")
    fun earnMoney(request: EarnMoneyRequest): EarnMoneyResponse

    @LambdaFunction(functionName = "AkGame-EarnMoneyStatus")
    fun earnMoneyStatus(): EarnMoneyStatusResponse

    @LambdaFunction(functionName = "AkGame-GetGroupStatus")
    fun getGroupStatus(): GroupStatusResponse

    @LambdaFunction(functionName = "AkGame-UpdateGroup")
    fun updateGroup(request: UpdateGroupRequest): UpdateGroupResponse
}
