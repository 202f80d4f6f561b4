// Stand-in for an EOS-style chain node (/v1/chain/*, /v1/history/get_key_accounts): accounts, token balances, resources, permissions and the packed transactions it accepted.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.spongycastle.crypto.digests.RIPEMD160Digest;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * An EOS-style node with no producers: every accepted transaction goes into a block of its own at
 * once. push_transaction unpacks packed_trx (header, actions, authorizations), recovers the
 * signing keys from the signatures over the chain id and the packed transaction, and applies each
 * token transfer action, checked against the authorizing actor's keys and the sender's balance,
 * and the system contract's staking, RAM and permission actions.
 */
public class EosNode {

    private static final String CHARMAP = ".12345abcdefghijklmnopqrstuvwxyz";

    /** A node answer other than 200: the HTTP status and the body nodeos sends. */
    public static class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An account with its keys, token balances (by contract and symbol) and resources. */
    public static class Account {
        public String name;
        public final List<String> ownerKeys = new ArrayList<>();
        public final List<String> activeKeys = new ArrayList<>();
        /** Key: contract + " " + symbol; value: amount in the smallest unit. */
        public final Map<String, Long> balances = new LinkedHashMap<>();
        public long ramQuota = 8192;
        public long ramUsage = 3000;
        public String netWeight = "1.0000";
        public String cpuWeight = "1.0000";
        public String created;
        /** Unstaked NET and CPU (smallest unit) waiting for the refund action. */
        public long refundNet;
        public long refundCpu;
        public String refundSymbol;
        public String refundTime;
        /** Permissions other than owner and active: name to parent and keys. */
        public final Map<String, String> parents = new LinkedHashMap<>();
        public final Map<String, List<String>> permissionKeys = new LinkedHashMap<>();
    }

    /** A transfer the node applied. */
    public static class Transfer {
        public String transactionId;
        public long blockNum;
        public String blockTime;
        public String contract;
        public String from;
        public String to;
        public String quantity;
        public String memo;
    }

    private final String chainId;
    private final String coreSymbol;
    private final Map<String, Integer> precisions = new HashMap<>();
    private final Map<String, String> contractsBySymbol = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private final Map<String, Transfer> byId = new HashMap<>();
    private long headBlock;

