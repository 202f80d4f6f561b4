// Stand-in for the WalletConnect v1 wallet client com.ixdarex.walletconnect.WCClient (no registry serves it): bridge WebSocket, AES-256-CBC + HMAC-SHA256 payloads, JSON-RPC requests and replies.
package com.ixdarex.walletconnect;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarex.walletconnect.models.WCPeerMeta;
import com.ixdarex.walletconnect.models.binance.WCBinanceCancelOrder;
import com.ixdarex.walletconnect.models.binance.WCBinanceTradeOrder;
import com.ixdarex.walletconnect.models.binance.WCBinanceTransferOrder;
import com.ixdarex.walletconnect.models.binance.WCBinanceTxConfirmParam;
import com.ixdarex.walletconnect.models.ethereum.WCEthereumTransaction;
import com.ixdarex.walletconnect.models.session.WCSession;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WCClient extends WebSocketListener {

    public interface WalletConnectCallBack {
        void signEthTransactionSesssion(long id, WCEthereumTransaction msg);

        void approveSesssion(WCPeerMeta peerMeta);

        void approveSuccess();

        void onBnbTrade(long id, WCBinanceTradeOrder msg);

        void onBnbTransfer(long id, WCBinanceTransferOrder msg);

        void onBnbTxConfirm(long id, WCBinanceTxConfirmParam param);

        void onBnbCancle(long id, WCBinanceCancelOrder msg);

        void sendEthTransactionSesssion(long id, WCEthereumTransaction msg);

        void signSesssion(long id, String msg);
    }

    private final Gson gson;
    private final OkHttpClient httpClient;
    private final WalletConnectCallBack callBack;
    private final SecureRandom random = new SecureRandom();

    private WebSocket socket;
    private boolean connected;
    private WCSession session;
    private WCPeerMeta peerMeta;
    private String peerId;
    private String remotePeerId;
    private long handshakeId = -1;

    public WCClient(GsonBuilder builder, OkHttpClient httpClient, WalletConnectCallBack callBack) {
        this.gson = builder.create();
        this.httpClient = httpClient;
        this.callBack = callBack;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(WCSession session, WCPeerMeta peerMeta, String peerId) {
        this.session = session;
        this.peerMeta = peerMeta;
        this.peerId = peerId;
        socket = httpClient.newWebSocket(new Request.Builder().url(session.getBridge()).build(), this);
    }

    public void approveSesssion(List<String> accounts, long chainId) {
        JsonObject result = new JsonObject();
        result.addProperty("approved", true);
        result.addProperty("chainId", chainId);
        result.add("accounts", gson.toJsonTree(accounts));
        result.addProperty("peerId", peerId);
        result.add("peerMeta", gson.toJsonTree(peerMeta));
        if (reply(handshakeId, result, null)) {
            callBack.approveSuccess();
        }
    }

    public void approveRequest(long id, String result) {
        reply(id, result == null ? JsonNull.INSTANCE : gson.toJsonTree(result), null);
    }

    public void rejectRequest(long id, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", -32000);
        error.addProperty("message", message);
        reply(id, null, error);
    }

    public void killSession() {
        if (remotePeerId != null) {
            JsonObject update = new JsonObject();
            update.addProperty("approved", false);
            JsonArray params = new JsonArray();
            params.add(update);
            JsonObject request = new JsonObject();
            request.addProperty("id", System.currentTimeMillis() * 1000 + random.nextInt(1000));
            request.addProperty("jsonrpc", "2.0");
            request.addProperty("method", "wc_sessionUpdate");
            request.add("params", params);
            publish(remotePeerId, request);
        }
        disconnect();
    }

    private void disconnect() {
        if (socket != null) {
            socket.close(1000, null);
        }
        connected = false;
        remotePeerId = null;
        handshakeId = -1;
    }

    private boolean reply(long id, JsonElement result, JsonObject error) {
        if (remotePeerId == null) {
            return false;
        }
        JsonObject response = new JsonObject();
        response.addProperty("id", id);
        response.addProperty("jsonrpc", "2.0");
        if (error != null) {
            response.add("error", error);
        } else {
            response.add("result", result);
        }
        return publish(remotePeerId, response);
    }

    private boolean publish(String topic, JsonObject payload) {
        if (socket == null) {
            return false;
        }
        try {
            return send(topic, "pub", encrypt(gson.toJson(payload)));
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    private boolean send(String topic, String type, String payload) {
        JsonObject message = new JsonObject();
        message.addProperty("topic", topic);
        message.addProperty("type", type);
        message.addProperty("payload", payload);
        message.addProperty("silent", true);
        return socket.send(gson.toJson(message));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        connected = true;
        send(session.getTopic(), "sub", "");
        send(peerId, "sub", "");
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            JsonObject message = new JsonParser().parse(text).getAsJsonObject();
            if (!message.has("payload") || message.get("payload").getAsString().isEmpty()) {
                return;
            }
            handleRequest(new JsonParser().parse(decrypt(message.get("payload").getAsString())).getAsJsonObject());
        } catch (RuntimeException | GeneralSecurityException e) {
            // a message that is not a well-formed request for this session is dropped
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        connected = false;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        connected = false;
    }

    private void handleRequest(JsonObject request) {
        if (!request.has("method")) {
            return;
        }
        long id = request.get("id").getAsLong();
        String method = request.get("method").getAsString();
        JsonArray params = request.getAsJsonArray("params");
        switch (method) {
            case "wc_sessionRequest": {
                JsonObject param = params.get(0).getAsJsonObject();
                handshakeId = id;
                remotePeerId = param.get("peerId").getAsString();
                callBack.approveSesssion(gson.fromJson(param.get("peerMeta"), WCPeerMeta.class));
                break;
            }
            case "wc_sessionUpdate":
                if (!params.get(0).getAsJsonObject().get("approved").getAsBoolean()) {
                    disconnect();
                }
                break;
            case "eth_sendTransaction":
                callBack.sendEthTransactionSesssion(id, gson.fromJson(params.get(0), WCEthereumTransaction.class));
                break;
            case "eth_signTransaction":
                callBack.signEthTransactionSesssion(id, gson.fromJson(params.get(0), WCEthereumTransaction.class));
                break;
            case "eth_sign":
                callBack.signSesssion(id, params.get(1).getAsString());
                break;
            case "personal_sign":
                callBack.signSesssion(id, params.get(0).getAsString());
                break;
            case "bnb_sign": {
                JsonObject order = params.get(0).getAsJsonObject();
                JsonObject msg = order.getAsJsonArray("msgs").get(0).getAsJsonObject();
                if (msg.has("refid")) {
                    callBack.onBnbCancle(id, gson.fromJson(order, WCBinanceCancelOrder.class));
                } else if (msg.has("inputs")) {
                    callBack.onBnbTransfer(id, gson.fromJson(order, WCBinanceTransferOrder.class));
                } else {
                    callBack.onBnbTrade(id, gson.fromJson(order, WCBinanceTradeOrder.class));
                }
                break;
            }
            case "bnb_tx_confirmation":
                callBack.onBnbTxConfirm(id, gson.fromJson(params.get(0), WCBinanceTxConfirmParam.class));
                break;
            default:
                rejectRequest(id, "Method not supported: " + method);
        }
    }

    private String encrypt(String json) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex(session.getKey()), "AES"), new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        JsonObject payload = new JsonObject();
        payload.addProperty("data", hex(data));
        payload.addProperty("hmac", hex(hmac(data, iv)));
        payload.addProperty("iv", hex(iv));
        return gson.toJson(payload);
    }

    private String decrypt(String text) throws GeneralSecurityException {
        JsonObject payload = new JsonParser().parse(text).getAsJsonObject();
        byte[] data = hex(payload.get("data").getAsString());
        byte[] iv = hex(payload.get("iv").getAsString());
        if (!MessageDigest.isEqual(hmac(data, iv), hex(payload.get("hmac").getAsString()))) {
            throw new GeneralSecurityException("hmac mismatch");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(session.getKey()), "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private byte[] hmac(byte[] data, byte[] iv) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(hex(session.getKey()), "HmacSHA256"));
        mac.update(data);
        mac.update(iv);
        return mac.doFinal();
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }
}
