package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.account;

import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.crypto.Schnorr;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.jsonrpc.HttpProvider;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.transaction.Transaction;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Bech32;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Validation;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keys held in memory by address (hex, no 0x). sign takes the key whose public key the
 * transaction names, or the first one added, and fills in the next nonce from the node when the
 * transaction has none.
 */
public class Wallet {

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private String defaultAccount;

    public String addByPrivateKey(String privateKey) throws Exception {
        Account account = new Account(privateKey);
        accounts.put(account.getAddress(), account);
        if (defaultAccount == null) {
            defaultAccount = account.getAddress();
        }
        return account.getAddress();
    }

    /**
     * Takes the address in hex (with or without 0x, any case) or as "zil1...".
     */
    public boolean remove(String address) {
        String key = normalize(address);
        boolean removed = key != null && accounts.remove(key) != null;
        if (removed && key.equals(defaultAccount)) {
            defaultAccount = accounts.isEmpty() ? null : accounts.keySet().iterator().next();
        }
        return removed;
    }

    public Transaction sign(Transaction tx) throws Exception {
        Account signer = null;
        if (tx.getSenderPubKey() != null) {
            for (Account account : accounts.values()) {
                if (account.getPublicKey().equalsIgnoreCase(tx.getSenderPubKey())) {
                    signer = account;
                }
            }
        }
        if (signer == null && defaultAccount != null) {
            signer = accounts.get(defaultAccount);
        }
        if (signer == null) {
            throw new IllegalArgumentException("no account to sign with");
        }
        tx.setSenderPubKey(signer.getPublicKey());
        if (tx.getNonce() == null || tx.getNonce().isEmpty()) {
            HttpProvider.BalanceResult balance = tx.getProvider().getBalance(signer.getAddress());
            tx.setNonce(String.valueOf(balance.getNonce() + 1));
        }
        tx.setSignature(Schnorr.sign(tx.bytes(), signer.getPrivateKey()));
        return tx;
    }

    private static String normalize(String address) {
        if (address == null) {
            return null;
        }
        try {
            String hex = Validation.isBech32(address) ? Bech32.fromBech32Address(address) : address;
            return hex.replace("0x", "").replace("0X", "").toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            return null;
        }
    }
}
