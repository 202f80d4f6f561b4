package com.melnetix.module.common.utils.wallet.hd.store;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.utils.btc.btcutils.send.TxSizeCalculator;
import com.melnetix.module.common.utils.btc.btcutils.send.UtxoGroup;
import com.melnetix.module.common.utils.btc.btcutils.send.UtxoOutPoint;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;

import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.script.Script;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the public key of the BTC wallet being spent from and the unspent outputs fetched for it,
 * grouped by address.
 */
public class PublicKeyStore {

    private static final String PUBLIC_KEY_PREFIX = "BTC_PUB_";

    private static PublicKeyStore instance;

    private final Context context;
    private final Map<String, UtxoGroup> groups = new LinkedHashMap<>();

    private PublicKeyStore(Context context) {
        this.context = context;
    }

    public static synchronized PublicKeyStore getInstance(Context context) {
        if (instance == null) {
            instance = new PublicKeyStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stores publicKey for the wallet and takes the unspent outputs of utxoResponse, the node's
     * answer with its "unspent_outputs" array, as the outputs to spend from. TxSizeCalculator gets
     * the same outputs sorted by script type.
     */
    public synchronized void savePublicKey(String utxoResponse, BtcWalletInfoBean wallet, String publicKey) {
        if (wallet != null && !TextUtils.isEmpty(publicKey)) {
            SharedPrefsUtils.putPreference(context, PUBLIC_KEY_PREFIX + wallet.getRootAddress(), publicKey);
        }
        groups.clear();
        List<UtxoOutPoint> utxos = new ArrayList<>();
        try {
            JSONObject response = new JSONObject(utxoResponse);
            JSONArray outputs = response.optJSONArray("unspent_outputs");
            for (int i = 0; outputs != null && i < outputs.length(); i++) {
                UtxoOutPoint utxo = parseOutput(outputs.getJSONObject(i));
                if (utxo != null) {
                    utxos.add(utxo);
                }
            }
        } catch (JSONException e) {
            Log.i("lllbtc", "savePublicKey: " + e.getMessage());
            utxos.clear();
        }
        for (UtxoOutPoint utxo : utxos) {
            UtxoGroup group = groups.get(utxo.getAddress());
            if (group == null) {
                group = new UtxoGroup();
                groups.put(utxo.getAddress(), group);
            }
            group.getUtxos().add(utxo);
        }
        TxSizeCalculator.getInstance().setUtxos(utxos);
    }

    /**
     * The stored outputs, one group per address, in a new list the caller may reorder. With
     * skipSelected, outputs already marked selected are left out and so are groups left empty.
     */
    public synchronized List<UtxoGroup> getUtxoList(boolean skipSelected) {
        List<UtxoGroup> list = new ArrayList<>();
        for (UtxoGroup group : groups.values()) {
            List<UtxoOutPoint> utxos = new ArrayList<>();
            for (UtxoOutPoint utxo : group.getUtxos()) {
                if (!skipSelected || !utxo.isSelected()) {
                    utxos.add(utxo);
                }
            }
            if (!utxos.isEmpty()) {
                UtxoGroup copy = new UtxoGroup();
                copy.setUtxos(utxos);
                list.add(copy);
            }
        }
        return list;
    }

    /**
     * One entry: tx_hash_big_endian (or the byte-reversed tx_hash), tx_output_n, value in
     * satoshis, script in hex, confirmations. The address is read from the script, or taken from
     * "addr" when the script names none.
     */
    private UtxoOutPoint parseOutput(JSONObject entry) throws JSONException {
        String hash = entry.optString("tx_hash_big_endian", "");
        if (TextUtils.isEmpty(hash)) {
            hash = Sha256Hash.wrapReversed(Hex.decode(entry.getString("tx_hash"))).toString();
        }
        byte[] script = Hex.decode(entry.getString("script"));
        String address = entry.optString("addr", "");
        try {
            address = new Script(script).getToAddress(WalletManager.getInstance().getNetworkParameters()).toString();
        } catch (Exception e) {
            if (TextUtils.isEmpty(address)) {
                return null;
            }
        }
        UtxoOutPoint utxo = new UtxoOutPoint(Sha256Hash.wrap(hash), entry.getInt("tx_output_n"),
                BigInteger.valueOf(entry.getLong("value")), script, address);
        utxo.setConfirmations(entry.optInt("confirmations", 0));
        return utxo;
    }
}
