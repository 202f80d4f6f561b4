package com.melnetix.module.common.utils.domain.crypto;

import android.text.TextUtils;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.ens.NameHash;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Resolves ".crypto" names to an ETH address through the name registry on Ethereum: the registry
 * gives the resolver of the name's token, and the resolver gives the "crypto.ETH.address" record.
 */
public class CryptoDomainResolver {

    private static final String REGISTRY_ADDRESS = "0xD1E5b0FF1287aA9f9A268759062E4Ab08b9Dacbe";

    private static final String ETH_ADDRESS_KEY = "crypto.ETH.address";

    private static final Pattern DOMAIN = Pattern.compile("^([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9]+$");

    private final Web3j web3j;

    public CryptoDomainResolver(Web3j web3j) {
        this.web3j = web3j;
    }

    public static boolean isDomain(String name) {
        return !TextUtils.isEmpty(name) && DOMAIN.matcher(name.trim().toLowerCase()).matches();
    }

    /**
     * Returns the name's ETH address, or null when the name has no resolver or no such record.
     */
    public String resolve(String domain) throws IOException {
        BigInteger tokenId = Numeric.toBigInt(NameHash.nameHashAsBytes(domain.trim().toLowerCase()));

        Function resolverOf = new Function("resolverOf",
                Collections.singletonList(new Uint256(tokenId)),
                Collections.singletonList(new TypeReference<Address>() {
                }));
        List<Type> resolverResult = call(REGISTRY_ADDRESS, resolverOf);
        if (resolverResult.isEmpty()) {
            return null;
        }
        String resolver = ((Address) resolverResult.get(0)).getValue();
        if (Numeric.toBigInt(resolver).signum() == 0) {
            return null;
        }

        Function get = new Function("get",
                Arrays.asList(new Utf8String(ETH_ADDRESS_KEY), new Uint256(tokenId)),
                Collections.singletonList(new TypeReference<Utf8String>() {
                }));
        List<Type> recordResult = call(resolver, get);
        if (recordResult.isEmpty()) {
            return null;
        }
        String address = ((Utf8String) recordResult.get(0)).getValue();
        return TextUtils.isEmpty(address) ? null : address;
    }

    private List<Type> call(String contract, Function function) throws IOException {
        String data = FunctionEncoder.encode(function);
        EthCall ethCall = web3j.ethCall(Transaction.createEthCallTransaction(null, contract, data),
                DefaultBlockParameterName.LATEST).send();
        if (ethCall.hasError()) {
            throw new IOException(ethCall.getError().getMessage());
        }
        return FunctionReturnDecoder.decode(ethCall.getValue(), function.getOutputParameters());
    }
}
