// Stand-in for the app's own backend (RemoteDataSource's network calls): token lists and prices, notices, dApp lists, news, settings and ETH-style history from the node's accepted transactions.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers POST {base}/{method} with the form fields RemoteDataSource sends ("param", "param1",
 * ..., "number", ...). Lists come from the seed (backend.json), filtered and paged by the request;
 * tokens, balances and history come from the Ethereum-style node's state; the cloud account from
 * {@link CloudAccounts}.
 */
public class AppBackend {

    private static final int NEWS_PAGE_SIZE = 20;

    private final JsonObject seed;
    private final EthNode eth;
    private final EosNode eos;
    private final String selfBase;
    private final CloudAccounts accounts = new CloudAccounts();
    private final TronNode tron = new TronNode();
    private final NasNode nas = new NasNode();
    private final NeoNode neo = new NeoNode();
    private final FtNode ft = new FtNode();
    private final OntNode ont = new OntNode();
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, List<String>> favoriteDapps = new LinkedHashMap<>();
    /** The other Ethereum-style chains' nodes by name, for the calls that name their chain. */
    private final Map<String, EthNode> chainNodes = new LinkedHashMap<>();
    private final List<String> inviteCodes = new ArrayList<>();

    public AppBackend(JsonObject seed, EthNode eth, EosNode eos, String selfBase) {
        this.seed = seed;
        this.eth = eth;
        this.eos = eos;
        this.selfBase = selfBase;
    }

    /** Lets the chain-specific history calls read the named chain's node. */
    public synchronized void addChainNode(String chain, EthNode node) {
        chainNodes.put(chain, node);
    }

    public CloudAccounts accounts() {
        return accounts;
    }

    public TronNode tron() {
        return tron;
    }

    public NasNode nas() {
        return nas;
    }

    public NeoNode neo() {
        return neo;
    }

    public FtNode ft() {
        return ft;
    }

    public OntNode ont() {
        return ont;
    }

    /** The analytics and log records the app posted, oldest first. */
    public synchronized List<JsonObject> getEvents() {
        return new ArrayList<>(events);
    }

    /** Marks a dApp as a favourite of the address, as the dApp list's favourite call reports it. */
    public synchronized void addFavoriteDapp(String address, String dappId) {
        List<String> ids = favoriteDapps.get(address.toLowerCase());
        if (ids == null) {
            ids = new ArrayList<>();
            favoriteDapps.put(address.toLowerCase(), ids);
        }
        if (!ids.contains(dappId)) {
            ids.add(dappId);
        }
    }

