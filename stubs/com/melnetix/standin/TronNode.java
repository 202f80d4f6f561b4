// Stand-in for the TRON node the app's backend relays (RemoteDataSource's TRON calls): accounts with balances, bandwidth and frozen TRX, transfers and freezes built, checked against their owner's signature and applied.
package com.melnetix.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;
import org.tron.protos.contract.BalanceContract;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Balances in sun by 21-byte address (0x41 and 20 bytes). createTransaction wraps a transfer in
 * unsigned raw data; broadcastTransaction accepts it only when each contract is signed by its
 * owner (the signer recovered from the SHA-256 of the raw data) and the owner holds the amount,
 * then moves the amount and burns the bandwidth the transaction's size takes.
 */
public class TronNode {

    private static final long FREE_NET_LIMIT = 5000;
    private static final String TRANSFER_TYPE_URL = "type.googleapis.com/protocol.TransferContract";

    private final Gson gson = new Gson();
    private final Map<String, Long> balances = new LinkedHashMap<>();
    private final Map<String, Long> netUsed = new LinkedHashMap<>();
    private final List<JsonObject> applied = new ArrayList<>();
    private long blockNumber = 1;
    private final TrxDex dex = new TrxDex(this, Seed.read("trxdex.json"));

    /** The node's token/TRX exchanges. */
    public TrxDex dex() {
        return dex;
    }

    public synchronized void credit(byte[] address, long sun) {
        String key = Numeric.toHexStringNoPrefix(address);
        balances.put(key, balanceOf(address) + sun);
    }

    public synchronized long balanceOf(byte[] address) {
        Long balance = balances.get(Numeric.toHexStringNoPrefix(address));
        return balance == null ? 0 : balance;
    }

    /** Frozen sun and its expire time (ms) by address hex: bandwidth at 0 and 1, energy at 2 and 3. */
    private final Map<String, long[]> frozen = new LinkedHashMap<>();

    /** The sun the address has frozen for bandwidth (resource 0) or energy (resource 1). */
    public synchronized long frozenOf(byte[] address, int resource) {
        long[] entry = frozen.get(Numeric.toHexStringNoPrefix(address));
        return entry == null ? 0 : entry[resource * 2];
    }

    /** The applied transfers, oldest first: txID, from, to and amount (addresses in hex). */
    public synchronized List<JsonObject> transactions() {
        return new ArrayList<>(applied);
    }

