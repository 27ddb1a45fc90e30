// Stand-in for the Cognito user pool's log-in step that takes the user's details and checks them.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

import standin.UserPool;

public class AuthenticationContinuation {
    private final String userId;
    private final AuthenticationHandler callback;
    private AuthenticationDetails details;

    public AuthenticationContinuation(String userId, AuthenticationHandler callback) {
        this.userId = userId;
        this.callback = callback;
    }

    public void setAuthenticationDetails(AuthenticationDetails details) {
        this.details = details;
    }

    /**
     * Ends only in onSuccess or onFailure, whereas the SDK may instead ask for an MFA code or a
     * challenge.
     */
    public void continueTask() {
        String idToken;
        try {
            idToken = UserPool.logIn(details.getUserId() != null ? details.getUserId() : userId, details.getPassword());
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(new CognitoUserSession(new CognitoIdToken(idToken)), null);
    }
}