    /** The reply body for the method, or null when the backend has no such call. */
    public synchronized String handle(String method, String body) throws CloudAccounts.Failure {
        Form form = new Form(body);
        switch (method) {
            case "generateEmailCode":
            case "generateSmsCode":
            case "generateSmsCodeFull":
                return accounts.sendCode(form.value(0));
            case "verifyEmailCode":
            case "verifySmsCode":
                return accounts.verifyCode(form.values());
            case "register":
                return accounts.register(form.values());
            case "fetchUserInfo":
                return accounts.userInfo();
            case "modifyEmail":
                return accounts.modifyEmail(form.values());
            case "unbindGoogleAuth":
                return accounts.unbindGoogleAuth(form.value(0));
            case "bindGoogleAuth":
                return accounts.bindGoogleAuth(form.value(0));
            case "generateFaceFor":
            case "uploadFaceImage":
                return accounts.generateFace(form.value(0));
            case "createUpdateOrder":
                return accounts.createUpdateOrder(form.value(0));
            case "updateMobile":
                return accounts.updateMobile(form.values());
            case "getUploadPolicy":
                return accounts.uploadPolicy(form.value(0), selfBase.substring(0, selfBase.length() - 1));
            case "postRecord":
                return accounts.postRecord(form.values());
            case "setLoginState":
                return accounts.setLoginState(form.value(0));
            case "getAccountLogHistory":
                return accounts.logHistory();
            case "getPinStatus":
                return accounts.pinStatus();
            case "setPin":
                return accounts.setPin(form.value(0), form.value(1));
            case "checkPin":
                return accounts.checkPin(form.value(0));
            case "changePin":
                return accounts.changePin(form.value(0), form.value(1));
            case "getChainInfo":
            case "getEosChainInfo":
                return chainInfo(form.value(0));
            case "pushTransaction":
                return pushTransaction(form.value(0));
            case "getBalance":
                return eos.handle("/v1/chain/get_currency_balance", form.value(0)).body;
            case "getBanner":
            case "getDappBanner":
                return banners(form.value(0), form.size() > 2 ? form.value(2) : null).toString();
            case "getList":
            case "getListBy":
            case "getListFor":
            case "getDappList":
                return dapps(form).toString();
            case "getFavoriteDapps":
            case "getMyDapps":
                return favorites(form.size() > 1 ? form.value(1) : "").toString();
            case "getLabels":
            case "getDappLabels":
                return labels(form.value(0)).toString();
            case "getNewsletters":
            case "getNewsletterList":
                return news(form.intValue(0, 0), form.size() > 2 ? form.value(2) : null).toString();
            case "getHomeNotice":
                return notice(form.value(0)).toString();
            case "getTokenMarket":
                return tickers(form.value(0)).toString();
            case "getTokenMarkets":
            case "fetchTokenMarkets":
                return tokenMarkets(form.value(0)).toString();
            case "getTokens":
            case "getTokensFor":
            case "fetchWalletTokens":
                return walletTokens(form.value(0)).toString();
            case "getBaseCoin":
                return seed.has("baseCoin") ? seed.get("baseCoin").toString() : "{}";
            case "getSystemSetting":
            case "getSystemSettings":
                return setting(form.value(0)).toString();
            case "getNewslettersByKeyWord":
                return newsWithWord(form.intValue(0, 0), form.value(2)).toString();
            case "getNewsletter":
                return newsletter(form.value(2)).toString();
            case "getNewsletterTags":
                return new com.google.gson.Gson().toJsonTree(items("newsletterTags")).toString();
            case "getStrategyByKeyword":
                return strategiesWithWord(form.intValue(0, 0), form.value(2)).toString();
            case "getTokenList":
                return tokensBySymbol(form.intValue(1, 0), form.value(2)).toString();
            case "fetchJoinProducts":
                return joinProducts(form.value(0)).toString();
            case "generateCode":
                return inviteCode().toString();
            case "createAccount":
            case "openAccount":
            case "submitAccountCreation":
            case "createAccountOrder":
                return accountOrder(form.value(0), form.value(1), form.value(2)).toString();
            case "getTableRows":
                return tableRows(form.value(0)).toString();
            case "getAccountTransfers":
                return accountTransfers(form.value(0), form.value(1), form.intValue(2, 0)).toString();
            case "getAddressInfo":
                return "{\"warning\":0,\"isKYC\":0}";
            case "fetchEthTransactions":
                return history(form.value(0), null, form.value(1), form.value(2)).toString();
            case "fetchTokenTransactions":
                return history(form.value(0), form.value(1), form.value(2), form.value(3)).toString();
            case "getTransactionList":
                return chainNodes.containsKey("bsc") ? history(chainNodes.get("bsc"), form.value(0), null, null, form.value(2)).toString() : null;
            case "getTokenTransferList": {
                if (!chainNodes.containsKey("bsc")) {
                    return null;
                }
                JsonObject logs = history(chainNodes.get("bsc"), form.value(0), form.value(1), null, form.value(3));
                logs.add("logs", logs.remove("transactions"));
                return logs.toString();
            }
            case "getTronAccount":
                return tron.account(form.value(0));
            case "getAccountNet":
                return tron.accountNet(form.value(0));
            case "getAccountResource":
                return tron.accountResource(form.value(0));
            case "createTransaction":
                return tron.createTransaction(form.value(0));
            case "broadcastTransaction":
                return tron.broadcast(form.value(0));
            case "getOntAsset":
                return ont.asset(form.value(0));
            case "sendOntTransaction":
                return ont.send(form.value(0));
            case "getNeoAccountAssets":
            case "getNeoAssets":
                return neo.accountAssets(form.value(0));
            case "getNasAccountState":
                return nas.accountState(form.value(0));
            case "getNasGasPrice":
                return nas.gasPrice();
            case "estimateNasGas":
                return nas.estimateGas(form.value(0));
            case "sendNasRawTransaction":
                try {
                    return nas.sendRawTransaction(form.value(0));
                } catch (java.io.IOException e) {
                    throw new IllegalArgumentException("unreadable transaction", e);
                }
            case "getTransactionsTo":
                return tron.transfers(form.value(0), form.size() > 3 ? form.value(1) : null, form.intValue(form.size() - 2, 0), true);
            case "getTransactionsFrom":
                return tron.transfers(form.value(0), form.size() > 3 ? form.value(1) : null, form.intValue(form.size() - 2, 0), false);
            case "postAnalytics":
            case "postAppLog":
            case "recordClick":
            case "reportDappClick":
                JsonObject event = new JsonObject();
                event.addProperty("method", method);
                event.add("fields", form.toJson());
                events.add(event);
                return "{}";
            default:
                return null;
        }
    }

