// Stand-in for the Cognito identity pool client: guest and login-linked identity ids, kept in memory for the run.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.regions.Regions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.FacebookGraph;
import standin.UserPool;

public class CognitoCachingCredentialsProvider {
    private static final Object LOCK = new Object();
    private static final Map<String, String> linkedIdentities = new HashMap<>();
    private static String identityId;
    private final Map<String, String> logins = new HashMap<>();
    private AWSSessionCredentials credentials;

    /**
     * Ignores all three arguments, which the SDK uses to reach the identity pool.
     */
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }

    public String getCachedIdentityId() {
        synchronized (LOCK) {
            return identityId;
        }
    }

    public AWSSessionCredentials getCredentials() {
        synchronized (LOCK) {
            if (credentials == null) refresh();
            return credentials;
        }
    }

    /**
     * Checks the login tokens against standin.UserPool and standin.FacebookGraph in memory instead
     * of asking Cognito; unknown tokens or providers give NotAuthorizedException.
     */
    public void refresh() {
        synchronized (LOCK) {
            String linkedUser = null;
            for (Map.Entry<String, String> login : logins.entrySet()) {
                String user = login.getKey().equals("graph.facebook.com") ? FacebookGraph.userIdForToken(login.getValue())
                        : login.getKey().startsWith("cognito-idp.") ? UserPool.userForIdToken(login.getValue()) : null;
                if (user == null) {
                    AmazonServiceException e = new AmazonServiceException("Invalid login token.");
                    e.setErrorCode("NotAuthorizedException");
                    throw e;
                }
                linkedUser = login.getKey() + "/" + user;
            }
            if (linkedUser != null) {
                identityId = linkedIdentities.computeIfAbsent(linkedUser, k -> newIdentityId());
            } else if (identityId == null) {
                identityId = newIdentityId();
            }
            // These credentials hold no keys, unlike the SDK's.
            credentials = new AWSSessionCredentials() {
            };
        }
    }

    public void clearCredentials() {
        synchronized (LOCK) {
            credentials = null;
        }
    }

    public void clear() {
        synchronized (LOCK) {
            credentials = null;
            identityId = null;
            logins.clear();
        }
    }

    public Map<String, String> getLogins() {
        return logins;
    }

    public void setLogins(Map<String, String> logins) {
        synchronized (LOCK) {
            this.logins.clear();
            this.logins.putAll(logins);
        }
    }

    /** Stand-in's own, for the game server: whether the identity came from a login (user pool or Facebook), not a guest device. */
    public static boolean isLinkedToLogin(String identityId) {
        synchronized (LOCK) {
            return linkedIdentities.containsValue(identityId);
        }
    }

    private static String newIdentityId() {
        return "eu-central-1:" + UUID.randomUUID();
    }
}
