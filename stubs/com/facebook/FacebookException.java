// Stand-in for the Facebook SDK: an error of a login or share.
package com.facebook;

public class FacebookException extends RuntimeException {
}
