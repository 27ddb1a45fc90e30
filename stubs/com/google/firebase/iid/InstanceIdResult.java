// Stand-in for Firebase instance id: the result holding the token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
