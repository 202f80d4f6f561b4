package com.melnetix.module.common.utils.btc.btcutils.send;

import android.content.Context;
import android.util.Log;

import com.melnetix.module.common.utils.btc.btcutils.util.AddressTypeChecker;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;
import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailContract;
import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailPresenter;
import com.melnetix.module.common.utils.wallet.hd.legacy.Bip44AddressManager;
import com.melnetix.module.common.utils.wallet.hd.segwit.Bip49AddressManager;
import com.melnetix.module.common.utils.wallet.hd.segwit.Bip84AddressManager;

import org.apache.commons.lang3.tuple.Pair;
import org.bitcoinj.core.Address;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.SegwitAddress;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.core.TransactionWitness;
import org.bitcoinj.core.Utils;
import org.bitcoinj.core.VarInt;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Chooses inputs for a mixed send, builds the transaction from outpoints and a receivers map, and
 * signs its inputs with the keys of the current HD wallet (BIP44 legacy, BIP49 P2SH-wrapped segwit,
 * BIP84 native segwit).
 */
public class BtcTransactionBuilder {

    /**
     * How many addresses of each chain (0 receive, 1 change) are searched for an input's key; the
     * wallet lists 100 of each.
     */
    private static final int LOOKAHEAD = 100;
    private static final long DUST = 546L;

    private static BtcTransactionBuilder instance;

    private final Context context;
    private final Map<String, String> paths = new HashMap<>();
    private final Set<String> searched = new HashSet<>();
    private AssetDetailContract wallet;

    private BtcTransactionBuilder(Context context) {
        this.context = context;
    }

