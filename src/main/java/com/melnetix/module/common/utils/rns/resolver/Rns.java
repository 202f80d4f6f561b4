package com.melnetix.module.common.utils.rns.resolver;

import org.web3j.crypto.WalletUtils;
import org.web3j.ens.NameHash;
import org.web3j.ens.contracts.generated.ENS;
import org.web3j.ens.contracts.generated.PublicResolver;
import org.web3j.protocol.Web3j;
import org.web3j.tx.ClientTransactionManager;
import org.web3j.tx.Contract;
import org.web3j.tx.ManagedTransaction;
import org.web3j.tx.TransactionManager;

/**
 * Resolves RSK names (".rsk") to an address: the RNS registry gives the name's resolver, and the
 * resolver gives the address record. Names are hashed as in ENS.
 */
public class Rns {

    private static final String REGISTRY_ADDRESS = "0xcb868aeabd31e2b66f74e9a55cf064abb31a4ad5";

    private static final String EMPTY_ADDRESS = "0x0000000000000000000000000000000000000000";

    private final Web3j web3j;
    private final TransactionManager transactionManager;

    public Rns(Web3j web3j) {
        this.web3j = web3j;
        this.transactionManager = new ClientTransactionManager(web3j, null);
    }

    public static boolean isValidName(String name) {
        return name != null && (name.contains(".") || !WalletUtils.isValidAddress(name));
    }

    /**
     * Returns the address the name points to, or null when the name has no resolver or no address.
     */
    public String resolve(String name) throws Exception {
        byte[] nameHash = NameHash.nameHashAsBytes(name);
        ENS registry = ENS.load(REGISTRY_ADDRESS, web3j, transactionManager,
                ManagedTransaction.GAS_PRICE, Contract.GAS_LIMIT);
        String resolverAddress = registry.resolver(nameHash).send();
        if (resolverAddress == null || EMPTY_ADDRESS.equals(resolverAddress)) {
            return null;
        }
        PublicResolver resolver = PublicResolver.load(resolverAddress, web3j, transactionManager,
                ManagedTransaction.GAS_PRICE, Contract.GAS_LIMIT);
        String address = resolver.addr(nameHash).send();
        if (address == null || EMPTY_ADDRESS.equals(address) || !WalletUtils.isValidAddress(address)) {
            return null;
        }
        return address;
    }
}
