// Stand-in for the Intercom client (Intercom SDK not served here): keeps the user's attributes locally, no chat service.
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private final Map<String, Object> user = new HashMap<>();

    public static Intercom client() {
        return CLIENT;
    }

    public synchronized void updateUser(UserAttributes userAttributes) {
        user.putAll(userAttributes.toMap());
    }
}
