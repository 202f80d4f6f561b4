// Stand-in for the cloud-account part of the app's backend: verification codes, registration, the signed-in user, its PIN and its log.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One app instance talks to this backend, so the session is the account that last registered or
 * verified its code. A code is sent (kept here, read by a test through {@link #lastCode}) for an
 * e-mail address or phone number; verifying it gives a token that registration takes as proof.
 */
public class CloudAccounts {

    /** A failed call: the HTTP status, the error code and the message the backend answers with. */
    public static class Failure extends Exception {
        public final int status;
        public final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static class Account {
        String email;
        String mobile;
        String passwordHash;
        String accessToken;
        String nickname;
        boolean googleAuth;
        String pinHash;
        final List<JsonObject> log = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> verified = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private Account session;

    /** The code last sent to the e-mail address or phone number, or null. */
    public synchronized String lastCode(String emailOrPhone) {
        return codes.get(emailOrPhone);
    }

    synchronized String sendCode(String emailOrPhone) throws Failure {
        if (emailOrPhone == null || emailOrPhone.isEmpty()) {
            throw new Failure(400, "1001", "no e-mail address or phone number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(emailOrPhone, code);
        JsonObject result = new JsonObject();
        result.addProperty("target", emailOrPhone);
        return result.toString();
    }

    /** Checks the code sent to one of the values and answers the token that proves it. */
    synchronized String verifyCode(List<String> values) throws Failure {
        for (String target : values) {
            String code = codes.get(target);
            if (code != null && values.contains(code)) {
                codes.remove(target);
                String token = hash(target + ":" + code + ":" + random.nextLong());
                verified.put(token, target);
                Account account = accounts.get(target);
                if (account != null) {
                    session = account;
                    log(account, "login");
                }
                return token;
            }
        }
        throw new Failure(400, "1002", "wrong or expired verification code");
    }

    /** register(account, password, client info, version, verify token). */
    synchronized String register(List<String> values) throws Failure {
        String target = values.isEmpty() ? null : values.get(0);
        String token = null;
        for (String value : values) {
            if (verified.containsKey(value)) {
                token = value;
            }
        }
        if (token == null || !verified.get(token).equals(target)) {
            throw new Failure(400, "1003", "the account is not verified");
        }
        verified.remove(token);
        Account account = accounts.get(target);
        if (account == null) {
            account = new Account();
            if (target.contains("@")) {
                account.email = target;
            } else {
                account.mobile = target;
            }
            account.nickname = target.contains("@") ? target.substring(0, target.indexOf('@')) : target;
            accounts.put(target, account);
        }
        account.passwordHash = values.size() > 1 ? hash(values.get(1)) : null;
        account.accessToken = hash(target + ":" + random.nextLong());
        session = account;
        log(account, "register");
        return user(account).toString();
    }

    synchronized String userInfo() throws Failure {
        return user(signedIn()).toString();
    }

    /** modifyEmail(email, code, order number). */
    synchronized String modifyEmail(List<String> values) throws Failure {
        Account account = signedIn();
        String email = values.isEmpty() ? null : values.get(0);
        String code = codes.get(email);
        if (code == null || !values.contains(code)) {
            throw new Failure(400, "1002", "wrong or expired verification code");
        }
        codes.remove(email);
        accounts.remove(account.email);
        account.email = email;
        accounts.put(email, account);
        log(account, "modifyEmail");
        return "{}";
    }

    synchronized String unbindGoogleAuth() throws Failure {
        Account account = signedIn();
        account.googleAuth = false;
        log(account, "unbindGoogleAuth");
        return "{}";
    }

    synchronized String setLoginState(String state) throws Failure {
        Account account = signedIn();
        log(account, "loginState " + state);
        return "{}";
    }

    synchronized String logHistory() throws Failure {
        JsonArray log = new JsonArray();
        List<JsonObject> entries = signedIn().log;
        for (int i = entries.size() - 1; i >= 0; i--) {
            log.add(entries.get(i));
        }
        return log.toString();
    }

    /** getPinStatus: whether the signed-in account has a PIN, or error code 8005 without a session. */
    synchronized String pinStatus() {
        JsonObject data = new JsonObject();
        if (session == null) {
            data.addProperty("errCode", 8005);
            return reply(false, "not signed in", data);
        }
        data.addProperty("pin", session.pinHash != null);
        return reply(true, null, data);
    }

    /** setPin(pin, confirmation): the confirmation, when sent, must equal the PIN. */
    synchronized String setPin(String pin, String confirmation) throws Failure {
        Account account = signedIn();
        if (pin == null || pin.isEmpty() || (confirmation != null && !confirmation.equals(pin))) {
            return reply(false, "the PINs do not match", new JsonObject());
        }
        account.pinHash = hash(pin);
        log(account, "setPin");
        return reply(true, null, new JsonObject());
    }

    synchronized String checkPin(String pin) throws Failure {
        Account account = signedIn();
        boolean right = pin != null && account.pinHash != null && account.pinHash.equals(hash(pin));
        return reply(right, right ? null : "wrong PIN", new JsonObject());
    }

    /** changePin(face image, new PIN): a face image stands for the identity check that replaces the old PIN. */
    synchronized String changePin(String faceImage, String pin) throws Failure {
        Account account = signedIn();
        if (faceImage == null || faceImage.isEmpty() || pin == null || pin.isEmpty()) {
            throw new Failure(400, "1004", "no face image or PIN");
        }
        account.pinHash = hash(pin);
        log(account, "changePin");
        return "{}";
    }

    private static String reply(boolean success, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        if (message != null) {
            reply.addProperty("message", message);
        }
        reply.add("data", data);
        return reply.toString();
    }

    private Account signedIn() throws Failure {
        if (session == null) {
            throw new Failure(401, "8005", "not signed in");
        }
        return session;
    }

    private static void log(Account account, String type) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("time", System.currentTimeMillis());
        account.log.add(entry);
    }

    private static JsonObject user(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("email", account.email);
        data.addProperty("mobile", account.mobile);
        data.addProperty("nickname", account.nickname);
        data.addProperty("headImg", "");
        data.addProperty("isKyc", 0);
        data.addProperty("googleAuthStatus", account.googleAuth);
        JsonObject user = new JsonObject();
        user.addProperty("accessToken", account.accessToken);
        user.add("userData", data);
        return user;
    }

    private static String hash(String text) {
        try {
            return EosNode.hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
