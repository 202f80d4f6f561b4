// Stand-in for the servers the app calls (its own backend and the chains' nodes): one plain-HTTP server (the JDK's HttpServer) on 127.0.0.1 that routes each call to the area that answers it.
package com.melnetix.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes: a JSON-RPC body (on any path, e.g. {@link #ethNodeUrl()}) goes to the Ethereum-style
 * node; /v1/chain/* and /v1/history/* to the EOS-style node (the app's EOS clients use absolute
 * paths, so that node is the server's root, {@link #eosNodeUrl()}); /api/{method} to the app's
 * backend ({@link #apiBaseUrl()}). The state starts from the seed files each time it is started.
 */
public final class StandInServer {

    private static StandInServer running;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final EthNode eth;
    private final EosNode eos;
    private final AppBackend backend;

    private StandInServer() throws IOException {
        eth = new EthNode(Seed.read("eth.json"));
        eos = new EosNode(Seed.read("eos.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        backend = new AppBackend(Seed.read("backend.json"), eth, eos, baseUrl());
        server.createContext("/", this::exchange);
        server.setExecutor(executor);
    }

    /** Starts the server once per process on a free port of 127.0.0.1 and returns it. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            StandInServer standIn = new StandInServer();
            standIn.server.start();
            running = standIn;
        }
        return running;
    }

    public static synchronized StandInServer get() {
        return running;
    }

    public static synchronized void stop() throws IOException {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** http://127.0.0.1:{port}/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The base of the app's backend calls: the value for the melnetix.api.base property. */
    public String apiBaseUrl() {
        return baseUrl() + "api/";
    }

    /** The Ethereum-style node URL: the value for the ETH node setting (point type 0). */
    public String ethNodeUrl() {
        return baseUrl() + "eth";
    }

    /** The EOS-style node URL: the value for the EOS node setting (point type 2, RpcApi). */
    public String eosNodeUrl() {
        return baseUrl();
    }

    public EthNode eth() {
        return eth;
    }

    public EosNode eos() {
        return eos;
    }

    public AppBackend backend() {
        return backend;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        Response response = route(exchange.getRequestURI().getPath(), body);
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Response route(String path, String body) {
        String bare = path == null || path.isEmpty() ? "/" : path;
        try {
            if (isJsonRpc(body)) {
                return new Response(200, eth.handle(body));
            }
            if (bare.startsWith("/v1/chain/") || bare.startsWith("/v1/history/")) {
                EosNode.Reply reply = eos.handle(bare, body);
                return new Response(reply.status, reply.body);
            }
            if (bare.startsWith("/api/")) {
                String answer = backend.handle(bare.substring("/api/".length()), body);
                return answer == null ? new Response(404, "{\"code\":404,\"message\":\"no such call: " + bare + "\"}")
                        : new Response(200, answer);
            }
            return new Response(404, "{\"code\":404,\"message\":\"no such path: " + bare + "\"}");
        } catch (CloudAccounts.Failure e) {
            return new Response(e.status, "{\"code\":\"" + e.code + "\",\"message\":\"" + e.getMessage().replace("\"", "'") + "\"}");
        } catch (RuntimeException e) {
            return new Response(500, "{\"code\":500,\"message\":\"" + String.valueOf(e).replace("\"", "'") + "\"}");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isJsonRpc(String body) {
        String trimmed = body.trim();
        return (trimmed.startsWith("{") || trimmed.startsWith("[")) && trimmed.contains("\"jsonrpc\"");
    }

    private static final class Response {
        final int status;
        final String body;

        Response(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }
}