    public static synchronized BtcTransactionBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new BtcTransactionBuilder(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A two-set spend: the first set pays amount to the recipient, the second (when given) pays
     * the same amount to one of the wallet's own addresses of the recipient's script type, and each
     * set gets its change back. The fee, estimated for all inputs and outputs, is split between the
     * sets and left unassigned in the outputs. Null when a set cannot cover its share.
     */
    public Pair<ArrayList<UtxoOutPoint>, ArrayList<TransactionOutput>> selectCoins(List<UtxoGroup> firstGroups, List<UtxoGroup> secondGroups,
                                                                                 BigInteger amount, String to) {
        if (firstGroups == null || firstGroups.isEmpty() || amount == null || amount.signum() <= 0) {
            return null;
        }
        NetworkParameters params = WalletManager.getInstance().getNetworkParameters();
        long value = amount.longValue();
        List<UtxoOutPoint> first = pick(firstGroups, value);
        if (first == null) {
            return null;
        }
        List<UtxoOutPoint> second = null;
        if (secondGroups != null && !secondGroups.isEmpty()) {
            second = pick(secondGroups, value);
            if (second == null) {
                return null;
            }
        }

        ArrayList<UtxoOutPoint> inputs = new ArrayList<>(first);
        int outputs = 2;
        if (second != null) {
            inputs.addAll(second);
            outputs = 4;
        }
        int[] counts = countTypes(inputs);
        long fee = FeeEstimator.getInstance().estimateFeeSegwit(counts[0], counts[1], counts[2], outputs).longValue();
        long firstFee = second == null ? fee : fee / 2;
        long firstChange = total(first) - value - firstFee;
        if (firstChange < 0) {
            return null;
        }

        Map<Integer, Integer> used = new HashMap<>();
        ArrayList<TransactionOutput> outs = new ArrayList<>();
        try {
            outs.add(new TransactionOutput(params, null, Coin.valueOf(value), Address.fromString(params, to)));
            if (second != null) {
                long secondChange = total(second) - value - (fee - firstFee);
                if (secondChange < 0) {
                    return null;
                }
                outs.add(new TransactionOutput(params, null, Coin.valueOf(value),
                        Address.fromString(params, nextChangeAddress(typeOf(to), used))));
                if (secondChange > DUST) {
                    outs.add(new TransactionOutput(params, null, Coin.valueOf(secondChange),
                            Address.fromString(params, nextChangeAddress(typeOf(second.get(0).getAddress()), used))));
                }
            }
            if (firstChange > DUST) {
                outs.add(new TransactionOutput(params, null, Coin.valueOf(firstChange),
                        Address.fromString(params, nextChangeAddress(typeOf(first.get(0).getAddress()), used))));
            }
        } catch (Exception e) {
            Log.i("lllbtc", "selectCoins: " + e.getMessage());
            return null;
        }
        return Pair.of(inputs, outs);
    }

    /**
     * An unsigned transaction spending utxos to receivers. Each receiver is an address with its
     * amount in satoshis; a key that is not an address is text for an OP_RETURN output. Each input
     * records where its key lies under the given account. Null without inputs or when an input's
     * address is not one of the wallet's.
     */
    public Transaction buildTransaction(int account, List<UtxoOutPoint> utxos, HashMap<String, BigInteger> receivers) {
        if (utxos == null || utxos.isEmpty() || receivers == null) {
            return null;
        }
        NetworkParameters params = WalletManager.getInstance().getNetworkParameters();
        Transaction tx = new Transaction(params);
        for (Map.Entry<String, BigInteger> receiver : receivers.entrySet()) {
            Coin value = Coin.valueOf(receiver.getValue().longValue());
            Address address = null;
            try {
                address = Address.fromString(params, receiver.getKey());
            } catch (Exception e) {
                address = null;
            }
            if (address != null) {
                tx.addOutput(value, address);
            } else {
                tx.addOutput(value, ScriptBuilder.createOpReturnScript(receiver.getKey().getBytes(StandardCharsets.UTF_8)));
            }
        }
        for (UtxoOutPoint utxo : utxos) {
            String path = findPath(account, utxo.getAddress());
            if (path == null) {
                Log.i("lllbtc", "buildTransaction: no key for " + utxo.getAddress());
                return null;
            }
            String[] parts = path.split("/");
            UtxoInput input = new UtxoInput(params, tx, new byte[0], utxo, path, Integer.parseInt(parts[parts.length - 1]));
            input.setValue(BigInteger.valueOf(utxo.getValue().getValue()));
            input.address = utxo.getAddress();
            tx.addInput(input);
        }
        return tx;
    }

    /**
     * Signs every input with SIGHASH_ALL: P2PKH in the script, P2WPKH in the witness, and
     * P2SH-P2WPKH in the witness with the redeem script pushed in the script.
     */
    public Transaction signTransaction(Transaction tx) {
        if (tx == null) {
            return null;
        }
        for (int i = 0; i < tx.getInputs().size(); i++) {
            UtxoInput input = (UtxoInput) tx.getInput(i);
            ECKey key = deriveKey(input.getPath());
            Script scriptPubKey = new Script(((UtxoOutPoint) input.getOutpoint()).getScriptBytes());
            Script.ScriptType type = scriptPubKey.getScriptType();
            if (type == Script.ScriptType.P2PKH) {
                TransactionSignature signature = tx.calculateSignature(i, key, scriptPubKey, Transaction.SigHash.ALL, false);
                input.setScriptSig(ScriptBuilder.createInputScript(signature, key));
            } else {
                Script scriptCode = ScriptBuilder.createP2PKHOutputScript(key);
                TransactionSignature signature = tx.calculateWitnessSignature(i, key, scriptCode, input.getValue(), Transaction.SigHash.ALL, false);
                input.setWitness(TransactionWitness.redeemP2WPKH(signature, key));
                if (type == Script.ScriptType.P2SH) {
                    Script redeemScript = ScriptBuilder.createP2WPKHOutputScript(key);
                    input.setScriptSig(new ScriptBuilder().data(redeemScript.getProgram()).build());
                }
            }
        }
        return tx;
    }

    /**
     * The virtual size, weight / 4 rounded up, where witness bytes weigh 1 and all others 4.
     */
    public static int getVirtualTransactionSize(Transaction tx) {
        int total = tx.bitcoinSerialize().length;
        if (!tx.hasWitnesses()) {
            return total;
        }
        int witness = 2;
        for (TransactionInput input : tx.getInputs()) {
            TransactionWitness pushes = input.getWitness();
            witness += VarInt.sizeOf(pushes.getPushCount());
            for (int i = 0; i < pushes.getPushCount(); i++) {
                byte[] push = pushes.getPush(i);
                witness += VarInt.sizeOf(push.length) + push.length;
            }
        }
        int weight = (total - witness) * 3 + total;
        return (weight + 3) / 4;
    }

    /**
     * Groups are taken in the given order until they hold amount, the fee buffer and the fee for
     * their own inputs with two outputs.
     */
    private List<UtxoOutPoint> pick(List<UtxoGroup> groups, long amount) {
        List<UtxoOutPoint> picked = new ArrayList<>();
        long total = 0L;
        for (UtxoGroup group : groups) {
            picked.addAll(group.getUtxos());
            total += group.getTotalValue();
            int[] counts = countTypes(picked);
            long fee = FeeEstimator.getInstance().estimateFeeSegwit(counts[0], counts[1], counts[2], 2).longValue();
            if (total >= amount + WalletManager.feeBuffer.longValue() + fee) {
                return picked;
            }
        }
        return null;
    }

    private static long total(List<UtxoOutPoint> utxos) {
        long total = 0L;
        for (UtxoOutPoint utxo : utxos) {
            total += utxo.getValue().getValue();
        }
        return total;
    }

    /**
     * P2PKH, P2SH and P2WPKH input counts, in the order estimateFeeSegwit takes them.
     */
    private static int[] countTypes(List<UtxoOutPoint> utxos) {
        int[] counts = new int[3];
        for (UtxoOutPoint utxo : utxos) {
            int type = typeOf(utxo.getAddress());
            counts[type == 44 ? 0 : type == 49 ? 1 : 2]++;
        }
        return counts;
    }

    private static int typeOf(String address) {
        if (AddressTypeChecker.getInstance().isBech32Address(address)) {
            return 84;
        }
        if (LegacyAddress.fromBase58(WalletManager.getInstance().getNetworkParameters(), address).isP2SHAddress()) {
            return 49;
        }
        return 44;
    }

    /**
     * The change address of the given type at the wallet's change index for that type, moved on by
     * the number of outputs of that type already paid in this spend.
     */
    private String nextChangeAddress(int type, Map<Integer, Integer> used) throws Exception {
        int offset = used.containsKey(type) ? used.get(type) : 0;
        used.put(type, offset + 1);
        if (type == 84) {
            Bip84AddressManager manager = Bip84AddressManager.getInstance(context);
            return manager.deriveAddress(1, manager.getAccount().getChain(0).getKeys().getChangeIndex() + offset).getBech32Address();
        } else if (type == 49) {
            Bip49AddressManager manager = Bip49AddressManager.getInstance(context);
            return manager.deriveAddress(1, manager.getAccount().getChain(0).getKeys().getChangeIndex() + offset).getAddress();
        }
        Bip44AddressManager manager = Bip44AddressManager.getInstance(context);
        int index = manager.getAccount().getChain(0).getKeys().getChangeIndex() + offset;
        return manager.getAccount().getChain(0).getKeys().deriveAddress(index).getAddressString();
    }

    /**
     * The path m/purpose'/coin'/account'/chain/index of the wallet key behind address, the purpose
     * following the address type; null when none of the first LOOKAHEAD keys of either chain has it.
     */
    private synchronized String findPath(int account, String address) {
        AssetDetailContract root = AssetDetailPresenter.getInstance(context).getRoot();
        if (root == null) {
            return null;
        }
        if (root != wallet) {
            wallet = root;
            paths.clear();
            searched.clear();
        }
        int purpose = typeOf(address);
        String key = purpose + "/" + account;
        if (!paths.containsKey(address) && !searched.contains(key)) {
            searched.add(key);
            NetworkParameters params = root.getParams();
            int coin = NetworkParameters.ID_MAINNET.equals(params.getId()) ? 0 : 1;
            DeterministicKey accountKey = root.deriveAccountKey(purpose, account);
            for (int chain = 0; chain < 2; chain++) {
                DeterministicKey chainKey = HDKeyDerivation.deriveChildKey(accountKey, chain);
                for (int index = 0; index < LOOKAHEAD; index++) {
                    DeterministicKey child = HDKeyDerivation.deriveChildKey(chainKey, index);
                    paths.put(addressOf(params, child, purpose),
                            "m/" + purpose + "'/" + coin + "'/" + account + "'/" + chain + "/" + index);
                }
            }
        }
        return paths.get(address);
    }

    private static String addressOf(NetworkParameters params, ECKey key, int purpose) {
        if (purpose == 84) {
            return SegwitAddress.fromKey(params, key).toBech32();
        } else if (purpose == 49) {
            byte[] redeemScript = ScriptBuilder.createP2WPKHOutputScript(key).getProgram();
            return LegacyAddress.fromScriptHash(params, Utils.sha256hash160(redeemScript)).toBase58();
        }
        return LegacyAddress.fromKey(params, key).toBase58();
    }

    private ECKey deriveKey(String path) {
        String[] parts = path.split("/");
        int purpose = Integer.parseInt(parts[1].replace("'", ""));
        int account = Integer.parseInt(parts[3].replace("'", ""));
        DeterministicKey key = AssetDetailPresenter.getInstance(context).getRoot().deriveAccountKey(purpose, account);
        key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(Integer.parseInt(parts[4]), false));
        return HDKeyDerivation.deriveChildKey(key, new ChildNumber(Integer.parseInt(parts[5]), false));
    }
}