    public EosNode(JsonObject seed) {
        chainId = seed.get("chainId").getAsString();
        coreSymbol = seed.has("coreSymbol") ? seed.get("coreSymbol").getAsString() : "EOS";
        headBlock = seed.has("headBlock") ? seed.get("headBlock").getAsLong() : 1L;
        if (seed.has("tokens")) {
            for (JsonElement element : seed.getAsJsonArray("tokens")) {
                JsonObject token = element.getAsJsonObject();
                precisions.put(token.get("contract").getAsString() + " " + token.get("symbol").getAsString(),
                        token.get("precision").getAsInt());
                contractsBySymbol.put(token.get("symbol").getAsString(), token.get("contract").getAsString());
            }
        }
        if (seed.has("accounts")) {
            for (JsonElement element : seed.getAsJsonArray("accounts")) {
                JsonObject item = element.getAsJsonObject();
                Account account = new Account();
                account.name = item.get("name").getAsString();
                for (JsonElement key : item.getAsJsonArray("ownerKeys")) {
                    account.ownerKeys.add(key.getAsString());
                }
                for (JsonElement key : item.getAsJsonArray(item.has("activeKeys") ? "activeKeys" : "ownerKeys")) {
                    account.activeKeys.add(key.getAsString());
                }
                account.created = time(0);
                if (item.has("balances")) {
                    for (JsonElement balance : item.getAsJsonArray("balances")) {
                        String asset = balance.getAsString();
                        String symbol = asset.substring(asset.indexOf(' ') + 1);
                        credit(account, contractsBySymbol.get(symbol), asset);
                    }
                }
                accounts.put(account.name, account);
            }
        }
        if (seed.has("tables")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("tables").entrySet()) {
                tables.put(entry.getKey(), entry.getValue().getAsJsonArray());
            }
        }
    }

    public synchronized Account getAccount(String name) {
        return accounts.get(name);
    }

    /** Creates the account with the key as owner and active key when it does not exist yet. */
    public synchronized Account createAccount(String name, String publicKey) {
        Account account = accounts.get(name);
        if (account == null) {
            account = new Account();
            account.name = name;
            account.ownerKeys.add(publicKey);
            account.activeKeys.add(publicKey);
            account.created = time(headBlock);
            accounts.put(name, account);
        }
        return account;
    }

    /** Adds an asset such as "10.0000 EOS" of the given token contract to the account. */
    public synchronized void fund(String name, String contract, String asset) {
        Account account = accounts.get(name);
        if (account == null) {
            throw new IllegalArgumentException("unknown account " + name);
        }
        credit(account, contract, asset);
    }

    public synchronized List<Transfer> transfersOf(String name) {
        List<Transfer> result = new ArrayList<>();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer transfer = transfers.get(i);
            if (name.equals(transfer.from) || name.equals(transfer.to)) {
                result.add(transfer);
            }
        }
        return result;
    }

    public synchronized Reply handle(String path, String body) {
        JsonObject request = body == null || body.trim().isEmpty() ? new JsonObject()
                : new JsonParser().parse(body).getAsJsonObject();
        try {
            JsonElement result;
            switch (path) {
                case "/v1/chain/get_info":
                    result = info();
                    break;
                case "/v1/chain/get_account":
                    result = account(string(request, "account_name"));
                    break;
                case "/v1/chain/get_currency_balance":
                    result = currencyBalance(string(request, "code"), string(request, "account"),
                            request.has("symbol") && !request.get("symbol").isJsonNull() ? request.get("symbol").getAsString() : null);
                    break;
                case "/v1/history/get_key_accounts":
                    result = keyAccounts(string(request, "public_key"));
                    break;
                case "/v1/chain/abi_json_to_bin":
                    result = jsonToBin(request);
                    break;
                case "/v1/chain/abi_bin_to_json":
                    result = binToJson(request);
                    break;
                case "/v1/chain/get_table_rows":
                    result = tableRows(request);
                    break;
                case "/v1/chain/push_transaction":
                    result = pushTransaction(request);
                    break;
                default:
                    return error(404, "Not Found", 0, "exception", "Unknown Endpoint", path);
            }
            return new Reply(200, result.toString());
        } catch (NodeError e) {
            return error(500, "Internal Service Error", e.code, e.name, e.what, e.getMessage());
        }
    }

    private JsonObject info() {
        JsonObject info = new JsonObject();
        info.addProperty("server_version", "standin");
        info.addProperty("chain_id", chainId);
        info.addProperty("head_block_num", headBlock);
        info.addProperty("last_irreversible_block_num", headBlock);
        info.addProperty("last_irreversible_block_id", blockId(headBlock));
        info.addProperty("head_block_id", blockId(headBlock));
        info.addProperty("head_block_time", time(headBlock));
        info.addProperty("head_block_producer", "eosio");
        return info;
    }

    private JsonObject account(String name) throws NodeError {
        Account account = accounts.get(name);
        if (account == null) {
            throw new NodeError(0, "exception", "unknown key", "unknown key (eosio::chain::name): " + name);
        }
        JsonObject object = new JsonObject();
        object.addProperty("account_name", account.name);
        object.addProperty("head_block_num", headBlock);
        object.addProperty("head_block_time", time(headBlock));
        object.addProperty("privileged", false);
        object.addProperty("last_code_update", "1970-01-01T00:00:00.000");
        object.addProperty("created", account.created);
        String core = coreKey(account);
        String symbol = core.substring(core.indexOf(' ') + 1);
        Long held = account.balances.get(core);
        if (held != null) {
            object.addProperty("core_liquid_balance", asset(held, precision(core.substring(0, core.indexOf(' ')), symbol), symbol));
        }
        object.addProperty("ram_quota", account.ramQuota);
        object.addProperty("net_weight", units(account.netWeight));
        object.addProperty("cpu_weight", units(account.cpuWeight));
        object.add("net_limit", limit(units(account.netWeight) * 10L));
        object.add("cpu_limit", limit(units(account.cpuWeight)));
        object.addProperty("ram_usage", account.ramUsage);
        JsonArray permissions = new JsonArray();
        permissions.add(permission("active", "owner", account.activeKeys));
        permissions.add(permission("owner", "", account.ownerKeys));
        for (Map.Entry<String, List<String>> entry : account.permissionKeys.entrySet()) {
            permissions.add(permission(entry.getKey(), account.parents.get(entry.getKey()), entry.getValue()));
        }
        object.add("permissions", permissions);
        JsonObject resources = new JsonObject();
        resources.addProperty("owner", account.name);
        resources.addProperty("net_weight", account.netWeight + " " + symbol);
        resources.addProperty("cpu_weight", account.cpuWeight + " " + symbol);
        resources.addProperty("ram_bytes", account.ramQuota);
        object.add("total_resources", resources);
        JsonObject self = new JsonObject();
        self.addProperty("from", account.name);
        self.addProperty("to", account.name);
        self.addProperty("net_weight", account.netWeight + " " + symbol);
        self.addProperty("cpu_weight", account.cpuWeight + " " + symbol);
        object.add("self_delegated_bandwidth", self);
        if (account.refundNet > 0 || account.refundCpu > 0) {
            JsonObject refund = new JsonObject();
            refund.addProperty("owner", account.name);
            refund.addProperty("request_time", account.refundTime);
            refund.addProperty("net_amount", asset(account.refundNet, 4, account.refundSymbol));
            refund.addProperty("cpu_amount", asset(account.refundCpu, 4, account.refundSymbol));
            object.add("refund_request", refund);
        }
        return object;
    }

    /**
     * The contract and symbol of the account's core token: the node's own; for an account of another EOS-style chain
     * that this node serves too (YAS, ENU, ...), which holds none of it, the token it was credited first (its chain's).
     */
    private String coreKey(Account account) {
        String own = contractsBySymbol.get(coreSymbol) + " " + coreSymbol;
        return account.balances.isEmpty() || account.balances.containsKey(own) ? own : account.balances.keySet().iterator().next();
    }

    private JsonObject limit(long max) {
        JsonObject limit = new JsonObject();
        limit.addProperty("used", 0);
        limit.addProperty("available", max);
        limit.addProperty("max", max);
        return limit;
    }

    private static JsonObject permission(String name, String parent, List<String> keys) {
        JsonObject permission = new JsonObject();
        permission.addProperty("perm_name", name);
        permission.addProperty("parent", parent);
        JsonObject auth = new JsonObject();
        auth.addProperty("threshold", 1);
        JsonArray keyArray = new JsonArray();
        for (String key : keys) {
            JsonObject weight = new JsonObject();
            weight.addProperty("key", key);
            weight.addProperty("weight", 1);
            keyArray.add(weight);
        }
        auth.add("keys", keyArray);
        auth.add("accounts", new JsonArray());
        auth.add("waits", new JsonArray());
        permission.add("required_auth", auth);
        return permission;
    }

    private JsonArray currencyBalance(String code, String name, String symbol) throws NodeError {
        JsonArray result = new JsonArray();
        Account account = accounts.get(name);
        if (account == null) {
            return result;
        }
        for (Map.Entry<String, Long> entry : account.balances.entrySet()) {
            String[] key = entry.getKey().split(" ");
            if (key[0].equals(code) && (symbol == null || symbol.isEmpty() || symbol.equals(key[1]))) {
                result.add(new JsonPrimitive(asset(entry.getValue(), precision(key[0], key[1]), key[1])));
            }
        }
        return result;
    }

    private JsonObject keyAccounts(String publicKey) {
        JsonArray names = new JsonArray();
        for (Account account : accounts.values()) {
            if (account.ownerKeys.contains(publicKey) || account.activeKeys.contains(publicKey)) {
                names.add(new JsonPrimitive(account.name));
            }
        }
        JsonObject result = new JsonObject();
        result.add("account_names", names);
        return result;
    }

    private JsonObject jsonToBin(JsonObject request) throws NodeError {
        String action = string(request, "action");
        if (!"transfer".equals(action)) {
            throw new NodeError(3060002, "abi_not_found_exception", "No ABI found", "action " + action + " of "
                    + string(request, "code"));
        }
        JsonObject args = request.getAsJsonObject("args");
        Writer writer = new Writer();
        writer.name(string(args, "from"));
        writer.name(string(args, "to"));
        writer.asset(string(args, "quantity"));
        writer.string(args.has("memo") ? args.get("memo").getAsString() : "");
        JsonObject result = new JsonObject();
        result.addProperty("binargs", hex(writer.bytes()));
        return result;
    }

    private JsonObject binToJson(JsonObject request) throws NodeError {
        String action = string(request, "action");
        if (!"transfer".equals(action)) {
            throw new NodeError(3060002, "abi_not_found_exception", "No ABI found", "action " + action);
        }
        Reader reader = new Reader(unhex(string(request, "binargs")));
        JsonObject args = new JsonObject();
        args.addProperty("from", reader.name());
        args.addProperty("to", reader.name());
        args.addProperty("quantity", reader.asset());
        args.addProperty("memo", reader.string());
        JsonObject result = new JsonObject();
        result.add("args", args);
        return result;
    }

    private JsonObject tableRows(JsonObject request) throws NodeError {
        String code = string(request, "code");
        String scope = string(request, "scope");
        String table = string(request, "table");
        JsonArray rows = new JsonArray();
        if ("accounts".equals(table)) {
            Account account = accounts.get(scope);
            if (account != null) {
                for (Map.Entry<String, Long> entry : account.balances.entrySet()) {
                    String[] key = entry.getKey().split(" ");
                    if (key[0].equals(code)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("balance", asset(entry.getValue(), precision(key[0], key[1]), key[1]));
                        rows.add(row);
                    }
                }
            }
        } else {
            JsonArray seeded = tables.get(code + " " + scope + " " + table);
            if (seeded != null) {
                rows.addAll(seeded);
            }
        }
        int limit = request.has("limit") ? request.get("limit").getAsInt() : 10;
        JsonArray page = new JsonArray();
        for (int i = 0; i < rows.size() && i < limit; i++) {
            page.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("rows", page);
        result.addProperty("more", rows.size() > limit);
        return result;
    }

    private JsonObject pushTransaction(JsonObject request) throws NodeError {
        if (!request.has("signatures") || request.getAsJsonArray("signatures").size() == 0) {
            throw new NodeError(3090003, "unsatisfied_authorization", "Provided keys, permissions, and delays do not satisfy declared authorizations",
                    "transaction declares authority but does not have signatures for it");
        }
        byte[] packed = unhex(string(request, "packed_trx"));
        String id = hex(sha256(packed));
        if (byId.containsKey(id)) {
            throw new NodeError(3040008, "tx_duplicate", "Duplicate transaction", "duplicate transaction " + id);
        }
        Reader reader = new Reader(packed);
        long expiration = reader.uint32();
        int refBlockNum = reader.uint16();
        long refBlockPrefix = reader.uint32();
        reader.varuint();
        reader.uint8();
        reader.varuint();
        if (expiration * 1000L < System.currentTimeMillis()) {
            throw new NodeError(3040005, "expired_tx_exception", "Expired Transaction", "expired transaction " + id);
        }
        if (!isRecentBlock(refBlockNum, refBlockPrefix)) {
            throw new NodeError(3040007, "invalid_ref_block_exception", "Invalid Reference Block",
                    "transaction's reference block did not match");
        }
        long contextFree = reader.varuint();
        for (long i = 0; i < contextFree; i++) {
            reader.action();
        }
        long count = reader.varuint();
        List<Object[]> actions = new ArrayList<>();
        for (long i = 0; i < count; i++) {
            actions.add(reader.action());
        }
        Set<String> signers = recoverKeys(request.getAsJsonArray("signatures"), packed);
        for (Object[] action : actions) {
            @SuppressWarnings("unchecked")
            List<String[]> levels = (List<String[]>) action[4];
            for (String[] level : levels) {
                Account actor = accounts.get(level[0]);
                if (actor == null || !authorized(actor, level[1], signers)) {
                    throw new NodeError(3090003, "unsatisfied_authorization",
                            "Provided keys, permissions, and delays do not satisfy declared authorizations",
                            "transaction declares authority '{\"actor\":\"" + level[0] + "\",\"permission\":\""
                                    + level[1] + "\"}', but does not have signatures for it.");
                }
            }
        }
        Map<String, Long> before = new HashMap<>();
        headBlock++;
        try {
            return apply(id, packed.length, actions, before);
        } catch (NodeError e) {
            for (Map.Entry<String, Long> entry : before.entrySet()) {
                String[] key = entry.getKey().split(" ", 2);
                accounts.get(key[0]).balances.put(key[1], entry.getValue());
            }
            headBlock--;
            throw e;
        }
    }

    private JsonObject apply(String id, int size, List<Object[]> actions, Map<String, Long> before) throws NodeError {
        List<Transfer> applied = new ArrayList<>();
        JsonArray traces = new JsonArray();
        for (Object[] action : actions) {
            String contract = (String) action[0];
            String name = (String) action[1];
            @SuppressWarnings("unchecked")
            List<String> actors = (List<String>) action[2];
            byte[] data = (byte[]) action[3];
            if (resource(contract, name, actors, data, before)) {
                JsonObject trace = new JsonObject();
                JsonObject act = new JsonObject();
                act.addProperty("account", contract);
                act.addProperty("name", name);
                trace.add("act", act);
                traces.add(trace);
                continue;
            }
            if (!"transfer".equals(name)) {
                throw new NodeError(3050003, "eosio_assert_message_exception", "eosio_assert_message assertion failure",
                        "action " + contract + "::" + name + " is not served by this node");
            }
            Reader args = new Reader(data);
            Transfer transfer = new Transfer();
            transfer.transactionId = id;
            transfer.blockNum = headBlock;
            transfer.blockTime = time(headBlock);
            transfer.contract = contract;
            transfer.from = args.name();
            transfer.to = args.name();
            long amount = args.int64();
            long symbolValue = args.int64();
            transfer.memo = args.string();
            int precision = (int) (symbolValue & 0xFF);
            String symbol = symbolName(symbolValue);
            transfer.quantity = asset(amount, precision, symbol);
            if (!actors.contains(transfer.from)) {
                throw new NodeError(3090004, "missing_auth_exception", "Missing required authority",
                        "missing authority of " + transfer.from);
            }
            Account from = accounts.get(transfer.from);
            Account to = accounts.get(transfer.to);
            if (to == null) {
                throw new NodeError(3050003, "eosio_assert_message_exception", "eosio_assert_message assertion failure",
                        "assertion failure with message: to account does not exist");
            }
            String key = contract + " " + symbol;
            Long held = from == null ? null : from.balances.get(key);
            if (held == null || held < amount) {
                throw new NodeError(3050003, "eosio_assert_message_exception", "eosio_assert_message assertion failure",
                        "assertion failure with message: overdrawn balance");
            }
            if (!before.containsKey(transfer.from + " " + key)) {
                before.put(transfer.from + " " + key, held);
            }
            if (!before.containsKey(transfer.to + " " + key)) {
                Long toHeld = to.balances.get(key);
                before.put(transfer.to + " " + key, toHeld == null ? 0L : toHeld);
            }
            from.balances.put(key, held - amount);
            Long toHeld = to.balances.get(key);
            to.balances.put(key, (toHeld == null ? 0L : toHeld) + amount);
            precisions.put(key, precision);
            applied.add(transfer);
            JsonObject trace = new JsonObject();
            JsonObject act = new JsonObject();
            act.addProperty("account", contract);
            act.addProperty("name", name);
            JsonObject json = new JsonObject();
            json.addProperty("from", transfer.from);
            json.addProperty("to", transfer.to);
            json.addProperty("quantity", transfer.quantity);
            json.addProperty("memo", transfer.memo);
            act.add("data", json);
            trace.add("act", act);
            traces.add(trace);
        }
        for (Transfer transfer : applied) {
            transfers.add(transfer);
            byId.put(id, transfer);
        }
        JsonObject processed = new JsonObject();
        processed.addProperty("id", id);
        processed.addProperty("block_num", headBlock);
        processed.addProperty("block_time", time(headBlock));
        JsonObject receipt = new JsonObject();
        receipt.addProperty("status", "executed");
        receipt.addProperty("cpu_usage_us", 300);
        receipt.addProperty("net_usage_words", (size + 7) / 8);
        processed.add("receipt", receipt);
        processed.add("action_traces", traces);
        JsonObject result = new JsonObject();
        result.addProperty("transaction_id", id);
        result.add("processed", processed);
        return result;
    }

    /**
     * The system contract's resource actions: delegatebw / undelegatebw / refund for NET and CPU,
     * buyram / buyrambytes / sellram against the seeded RAM market (Bancor pricing). False for
     * any other action.
     */
    private boolean resource(String contract, String name, List<String> actors, byte[] data, Map<String, Long> before) throws NodeError {
        if (!"eosio".equals(contract)) {
            return false;
        }
        Reader args = new Reader(data);
        switch (name) {
            case "delegatebw": {
                String from = args.name();
                Account receiver = existing(args.name());
                long net = args.int64();
                args.int64();
                long cpu = args.int64();
                String symbol = symbolName(args.int64());
                move(actors, from, contractsBySymbol.get(symbol) + " " + symbol, -(net + cpu), before);
                receiver.netWeight = BigDecimal.valueOf(units(receiver.netWeight) + net, 4).toPlainString();
                receiver.cpuWeight = BigDecimal.valueOf(units(receiver.cpuWeight) + cpu, 4).toPlainString();
                return true;
            }
            case "undelegatebw": {
                String from = args.name();
                Account receiver = existing(args.name());
                long net = args.int64();
                args.int64();
                long cpu = args.int64();
                String symbol = symbolName(args.int64());
                require(actors, from);
                if (net < 0 || cpu < 0 || units(receiver.netWeight) < net || units(receiver.cpuWeight) < cpu) {
                    throw assertion("insufficient staked bandwidth");
                }
                receiver.netWeight = BigDecimal.valueOf(units(receiver.netWeight) - net, 4).toPlainString();
                receiver.cpuWeight = BigDecimal.valueOf(units(receiver.cpuWeight) - cpu, 4).toPlainString();
                Account owner = existing(from);
                owner.refundNet += net;
                owner.refundCpu += cpu;
                owner.refundSymbol = symbol;
                owner.refundTime = time(headBlock);
                return true;
            }
            case "refund": {
                String owner = args.name();
                Account account = existing(owner);
                if (account.refundNet + account.refundCpu == 0) {
                    throw assertion("refund request not found");
                }
                move(actors, owner, contractsBySymbol.get(account.refundSymbol) + " " + account.refundSymbol,
                        account.refundNet + account.refundCpu, before);
                account.refundNet = 0;
                account.refundCpu = 0;
                return true;
            }
            case "buyram":
            case "buyrambytes": {
                String payer = args.name();
                Account receiver = existing(args.name());
                JsonObject market = ramMarket();
                long base = Long.parseLong(balance(market, "base").split(" ")[0]);
                String[] quoted = balance(market, "quote").split(" ");
                long quote = units(quoted[0]);
                String core = contractsBySymbol.get(quoted[1]) + " " + quoted[1];
                long bytes;
                long cost;
                if ("buyram".equals(name)) {
                    cost = args.int64();
                    args.int64();
                    bytes = BigInteger.valueOf(base).multiply(BigInteger.valueOf(cost))
                            .divide(BigInteger.valueOf(quote + cost)).longValue();
                } else {
                    bytes = args.uint32();
                    if (bytes >= base) {
                        throw assertion("not enough RAM in the market");
                    }
                    cost = BigInteger.valueOf(quote).multiply(BigInteger.valueOf(bytes))
                            .divide(BigInteger.valueOf(base - bytes)).longValue() + 1;
                }
                if (cost <= 0 || bytes <= 0) {
                    throw assertion("must buy a positive amount");
                }
                move(actors, payer, core, -cost, before);
                receiver.ramQuota += bytes;
                setBalance(market, "base", (base - bytes) + " RAM");
                setBalance(market, "quote", asset(quote + cost, 4, quoted[1]));
                return true;
            }
            case "sellram": {
                String owner = args.name();
                long bytes = args.int64();
                Account account = existing(owner);
                if (bytes <= 0 || account.ramQuota - account.ramUsage < bytes) {
                    throw assertion("insufficient quota");
                }
                JsonObject market = ramMarket();
                long base = Long.parseLong(balance(market, "base").split(" ")[0]);
                String[] quoted = balance(market, "quote").split(" ");
                long quote = units(quoted[0]);
                String core = contractsBySymbol.get(quoted[1]) + " " + quoted[1];
                long proceeds = BigInteger.valueOf(quote).multiply(BigInteger.valueOf(bytes))
                        .divide(BigInteger.valueOf(base + bytes)).longValue();
                move(actors, owner, core, proceeds, before);
                account.ramQuota -= bytes;
                setBalance(market, "base", (base + bytes) + " RAM");
                setBalance(market, "quote", asset(quote - proceeds, 4, quoted[1]));
                return true;
            }
            case "updateauth": {
                Account account = existing(args.name());
                String permission = args.name();
                String parent = args.name();
                require(actors, account.name);
                args.uint32();
                List<String> keys = new ArrayList<>();
                for (long i = args.varuint(); i > 0; i--) {
                    args.varuint();
                    byte[] key = new byte[33];
                    for (int b = 0; b < 33; b++) {
                        key[b] = (byte) args.uint8();
                    }
                    args.uint16();
                    keys.add(publicKeyText(key));
                }
                if ("owner".equals(permission)) {
                    account.ownerKeys.clear();
                    account.ownerKeys.addAll(keys);
                } else if ("active".equals(permission)) {
                    account.activeKeys.clear();
                    account.activeKeys.addAll(keys);
                } else {
                    account.parents.put(permission, parent);
                    account.permissionKeys.put(permission, keys);
                }
                return true;
            }
            case "deleteauth": {
                Account account = existing(args.name());
                String permission = args.name();
                require(actors, account.name);
                if (account.permissionKeys.remove(permission) == null) {
                    throw assertion("permission " + permission + " does not exist");
                }
                account.parents.remove(permission);
                return true;
            }
            default:
                return false;
        }
    }

    /** The chain prefix and base58 of the key and the first 4 bytes of its RIPEMD-160. */
    private static String publicKeyText(byte[] key) {
        RIPEMD160Digest digest = new RIPEMD160Digest();
        digest.update(key, 0, key.length);
        byte[] check = new byte[20];
        digest.doFinal(check, 0);
        byte[] all = java.util.Arrays.copyOf(key, key.length + 4);
        System.arraycopy(check, 0, all, key.length, 4);
        return "EOS" + Base58.encode(all);
    }

    private Account existing(String name) throws NodeError {
        Account account = accounts.get(name);
        if (account == null) {
            throw assertion("account " + name + " does not exist");
        }
        return account;
    }

    private static void require(List<String> actors, String name) throws NodeError {
        if (!actors.contains(name)) {
            throw new NodeError(3090004, "missing_auth_exception", "Missing required authority", "missing authority of " + name);
        }
    }

    /** Adds delta (negative: takes) to the name's balance of key, after checking its authority. */
    private void move(List<String> actors, String name, String key, long delta, Map<String, Long> before) throws NodeError {
        require(actors, name);
        Account account = existing(name);
        Long held = account.balances.get(key);
        long value = (held == null ? 0L : held) + delta;
        if (value < 0) {
            throw assertion("overdrawn balance");
        }
        if (!before.containsKey(name + " " + key)) {
            before.put(name + " " + key, held == null ? 0L : held);
        }
        account.balances.put(key, value);
    }

    private static NodeError assertion(String message) {
        return new NodeError(3050003, "eosio_assert_message_exception", "eosio_assert_message assertion failure",
                "assertion failure with message: " + message);
    }

    private JsonObject ramMarket() throws NodeError {
        JsonArray rows = tables.get("eosio eosio rammarket");
        if (rows == null || rows.size() == 0) {
            throw assertion("RAM market not found");
        }
        return rows.get(0).getAsJsonObject();
    }

    private static String balance(JsonObject market, String side) {
        return market.getAsJsonObject(side).get("balance").getAsString();
    }

    private static void setBalance(JsonObject market, String side, String value) {
        market.getAsJsonObject(side).addProperty("balance", value);
    }

    private boolean authorized(Account actor, String permission, Set<String> signers) {
        List<String> keys = new ArrayList<>(actor.ownerKeys);
        if (!"owner".equals(permission)) {
            keys.addAll(actor.activeKeys);
        }
        if (actor.permissionKeys.containsKey(permission)) {
            keys.addAll(actor.permissionKeys.get(permission));
        }
        for (String key : keys) {
            byte[] publicKey = publicKeyBytes(key);
            if (publicKey != null && signers.contains(hex(publicKey))) {
                return true;
            }
        }
        return false;
    }

    /** The compressed public keys (hex) that made the signatures. */
    private Set<String> recoverKeys(JsonArray signatures, byte[] packed) throws NodeError {
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        byte[] chain = unhex(chainId);
        signed.write(chain, 0, chain.length);
        signed.write(packed, 0, packed.length);
        signed.write(new byte[32], 0, 32);
        Sha256Hash digest = Sha256Hash.wrap(sha256(signed.toByteArray()));
        Set<String> keys = new HashSet<>();
        for (JsonElement element : signatures) {
            String signature = element.getAsString();
            byte[] data = signature.startsWith("SIG_K1_") ? decodeChecked(signature.substring(7), "K1") : null;
            if (data == null || data.length != 65) {
                throw new NodeError(3010014, "signature_type_exception", "Invalid signature", "invalid signature " + signature);
            }
            int recId = (data[0] & 0xFF) - 27 - 4;
            BigInteger r = new BigInteger(1, java.util.Arrays.copyOfRange(data, 1, 33));
            BigInteger sValue = new BigInteger(1, java.util.Arrays.copyOfRange(data, 33, 65));
            ECKey key = recId < 0 || recId > 3 ? null
                    : ECKey.recoverFromSignature(recId, new ECKey.ECDSASignature(r, sValue), digest, true);
            if (key == null) {
                throw new NodeError(3010014, "signature_type_exception", "Invalid signature", "unrecoverable signature " + signature);
            }
            keys.add(hex(key.getPubKey()));
        }
        return keys;
    }

    /** The 33 key bytes of a public key written as PUB_K1_... or as a chain prefix (EOS...) and base58. */
    static byte[] publicKeyBytes(String key) {
        if (key.startsWith("PUB_K1_")) {
            return decodeChecked(key.substring(7), "K1");
        }
        for (int prefix = 0; prefix <= 5 && prefix < key.length(); prefix++) {
            byte[] bytes = decodeChecked(key.substring(prefix), "");
            if (bytes != null && bytes.length == 33) {
                return bytes;
            }
        }
        return null;
    }

    /** Base58 data followed by the first 4 bytes of RIPEMD-160(data + suffix); null if it does not check. */
    private static byte[] decodeChecked(String text, String suffix) {
        byte[] all;
        try {
            all = Base58.decode(text);
        } catch (RuntimeException e) {
            return null;
        }
        if (all.length < 5) {
            return null;
        }
        byte[] data = java.util.Arrays.copyOf(all, all.length - 4);
        RIPEMD160Digest digest = new RIPEMD160Digest();
        digest.update(data, 0, data.length);
        byte[] tail = suffix.getBytes(StandardCharsets.UTF_8);
        digest.update(tail, 0, tail.length);
        byte[] check = new byte[20];
        digest.doFinal(check, 0);
        for (int i = 0; i < 4; i++) {
            if (check[i] != all[data.length + i]) {
                return null;
            }
        }
        return data;
    }

    /** TaPoS: the reference must name one of the last 65536 blocks, by number and id prefix. */
    private boolean isRecentBlock(int refBlockNum, long refBlockPrefix) {
        long number = (headBlock & ~0xFFFFL) | refBlockNum;
        if (number > headBlock) {
            number -= 0x10000;
        }
        if (number < 1) {
            return false;
        }
        byte[] id = unhex(blockId(number));
        long prefix = (id[8] & 0xFFL) | ((id[9] & 0xFFL) << 8) | ((id[10] & 0xFFL) << 16) | ((id[11] & 0xFFL) << 24);
        return prefix == refBlockPrefix;
    }

    private void credit(Account account, String contract, String asset) {
        String[] parts = asset.trim().split(" ");
        String amount = parts[0];
        int precision = amount.contains(".") ? amount.length() - amount.indexOf('.') - 1 : 0;
        long units = new BigDecimal(amount).movePointRight(precision).longValueExact();
        String key = contract + " " + parts[1];
        precisions.put(key, precision);
        Long held = account.balances.get(key);
        account.balances.put(key, (held == null ? 0L : held) + units);
    }

    private int precision(String contract, String symbol) {
        Integer precision = precisions.get(contract + " " + symbol);
        return precision == null ? 4 : precision;
    }

    private long units(String amount) {
        return new BigDecimal(amount).movePointRight(4).longValue();
    }

    static String asset(long amount, int precision, String symbol) {
        return BigDecimal.valueOf(amount, precision).toPlainString() + " " + symbol;
    }

    private String blockId(long number) {
        byte[] hash = sha256((chainId + ":" + number).getBytes(StandardCharsets.UTF_8));
        hash[0] = (byte) (number >>> 24);
        hash[1] = (byte) (number >>> 16);
        hash[2] = (byte) (number >>> 8);
        hash[3] = (byte) number;
        return hex(hash);
    }

    private String time(long block) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        return format.format(new Date(now - Math.max(0, headBlock - block) * 500L));
    }

    private static Reply error(int status, String message, int code, String name, String what, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("name", name);
        error.addProperty("what", what);
        JsonArray details = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("message", detail);
        item.addProperty("file", "");
        item.addProperty("line_number", 0);
        item.addProperty("method", "");
        details.add(item);
        error.add("details", details);
        body.add("error", error);
        return new Reply(status, body.toString());
    }

    private static String string(JsonObject object, String name) throws NodeError {
        if (!object.has(name) || object.get(name).isJsonNull()) {
            throw new NodeError(3010010, "packed_transaction_type_exception", "Invalid packed transaction",
                    "missing field " + name);
        }
        return object.get(name).getAsString();
    }

    static long nameToLong(String name) {
        long value = 0;
        for (int i = 0; i <= 12; i++) {
            long c = i < name.length() ? charToSymbol(name.charAt(i)) : 0;
            if (i < 12) {
                c &= 0x1f;
                c <<= 64 - 5 * (i + 1);
            } else {
                c &= 0x0f;
            }
            value |= c;
        }
        return value;
    }

    private static long charToSymbol(char c) {
        if (c >= 'a' && c <= 'z') {
            return c - 'a' + 6;
        }
        if (c >= '1' && c <= '5') {
            return c - '1' + 1;
        }
        return 0;
    }

    static String longToName(long value) {
        char[] chars = new char[13];
        long tmp = value;
        for (int i = 0; i <= 12; i++) {
            chars[12 - i] = CHARMAP.charAt((int) (tmp & (i == 0 ? 0x0f : 0x1f)));
            tmp >>>= (i == 0 ? 4 : 5);
        }
        String name = new String(chars);
        int end = name.length();
        while (end > 0 && name.charAt(end - 1) == '.') {
            end--;
        }
        return name.substring(0, end);
    }

    private static String symbolName(long symbolValue) {
        StringBuilder symbol = new StringBuilder();
        for (int i = 1; i < 8; i++) {
            char c = (char) ((symbolValue >>> (8 * i)) & 0xFF);
            if (c == 0) {
                break;
            }
            symbol.append(c);
        }
        return symbol.toString();
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xFF));
        }
        return text.toString();
    }

    static byte[] unhex(String text) {
        String clean = text.startsWith("0x") ? text.substring(2) : text;
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(clean.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Reads the chain's little-endian binary encoding. */
    static class Reader {
        private final byte[] bytes;
        private int position;

        Reader(byte[] bytes) {
            this.bytes = bytes;
        }

        int uint8() throws NodeError {
            if (position >= bytes.length) {
                throw new NodeError(3010010, "packed_transaction_type_exception", "Invalid packed transaction",
                        "read past the end of the packed data");
            }
            return bytes[position++] & 0xFF;
        }

        int uint16() throws NodeError {
            return uint8() | (uint8() << 8);
        }

        long uint32() throws NodeError {
            return (uint16() & 0xFFFFL) | ((uint16() & 0xFFFFL) << 16);
        }

        long int64() throws NodeError {
            return uint32() | (uint32() << 32);
        }

        long varuint() throws NodeError {
            long value = 0;
            int shift = 0;
            int b;
            do {
                b = uint8();
                value |= (long) (b & 0x7F) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
            return value;
        }

        String name() throws NodeError {
            return longToName(int64());
        }

        byte[] bytes() throws NodeError {
            int length = (int) varuint();
            if (position + length > bytes.length) {
                throw new NodeError(3010010, "packed_transaction_type_exception", "Invalid packed transaction",
                        "read past the end of the packed data");
            }
            byte[] result = new byte[length];
            System.arraycopy(bytes, position, result, 0, length);
            position += length;
            return result;
        }

        String string() throws NodeError {
            return new String(bytes(), StandardCharsets.UTF_8);
        }

        String asset() throws NodeError {
            long amount = int64();
            long symbol = int64();
            return EosNode.asset(amount, (int) (symbol & 0xFF), symbolName(symbol));
        }

        /** account, name, the authorizing actors, data, the authorizations as actor and permission. */
        Object[] action() throws NodeError {
            String account = name();
            String name = name();
            long authorizations = varuint();
            List<String> actors = new ArrayList<>();
            List<String[]> levels = new ArrayList<>();
            for (long i = 0; i < authorizations; i++) {
                String actor = name();
                actors.add(actor);
                levels.add(new String[]{actor, name()});
            }
            return new Object[]{account, name, actors, bytes(), levels};
        }
    }

    /** Writes the chain's little-endian binary encoding. */
    static class Writer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        void int64(long value) {
            for (int i = 0; i < 8; i++) {
                out.write((int) (value >>> (8 * i)) & 0xFF);
            }
        }

        void name(String name) {
            int64(nameToLong(name));
        }

        void varuint(long value) {
            do {
                int b = (int) (value & 0x7F);
                value >>>= 7;
                out.write(value != 0 ? b | 0x80 : b);
            } while (value != 0);
        }

        void string(String text) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            varuint(bytes.length);
            out.write(bytes, 0, bytes.length);
        }

        void asset(String asset) {
            String[] parts = asset.trim().split(" ");
            int precision = parts[0].contains(".") ? parts[0].length() - parts[0].indexOf('.') - 1 : 0;
            int64(new BigDecimal(parts[0]).movePointRight(precision).longValueExact());
            long symbol = precision;
            for (int i = 0; i < parts[1].length(); i++) {
                symbol |= ((long) parts[1].charAt(i)) << (8 * (i + 1));
            }
            int64(symbol);
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    static class NodeError extends Exception {
        final int code;
        final String name;
        final String what;

        NodeError(int code, String name, String what, String detail) {
            super(detail);
            this.code = code;
            this.name = name;
            this.what = what;
        }
    }
}