    /**
     * The applied TRX transfers (token "trx"; there are no others) received by (incoming) or sent
     * from the base58 address, newest first, page (from 1) of pages of size, as {"data": [...]} in
     * the explorer's form (addresses in base58, amount in sun, time in milliseconds).
     */
    synchronized String transfers(String base58Address, String token, int page, int size, boolean incoming) {
        String hex = Numeric.toHexStringNoPrefix(decode58Check(base58Address));
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        int skip = (page - 1) * size;
        for (int i = applied.size() - 1; i >= 0 && "trx".equalsIgnoreCase(token) && data.size() < size; i--) {
            JsonObject record = applied.get(i);
            if (!hex.equals(record.get(incoming ? "to" : "from").getAsString()) || skip-- > 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("timeStamp", record.get("timestamp").getAsLong());
            item.addProperty("transactionId", record.get("txID").getAsString());
            item.addProperty("assetAmount", record.get("amount").getAsLong());
            item.addProperty("fromAddress", encode58Check(Numeric.hexStringToByteArray(record.get("from").getAsString())));
            item.addProperty("toAddress", encode58Check(Numeric.hexStringToByteArray(record.get("to").getAsString())));
            item.addProperty("result", "SUCCESS");
            item.addProperty("blockNumber", record.get("block").getAsString());
            data.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply.toString();
    }

    synchronized String account(String addressJson) {
        byte[] address = gson.fromJson(addressJson, byte[].class);
        Protocol.Account.Builder account = Protocol.Account.newBuilder().setBalance(balanceOf(address));
        long[] entry = frozen.get(Numeric.toHexStringNoPrefix(address));
        if (entry != null && entry[0] > 0) {
            account.addFrozen(Protocol.Account.Frozen.newBuilder().setFrozenBalance(entry[0]).setExpireTime(entry[1]).build());
        }
        if (entry != null && entry[2] > 0) {
            account.setAccountResource(Protocol.Account.AccountResource.newBuilder().setFrozenBalanceForEnergy(
                    Protocol.Account.Frozen.newBuilder().setFrozenBalance(entry[2]).setExpireTime(entry[3]).build()).build());
        }
        dex.addAssets(address, account);
        return gson.toJson(account.build());
    }

    synchronized String accountNet(String addressJson) {
        byte[] address = gson.fromJson(addressJson, byte[].class);
        Long used = netUsed.get(Numeric.toHexStringNoPrefix(address));
        GrpcAPI.AccountNetMessage message = GrpcAPI.AccountNetMessage.newBuilder()
                .setFreeNetLimit(FREE_NET_LIMIT)
                .setFreeNetUsed(used == null ? 0 : used)
                .build();
        return gson.toJson(message);
    }

    synchronized String accountResource(String addressJson) {
        return gson.toJson(GrpcAPI.AccountResourceMessage.newBuilder().build());
    }

    synchronized String createTransaction(String transferJson) {
        BalanceContract.TransferContract transfer = gson.fromJson(transferJson, BalanceContract.TransferContract.class);
        if (transfer.getAmount() <= 0 || transfer.getOwnerAddress().equals(transfer.getToAddress())) {
            throw new IllegalArgumentException("a transfer needs a positive amount and another receiver");
        }
        long now = System.currentTimeMillis();
        byte[] blockHash = sha256(BigInteger.valueOf(blockNumber).toByteArray());
        Protocol.Transaction.raw raw = Protocol.Transaction.raw.newBuilder()
                .addContract(Protocol.Transaction.Contract.newBuilder()
                        .setType(Protocol.Transaction.Contract.ContractType.TransferContract)
                        .setParameter(Any.newBuilder().setTypeUrl(TRANSFER_TYPE_URL).setValue(transfer.toByteString()).build())
                        .build())
                .setRefBlockBytes(ByteString.copyFrom(new byte[]{(byte) (blockNumber >>> 8), (byte) blockNumber}))
                .setRefBlockHash(ByteString.copyFrom(Arrays.copyOfRange(blockHash, 8, 16)))
                .setExpiration(now + 60_000)
                .setTimestamp(now)
                .build();
        return gson.toJson(Protocol.Transaction.newBuilder().setRawData(raw).build());
    }

    /** An unsigned FreezeBalanceContract of balance sun for duration days (resource "BANDWIDTH" or "ENERGY"). */
    synchronized String createFreeze(String addressJson, String balance, String days, String resourceJson) {
        return unsignedResource(Protocol.Transaction.Contract.ContractType.FreezeBalanceContract, gson.fromJson(addressJson, byte[].class),
                Long.parseLong(balance), Long.parseLong(days), "ENERGY".equals(gson.fromJson(resourceJson, String.class)) ? 1 : 0);
    }

    /** An unsigned UnfreezeBalanceContract of the resource. */
    synchronized String createUnfreeze(String addressJson, String resourceJson) {
        return unsignedResource(Protocol.Transaction.Contract.ContractType.UnfreezeBalanceContract, gson.fromJson(addressJson, byte[].class),
                0, 0, "ENERGY".equals(gson.fromJson(resourceJson, String.class)) ? 1 : 0);
    }

    private String unsignedResource(Protocol.Transaction.Contract.ContractType type, byte[] owner, long balance, long days, int resource) {
        try {
            ByteString.Output out = ByteString.newOutput();
            com.google.protobuf.CodedOutputStream coded = com.google.protobuf.CodedOutputStream.newInstance(out);
            coded.writeBytes(1, ByteString.copyFrom(owner));
            if (type == Protocol.Transaction.Contract.ContractType.FreezeBalanceContract) {
                coded.writeInt64(2, balance);
                coded.writeInt64(3, days);
            }
            coded.writeEnum(10, resource);
            coded.flush();
            long now = System.currentTimeMillis();
            Protocol.Transaction.raw raw = Protocol.Transaction.raw.newBuilder()
                    .addContract(Protocol.Transaction.Contract.newBuilder().setType(type)
                            .setParameter(Any.newBuilder().setTypeUrl("type.googleapis.com/protocol." + type.name()).setValue(out.toByteString()).build())
                            .build())
                    .setExpiration(now + 60_000)
                    .setTimestamp(now)
                    .build();
            return gson.toJson(Protocol.Transaction.newBuilder().setRawData(raw).build());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Applies a signed freeze (balance to frozen, until duration days pass) or unfreeze (expired frozen back to balance). */
    private String applyResource(Protocol.Transaction transaction, Protocol.Transaction.Contract contract) {
        long balance = 0;
        long days = 0;
        int resource = 0;
        byte[] owner = null;
        try {
            com.google.protobuf.CodedInputStream in = contract.getParameter().getValue().newCodedInput();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1: owner = in.readBytes().toByteArray(); break;
                    case 2: balance = in.readInt64(); break;
                    case 3: days = in.readInt64(); break;
                    case 10: resource = in.readEnum(); break;
                    default: in.skipField(tag);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("unreadable resource contract", e);
        }
        byte[] txId = sha256(transaction.getRawData().toByteArray());
        if (owner == null || transaction.getSignatureCount() != 1 || !Arrays.equals(signer(txId, transaction.getSignature(0).toByteArray()), owner)) {
            throw new IllegalArgumentException("transaction not signed by the owner of its contract");
        }
        String key = Numeric.toHexStringNoPrefix(owner);
        long[] entry = frozen.computeIfAbsent(key, k -> new long[4]);
        if (contract.getType() == Protocol.Transaction.Contract.ContractType.FreezeBalanceContract) {
            if (balance < 1_000_000 || days < 3 || balanceOf(owner) < balance) {
                throw new IllegalArgumentException("freeze needs at least 1 TRX held, for at least 3 days");
            }
            credit(owner, -balance);
            entry[resource * 2] += balance;
            entry[resource * 2 + 1] = System.currentTimeMillis() + days * 86_400_000L;
        } else {
            if (entry[resource * 2] == 0 || entry[resource * 2 + 1] > System.currentTimeMillis()) {
                throw new IllegalArgumentException("nothing frozen has expired");
            }
            credit(owner, entry[resource * 2]);
            entry[resource * 2] = 0;
        }
        blockNumber++;
        return "true";
    }

    /** "true" when the transaction was applied; a bad signature or missing funds is refused. */
    synchronized String broadcast(String transactionJson) {
        Protocol.Transaction transaction = gson.fromJson(transactionJson, Protocol.Transaction.class);
        Protocol.Transaction.raw raw = transaction.getRawData();
        int contracts = raw.getContractCount();
        if (contracts == 0 || transaction.getSignatureCount() != contracts) {
            throw new IllegalArgumentException("one signature per contract is needed");
        }
        Protocol.Transaction.Contract.ContractType firstType = raw.getContract(0).getType();
        if (firstType == Protocol.Transaction.Contract.ContractType.FreezeBalanceContract
                || firstType == Protocol.Transaction.Contract.ContractType.UnfreezeBalanceContract) {
            return applyResource(transaction, raw.getContract(0));
        }
        if (firstType == Protocol.Transaction.Contract.ContractType.ExchangeTransactionContract) {
            return dex.apply(transaction, blockNumber++);
        }
        byte[] rawBytes = raw.toByteArray();
        byte[] txId = sha256(rawBytes);
        List<BalanceContract.TransferContract> transfers = new ArrayList<>();
        for (int i = 0; i < contracts; i++) {
            Protocol.Transaction.Contract contract = raw.getContract(i);
            if (contract.getType() != Protocol.Transaction.Contract.ContractType.TransferContract) {
                throw new IllegalArgumentException("only transfers are accepted");
            }
            BalanceContract.TransferContract transfer;
            try {
                transfer = BalanceContract.TransferContract.parseFrom(contract.getParameter().getValue());
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException("unreadable transfer", e);
            }
            byte[] signer = signer(txId, transaction.getSignature(i).toByteArray());
            if (!Arrays.equals(signer, transfer.getOwnerAddress().toByteArray())) {
                throw new IllegalArgumentException("transaction not signed by the owner of its transfer");
            }
            transfers.add(transfer);
        }
        for (BalanceContract.TransferContract transfer : transfers) {
            byte[] from = transfer.getOwnerAddress().toByteArray();
            if (balanceOf(from) < transfer.getAmount()) {
                throw new IllegalArgumentException("balance is not sufficient");
            }
        }
        for (BalanceContract.TransferContract transfer : transfers) {
            byte[] from = transfer.getOwnerAddress().toByteArray();
            byte[] to = transfer.getToAddress().toByteArray();
            credit(from, -transfer.getAmount());
            credit(to, transfer.getAmount());
            String fromKey = Numeric.toHexStringNoPrefix(from);
            Long used = netUsed.get(fromKey);
            netUsed.put(fromKey, (used == null ? 0 : used) + transaction.getSerializedSize());
            JsonObject record = new JsonObject();
            record.addProperty("txID", Numeric.toHexStringNoPrefix(txId));
            record.addProperty("from", fromKey);
            record.addProperty("to", Numeric.toHexStringNoPrefix(to));
            record.addProperty("amount", transfer.getAmount());
            record.addProperty("timestamp", raw.getTimestamp());
            record.addProperty("block", String.valueOf(blockNumber));
            applied.add(record);
        }
        blockNumber++;
        return "true";
    }

    static byte[] signer(byte[] hash, byte[] signature) {
        if (signature.length != 65) {
            throw new IllegalArgumentException("a signature has 65 bytes");
        }
        int recId = (signature[64] & 0xff) >= 27 ? (signature[64] & 0xff) - 27 : signature[64] & 0xff;
        BigInteger r = new BigInteger(1, Arrays.copyOfRange(signature, 0, 32));
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(signature, 32, 64));
        org.bitcoinj.core.ECKey key = org.bitcoinj.core.ECKey.recoverFromSignature(recId,
                new org.bitcoinj.core.ECKey.ECDSASignature(r, s), org.bitcoinj.core.Sha256Hash.wrap(hash), false);
        if (key == null) {
            throw new IllegalArgumentException("no key recovers from the signature");
        }
        byte[] publicKey = key.getPubKeyPoint().getEncoded(false);
        byte[] keyHash = Hash.sha3(Arrays.copyOfRange(publicKey, 1, publicKey.length));
        byte[] address = new byte[21];
        address[0] = 0x41;
        System.arraycopy(keyHash, keyHash.length - 20, address, 1, 20);
        return address;
    }

    static String encode58Check(byte[] address) {
        byte[] check = sha256(sha256(address));
        byte[] data = Arrays.copyOf(address, address.length + 4);
        System.arraycopy(check, 0, data, address.length, 4);
        return org.bitcoinj.core.Base58.encode(data);
    }

    static byte[] decode58Check(String base58) {
        byte[] data = org.bitcoinj.core.Base58.decode(base58);
        if (data.length < 5) {
            throw new IllegalArgumentException("not a base58check address");
        }
        byte[] address = Arrays.copyOfRange(data, 0, data.length - 4);
        byte[] check = sha256(sha256(address));
        for (int i = 0; i < 4; i++) {
            if (check[i] != data[address.length + i]) {
                throw new IllegalArgumentException("bad address checksum");
            }
        }
        return address;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
