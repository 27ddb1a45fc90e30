/*
 * Wraps each LambdaRequest call in an RxJava Single, so the blocking request runs only when
 * something subscribes, on whatever scheduler the caller picks. Any exception the request throws
 * reaches the subscriber as an error. One shared instance built over Api.request is reached
 * through get(). The companion also reads a mute flag from the app's shared preferences.
 */
package com.mirovel.playall.model.game

import android.content.Context
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.request.LambdaRequest
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.Single

class GameRepo(val request: LambdaRequest) {
    fun getLeaderBoards(
        focusUser: Boolean,
        sortType: SortType
    ): Single<LeaderBoardsItemList> {
        return Single.fromCallable {
            request.getLeaderBoards(LeaderBoardsRequest(focusUser, sortType.sortTypeInt))
        }
    }

    fun getLeaderBoardsForGroup(group: String): Single<LeaderBoardsItemList> {
        return Single.fromCallable {
            // Group boards always focus on the user and pass no sort type, only the group name.
            request.getLeaderBoards(LeaderBoardsRequest(true, null, group))
        }
    }

    fun getPreviousGames(): Single<PreviousGameList> {
        return Single.fromCallable {
            request.getPreviousGames()
        }
    }

    fun startGame(): Single<GameStartResponse> {
        return Single.fromCallable {
            request.startGame()
        }
    }

    fun finishGame(finishGameRequest: FinishGameRequest): Single<GameEndResponse> {
        return Single.fromCallable {
            this.request.finishGame(finishGameRequest)
        }
    }

    fun getQuestionsByCategory(questionByCategoryRequest: QuestionByCategoryRequest): Single<List<LinkedTreeMap<String, Any>>> {
        return Single.fromCallable {
            this.request.getQuestionByCategory(questionByCategoryRequest)
        }
    }

    fun getVideoAds(): Single<VideoAdsResponse> {
        return Single.fromCallable {
            this.request.getVideoAds()
        }
    }

    companion object {
        private var instance: GameRepo? = null
        private const val TAG = "GameRepo"

        /**
         * Builds the shared instance from Api.request on first use, then calls itself once more to
         * return it.
         */
        fun get(): GameRepo = if (instance != null) {
            instance!!
        } else {
            instance = GameRepo(Api.request)
            get()
        }


        /**
         * Defaults to not muted when the key has never been stored.
         */
        fun isMute(context: Context): Boolean {
            return context.getSharedPreferences("PlayAll", Context.MODE_PRIVATE)
                .getBoolean("IS_MUTE", false)
        }
    }
}
