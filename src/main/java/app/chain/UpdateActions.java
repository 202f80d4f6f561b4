/*
 * String keys naming the two update actions, for email and mobile.
 */
package app.chain;

public interface UpdateActions {
    String UPDATE_EMAIL = "updateEmail";
    String UPDATE_MOBILE = "updateMobile";
}
