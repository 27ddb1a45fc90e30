// Stand-in for the Cognito user pool's remembered device (never issued by the stand-in).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
}