    /** A new invite code for an account order; each code is good for one account. */
    private JsonObject inviteCode() {
        String code = "invite" + (inviteCodes.size() + 1);
        inviteCodes.add(code);
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        return result;
    }

    /** Creates the named account on the EOS-style node with the public key as its owner and active key. */
    private JsonObject accountOrder(String publicKey, String name, String code) throws CloudAccounts.Failure {
        if (code == null || !inviteCodes.remove(code)) {
            throw new CloudAccounts.Failure(400, "INVITECODE_ERROR", "invalid invite code: " + code);
        }
        if (name == null || publicKey == null || eos.getAccount(name) != null) {
            throw new CloudAccounts.Failure(400, "ACCOUNT_EXIST_ERROR", "account name not available: " + name);
        }
        eos.createAccount(name, publicKey);
        JsonObject result = new JsonObject();
        result.addProperty("mAccount", name);
        return result;
    }

    /**
     * Rows of a contract table from the EOS-style node. The system contract's own accounts table
     * (code and scope equal, the account as lower_bound) has one row per account with its
     * "available" balance of that contract's token.
     */
    private JsonObject tableRows(String query) {
        JsonObject request = new JsonParser().parse(query).getAsJsonObject();
        String code = request.has("code") ? request.get("code").getAsString() : "";
        String scope = request.has("scope") ? request.get("scope").getAsString() : "";
        String table = request.has("table") ? request.get("table").getAsString() : "";
        if (!"accounts".equals(table) || !code.equals(scope) || !request.has("lower_bound")) {
            return new JsonParser().parse(eos.handle("/v1/chain/get_table_rows", query).body).getAsJsonObject();
        }
        String account = request.get("lower_bound").getAsString();
        JsonObject byAccount = new JsonObject();
        byAccount.addProperty("code", code);
        byAccount.addProperty("scope", account);
        byAccount.addProperty("table", table);
        JsonObject reply = new JsonParser().parse(eos.handle("/v1/chain/get_table_rows", byAccount.toString()).body).getAsJsonObject();
        JsonArray rows = new JsonArray();
        for (JsonElement element : reply.getAsJsonArray("rows")) {
            JsonObject row = new JsonObject();
            row.addProperty("name", account);
            row.add("available", element.getAsJsonObject().get("balance"));
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("rows", rows);
        result.addProperty("more", false);
        return result;
    }

    /** The EOS-style node's applied transfers of the account in the token contract, newest first, 20 from skip on. */
    private JsonObject accountTransfers(String account, String contract, int skip) {
        JsonArray transfers = new JsonArray();
        List<EosNode.Transfer> applied = eos.transfersOf(account);
        int index = 0;
        for (EosNode.Transfer transfer : applied) {
            if (contract != null && !contract.isEmpty() && !contract.equals(transfer.contract)) {
                continue;
            }
            if (index++ < skip || transfers.size() >= 20) {
                continue;
            }
            JsonObject data = new JsonObject();
            data.addProperty("from", transfer.from);
            data.addProperty("to", transfer.to);
            data.addProperty("quantity", transfer.quantity);
            data.addProperty("memo", transfer.memo);
            JsonObject record = new JsonObject();
            record.addProperty("_id", transfer.transactionId);
            record.addProperty("account", transfer.contract);
            record.addProperty("name", "transfer");
            record.add("data", data);
            record.addProperty("trx_id", transfer.transactionId);
            record.addProperty("block_num", String.valueOf(transfer.blockNum));
            record.addProperty("timestamp", transfer.blockTime);
            record.addProperty("status", "executed");
            transfers.add(record);
        }
        JsonObject result = new JsonObject();
        result.add("transfer", transfers);
        return result;
    }

    /** The node's get_info when the URL names this server's EOS-style node or is left out (the EOS node in use). */
    private String chainInfo(String url) throws CloudAccounts.Failure {
        String node = url == null ? selfBase : (url.endsWith("/") ? url : url + "/");
        if (!node.equals(selfBase)) {
            throw new CloudAccounts.Failure(502, "NETWORK_ERROR", "node not reachable: " + url);
        }
        return eos.handle("/v1/chain/get_info", "").body;
    }

    /** A packed transaction pushed to the EOS-style node; the node's refusal comes back as a failure with its error code. */
    private String pushTransaction(String packedTransaction) throws CloudAccounts.Failure {
        EosNode.Reply reply = eos.handle("/v1/chain/push_transaction", packedTransaction);
        if (reply.status != 200) {
            JsonObject error = new JsonParser().parse(reply.body).getAsJsonObject().getAsJsonObject("error");
            throw new CloudAccounts.Failure(reply.status, error.get("code").getAsString(),
                    error.getAsJsonArray("details").get(0).getAsJsonObject().get("message").getAsString());
        }
        return reply.body;
    }

    private JsonObject banners(String chain, String position) {
        JsonArray banners = new JsonArray();
        for (JsonObject banner : items("banners")) {
            if (matches(banner, "chain", chain) && matches(banner, "position", position)) {
                banners.add(withoutKeys(banner, "chain", "position"));
            }
        }
        JsonObject result = new JsonObject();
        result.add("banners", banners);
        return result;
    }

    private JsonObject dapps(Form form) {
        String chain = form.value(0);
        String label = null;
        for (JsonObject item : items("labels")) {
            if (form.contains(item.get("ID").getAsString())) {
                label = item.get("ID").getAsString();
            }
        }
        JsonArray dapps = new JsonArray();
        for (JsonObject dapp : items("dapps")) {
            if (!matches(dapp, "chain", chain)) {
                continue;
            }
            if (label != null && !dapp.getAsJsonArray("labels").contains(new JsonPrimitive(label))) {
                continue;
            }
            dapps.add(withoutKeys(dapp, "chain"));
        }
        JsonObject result = new JsonObject();
        result.add("dapps", dapps);
        return result;
    }

    private JsonObject favorites(String address) {
        List<String> ids = favoriteDapps.get(address == null ? "" : address.toLowerCase());
        JsonArray dapps = new JsonArray();
        if (ids != null) {
            for (JsonObject dapp : items("dapps")) {
                if (ids.contains(dapp.get("ID").getAsString())) {
                    dapps.add(withoutKeys(dapp, "chain"));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("dapps", dapps);
        return result;
    }

    private JsonObject labels(String chain) {
        JsonArray labels = new JsonArray();
        for (JsonObject label : items("labels")) {
            if (matches(label, "chain", chain)) {
                labels.add(withoutKeys(label, "chain"));
            }
        }
        JsonObject result = new JsonObject();
        if (seed.has("shareExtra")) {
            result.add("shareExtra", seed.get("shareExtra"));
        }
        result.add("labels", labels);
        return result;
    }

    /** The page of news items whose title or text holds the keyword, ignoring case. */
    private JsonArray newsWithWord(int page, String keyword) {
        String word = keyword == null ? "" : keyword.toLowerCase();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : items("news")) {
            String title = item.has("title") ? item.get("title").getAsString() : "";
            String text = item.has("text") ? item.get("text").getAsString() : "";
            if (title.toLowerCase().contains(word) || text.toLowerCase().contains(word)) {
                matching.add(item);
            }
        }
        int first = Math.max(page - 1, 0) * NEWS_PAGE_SIZE;
        JsonArray result = new JsonArray();
        for (int i = first; i < matching.size() && i < first + NEWS_PAGE_SIZE; i++) {
            result.add(matching.get(i));
        }
        return result;
    }

    /** The news item with the id, or null (JSON null) when there is none. */
    private JsonElement newsletter(String id) {
        for (JsonObject item : items("news")) {
            if (id != null && item.has("id") && id.equals(item.get("id").getAsString())) {
                return item;
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /** Strategy articles whose title holds the keyword, a page at a time, as {typeData, strategyData}. */
    private JsonObject strategiesWithWord(int page, String keyword) {
        String word = keyword == null ? "" : keyword.toLowerCase();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : items("strategies")) {
            String title = item.has("title") ? item.get("title").getAsString() : "";
            if (title.toLowerCase().contains(word)) {
                matching.add(item);
            }
        }
        int first = Math.max(page - 1, 0) * NEWS_PAGE_SIZE;
        JsonArray data = new JsonArray();
        for (int i = first; i < matching.size() && i < first + NEWS_PAGE_SIZE; i++) {
            data.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("typeData", new JsonArray());
        result.add("strategyData", data);
        return result;
    }

    private JsonArray news(int page, String channel) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : items("news")) {
            if (matches(item, "channel", channel)) {
                matching.add(item);
            }
        }
        int first = Math.max(page - 1, 0) * NEWS_PAGE_SIZE;
        JsonArray result = new JsonArray();
        for (int i = first; i < matching.size() && i < first + NEWS_PAGE_SIZE; i++) {
            result.add(matching.get(i));
        }
        return result;
    }

    private JsonObject notice(String chain) {
        for (JsonObject notice : items("notices")) {
            if (matches(notice, "chain", chain)) {
                return withoutKeys(notice, "chain");
            }
        }
        return new JsonObject();
    }

    private JsonObject tickers(String aliasesJson) {
        JsonArray tickers = new JsonArray();
        for (JsonElement alias : parseArray(aliasesJson)) {
            JsonObject market = market(alias.getAsString());
            JsonObject ticker = new JsonObject();
            ticker.addProperty("alias", alias.getAsString());
            ticker.addProperty("last", market == null ? "0.00" : market.get("last").getAsString());
            ticker.addProperty("exchange", market == null ? "" : market.get("exchange").getAsString());
            ticker.addProperty("percentChange", market == null ? 0 : market.get("percentChange").getAsDouble());
            ticker.addProperty("detailUrl", market == null || !market.has("detailUrl") ? "" : market.get("detailUrl").getAsString());
            tickers.add(ticker);
        }
        JsonObject result = new JsonObject();
        result.addProperty("baseCoin", seed.has("marketBaseCoin") ? seed.get("marketBaseCoin").getAsString() : "1");
        result.add("tickers", tickers);
        return result;
    }

    private JsonArray tokenMarkets(String contractsJson) {
        JsonArray result = new JsonArray();
        for (JsonElement contract : parseArray(contractsJson)) {
            EthNode.Token token = eth.getToken(contract.getAsString());
            if (token == null) {
                continue;
            }
            JsonObject market = market(token.symbol);
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", token.contract);
            bean.addProperty("name", token.name);
            bean.addProperty("alias", token.symbol);
            bean.addProperty("symbol", token.symbol);
            bean.addProperty("address", token.contract);
            bean.addProperty("decimals", token.decimals);
            bean.addProperty("type", 1);
            bean.addProperty("last", market == null ? "0.00" : market.get("last").getAsString());
            bean.addProperty("percentChange", market == null ? 0 : market.get("percentChange").getAsDouble());
            bean.addProperty("exchange", market == null ? "" : market.get("exchange").getAsString());
            result.add(bean);
        }
        return result;
    }

    /** The seed's markets named by the symbols, as token beans of the chain. */
    private JsonArray tokensBySymbol(int chainId, String symbolsJson) {
        JsonArray result = new JsonArray();
        for (JsonElement symbol : parseArray(symbolsJson)) {
            JsonObject market = market(symbol.getAsString());
            if (market == null) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("name", market.get("alias").getAsString());
            bean.addProperty("alias", market.get("alias").getAsString());
            bean.addProperty("symbol", market.get("alias").getAsString());
            bean.addProperty("address", "");
            bean.addProperty("type", chainId);
            bean.addProperty("last", market.get("last").getAsString());
            bean.addProperty("percentChange", market.get("percentChange").getAsDouble());
            bean.addProperty("exchange", market.get("exchange").getAsString());
            result.add(bean);
        }
        return result;
    }

    private JsonObject walletTokens(String address) {
        String holder = EthNode.address(address);
        JsonArray tokens = new JsonArray();
        for (EthNode.Token token : eth.getTokens()) {
            BigInteger balance = token.balances.get(holder);
            if (balance != null && balance.signum() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("contract", token.contract);
                tokens.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("tokens", tokens);
        return result;
    }

    private JsonObject setting(String key) {
        JsonObject result = new JsonObject();
        result.addProperty("key", key);
        JsonObject settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        if (key != null && settings.has(key)) {
            result.addProperty("value", settings.get(key).getAsString());
        }
        return result;
    }

    private JsonObject joinProducts(String addressesJson) {
        JsonArray results = new JsonArray();
        for (JsonElement address : parseArray(addressesJson)) {
            JsonObject item = new JsonObject();
            item.addProperty("address", address.getAsString());
            item.add("products", new JsonArray());
            results.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("result", results);
        return result;
    }

    private JsonObject history(String address, String contract, String latestBlock, String startBlock) {
        return history(eth, address, contract, latestBlock, startBlock);
    }

    private JsonObject history(EthNode node, String address, String contract, String latestBlock, String startBlock) {
        long latest = parseBlock(latestBlock, node.getBlockNumber());
        long start = parseBlock(startBlock, 0L);
        JsonArray transactions = new JsonArray();
        for (EthNode.Tx tx : node.history(address, contract, start, latest)) {
            JsonObject record = new JsonObject();
            record.addProperty("_id", tx.hash);
            record.addProperty("hash", tx.hash);
            record.addProperty("blockHash", tx.blockHash);
            record.addProperty("blockNumber", hex(BigInteger.valueOf(tx.blockNumber)));
            record.addProperty("timestamp", String.valueOf(tx.timestamp));
            record.addProperty("from", tx.from);
            record.addProperty("to", contract == null ? tx.to : tx.tokenTo);
            record.addProperty("value", hex(contract == null ? tx.value : tx.tokenAmount));
            record.addProperty("gasUsed", hex(tx.gasUsed));
            record.addProperty("gasPrice", hex(tx.gasPrice));
            record.addProperty("gasLimit", tx.gasLimit.toString());
            record.addProperty("nonce", hex(tx.nonce));
            record.addProperty("data", tx.input);
            record.addProperty("contractAddress", contract == null ? "" : tx.tokenContract);
            record.addProperty("status", tx.success ? "0x1" : "0x0");
            transactions.add(record);
        }
        JsonObject result = new JsonObject();
        result.add("transactions", transactions);
        result.addProperty("lastBlock", String.valueOf(latest));
        return result;
    }

    private static long parseBlock(String text, long fallback) {
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        return text.startsWith("0x") ? new BigInteger(text.substring(2), 16).longValue() : Long.parseLong(text);
    }

    private static String hex(BigInteger value) {
        return "0x" + (value == null ? "0" : value.toString(16));
    }

    private JsonObject market(String alias) {
        for (JsonObject market : items("markets")) {
            if (market.get("alias").getAsString().equalsIgnoreCase(alias)) {
                return market;
            }
        }
        return null;
    }

    private List<JsonObject> items(String name) {
        List<JsonObject> items = new ArrayList<>();
        if (seed.has(name)) {
            for (JsonElement element : seed.getAsJsonArray(name)) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    /** An item without the field, or with no value asked for, matches. */
    private static boolean matches(JsonObject item, String field, String value) {
        return value == null || value.isEmpty() || !item.has(field) || item.get(field).getAsString().equalsIgnoreCase(value);
    }

    private static JsonObject withoutKeys(JsonObject item, String... keys) {
        JsonObject copy = item.deepCopy();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    private static JsonArray parseArray(String json) {
        if (json == null || json.isEmpty()) {
            return new JsonArray();
        }
        JsonElement element = new JsonParser().parse(json);
        if (element.isJsonArray()) {
            return element.getAsJsonArray();
        }
        JsonArray single = new JsonArray();
        single.add(element);
        return single;
    }

    /** The url-encoded form fields in the order they were sent. */
    static class Form {
        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();

        Form(String body) {
            if (body == null || body.isEmpty()) {
                return;
            }
            for (String pair : body.split("&")) {
                int equals = pair.indexOf('=');
                names.add(decode(equals < 0 ? pair : pair.substring(0, equals)));
                values.add(equals < 0 ? "" : decode(pair.substring(equals + 1)));
            }
        }

        int size() {
            return values.size();
        }

        String value(int index) {
            return index < values.size() ? values.get(index) : null;
        }

        int intValue(int index, int fallback) {
            try {
                return Integer.parseInt(value(index));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        List<String> values() {
            return new ArrayList<>(values);
        }

        boolean contains(String value) {
            return values.contains(value);
        }

        JsonObject toJson() {
            JsonObject object = new JsonObject();
            for (int i = 0; i < names.size(); i++) {
                object.addProperty(names.get(i), values.get(i));
            }
            return object;
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
