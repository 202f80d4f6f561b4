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
    private final WhiteLists whiteLists = new WhiteLists();
    private final Contest contest = new Contest();
    private final NftCollections collections = new NftCollections(Seed.read("collections.json"));
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, List<String>> favoriteDapps = new LinkedHashMap<>();
    /** The other Ethereum-style chains' nodes by name, for the calls that name their chain. */
    private final Map<String, EthNode> chainNodes = new LinkedHashMap<>();
    private final List<String> inviteCodes = new ArrayList<>();
    private final Map<String, JsonObject> redPackets = new LinkedHashMap<>();
    /** The exchange orders created, oldest first (the stand-in serves one device). */
    private final List<JsonObject> swftOrders = new ArrayList<>();
    /** The cross-chain swaps the app reported, oldest first. */
    private final List<JsonObject> swapRecords = new ArrayList<>();
    /** The BNB DEX's matched trades, oldest first. */
    private final List<JsonObject> dexTrades = new ArrayList<>();
    private final CrossSwapDesk swapDesk;

    public AppBackend(JsonObject seed, EthNode eth, EosNode eos, String selfBase) {
        this.seed = seed;
        this.eth = eth;
        this.eos = eos;
        this.selfBase = selfBase;
        this.swapDesk = new CrossSwapDesk(seed.getAsJsonArray("swapTokens"), Seed.read("crossswap.json"), eth);
    }

    public CrossSwapDesk swapDesk() {
        return swapDesk;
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

    public Contest contest() {
        return contest;
    }

    public WhiteLists whiteLists() {
        return whiteLists;
    }

    /** The analytics and log records the app posted, oldest first. */
    public synchronized List<JsonObject> getEvents() {
        return new ArrayList<>(events);
    }

    /** Hands out a red packet under the code: its title, how many shares are left and when it expires (ms). */
    public synchronized void addRedPacket(String code, String title, int remaining, long expiresAt) {
        JsonObject packet = new JsonObject();
        packet.addProperty("title", title);
        packet.addProperty("remaining", remaining);
        packet.addProperty("expiresAt", expiresAt);
        redPackets.put(code, packet);
    }

    /** getRedPacketInfo(code): status 1 while shares are left, 2 when none are, 3 once expired. */
    private JsonObject redPacketInfo(String code) throws CloudAccounts.Failure {
        JsonObject packet = redPackets.get(code);
        if (packet == null) {
            throw new CloudAccounts.Failure(404, "REDPACKET_NOT_FOUND", "no red packet " + code);
        }
        JsonObject info = new JsonObject();
        info.addProperty("title", packet.get("title").getAsString());
        info.addProperty("status", packet.get("expiresAt").getAsLong() < System.currentTimeMillis() ? "3"
                : packet.get("remaining").getAsInt() > 0 ? "1" : "2");
        JsonObject result = new JsonObject();
        result.add("info", info);
        return result;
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
            case "getCloudTokenList":
                return accounts.tokenList();
            case "getCloudReceiveAddress":
                return accounts.receiveAddress(form.value(0));
            case "getCloudTransactionRecords":
                return accounts.records(form.named("param1"), form.named("number"), form.named("number1"));
            case "getCloudBillDetail":
                return accounts.billDetail(form.value(0));
            case "generateWithdrawCode":
                return accounts.withdrawCode(form.named("symbol"));
            case "withdraw":
                return accounts.withdraw(form.named("symbol"), form.named("pinCode"), form.named("to"), form.named("amount"),
                        form.named("verifyCode"), form.named("googleAuthCode"));
            case "getChainInfo":
            case "getEosChainInfo":
                return chainInfo(form.value(0));
            case "pushTransaction":
                return pushTransaction(form.value(0));
            case "getBalance":
            case "getCurrencyBalance":
                return eos.handle("/v1/chain/get_currency_balance", form.value(0)).body;
            case "getRamMarket":
                return eos.handle("/v1/chain/get_table_rows", form.value(0)).body;
            case "getBanner":
            case "getDappBanner":
                return banners(form.value(0), form.size() > 2 ? form.value(2) : null).toString();
            case "getList":
            case "getListBy":
            case "getDappList":
                return dapps(form).toString();
            case "getListFor":
                return dappsWithWord(form.value(1), form.value(0)).toString();
            case "getRanking":
                return ranking(form.value(0), form.value(1), form.intValue(3, 0), form.intValue(2, 10)).toString();
            case "getHotSearch":
                return hotSearch(form.value(0)).toString();
            case "getSearchLog":
                return searchLog(form.value(0)).toString();
            case "getFavoriteDapps": {
                JsonObject favorites = favorites(form.value(1));
                favorites.add("data", favorites.remove("dapps"));
                return favorites.toString();
            }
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
            case "getTokenPositions":
            case "fetchTokenPosition":
                return tickers(form.value(0), form.named("unit")).toString();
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
            case "getAllBlockchains": {
                JsonObject chains = new JsonObject();
                chains.addProperty("code", 0);
                chains.add("data", seed.has("blockchains") ? seed.get("blockchains") : new JsonArray());
                return chains.toString();
            }
            case "getNewsletterTags":
                return new com.google.gson.Gson().toJsonTree(items("newsletterTags")).toString();
            case "getStrategyList":
                return strategies(form.intValue(0, 0), "0".equals(form.value(2)) ? null : form.value(2), null).toString();
            case "getStrategyByKeyword":
                return strategies(form.intValue(0, 0), null, form.value(2)).toString();
            case "getTokenList":
                return form.size() == 1 ? chainTokens(form.intValue(0, 0), null).toString()
                        : tokensBySymbol(form.intValue(1, 0), form.value(2)).toString();
            case "getTokenMarketsByType":
                return chainTokens(form.intValue(1, 0), form.value(0)).toString();
            case "fetchJoinProducts":
                return joinProducts(form.value(0)).toString();
            case "generateCode":
                return inviteCode().toString();
            case "createAccount":
            case "registerAccount":
            case "openAccount":
            case "submitAccountCreation":
            case "createAccountOrder":
                return accountOrder(form.value(0), form.value(1), form.value(2)).toString();
            case "getBnbTickers":
                return dexTickers(form.value(0)).toString();
            case "getKlines":
                return dexKlines(form.value(0), form.value(1), Long.parseLong(form.value(2)), Long.parseLong(form.value(3))).toString();
            case "getTrades":
                return dexTrades(form.value(0), form.intValue(1, 0), form.intValue(2, 500)).toString();
            case "binToJson":
                return eos.handle("/v1/chain/abi_bin_to_json", form.value(0)).body;
            case "getCrossSwaps":
                return swapDesk.swaps(form.value(0));
            case "submitWithAmount":
                return swapDesk.order(form.named("amount"), form.named("param3"), form.named("param4"), form.named("param6"), form.named("param7"));
            case "getBscSwapOrderDetail":
                return swapDesk.orderDetail(form.value(0));
            case "submitSwapRecord":
                return swapRecord(form.values());
            case "getTransLogs":
                return swapRecords(form.value(0), form.intValue(1, 1), form.value(2)).toString();
            case "getTransLogDetail":
                return swapRecordDetail(form.value(0)).toString();
            case "createSwftOrder":
                return swftOrder(form.values());
            case "getSwftRecords":
                return swftRecords(form.intValue(1, 1));
            case "getSwftOrderDetail":
                return swftOrderDetail(form.value(0));
            case "getGasPriceOracle":
                if (!"1".equals(form.value(0))) {
                    return null;
                }
            case "getEthGasPriceOracle": {
                String wei = new JsonParser().parse(eth.handle("{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"eth_gasPrice\",\"params\":[]}"))
                        .getAsJsonObject().get("result").getAsString();
                java.math.BigDecimal gwei = new java.math.BigDecimal(new BigInteger(wei.substring(2), 16)).movePointLeft(9);
                JsonObject oracle = new JsonObject();
                oracle.addProperty("safeLow", gwei.toPlainString());
                oracle.addProperty("standard", gwei.toPlainString());
                oracle.addProperty("fast", gwei.toPlainString());
                oracle.addProperty("fastest", gwei.toPlainString());
                return oracle.toString();
            }
            case "getSwftData":
                return swftData();
            case "getSwftCoinList":
                return swftCoinList();
            case "getSwftCoinInfo":
                return swftCoinInfo(form.value(0), form.value(1));
            case "getSwftFee": {
                JsonObject fee = new JsonObject();
                fee.addProperty("fee", "0.002");
                JsonObject reply = new JsonObject();
                reply.addProperty("success", true);
                reply.add("data", fee);
                return reply.toString();
            }
            case "getTableRows":
                return tableRows(form.value(0)).toString();
            case "getAccountTransfers":
                return accountTransfers(form.value(0), form.value(1), form.intValue(2, 0)).toString();
            case "getRedPacketInfo":
                return redPacketInfo(form.value(0)).toString();
            case "getAddressInfo":
                return "{\"warning\":0,\"isKYC\":0}";
            case "fetchAddressInfo":
                return addressInfo(form.value(0), form.value(1));
            case "getEthCollections":
                return collections.collections(form.value(0));
            case "getEthCollectionsList":
                return collections.assets(form.value(0), form.value(1));
            case "getNftAssetsDetail":
                return collections.detail(form.value(0), form.value(1));
            case "fetchEthTransactions":
                return history(form.value(0), null, form.value(1), form.value(2)).toString();
            case "fetchTokenTransactions":
                return history(form.value(0), form.value(1), form.value(2), form.value(3)).toString();
            case "getEsnTransactionList":
                return chainNodes.containsKey("esn") ? esnHistory(chainNodes.get("esn"), form.value(0)).toString() : null;
            case "getTransactionList":
                return chainNodes.containsKey(historyChain(form)) ? history(chainNodes.get(historyChain(form)), form.value(0), null, null, form.value(2)).toString() : null;
            case "getTokenTransferList": {
                if (!chainNodes.containsKey(historyChain(form))) {
                    return null;
                }
                JsonObject logs = history(chainNodes.get(historyChain(form)), form.value(0), form.value(1), null, form.value(3));
                logs.add("logs", logs.remove("transactions"));
                return logs.toString();
            }
            case "getTransactionHistory":
                return chainNodes.containsKey("polygon") ? history(chainNodes.get("polygon"), form.value(0), null, null, form.value(2)).toString() : null;
            case "getTransactionRecordPage": {
                if (!chainNodes.containsKey("polygon")) {
                    return null;
                }
                JsonObject logs = history(chainNodes.get("polygon"), form.value(0), form.value(1), null, form.value(3));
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
            case "createResourceTransaction":
                return tron.createFreeze(form.value(0), form.value(1), form.value(2), form.value(3));
            case "createResourceReleaseTransaction":
                return tron.createUnfreeze(form.value(0), form.value(1));
            case "getTrxSupportDexTokens":
                return tron.dex().supportedTokens();
            case "getTrxDexTokens":
                return tron.dex().exchangeList();
            case "getTrxDexTransactions":
            case "getDexTransactions":
                return tron.dex().transactions(form.intValue(0, 0), form.intValue(1, 20), form.intValue(2, -1), form.named("param"));
            case "getTrxKLine":
                return tron.dex().kLine(form.intValue(0, 0), form.value(1), Long.parseLong(form.value(2)), Long.parseLong(form.value(3)));
            case "createTrxDexTransaction":
                return tron.dex().create(form.intValue(0, 0), form.value(1), form.value(2), form.value(3), form.named("trxDexTokenBean"));
            case "getOntAsset":
                return ont.asset(form.value(0));
            case "joinContest":
                if (form.size() > 4) {
                    return contest.join(form.value(0), form.value(1), form.value(2), form.value(4));
                }
                return contest.join(form.size() > 0 ? form.value(0) : "");
            case "getJoinContest":
                return contest.entry(form.value(0));
            case "fetchPositionDetail":
                return contest.positionDetail(form.value(0));
            case "getRankData":
                return contest.rankData(form.value(0), form.intValue(1, 1));
            case "fetchExchanges":
            case "fetchExchangeApis":
                return "[{\"exchange\":\"Binance\",\"apiHost\":\"" + selfBase + "binance/\"}]";
            case "requestWhiteList":
                try {
                    return whiteLists.requestWhiteList(form.value(0));
                } catch (java.security.GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case "getWhiteList":
                return whiteLists.getWhiteList(form.value(0));
            case "sendOntTransaction":
                return ont.send(form.value(0));
            case "getTransactionRecords":
                return ont.history(form.value(0), form.value(1), form.intValue(2, 1));
            case "getNeoAccountAssets":
            case "getNeoAssets":
                return neo.accountAssets(form.value(0));
            case "getNasAccountState":
                return nas.accountState(form.value(0));
            case "getNasGasPrice":
                return nas.gasPrice();
            case "getNasTransactionRecords":
                return nas.history(form.value(0), form.intValue(1, 1));
            case "estimateNasGas":
                return nas.estimateGas(form.value(0));
            case "sendNasRawTransaction":
                try {
                    return nas.sendRawTransaction(form.value(0));
                } catch (java.io.IOException e) {
                    throw new IllegalArgumentException("unreadable transaction", e);
                }
            case "getTransactionsTo":
                return tron.transfers(form.value(0), form.value(1), form.intValue(2, 1), form.intValue(3, 50), true);
            case "getTransactionsFrom":
                return tron.transfers(form.value(0), form.value(1), form.intValue(2, 1), form.intValue(3, 50), false);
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

    /**
     * A sent cross-chain swap (fromTokenId, toTokenId, fromAddress, txHash, amount in base units,
     * toAddress, memo, fee, token name, gas fee, gas limit) with its two tokens from the seed.
     */
    private String swapRecord(List<String> fields) throws CloudAccounts.Failure {
        JsonObject from = swapToken(fields.get(0));
        JsonObject to = swapToken(fields.get(1));
        if (from == null || to == null) {
            throw new CloudAccounts.Failure(400, "TOKEN_ERROR", "no such swap token: " + fields.get(0) + "/" + fields.get(1));
        }
        JsonObject record = new JsonObject();
        record.addProperty("ID", "log" + (swapRecords.size() + 1));
        record.addProperty("fromAddr", fields.get(2));
        record.addProperty("fromTxn", fields.get(3));
        record.addProperty("fromAmount", fields.get(4));
        record.addProperty("toAddr", fields.get(5));
        record.addProperty("fee", fields.get(7));
        record.addProperty("feeToken", from.get("symbol").getAsString());
        record.addProperty("gasFee", fields.get(9));
        record.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        for (String side : new String[]{"from", "to"}) {
            JsonObject token = "from".equals(side) ? from : to;
            record.add(side + "Chain", token.get("chain"));
            record.add(side + "ChainType", token.get("chainType"));
            record.add(side + "Token", token.get("symbol"));
            record.add(side + "TokenID", token.get("ID"));
            record.add(side + "TokenAlias", token.get("alias"));
            record.add(side + "TokenSymbol", token.get("symbol"));
            record.add(side + "TokenName", token.get("name"));
            record.add(side + "TokenDecimals", token.get("decimals"));
            record.add(side + "TokenAddress", token.get("address"));
        }
        record.add("fromTokenDecimal", from.get("decimals"));
        swapRecords.add(record);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("ID", record.get("ID").getAsString());
        return reply.toString();
    }

    /** The address's swaps sent from the chain type, newest first, ten a page from page 1. */
    private JsonArray swapRecords(String address, int page, String chainType) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : swapRecords) {
            if (record.get("fromAddr").getAsString().equalsIgnoreCase(address)
                    && (chainType == null || chainType.equals(record.get("fromChainType").getAsString()))) {
                mine.add(0, record);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * 10; i < mine.size() && i < page * 10; i++) {
            result.add(mine.get(i));
        }
        return result;
    }

    private JsonObject swapRecordDetail(String id) throws CloudAccounts.Failure {
        for (JsonObject record : swapRecords) {
            if (record.get("ID").getAsString().equals(id)) {
                return record;
            }
        }
        throw new CloudAccounts.Failure(404, "NOT_FOUND", "no such swap: " + id);
    }

    private JsonObject swapToken(String id) {
        for (JsonObject token : items("swapTokens")) {
            if (token.get("ID").getAsString().equals(id)) {
                return token;
            }
        }
        return null;
    }

    /**
     * An exchange order (fromCoin, toCoin, deposit amount, receive amount, miner fee, destination address, refund address)
     * priced at the seed markets' last prices, waiting for its deposit.
     */
    private String swftOrder(List<String> fields) {
        JsonObject from = market(fields.get(0));
        JsonObject to = market(fields.get(1));
        JsonObject reply = new JsonObject();
        if (from == null || to == null) {
            reply.addProperty("resCode", "901");
            reply.addProperty("resMsg", "pair not supported: " + fields.get(0) + "/" + fields.get(1));
            return reply.toString();
        }
        java.math.BigDecimal amount = new java.math.BigDecimal(fields.get(2));
        java.math.BigDecimal fee = amount.multiply(new java.math.BigDecimal("0.002"));
        java.math.BigDecimal receive = amount.subtract(fee).multiply(new java.math.BigDecimal(from.get("last").getAsString()))
                .divide(new java.math.BigDecimal(to.get("last").getAsString()), 8, java.math.RoundingMode.DOWN);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "swft" + (swftOrders.size() + 1));
        order.addProperty("depositCoinCode", fields.get(0));
        order.addProperty("receiveCoinCode", fields.get(1));
        order.addProperty("depositCoinAmt", amount.toPlainString());
        order.addProperty("receiveCoinAmt", receive.toPlainString());
        order.addProperty("depositCoinFeeAmt", fee.toPlainString());
        order.addProperty("depositCoinFeeRate", "0.002");
        order.addProperty("refundAddr", fields.get(6));
        order.addProperty("destinationAddr", fields.get(5));
        order.addProperty("platformAddr", "0x" + String.format("%040x", swftOrders.size() + 1));
        order.addProperty("detailState", "wait_deposit_send");
        order.addProperty("orderState", "wait_deposits");
        order.addProperty("changeType", "advanced");
        order.addProperty("beginDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        swftOrders.add(order);
        reply.addProperty("resCode", "800");
        reply.add("data", order);
        return reply.toString();
    }

    /** The orders newest first, ten a page from page 1. */
    private String swftRecords(int page) {
        JsonArray content = new JsonArray();
        for (int i = swftOrders.size() - 1 - (page - 1) * 10; i >= 0 && content.size() < 10; i--) {
            JsonObject order = swftOrders.get(i);
            JsonObject record = new JsonObject();
            record.add("orderId", order.get("orderId"));
            record.add("beginDate", order.get("beginDate"));
            record.add("changeType", order.get("changeType"));
            record.add("fromCoinCode", order.get("depositCoinCode"));
            record.add("fromCoinAmt", order.get("depositCoinAmt"));
            record.add("toCoinCode", order.get("receiveCoinCode"));
            record.add("toCoinAmt", order.get("receiveCoinAmt"));
            record.add("feeCoinCode", order.get("depositCoinCode"));
            record.add("feeCoinAmt", order.get("depositCoinFeeAmt"));
            record.add("tradeState", order.get("orderState"));
            content.add(record);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", page);
        data.addProperty("pageSize", 10);
        data.addProperty("totalCount", swftOrders.size());
        data.addProperty("totalPage", (swftOrders.size() + 9) / 10);
        data.add("pageContent", content);
        JsonObject reply = new JsonObject();
        reply.addProperty("resCode", "800");
        reply.add("data", data);
        return reply.toString();
    }

    /** The coins the exchange takes on Ethereum (its markets' coins), each exchangeable into every other market coin. */
    private String swftData() {
        JsonArray coins = new JsonArray();
        for (JsonObject market : items("markets")) {
            JsonObject coin = new JsonObject();
            coin.addProperty("token", market.get("alias").getAsString());
            coin.addProperty("decimals", "18");
            coin.addProperty("logo", "");
            coin.addProperty("address", "");
            coin.addProperty("gasLimit", "21000");
            JsonArray targets = new JsonArray();
            for (JsonObject other : items("markets")) {
                if (other != market) {
                    JsonObject target = new JsonObject();
                    target.addProperty("alias", other.get("alias").getAsString());
                    target.addProperty("walletType", "1");
                    target.addProperty("decimals", "18");
                    target.addProperty("logo", "");
                    targets.add(target);
                }
            }
            coin.add("target", targets);
            coins.add(coin);
        }
        JsonObject data = new JsonObject();
        data.add("ETH", coins);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", data);
        return reply.toString();
    }

    private String swftCoinList() {
        JsonArray coins = new JsonArray();
        for (JsonObject market : items("markets")) {
            JsonObject coin = new JsonObject();
            coin.addProperty("coinCode", market.get("alias").getAsString());
            coin.addProperty("isSupportAdvanced", "Y");
            coins.add(coin);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("resCode", "800");
        reply.add("data", coins);
        return reply.toString();
    }

    /** The pair's rate (the markets' last prices, less the 0.002 fee), limits and miner fee rate. */
    private String swftCoinInfo(String fromCoin, String toCoin) {
        JsonObject from = market(fromCoin);
        JsonObject to = market(toCoin);
        JsonObject reply = new JsonObject();
        if (from == null || to == null) {
            reply.addProperty("resCode", "901");
            reply.addProperty("resMsg", "pair not supported: " + fromCoin + "/" + toCoin);
            return reply.toString();
        }
        java.math.BigDecimal rate = new java.math.BigDecimal(from.get("last").getAsString()).multiply(new java.math.BigDecimal("0.998"))
                .divide(new java.math.BigDecimal(to.get("last").getAsString()), 8, java.math.RoundingMode.DOWN);
        JsonObject info = new JsonObject();
        info.addProperty("instantRate", rate.toPlainString());
        info.addProperty("depositMin", "0.01");
        info.addProperty("depositMax", "100");
        info.addProperty("minerFee", "0.001");
        reply.addProperty("resCode", "800");
        reply.add("data", info);
        return reply.toString();
    }

    private String swftOrderDetail(String orderId) {
        JsonObject reply = new JsonObject();
        for (JsonObject order : swftOrders) {
            if (order.get("orderId").getAsString().equals(orderId)) {
                reply.addProperty("resCode", "800");
                reply.add("data", order);
                return reply.toString();
            }
        }
        reply.addProperty("resCode", "904");
        reply.addProperty("resMsg", "no such order: " + orderId);
        return reply.toString();
    }

    /** Records a trade the BNB DEX matched between a buyer's and a seller's order in the market BASE_QUOTE. */
    public synchronized void addDexTrade(String market, String buyer, String seller, String price, String quantity) {
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeId", String.valueOf(dexTrades.size() + 1));
        trade.addProperty("time", System.currentTimeMillis());
        trade.addProperty("symbol", market);
        trade.addProperty("baseAsset", market.substring(0, market.lastIndexOf('_')));
        trade.addProperty("quoteAsset", market.substring(market.lastIndexOf('_') + 1));
        trade.addProperty("price", price);
        trade.addProperty("quantity", quantity);
        trade.addProperty("buyerId", buyer);
        trade.addProperty("sellerId", seller);
        trade.addProperty("buyerOrderId", buyer + "-" + (2 * dexTrades.size() + 1));
        trade.addProperty("sellerOrderId", seller + "-" + (2 * dexTrades.size() + 2));
        dexTrades.add(trade);
    }

    /** Each traded market's (or the named one's) 24-hour figures from its trades: last, high, low, quote volume, change. */
    private JsonArray dexTickers(String symbol) {
        Map<String, List<JsonObject>> markets = new LinkedHashMap<>();
        for (JsonObject trade : dexTrades) {
            String market = trade.get("symbol").getAsString();
            if (symbol == null || symbol.isEmpty() || symbol.equals(market)) {
                markets.computeIfAbsent(market, m -> new ArrayList<>()).add(trade);
            }
        }
        JsonArray tickers = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> market : markets.entrySet()) {
            java.math.BigDecimal first = new java.math.BigDecimal(market.getValue().get(0).get("price").getAsString());
            java.math.BigDecimal last = new java.math.BigDecimal(market.getValue().get(market.getValue().size() - 1).get("price").getAsString());
            java.math.BigDecimal high = first;
            java.math.BigDecimal low = first;
            java.math.BigDecimal volume = java.math.BigDecimal.ZERO;
            for (JsonObject trade : market.getValue()) {
                java.math.BigDecimal price = new java.math.BigDecimal(trade.get("price").getAsString());
                high = high.max(price);
                low = low.min(price);
                volume = volume.add(price.multiply(new java.math.BigDecimal(trade.get("quantity").getAsString())));
            }
            JsonObject ticker = new JsonObject();
            ticker.addProperty("symbol", market.getKey());
            ticker.addProperty("lastPrice", last.toPlainString());
            ticker.addProperty("highPrice", high.toPlainString());
            ticker.addProperty("lowPrice", low.toPlainString());
            ticker.addProperty("quoteVolume", volume.toPlainString());
            ticker.addProperty("priceChangePercent", last.subtract(first).multiply(java.math.BigDecimal.valueOf(100))
                    .divide(first, 2, java.math.RoundingMode.HALF_UP).toPlainString());
            tickers.add(ticker);
        }
        return tickers;
    }

    /** The market's candles of the interval (1m, 1h, 1d, 1w ...) between the times: [open time, open, high, low, close, volume]. */
    private JsonArray dexKlines(String symbol, String interval, long start, long end) {
        long unit = interval.endsWith("m") ? 60_000L : interval.endsWith("h") ? 3_600_000L : interval.endsWith("d") ? 86_400_000L : 604_800_000L;
        long size = Long.parseLong(interval.substring(0, interval.length() - 1)) * unit;
        Map<Long, JsonArray> candles = new java.util.TreeMap<>();
        for (JsonObject trade : dexTrades) {
            long time = trade.get("time").getAsLong();
            if (!trade.get("symbol").getAsString().equals(symbol) || time < start || time > end) {
                continue;
            }
            java.math.BigDecimal price = new java.math.BigDecimal(trade.get("price").getAsString());
            java.math.BigDecimal quantity = new java.math.BigDecimal(trade.get("quantity").getAsString());
            JsonArray candle = candles.get(time / size * size);
            if (candle == null) {
                candle = new JsonArray();
                candle.add(time / size * size);
                for (int i = 0; i < 4; i++) {
                    candle.add(price.toPlainString());
                }
                candle.add("0");
                candles.put(time / size * size, candle);
            }
            candle.set(2, new JsonPrimitive(price.max(candle.get(2).getAsBigDecimal()).toPlainString()));
            candle.set(3, new JsonPrimitive(price.min(candle.get(3).getAsBigDecimal()).toPlainString()));
            candle.set(4, new JsonPrimitive(price.toPlainString()));
            candle.set(5, new JsonPrimitive(quantity.add(candle.get(5).getAsBigDecimal()).toPlainString()));
        }
        JsonArray result = new JsonArray();
        candles.values().forEach(result::add);
        return result;
    }

    /** The trades of a market, or of an address on either side, newest first, limit of them from offset on. */
    private JsonObject dexTrades(String symbolOrAddress, int offset, int limit) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject trade : dexTrades) {
            if (trade.get("symbol").getAsString().equals(symbolOrAddress) || trade.get("buyerId").getAsString().equals(symbolOrAddress)
                    || trade.get("sellerId").getAsString().equals(symbolOrAddress)) {
                matching.add(0, trade);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < matching.size() && i < offset + limit; i++) {
            page.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", matching.size());
        result.add("trade", page);
        return result;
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
            if (item.get("ID").getAsString().equals(form.value(1))) {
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
        if (form.size() > 3) {
            int size = form.intValue(3, dapps.size());
            JsonArray page = new JsonArray();
            for (int i = form.intValue(2, 0) * size; i < dapps.size() && i < (form.intValue(2, 0) + 1) * size; i++) {
                page.add(dapps.get(i));
            }
            dapps = page;
        }
        JsonObject result = new JsonObject();
        result.add("dapps", dapps);
        return result;
    }

    /** The chain's dApps whose title or description holds the keyword, ignoring case. */
    private JsonObject dappsWithWord(String chain, String keyword) {
        String word = keyword == null ? "" : keyword.toLowerCase();
        JsonArray dapps = new JsonArray();
        for (JsonObject dapp : items("dapps")) {
            if (matches(dapp, "chain", chain) && (dapp.get("title").getAsString().toLowerCase().contains(word)
                    || dapp.get("des").getAsString().toLowerCase().contains(word))) {
                dapps.add(withoutKeys(dapp, "chain"));
            }
        }
        JsonObject result = new JsonObject();
        result.add("dapps", dapps);
        return result;
    }

    /** The chain's dApps ordered by the ranking field, highest first, a page of the size at a time. */
    private JsonObject ranking(String chain, String sort, int page, int size) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject dapp : items("dapps")) {
            if (matches(dapp, "chain", chain) && dapp.has("ranking")) {
                ranked.add(withoutKeys(dapp, "chain"));
            }
        }
        ranked.sort((a, b) -> Double.compare(rankValue(b, sort), rankValue(a, sort)));
        JsonArray dapps = new JsonArray();
        for (int i = page * size; i < ranked.size() && i < (page + 1) * size; i++) {
            dapps.add(ranked.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("dapps", dapps);
        return result;
    }

    private static double rankValue(JsonObject dapp, String sort) {
        JsonObject ranking = dapp.getAsJsonObject("ranking");
        return sort != null && ranking.has(sort) ? ranking.get(sort).getAsDouble() : 0;
    }

    /** The titles of the chain's dApps, the most reported clicks first. */
    private JsonObject hotSearch(String chain) {
        List<JsonObject> dapps = new ArrayList<>();
        for (JsonObject dapp : items("dapps")) {
            if (matches(dapp, "chain", chain)) {
                dapps.add(dapp);
            }
        }
        dapps.sort((a, b) -> clicks(b.get("ID").getAsString()) - clicks(a.get("ID").getAsString()));
        JsonArray words = new JsonArray();
        for (JsonObject dapp : dapps) {
            words.add(dapp.get("title").getAsString());
        }
        JsonObject result = new JsonObject();
        result.add("words", words);
        return result;
    }

    private int clicks(String dappId) {
        int count = 0;
        for (JsonObject event : events) {
            if ("reportDappClick".equals(event.get("method").getAsString())
                    && dappId.equals(event.getAsJsonObject("fields").get("keyword").getAsString())) {
                count++;
            }
        }
        return count;
    }

    /** Whether a listed dApp at the URL's host and path is marked dangerous. */
    private JsonObject searchLog(String url) {
        boolean danger = false;
        for (JsonObject dapp : items("dapps")) {
            if (url != null && url.startsWith(dapp.get("url").getAsString()) && dapp.get("isDanger").getAsInt() == 1) {
                danger = true;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("isDanger", danger);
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

    /** Strategy articles of the type (every type for none) whose title holds the keyword, a page at a time, as {typeData, strategyData}. */
    private JsonObject strategies(int page, String typeId, String keyword) {
        String word = keyword == null ? "" : keyword.toLowerCase();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : items("strategies")) {
            String title = item.has("title") ? item.get("title").getAsString() : "";
            if (title.toLowerCase().contains(word) && matches(item, "typeID", typeId)) {
                matching.add(item);
            }
        }
        int first = Math.max(page - 1, 0) * NEWS_PAGE_SIZE;
        JsonArray data = new JsonArray();
        for (int i = first; i < matching.size() && i < first + NEWS_PAGE_SIZE; i++) {
            data.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("typeData", seed.has("strategyTypes") ? seed.get("strategyTypes") : new JsonArray());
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

    private JsonObject tickers(String aliasesJson, String unit) {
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
        result.addProperty("baseCoin", unit != null ? unitRate(unit)
                : seed.has("marketBaseCoin") ? seed.get("marketBaseCoin").getAsString() : "1");
        result.add("tickers", tickers);
        return result;
    }

    /**
     * One unit of the named monetary unit in the markets' currency (USD): its "rmb" over USD's, as the
     * app reads the getBaseCoin rates; the markets' base coin for a unit the rates do not list.
     */
    private String unitRate(String unit) {
        java.math.BigDecimal usd = null;
        java.math.BigDecimal rate = null;
        JsonObject rates = seed.has("baseCoin") ? seed.getAsJsonObject("baseCoin") : new JsonObject();
        for (String kind : new String[] {"legal", "virtual"}) {
            for (JsonElement coin : rates.has(kind) ? rates.getAsJsonArray(kind) : new JsonArray()) {
                String alias = coin.getAsJsonObject().get("alias").getAsString();
                java.math.BigDecimal rmb = new java.math.BigDecimal(coin.getAsJsonObject().get("rmb").getAsString());
                usd = "USD".equals(alias) ? rmb : usd;
                rate = unit.equals(alias) ? rmb : rate;
            }
        }
        if (usd == null || rate == null) {
            return seed.has("marketBaseCoin") ? seed.get("marketBaseCoin").getAsString() : "1";
        }
        return rate.divide(usd, 10, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString();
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

    /** The Ethereum node's tokens (chain type 1) whose symbol or name holds the keyword, with their markets. */
    private JsonArray chainTokens(int type, String keyword) {
        String word = keyword == null ? "" : keyword.toLowerCase();
        JsonArray result = new JsonArray();
        for (EthNode.Token token : type == 1 ? eth.getTokens() : new ArrayList<EthNode.Token>()) {
            if (!token.symbol.toLowerCase().contains(word) && !token.name.toLowerCase().contains(word)) {
                continue;
            }
            JsonObject market = market(token.symbol);
            JsonObject bean = new JsonObject();
            bean.addProperty("name", token.name);
            bean.addProperty("alias", token.symbol);
            bean.addProperty("symbol", token.symbol);
            bean.addProperty("address", token.contract);
            bean.addProperty("decimals", token.decimals);
            bean.addProperty("type", type);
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

    /** fetchAddressInfo(chain, address): what the backend knows of a recipient; an Ethereum-style chain's address must be one. */
    private static String addressInfo(String chain, String address) throws CloudAccounts.Failure {
        if ("ETH".equalsIgnoreCase(chain) && (address == null || !address.matches("0x[0-9a-fA-F]{40}"))) {
            throw new CloudAccounts.Failure(400, "ADDRESS_INVALID", "not an address of " + chain + ": " + address);
        }
        return "{\"warning\":0,\"isKYC\":0}";
    }

    /** The node whose history a record call asks for: the chain it names in any case (Moonriver's key is "meldavel"), else BSC. */
    private static String historyChain(Form form) {
        String chain = form.named("chain") == null ? "bsc" : form.named("chain").toLowerCase(java.util.Locale.ROOT);
        return "meldavel".equals(chain) ? "movr" : chain;
    }

    /** The ESN explorer's account list: decimal values, hashes without "0x", newest first. */
    private static JsonObject esnHistory(EthNode node, String address) {
        JsonArray result = new JsonArray();
        for (EthNode.Tx tx : node.history(address, null, 0L, node.getBlockNumber())) {
            JsonObject record = new JsonObject();
            record.addProperty("hash", tx.hash.substring(2));
            record.addProperty("from", tx.from);
            record.addProperty("to", tx.to);
            record.addProperty("value", tx.value.toString());
            record.addProperty("timeStamp", String.valueOf(tx.timestamp));
            record.addProperty("blockNumber", String.valueOf(tx.blockNumber));
            record.addProperty("gasPrice", tx.gasPrice.longValue());
            record.addProperty("gasUsed", tx.gasUsed.toString());
            result.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.add("result", result);
        return answer;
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

        String named(String name) {
            int index = names.indexOf(name);
            return index < 0 ? null : values.get(index);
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
