// Stand-in for the servers the app calls (its own backend, its object store and the chains' nodes): one plain-HTTP server (the JDK's HttpServer) on 127.0.0.1 that routes each call to the area that answers it.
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
 * node, on /bsc, /heco, /polygon … to that chain's own node ({@link #evmNodeUrl(String)});
 * /accounts/*, /blocks/*, /transactions to the VeChain node ({@link #veChainNodeUrl()}); /v1/chain/* and /v1/history/* to the EOS-style node (the app's EOS clients use absolute
 * paths, so that node is the server's root, {@link #eosNodeUrl()}); /api/{method} to the app's
 * backend ({@link #apiBaseUrl()}), or, for the BTC calls (getBtcBalance, getBtcUnspentOutputs, ...), to the
 * Bitcoin node, which also answers JSON-RPC on /btc ({@link #btcNodeUrl()}). The state starts from
 * the seed files each time it is started.
 */
public final class StandInServer {

    private static StandInServer running;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final EthNode eth;
    private final EosNode eos;
    private final AppBackend backend;
    private final BtcNode btc;
    private final ZilNode zil;
    /** The other Ethereum-style chains' nodes by name (seed/{name}.json), each at /{name}. */
    private final java.util.Map<String, EthNode> evmNodes = new java.util.LinkedHashMap<>();
    private final VeChainNode vechain;
    /** The Cosmos-SDK chains' nodes by name (seed/{name}.json), each at /{name}/. */
    private final java.util.Map<String, CosmosNode> cosmosNodes = new java.util.LinkedHashMap<>();
    private final SolanaNode solana;
    private final NearNode near;
    private final TerraNode terra;
    private final TerraNode quarenia;
    private final QuareNiaDex quareniaDex;
    private final BinanceExchange binance = new BinanceExchange();
    private final DalritorNode dalritor = new DalritorNode();
    private final DranoVoNode dranovo = new DranoVoNode();
    private final FlowNode flow = new FlowNode();
    private final CkbNode ckb = new CkbNode();
    private final BnbNode bnb = new BnbNode();

