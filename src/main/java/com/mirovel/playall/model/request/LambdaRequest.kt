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
import com.google.gson.internal.f

/**
 * Proxy obtained through Api.request, with LambdaBinder handling payloads. Each method returns its
 * result directly, so a call blocks its caller until the invocation completes. Keep these off the
 * main thread.
 */
interface LambdaRequest {

    /**
     * Function name strings must match the deployed functions exactly. Renaming a method is
     * harmless, but editing a string changes which function is called.
     */
    @LambdaFunction(a = "AkGame-CreateUser")
    fun createPlayer(createPlayerRequest: CreatePlayerRequest): Player

    @LambdaFunction(a = "AkGame-User")
    fun getPlayer(): Player

    @LambdaFunction(a = "AkGame-Configuration")
    fun getConfiguration(): Configuration

    @LambdaFunction(a = "AkGame-UpdateToken")
    fun refreshFirebaseToken(refreshTokenRequest: RefreshTokenRequest): RefreshResult

    @LambdaFunction(a = "AkGame-GameStart")
    fun startGame(): GameStartResponse

    @LambdaFunction(a = "AkGame-GameEnd")
    fun finishGame(request: FinishGameRequest): GameEndResponse

    @LambdaFunction(a = "AkGame-VideoAds")
    fun getVideoAds(): VideoAdsResponse

    @LambdaFunction(a = "AkGame-PreviousGames")
    fun getPreviousGames(): PreviousGameList

    @LambdaFunction(a = "AkGame-Leaderboard")
    fun getLeaderBoards(request: LeaderBoardsRequest): LeaderBoardsItemList

    /**
     * The binder receives only the raw List class, so element contents come from Gson's defaults
     * for untyped JSON rather than from the declared type argument. Casting elements assumes that
     * shape.
     */
    @LambdaFunction(a = "AkGame-Question")
    fun getQuestionByCategory(request: QuestionByCategoryRequest): List<f<String, Any>>

    @LambdaFunction(a = "AkGame-EmailVerification")
    fun emailVerification(request: EmailVerificationRequest): EmailVerificationResponse

    @LambdaFunction(a = "AkGame-MagicLinkControl")
    fun emailCodeControl(request: EmailCodeControlRequest): EmailCodeControlResponse

    @LambdaFunction(a = "AkGame-EarnMoney")
    fun earnMoney(request: EarnMoneyRequest): EarnMoneyResponse

    @LambdaFunction(a = "AkGame-EarnMoneyStatus")
    fun earnMoneyStatus(): EarnMoneyStatusResponse

    @LambdaFunction(a = "AkGame-GetGroupStatus")
    fun getGroupStatus(): GroupStatusResponse

    @LambdaFunction(a = "AkGame-UpdateGroup")
    fun updateGroup(request: UpdateGroupRequest): UpdateGroupResponse
}
