// Stand-in for the backend's white list service: each wallet's parent and children, served as the app's white list screens read them.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * White lists by wallet address (compared ignoring case). requestWhiteList answers
 * {"data": text} where text is the wallet address followed by the list's JSON ({parent, childs}),
 * AES-ECB encrypted with the address's first 16 characters and Base64 encoded; getWhiteList
 * answers the children of an address as a plain JSON array. Tests fill the lists with {@link #add}.
 */
public class WhiteLists {

    private final Map<String, JsonObject> lists = new LinkedHashMap<>();

    /** Sets the parent of the wallet's list: the wallet that keeps the list for it. */
    public synchronized void parent(String wallet, String parentAddress, String parentName) {
        list(wallet).add("parent", entry(parentAddress, parentName));
    }

    public synchronized void add(String wallet, String childAddress, String childName) {
        list(wallet).getAsJsonArray("childs").add(entry(childAddress, childName));
    }

    private JsonObject list(String wallet) {
        JsonObject list = lists.get(wallet.toLowerCase(Locale.ROOT));
        if (list == null) {
            list = new JsonObject();
            list.add("parent", entry("", ""));
            list.add("childs", new JsonArray());
            lists.put(wallet.toLowerCase(Locale.ROOT), list);
        }
        return list;
    }

    public synchronized String requestWhiteList(String wallet) throws GeneralSecurityException {
        JsonObject list = lists.get(wallet.toLowerCase(Locale.ROOT));
        JsonObject reply = new JsonObject();
        if (list == null) {
            reply.addProperty("data", "");
            return reply.toString();
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(wallet.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] text = (wallet + list).getBytes(StandardCharsets.UTF_8);
        reply.addProperty("data", Base64.getEncoder().encodeToString(cipher.doFinal(text)));
        return reply.toString();
    }

    public synchronized String getWhiteList(String address) {
        JsonObject list = lists.get(address.toLowerCase(Locale.ROOT));
        return list == null ? "[]" : list.getAsJsonArray("childs").toString();
    }

    private static JsonObject entry(String address, String name) {
        JsonObject entry = new JsonObject();
        entry.addProperty("address", address);
        entry.addProperty("name", name);
        return entry;
    }
}
