// Stand-in for the Cognito user pool's user: log in, details, codes and sign-out, backed by standin.UserPool.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

import java.util.Map;

import standin.UserPool;

public class CognitoUser {
    private final String userId;

    CognitoUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Calls back at once on the calling thread, as do the other methods here, whereas the SDK's
     * InBackground methods work on another thread and call back on the main thread.
     */
    public void getSessionInBackground(AuthenticationHandler callback) {
        String idToken = UserPool.session(userId);
        if (idToken != null) {
            callback.onSuccess(new CognitoUserSession(new CognitoIdToken(idToken)), null);
        } else {
            callback.getAuthenticationDetails(new AuthenticationContinuation(userId, callback), userId);
        }
    }

    public void getDetailsInBackground(GetDetailsHandler callback) {
        CognitoUserAttributes attributes = new CognitoUserAttributes();
        try {
            for (Map.Entry<String, String> attribute : UserPool.details(userId).entrySet()) {
                attributes.addAttribute(attribute.getKey(), attribute.getValue());
            }
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(new CognitoUserDetails(attributes));
    }

    public void confirmSignUpInBackground(String confirmationCode, boolean forcedAliasCreation, GenericHandler callback) {
        try {
            UserPool.confirm(userId, confirmationCode);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }

    public void forgotPasswordInBackground(ForgotPasswordHandler callback) {
        try {
            UserPool.forgotPassword(userId);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.getResetCode(new ForgotPasswordContinuation(userId, callback));
    }

    public void resendConfirmationCodeInBackground(VerificationHandler callback) {
        String destination;
        try {
            destination = UserPool.resendCode(userId);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        // The medium is always EMAIL, whereas the SDK reports the medium the user pool used.
        callback.onSuccess(new CognitoUserCodeDeliveryDetails(destination, "EMAIL"));
    }

    public void signOut() {
        UserPool.signOut(userId);
    }
}
