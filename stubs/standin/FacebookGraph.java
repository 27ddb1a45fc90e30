// Stand-in for Facebook's token service: issues access tokens for Facebook users and tells which user a token belongs to.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FacebookGraph {
    private static final Map<String, String> users = new HashMap<>();

    private FacebookGraph() {
    }

    public static synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        users.put(token, userId);
        return token;
    }

    /** The Facebook user id behind a token, or null for a token this service never issued. */
    public static synchronized String userIdForToken(String token) {
        return users.get(token);
    }
}
