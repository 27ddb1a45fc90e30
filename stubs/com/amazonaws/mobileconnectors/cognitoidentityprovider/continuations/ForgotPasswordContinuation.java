// Stand-in for the Cognito user pool's password-reset step that takes the e-mailed code and the new password.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;

import standin.UserPool;

public class ForgotPasswordContinuation {
    private final String userId;
    private final ForgotPasswordHandler callback;
    private String verificationCode;
    private String password;

    public ForgotPasswordContinuation(String userId, ForgotPasswordHandler callback) {
        this.userId = userId;
        this.callback = callback;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Resets on the calling thread, whereas the SDK's continuation from forgotPasswordInBackground
     * works on another thread.
     */
    public void continueTask() {
        try {
            UserPool.resetPassword(userId, verificationCode, password);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }
}
