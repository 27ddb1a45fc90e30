// Stand-in for the Cognito user pool's MFA step (never raised by the stand-in).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class MultiFactorAuthenticationContinuation {
}
