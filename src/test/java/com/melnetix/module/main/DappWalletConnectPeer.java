package com.melnetix.module.main;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.web3j.utils.Numeric;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The far side of a WalletConnect v1 session for the tests: a bridge (the relay server, passing
 * each published message to the topic's subscribers and holding it until one subscribes) and a
 * dApp on it that sends encrypted requests on the session topic and collects the wallet's replies.
 */
final class DappWalletConnectPeer {

    private final MockWebServer bridge = new MockWebServer();
    private final Map<String, List<WebSocket>> subscribers = new LinkedHashMap<>();
    private final Map<String, List<String>> pending = new LinkedHashMap<>();
    private final byte[] key = new byte[32];
    private final String topic = "session-" + System.nanoTime();
    private final LinkedBlockingQueue<JsonObject> replies = new LinkedBlockingQueue<>();
    private final List<WebSocket> sockets = new ArrayList<>();
    private WebSocket dapp;

    /** Starts the bridge and joins it as a dApp listening on its own peer id. */
    void start() throws IOException {
        new SecureRandom().nextBytes(key);
        bridge.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket socket, okhttp3.Response response) {
                        synchronized (DappWalletConnectPeer.this) {
                            sockets.add(socket);
                        }
                    }

                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        relay(socket, new JsonParser().parse(text).getAsJsonObject(), text);
                    }
                });
            }
        });
        bridge.start(InetAddress.getByName("127.0.0.1"), 0);
        dapp = new OkHttpClient().newWebSocket(new Request.Builder().url(bridgeUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                replies.add(new JsonParser().parse(decrypt(new JsonParser().parse(text).getAsJsonObject().get("payload").getAsString())).getAsJsonObject());
            }
        });
        dapp.send(message("dapp-peer", "sub", ""));
    }

    /** The wc: link a dApp shows as its QR code. */
    String link() {
        return "wc:" + topic + "@1?bridge=" + Uri.encode(bridgeUrl()) + "&key=" + Numeric.toHexStringNoPrefix(key);
    }

    /** Publishes a JSON-RPC request of the dApp on the session topic. */
    void request(long id, String method, String params) throws GeneralSecurityException {
        dapp.send(message(topic, "pub", encrypt("{\"id\":" + id + ",\"jsonrpc\":\"2.0\",\"method\":\"" + method + "\",\"params\":" + params + "}")));
    }

    /** The next reply the wallet sent, or null while there is none. */
    JsonObject reply() {
        return replies.poll();
    }

    /** Leaves the session and stops the bridge; a wallet socket still open is dropped with the bridge's threads. */
    void stop() {
        dapp.cancel();
        synchronized (this) {
            sockets.forEach(socket -> socket.close(1001, null));
        }
        try {
            bridge.shutdown();
        } catch (IOException walletStillConnected) {
            // MockWebServer gives up waiting for the wallet side's reader thread; nothing is left to serve.
        }
    }

    private synchronized void relay(WebSocket socket, JsonObject message, String text) {
        String to = message.get("topic").getAsString();
        if ("sub".equals(message.get("type").getAsString())) {
            subscribers.computeIfAbsent(to, t -> new ArrayList<>()).add(socket);
            for (String waiting : pending.getOrDefault(to, new ArrayList<>())) {
                socket.send(waiting);
            }
            pending.remove(to);
        } else if (subscribers.containsKey(to)) {
            subscribers.get(to).forEach(subscriber -> subscriber.send(text));
        } else {
            pending.computeIfAbsent(to, t -> new ArrayList<>()).add(text);
        }
    }

    private String bridgeUrl() {
        return "ws://127.0.0.1:" + bridge.getPort() + "/";
    }

    private static String message(String topic, String type, String payload) {
        JsonObject message = new JsonObject();
        message.addProperty("topic", topic);
        message.addProperty("type", type);
        message.addProperty("payload", payload);
        message.addProperty("silent", true);
        return message.toString();
    }

    private String encrypt(String json) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        mac.update(data);
        mac.update(iv);
        JsonObject payload = new JsonObject();
        payload.addProperty("data", Numeric.toHexStringNoPrefix(data));
        payload.addProperty("hmac", Numeric.toHexStringNoPrefix(mac.doFinal()));
        payload.addProperty("iv", Numeric.toHexStringNoPrefix(iv));
        return payload.toString();
    }

    private String decrypt(String text) {
        try {
            JsonObject payload = new JsonParser().parse(text).getAsJsonObject();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Numeric.hexStringToByteArray(payload.get("iv").getAsString())));
            return new String(cipher.doFinal(Numeric.hexStringToByteArray(payload.get("data").getAsString())), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
