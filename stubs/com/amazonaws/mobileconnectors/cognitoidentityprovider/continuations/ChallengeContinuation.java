// Stand-in for the Cognito user pool's custom challenge step (never raised by the stand-in).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ChallengeContinuation {
}