    private StandInServer() throws IOException {
        eth = new EthNode(Seed.read("eth.json"));
        eos = new EosNode(Seed.read("eos.json"));
        btc = new BtcNode(Seed.read("btc.json"));
        zil = new ZilNode(Seed.read("zil.json"));
        for (String chain : new String[]{"bsc", "heco", "polygon", "fantom", "arbitrum", "movr", "rsk", "esn", "evm"}) {
            evmNodes.put(chain, new EthNode(Seed.read(chain + ".json")));
        }
        com.google.gson.JsonObject daldalinSeed = new com.google.gson.JsonObject();
        daldalinSeed.addProperty("chainId", 66);
        evmNodes.put("daldalin", new EthNode(daldalinSeed));
        vechain = new VeChainNode(Seed.read("vechain.json"));
        solana = new SolanaNode(Seed.read("solana.json"));
        near = new NearNode(Seed.read("near.json"));
        terra = new TerraNode(Seed.read("terra.json"));
        com.google.gson.JsonObject quareniaSeed = new com.google.gson.JsonObject();
        quareniaSeed.addProperty("chain_id", "coinexdex");
        quareniaSeed.addProperty("prefix", "");
        quareniaSeed.addProperty("plain_accounts", true);
        quarenia = new TerraNode(quareniaSeed);
        quareniaDex = new QuareNiaDex(quarenia);
        quarenia.setMarket(quareniaDex::apply);
        for (String chain : new String[]{"cosmoshub", "iris", "secret"}) {
            cosmosNodes.put(chain, new CosmosNode(Seed.read(chain + ".json")));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        backend = new AppBackend(Seed.read("backend.json"), eth, eos, baseUrl());
        for (java.util.Map.Entry<String, EthNode> node : evmNodes.entrySet()) {
            backend.addChainNode(node.getKey(), node.getValue());
        }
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

    /** The FT node's JSON-RPC URL (calls post to it as is): the value for FtManager's base URL. */
    public String ftNodeUrl() {
        return baseUrl() + "ft/";
    }

    /** The NEO explorer's address abstracts URL (the address and page follow): the value for melnetix.node.neoscan. */
    public String neoscanUrl() {
        return baseUrl() + "neoscan/get_address_abstracts/";
    }

    /** The NEO node's JSON-RPC URL: the value for the NEO node setting (point type 1). */
    public String neoNodeUrl() {
        return baseUrl() + "neo";
    }

    /** The EOS-style node URL: the value for the EOS node setting (point type 2, RpcApi). */
    public String eosNodeUrl() {
        return baseUrl();
    }

    /** The Bitcoin node URL: the value for the BTC node setting (point index 5). */
    public String btcNodeUrl() {
        return baseUrl() + "btc";
    }

    /** The node URL of another Ethereum-style chain (bsc, heco, polygon, fantom, arbitrum, movr, rsk, esn, evm). */
    public String evmNodeUrl(String chain) {
        return baseUrl() + chain;
    }

    public EthNode evm(String chain) {
        return evmNodes.get(chain);
    }

    /** The VeChain node URL: the value for RemoteDataSource.veChainNodeUrl (its paths sit at the root). */
    public String veChainNodeUrl() {
        return baseUrl();
    }

    public VeChainNode vechain() {
        return vechain;
    }

    /** The REST node URL of a Cosmos-SDK chain (cosmoshub, iris, secret), ending in "/". */
    public String cosmosNodeUrl(String chain) {
        return baseUrl() + chain + "/";
    }

    public CosmosNode cosmos(String chain) {
        return cosmosNodes.get(chain);
    }

    /** The Solana JSON-RPC node URL. */
    public String solanaNodeUrl() {
        return baseUrl() + "solana/";
    }

    public SolanaNode solana() {
        return solana;
    }

    /** The NEAR JSON-RPC node URL (its account service answers at /create-account). */
    public String nearNodeUrl() {
        return baseUrl() + "near/";
    }

    public NearNode near() {
        return near;
    }

    /** The Terra node answers its legacy paths at the server's root: the value for the Terra node setting. */
    public String terraNodeUrl() {
        return baseUrl();
    }

    /** The exchange's API host as the backend's exchange list gives it. */
    public String binanceUrl() {
        return baseUrl() + "binance/";
    }

    /** The Dalritor node's JSON-RPC URL: the value for the Dalritor node setting (point type 24). */
    public String dalritorNodeUrl() {
        return baseUrl() + "dalritor";
    }

    public DranoVoNode dranovo() {
        return dranovo;
    }

    public DalritorNode dalritor() {
        return dalritor;
    }

    public BinanceExchange binance() {
        return binance;
    }

    public TerraNode terra() {
        return terra;
    }

    /** The QuareNia node (a Terra-style REST node taking bankx/MsgSend, accounts with their coins, no tax) at /quarenia/: the value for its node setting. */
    public String quareniaNodeUrl() {
        return baseUrl() + "quarenia/";
    }

    public TerraNode quarenia() {
        return quarenia;
    }

    /** The QuareNia chain's order book, whose backend calls are answered under /api/ and its trading pairs under /quarenia/. */
    public QuareNiaDex quareniaDex() {
        return quareniaDex;
    }

    /** The Flow access node's REST URL (its /v1 paths sit under it): the value for the Flow node setting (point type 42). */
    public String flowNodeUrl() {
        return baseUrl() + "flow";
    }

    public FlowNode flow() {
        return flow;
    }

    /** The CKB node's JSON-RPC URL (its indexer answers at {url}/indexer): the value for the Nervos node setting. */
    public String ckbNodeUrl() {
        return baseUrl() + "ckb";
    }

    /** The CKB explorer's base URL (address transactions at {url}address/{address}/transactions): the value for melnetix.node.ckbexplorer. */
    public String ckbExplorerUrl() {
        return baseUrl() + "ckb/";
    }

    public CkbNode ckb() {
        return ckb;
    }

    /** The BNB node's REST URL, ending in "/": the value for dradador.Presenter's base URL. */
    public String bnbNodeUrl() {
        return baseUrl() + "bnb/";
    }

    public BnbNode bnb() {
        return bnb;
    }

    public BtcNode btc() {
        return btc;
    }

    /** The Zilliqa node URL: the value for the melnetix.node.torrenix property. */
    public String zilNodeUrl() {
        return baseUrl() + "zil";
    }

    public ZilNode zil() {
        return zil;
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
        if (exchange.getRequestURI().getPath().matches("/api/dranovo/(transactions|balance)") || exchange.getRequestURI().getPath().startsWith("/ckb/address/")) {
            body = exchange.getRequestURI().getQuery();
        }
        if (exchange.getRequestURI().getPath().startsWith("/binance/")) {
            String[] reply;
            try {
                reply = binance.handle(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("X-MBX-APIKEY"));
            } catch (java.security.GeneralSecurityException e) {
                reply = new String[]{"500", "{}"};
            }
            byte[] bytes = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        Response response = "PUT".equals(exchange.getRequestMethod())
                ? upload(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("x-oss-security-token"), body)
                : route(exchange.getRequestURI().getPath(), body);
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
            if (bare.equals("/btc")) {
                BtcNode.Reply reply = btc.handleRpc(body);
                return new Response(reply.status, reply.body);
            }
            if (bare.startsWith("/api/dranovo/")) {
                String answer = dranovo.handle(bare.substring("/api/dranovo/".length()), body);
                if (answer != null) {
                    return new Response(200, answer);
                }
            }
            if (bare.equals("/dalritor")) {
                return new Response(200, dalritor.handle(body));
            }
            if (bare.equals("/zil")) {
                return new Response(200, zil.handle(body));
            }
            if (bare.replaceAll("/+$", "").equals("/solana")) {
                return new Response(200, solana.handle(body));
            }
            if (bare.replaceAll("/+$", "").equals("/near")) {
                return new Response(200, near.handle(body));
            }
            if (bare.equals("/create-account")) {
                return new Response(200, near.createAccount(body));
            }
            if (bare.startsWith("/neoscan/get_address_abstracts/")) {
                String[] parts = bare.substring("/neoscan/get_address_abstracts/".length()).split("/");
                return new Response(200, backend.neo().addressAbstracts(parts[0], Integer.parseInt(parts[1])));
            }
            if (bare.replaceAll("/+$", "").equals("/neo")) {
                return new Response(200, backend.neo().handle(body));
            }
            if (bare.replaceAll("/+$", "").equals("/ft")) {
                return new Response(200, backend.ft().handle(body));
            }
            if (bare.startsWith("/ckb/address/")) {
                String answer = ckb.addressTransactions(bare.substring("/ckb/address/".length()), body);
                if (answer != null) {
                    return new Response(200, answer);
                }
            }
            if (bare.equals("/ckb") || bare.startsWith("/ckb/")) {
                return new Response(200, ckb.handle(body));
            }
            if (bare.startsWith("/bnb/")) {
                BnbNode.StandInReply reply = bnb.handle(bare.substring("/bnb/".length()));
                if (reply != null) {
                    return new Response(reply.status, reply.body);
                }
            }
            if (bare.startsWith("/flow/")) {
                FlowNode.Reply reply = flow.handle(bare.substring("/flow/".length()), body);
                if (reply != null) {
                    return new Response(reply.status, reply.body);
                }
            }
            if (isJsonRpc(body)) {
                EthNode node = evmNodes.get(bare.replaceAll("^/+|/+$", ""));
                return new Response(200, (node != null ? node : eth).handle(body));
            }
            int slash = bare.indexOf('/', 1);
            CosmosNode cosmosNode = slash > 0 ? cosmosNodes.get(bare.substring(1, slash)) : null;
            if (cosmosNode != null) {
                String answer = cosmosNode.handle(bare.substring(slash + 1), body);
                return answer == null ? new Response(501, "{\"code\":12,\"message\":\"Not Implemented\"}")
                        : new Response(200, answer);
            }
            if (VeChainNode.serves(bare)) {
                VeChainNode.Reply reply = vechain.handle(bare, body);
                return new Response(reply.status, reply.body);
            }
            if (bare.startsWith("/v1/chain/") || bare.startsWith("/v1/history/")) {
                EosNode.Reply reply = eos.handle(bare, body);
                return new Response(reply.status, reply.body);
            }
            if (bare.startsWith("/api/")) {
                String answer = backend.handle(bare.substring("/api/".length()), body);
                if (answer == null) {
                    answer = btc.handleApi(bare.substring("/api/".length()), new AppBackend.Form(body));
                }
                if (answer == null) {
                    answer = quareniaDex.handleApi(bare.substring("/api/".length()), new AppBackend.Form(body));
                }
                if (answer == null && bare.equals("/api/getMessageDetail")) {
                    answer = dalritor.messageDetail(new AppBackend.Form(body).value(1));
                }
                return answer == null ? new Response(404, "{\"code\":404,\"message\":\"no such call: " + bare + "\"}")
                        : new Response(200, answer);
            }
            if (bare.startsWith("/quarenia/")) {
                String answer = quarenia.handle(bare.substring("/quarenia".length()), body);
                if (answer == null) {
                    answer = quareniaDex.handle(bare.substring("/quarenia".length()));
                }
                if (answer != null) {
                    return new Response(200, answer);
                }
            }
            String terraAnswer = terra.handle(bare, body);
            if (terraAnswer != null) {
                return new Response(200, terraAnswer);
            }
            return new Response(404, "{\"code\":404,\"message\":\"no such path: " + bare + "\"}");
        } catch (CloudAccounts.Failure e) {
            return new Response(e.status, "{\"code\":\"" + e.code + "\",\"message\":\"" + e.getMessage().replace("\"", "'") + "\"}");
        } catch (RuntimeException e) {
            return new Response(500, "{\"code\":500,\"message\":\"" + String.valueOf(e).replace("\"", "'") + "\"}");
        }
    }

    /** PUT /upload/{key}: an object for the backend's store (the app's OSS uploads). */
    private Response upload(String path, String securityToken, String body) {
        if (path == null || !path.startsWith("/upload/")) {
            return new Response(404, "{\"code\":404,\"message\":\"no such bucket: " + path + "\"}");
        }
        try {
            backend.accounts().putObject(path.substring("/upload/".length()), securityToken, body.length());
            return new Response(200, "");
        } catch (CloudAccounts.Failure e) {
            return new Response(e.status, "{\"code\":\"" + e.code + "\",\"message\":\"" + e.getMessage().replace("\"", "'") + "\"}");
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
