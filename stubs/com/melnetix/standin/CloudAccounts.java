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
        String googleSecret;
        String faceHash;
        String device;
        int isKyc;
        String name;
        String idCard;
        String passport;
        String pinHash;
        final List<JsonObject> log = new ArrayList<>();
        final Map<String, java.math.BigInteger> balances = new HashMap<>();
        final List<JsonObject> orders = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> verified = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<String, Integer> uploads = new HashMap<>();
    private Account session;
    private final Map<String, JsonObject> cloudTokens = new LinkedHashMap<>();
    private final Map<String, Account> receiveAddresses = new HashMap<>();

    /** Lists a token in the cloud wallet: its id, symbol, decimals, price and the wallet type of its chain. */
    public synchronized void addToken(String tokenID, String symbol, int decimals, String price, int walletType) {
        JsonObject token = new JsonObject();
        token.addProperty("tokenID", tokenID);
        token.addProperty("token", symbol);
        token.addProperty("name", symbol);
        token.addProperty("decimal", String.valueOf(decimals));
        token.addProperty("price", price);
        token.addProperty("verifyThreshold", "0");
        token.addProperty("percentChange", "0");
        token.addProperty("exchange", "");
        token.addProperty("walletType", String.valueOf(walletType));
        token.addProperty("fee", "0");
        token.addProperty("withdrawMin", "0");
        token.addProperty("withdrawMax", java.math.BigInteger.TEN.pow(decimals + 6).toString());
        cloudTokens.put(tokenID, token);
    }

    /** A deposit of units (the token's smallest ones) to a cloud receive address: its account is credited and the receipt recorded. */
    public synchronized void deposit(String address, String tokenID, java.math.BigInteger units, String from) {
        Account account = receiveAddresses.get(address);
        JsonObject token = cloudTokens.get(tokenID);
        if (account == null || token == null) {
            throw new IllegalArgumentException("no cloud account receives " + tokenID + " at " + address);
        }
        account.balances.put(tokenID, account.balances.getOrDefault(tokenID, java.math.BigInteger.ZERO).add(units));
        JsonObject order = new JsonObject();
        order.addProperty("ID", hash(address + ":" + account.orders.size() + ":" + random.nextLong()).substring(0, 24));
        order.addProperty("entry", "in");
        order.addProperty("tokenID", tokenID);
        order.addProperty("token", token.get("token").getAsString());
        order.addProperty("amount", new java.math.BigDecimal(units, token.get("decimal").getAsInt()).stripTrailingZeros().toPlainString());
        order.addProperty("from", from);
        order.addProperty("to", address);
        order.addProperty("address", from);
        order.addProperty("fee", "0");
        order.addProperty("txID", "0x" + hash(order.get("ID").getAsString()));
        order.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        order.addProperty("status", "3");
        order.addProperty("type", token.get("token").getAsString());
        account.orders.add(0, order);
    }

    /** getCloudTokenList: the listed tokens with the signed-in account's balance in each. */
    synchronized String tokenList() throws Failure {
        Account account = signedIn();
        JsonArray list = new JsonArray();
        for (JsonObject token : cloudTokens.values()) {
            JsonObject item = token.deepCopy();
            item.addProperty("balance", account.balances.getOrDefault(token.get("tokenID").getAsString(), java.math.BigInteger.ZERO).toString());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return reply(true, null, data);
    }

    /** getCloudReceiveAddress(tokenID): the signed-in account's own address for the token. */
    synchronized String receiveAddress(String tokenID) throws Failure {
        Account account = signedIn();
        if (!cloudTokens.containsKey(tokenID)) {
            return reply(false, "unknown token " + tokenID, new JsonObject());
        }
        String address = "0x" + hash((account.email != null ? account.email : account.mobile) + ":" + tokenID).substring(0, 40);
        receiveAddresses.put(address, account);
        JsonObject data = new JsonObject();
        data.addProperty("address", address);
        data.addProperty("memo", "");
        return reply(true, null, data);
    }

    /**
     * getCloudTransactionRecords(token, tokenID, tab, page): the account's orders of the token (of
     * every token without one), newest first, 20 a page; tab 1 the transfers out, tab 2 the receipts.
     */
    synchronized String records(String tokenID, String tabText, String pageText) throws Failure {
        int tab = tabText == null ? 0 : Integer.parseInt(tabText);
        int page = pageText == null ? 0 : Integer.parseInt(pageText);
        JsonArray orders = new JsonArray();
        int index = 0;
        for (JsonObject order : signedIn().orders) {
            boolean in = "in".equals(order.get("entry").getAsString());
            if ((tokenID != null && !order.get("tokenID").getAsString().equals(tokenID)) || (tab == 1 && in) || (tab == 2 && !in)) {
                continue;
            }
            if (index++ >= page * 20 && orders.size() < 20) {
                orders.add(order);
            }
        }
        JsonObject result = new JsonObject();
        result.add("orders", orders);
        return result.toString();
    }

    /** getCloudBillDetail(orderId): the signed-in account's order with the id, as a one-item list. */
    synchronized String billDetail(String orderId) throws Failure {
        JsonArray bills = new JsonArray();
        for (JsonObject order : signedIn().orders) {
            if (order.get("ID").getAsString().equals(orderId)) {
                bills.add(order);
            }
        }
        return bills.toString();
    }

    /** generateWithdrawCode(symbol, amount, memo, to): a code for the withdrawal is sent to the signed-in account's e-mail address (phone number without one). */
    synchronized String withdrawCode(String tokenID) throws Failure {
        Account account = signedIn();
        if (!cloudTokens.containsKey(tokenID)) {
            throw new Failure(400, "1009", "unknown token " + tokenID);
        }
        return sendCode(account.email != null ? account.email : account.mobile);
    }

    /**
     * withdraw(symbol, PIN, to, amount in units, memo, code, authenticator code): the PIN and the code
     * sent for the withdrawal must be right (and the authenticator code once one is bound); the amount
     * leaves the account's balance, reaches the account behind a cloud receive address, and the
     * transfer is recorded. Answers the balance left.
     */
    synchronized String withdraw(String tokenID, String pin, String to, String amount, String code, String googleCode) throws Failure {
        Account account = signedIn();
        JsonObject token = cloudTokens.get(tokenID);
        if (pin == null || account.pinHash == null || !account.pinHash.equals(hash(pin))) {
            return reply(false, "wrong PIN", new JsonObject());
        }
        String target = account.email != null ? account.email : account.mobile;
        String sent = codes.get(target);
        if (sent == null || code == null || !sent.equalsIgnoreCase(code)) {
            return reply(false, "wrong or expired verification code", new JsonObject());
        }
        if (account.googleAuth && (googleCode == null || !googleCode.equals(totp(account.googleSecret, System.currentTimeMillis() / 30000L)))) {
            return reply(false, "wrong authenticator code", new JsonObject());
        }
        java.math.BigInteger units = amount == null ? null : new java.math.BigDecimal(amount).toBigInteger();
        java.math.BigInteger balance = account.balances.getOrDefault(tokenID, java.math.BigInteger.ZERO);
        if (token == null || to == null || to.isEmpty() || units == null || units.signum() <= 0 || units.compareTo(balance) > 0) {
            return reply(false, "insufficient balance or invalid withdrawal", new JsonObject());
        }
        codes.remove(target);
        account.balances.put(tokenID, balance.subtract(units));
        JsonObject order = new JsonObject();
        order.addProperty("ID", hash(to + ":" + account.orders.size() + ":" + random.nextLong()).substring(0, 24));
        order.addProperty("entry", "out");
        order.addProperty("tokenID", tokenID);
        order.addProperty("token", token.get("token").getAsString());
        order.addProperty("amount", new java.math.BigDecimal(units, token.get("decimal").getAsInt()).stripTrailingZeros().toPlainString());
        order.addProperty("from", target);
        order.addProperty("to", to);
        order.addProperty("address", to);
        order.addProperty("fee", token.get("fee").getAsString());
        order.addProperty("txID", "0x" + hash(order.get("ID").getAsString()));
        order.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        order.addProperty("status", "3");
        order.addProperty("type", token.get("token").getAsString());
        account.orders.add(0, order);
        log(account, "withdraw");
        if (receiveAddresses.containsKey(to)) {
            deposit(to, tokenID, units, target);
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", account.balances.get(tokenID).toString());
        return reply(true, null, data);
    }

    /** The signed-in account's balance of the token in its smallest units. */
    public synchronized java.math.BigInteger balance(String tokenID) throws Failure {
        return signedIn().balances.getOrDefault(tokenID, java.math.BigInteger.ZERO);
    }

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
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                return reply(true, null, data);
            }
        }
        throw new Failure(400, "1002", "wrong or expired verification code");
    }

    /**
     * register(account, password or the code sent to the account, client info, version, device):
     * the account proves itself by that code or by a verify token; it is created when new, and
     * signed in either way.
     */
    synchronized String register(List<String> values) throws Failure {
        String target = values.isEmpty() ? null : values.get(0);
        String token = null;
        for (String value : values) {
            if (verified.containsKey(value)) {
                token = value;
            }
        }
        String code = target == null ? null : codes.get(target);
        boolean byCode = code != null && values.size() > 1 && code.equalsIgnoreCase(values.get(1));
        if (!byCode && (token == null || !verified.get(token).equals(target))) {
            throw new Failure(400, "1003", "the account is not verified");
        }
        if (byCode) {
            codes.remove(target);
        } else {
            verified.remove(token);
        }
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
        if (!byCode) {
            account.passwordHash = values.size() > 1 ? hash(values.get(1)) : null;
        }
        account.device = values.size() > 4 ? values.get(4) : null;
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

    /** createUpdateOrder(type): an order number for changing the account's e-mail address or phone number. */
    synchronized String createUpdateOrder(String type) throws Failure {
        Account account = signedIn();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", hash(type + ":" + account.accessToken + ":" + random.nextLong()).substring(0, 20));
        log(account, "order " + type);
        return order.toString();
    }

    /** updateMobile(mobile, code, old mobile or order number): the code must be the one sent to the new number. */
    synchronized String updateMobile(List<String> values) throws Failure {
        Account account = signedIn();
        String mobile = values.isEmpty() ? null : values.get(0);
        String code = codes.get(mobile);
        if (code == null || values.size() < 2 || !code.equalsIgnoreCase(values.get(1))) {
            throw new Failure(400, "1002", "wrong or expired verification code");
        }
        codes.remove(mobile);
        if (account.mobile != null) {
            accounts.remove(account.mobile);
        }
        account.mobile = mobile;
        accounts.put(mobile, account);
        log(account, "updateMobile");
        return "{}";
    }

    /** unbindGoogleAuth([face image]): the face image, when sent, stands for the identity check and must not be empty. */
    synchronized String unbindGoogleAuth(String faceImage) throws Failure {
        Account account = signedIn();
        if (faceImage != null && faceImage.isEmpty()) {
            throw new Failure(400, "1005", "no face image");
        }
        account.googleAuth = false;
        account.googleSecret = null;
        log(account, "unbindGoogleAuth");
        return reply(true, null, new JsonObject());
    }

    /**
     * bindGoogleAuth(code): without a code a new authenticator secret (Base32) is made and answered;
     * with one the code must be the secret's current time-based code (RFC 6238, 30 s, 6 digits).
     */
    synchronized String bindGoogleAuth(String code) throws Failure {
        Account account = signedIn();
        JsonObject data = new JsonObject();
        if (code == null || code.isEmpty()) {
            byte[] key = new byte[10];
            random.nextBytes(key);
            account.googleSecret = base32(key);
            data.addProperty("secret", account.googleSecret);
            return reply(true, null, data);
        }
        if (account.googleSecret == null || !code.equals(totp(account.googleSecret, System.currentTimeMillis() / 30000L))) {
            return reply(false, "wrong authenticator code", data);
        }
        account.googleAuth = true;
        log(account, "bindGoogleAuth");
        return reply(true, null, data);
    }

    /** The 6-digit time-based code of a Base32 secret for the 30-second step. */
    public static String totp(String secret, long step) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(unbase32(secret), "HmacSHA1"));
            byte[] hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%06d", binary % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private static String base32(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(BASE32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            out.append(BASE32.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
    }

    private static byte[] unbase32(String text) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : text.toUpperCase().toCharArray()) {
            int value = BASE32.indexOf(c);
            if (value < 0) {
                continue;
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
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

    /** setPin(pin, confirmation): an account that has a PIN confirms the change with it; a first PIN needs none. */
    synchronized String setPin(String pin, String confirmation) throws Failure {
        Account account = signedIn();
        if (pin == null || pin.isEmpty() || (account.pinHash != null && (confirmation == null || !account.pinHash.equals(hash(confirmation))))) {
            return reply(false, "wrong PIN", new JsonObject());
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

    /** generateFaceFor(image): the face image is kept as its hash, which the KYC record must name. */
    synchronized String generateFace(String image) throws Failure {
        Account account = signedIn();
        if (image == null || image.isEmpty()) {
            throw new Failure(400, "1005", "no face image");
        }
        account.faceHash = hash(image);
        JsonObject result = new JsonObject();
        result.addProperty("hash", account.faceHash);
        return result.toString();
    }

    /**
     * getUploadPolicy(type): temporary credentials for one folder of this server's object store
     * (bucket "upload"); the security token admits PUTs under that folder only.
     */
    synchronized String uploadPolicy(String type, String endpoint) throws Failure {
        Account account = signedIn();
        String folder = (type == null || type.isEmpty() ? "file" : type) + "/" + hash(account.accessToken).substring(0, 16);
        String token = hash(folder + ":" + random.nextLong());
        uploadTokens.put(token, folder);
        JsonObject policy = new JsonObject();
        policy.addProperty("serviceProvider", "ali-oss");
        policy.addProperty("endpoint", endpoint);
        policy.addProperty("bucketName", "upload");
        policy.addProperty("objectName", folder);
        policy.addProperty("AccessKeyId", hash("id:" + token).substring(0, 16));
        policy.addProperty("AccessKeySecret", hash("secret:" + token).substring(0, 30));
        policy.addProperty("SecurityToken", token);
        policy.addProperty("StatusCode", 200);
        return policy.toString();
    }

    /** A PUT of an object under /upload/{key}: the key must lie in the folder of the security token. */
    synchronized void putObject(String key, String securityToken, int size) throws Failure {
        String folder = securityToken == null ? null : uploadTokens.get(securityToken);
        if (folder == null || !key.startsWith(folder + "/")) {
            throw new Failure(403, "AccessDenied", "the security token does not admit " + key);
        }
        uploads.put(key, size);
    }

    /** postRecord(name, card type, card number, image name, face hash): the KYC record of the signed-in account. */
    synchronized String postRecord(List<String> values) throws Failure {
        Account account = signedIn();
        if (values.size() < 5) {
            throw new Failure(400, "1006", "incomplete KYC record");
        }
        String image = values.get(3);
        boolean uploaded = false;
        for (String key : uploads.keySet()) {
            if (key.endsWith("/" + image)) {
                uploaded = true;
            }
        }
        if (!uploaded) {
            throw new Failure(400, "1007", "the document image was not uploaded");
        }
        if (account.faceHash == null || !account.faceHash.equals(values.get(4))) {
            throw new Failure(400, "1008", "the face check does not match");
        }
        account.name = values.get(0);
        if ("idCard".equals(values.get(1))) {
            account.idCard = values.get(2);
        } else {
            account.passport = values.get(2);
        }
        account.isKyc = 1;
        log(account, "kyc");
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
        long time = System.currentTimeMillis();
        entry.addProperty("type", type);
        entry.addProperty("time", time);
        entry.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(time)));
        entry.addProperty("ip", "127.0.0.1");
        entry.addProperty("deviceName", account.device);
        account.log.add(entry);
    }

    private static JsonObject user(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("email", account.email);
        data.addProperty("mobile", account.mobile);
        data.addProperty("nickname", account.nickname);
        data.addProperty("headImg", "");
        data.addProperty("isKyc", account.isKyc);
        data.addProperty("name", account.name);
        data.addProperty("idCard", account.idCard);
        data.addProperty("passport", account.passport);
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
