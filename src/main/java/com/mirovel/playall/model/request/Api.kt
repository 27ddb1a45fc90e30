/*
 * Holds the app's shared AWS setup: a Cognito credentials provider, a Lambda invoker factory built
 * on it, the typed LambdaRequest proxy and a Cognito user pool, each created lazily from the
 * context given to init. The login, Facebook login and logout methods change the logins map on
 * that one provider, so later Lambda calls sign with the matching identity.
 */
package com.mirovel.playall.model.request

import android.content.Context
import com.amazonaws.auth.AWSSessionCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory
import com.amazonaws.regions.Regions
import com.facebook.AccessToken
import io.reactivex.Single
import io.reactivex.functions.Function
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

object Api {
    /**
     * init must run before any lazy property below is first read, or lateinit throws; get() may
     * return null once the context is collected.
     */
    private lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        this.context = WeakReference<Context>(context)
    }

    val credentialsProvider: CognitoCachingCredentialsProvider by lazy {
        CognitoCachingCredentialsProvider(
                context.get(),
                "YOUR_IDENTITY_POOL_ID", // Identity pool ID
                Regions.EU_CENTRAL_1// Region
        )
    }

    internal val lambdaInvokerFactory: LambdaInvokerFactory by lazy {
        LambdaInvokerFactory(
                context.get(),
                Regions.EU_CENTRAL_1,
                credentialsProvider
        )
    }

    val request: LambdaRequest by lazy {
        // Builds a proxy whose methods invoke the named functions, with LambdaBinder converting
        // arguments and results to and from JSON.
        lambdaInvokerFactory.build(LambdaRequest::class.java, LambdaBinder())
    }

    val pool: CognitoUserPool by lazy {
        CognitoUserPool(
                context.get(),
                /*userPoolId = */"YOUR_USER_POOL_ID",
                /*clientId = */"YOUR_CLIENT_ID",
                /*clientSecret = */"YOUR_CLIENT_SECRET",
                Regions.EU_CENTRAL_1
        )
    }

    val cachedPlayerID: String
        get() {
            return credentialsProvider.cachedIdentityId
        }

    /**
     * Clears cached credentials, adds the session's ID token to the logins map, then refreshes so
     * the identity switches to this user.
     */
    fun login(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
        credentialsProvider.clearCredentials()
        credentialsProvider.getLogins()?.put("cognito-idp.eu-central-1.amazonaws.com/YOUR_USER_POOL_ID", userSession?.getIdToken()?.getJWTToken())
        credentialsProvider.refresh()
    }

    fun logout() {
        credentialsProvider.clearCredentials()
        credentialsProvider.clear()
    }

    /**
     * Replaces the whole logins map with only the Facebook token before refreshing.
     */
    fun facebookLogin(accessToken: AccessToken) {
        val graphParam = HashMap<String, String>()
        graphParam["graph.facebook.com"] = accessToken.token

        credentialsProvider.setLogins(graphParam)
        credentialsProvider.refresh()
    }

    /**
     * getCredentials runs on subscription; the map then emits the identity ID the provider has
     * cached.
     */
    fun guestRegister(): Single<String> {
        return Single
                .fromCallable(Callable { credentialsProvider.getCredentials() })
                .map(Function<AWSSessionCredentials, String> { credentialsProvider.cachedIdentityId })
    }
}
