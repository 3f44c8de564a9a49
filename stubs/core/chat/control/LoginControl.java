// Stand-in for the host app's sign-in: the seller's uid and token come from the system properties
// login.uid and login.token, and are null when unset.
package core.chat.control;

public class LoginControl {

    public static String getUserId() {
        return System.getProperty("login.uid");
    }

    public static String getToken() {
        return System.getProperty("login.token");
    }
}
