// Stand-in for the Cognito user pool service: accounts, e-mailed codes and sessions, in memory for the run.
package standin;

import android.util.Log;

import com.amazonaws.AmazonServiceException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class UserPool {
    /** Log tag of the codes the real services would e-mail. */
    public static final String MAIL_TAG = "StandInMail";
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, String> idTokens = new HashMap<>();
    private static String currentUser;
    private static String currentIdToken;

    private static final class Account {
        String password;
        Map<String, String> attributes;
        boolean confirmed;
        String code;
        String resetCode;
    }

    private UserPool() {
    }

    /** Writes the code to the log with the address it was "sent" to, as "<purpose> code <code> sent to <address>". */
    public static String sendCode(String address, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        Log.i(MAIL_TAG, purpose + " code " + code + " sent to " + address);
        return code;
    }

    public static synchronized String signUp(String userId, String password, Map<String, String> attributes) {
        if (accounts.containsKey(userId)) throw error("UsernameExistsException", "User already exists");
        checkPassword(password);
        Account account = new Account();
        account.password = password;
        account.attributes = new HashMap<>(attributes);
        account.code = sendCode(address(userId, account), "sign-up");
        accounts.put(userId, account);
        return address(userId, account);
    }

    public static synchronized void confirm(String userId, String code) {
        Account account = account(userId);
        if (account.confirmed) throw error("NotAuthorizedException", "User cannot be confirmed. Current status is CONFIRMED");
        // Codes in this stub never expire and stay valid until used or replaced by resendCode,
        // unlike Cognito, whose confirmation and reset codes lapse after a set time.
        if (!account.code.equals(code)) throw error("CodeMismatchException", "Invalid verification code provided, please try again.");
        account.confirmed = true;
        account.code = null;
    }

    public static synchronized String resendCode(String userId) {
        Account account = account(userId);
        account.code = sendCode(address(userId, account), "sign-up");
        return address(userId, account);
    }

    /** The signed-in user's ID token, or null when userId has no session. */
    public static synchronized String session(String userId) {
        return userId != null && userId.equals(currentUser) ? currentIdToken : null;
    }

    public static synchronized String logIn(String userId, String password) {
        Account account = accounts.get(userId);
        if (account == null) throw error("UserNotFoundException", "User does not exist.");
        if (!account.password.equals(password)) throw error("NotAuthorizedException", "Incorrect username or password.");
        if (!account.confirmed) throw error("UserNotConfirmedException", "User is not confirmed.");
        currentUser = userId;
        // The ID token here is a random UUID string rather than a signed JWT as Cognito issues, so
        // it carries no claims and can only be mapped back to its user through userForIdToken.
        currentIdToken = UUID.randomUUID().toString();
        idTokens.put(currentIdToken, userId);
        return currentIdToken;
    }

    public static synchronized String currentUser() {
        return currentUser;
    }

    public static synchronized void signOut(String userId) {
        if (userId != null && userId.equals(currentUser)) {
            currentUser = null;
            currentIdToken = null;
        }
    }

    public static synchronized Map<String, String> details(String userId) {
        if (session(userId) == null) throw error("NotAuthorizedException", "User is not authenticated.");
        return new HashMap<>(accounts.get(userId).attributes);
    }

    public static synchronized void forgotPassword(String userId) {
        Account account = account(userId);
        account.resetCode = sendCode(address(userId, account), "password reset");
    }

    public static synchronized void resetPassword(String userId, String code, String password) {
        Account account = account(userId);
        if (code == null || !code.equals(account.resetCode)) throw error("CodeMismatchException", "Invalid verification code provided, please try again.");
        checkPassword(password);
        account.password = password;
        account.resetCode = null;
    }

    /** The user an ID token of this pool was issued to, or null. */
    public static synchronized String userForIdToken(String idToken) {
        return idTokens.get(idToken);
    }

    private static Account account(String userId) {
        Account account = accounts.get(userId);
        if (account == null) throw error("UserNotFoundException", "Username/client id combination not found.");
        return account;
    }

    private static String address(String userId, Account account) {
        return account.attributes.getOrDefault("email", userId);
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw error("InvalidPasswordException", "Password did not conform with policy: Password not long enough");
        }
    }

    private static AmazonServiceException error(String code, String message) {
        AmazonServiceException e = new AmazonServiceException(message);
        e.setErrorCode(code);
        return e;
    }
}
