// Stand-in for the AWS SDK's session credentials handed out by the identity pool.
package com.amazonaws.auth;

public interface AWSSessionCredentials {
}
