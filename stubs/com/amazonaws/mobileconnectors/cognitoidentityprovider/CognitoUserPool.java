// Stand-in for the Cognito user pool client: sign-up and the signed-in user, backed by standin.UserPool.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;

import java.util.Map;

import standin.UserPool;

public class CognitoUserPool {
    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
    }

    public CognitoUser getCurrentUser() {
        return new CognitoUser(UserPool.currentUser());
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(userId);
    }

    public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes,
                                   Map<String, String> validationData, SignUpHandler callback) {
        String destination;
        try {
            destination = UserPool.signUp(userId, password, userAttributes.getAttributes());
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        // Always reports the user as unconfirmed, whereas the SDK passes the user pool's answer.
        callback.onSuccess(new CognitoUser(userId), false, new CognitoUserCodeDeliveryDetails(destination, "EMAIL"));
    }
}
