package com.melnetix.module.common.utils;

import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.protocol.Web3j;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

/**
 * Read calls of an ERC-20 token contract. Each call asks the node at once and returns the decoded
 * value (getValue() gives a BigInteger for numbers, a String for text).
 */
public class TokenContract extends Contract {

    private static final String BINARY = "";

    private TokenContract(String contractAddress, Web3j web3j, TransactionManager transactionManager) {
        super(BINARY, contractAddress, web3j, transactionManager, BigInteger.ZERO, BigInteger.ZERO);
    }

    public static TokenContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager) {
        return new TokenContract(contractAddress, web3j, transactionManager);
    }

    public Type balanceOf(Address owner) throws IOException {
        return executeCallSingleValueReturn(new Function("balanceOf", Collections.<Type>singletonList(owner),
                Collections.<TypeReference<?>>singletonList(new TypeReference<Uint256>() { })));
    }

    public Type allowance(Address owner, Address spender) throws IOException {
        return executeCallSingleValueReturn(new Function("allowance", Arrays.<Type>asList(owner, spender),
                Collections.<TypeReference<?>>singletonList(new TypeReference<Uint256>() { })));
    }

    public Type name() throws IOException {
        return executeCallSingleValueReturn(new Function("name", Collections.<Type>emptyList(),
                Collections.<TypeReference<?>>singletonList(new TypeReference<Utf8String>() { })));
    }

    public Type symbol() throws IOException {
        return executeCallSingleValueReturn(new Function("symbol", Collections.<Type>emptyList(),
                Collections.<TypeReference<?>>singletonList(new TypeReference<Utf8String>() { })));
    }

    public Type decimals() throws IOException {
        return executeCallSingleValueReturn(new Function("decimals", Collections.<Type>emptyList(),
                Collections.<TypeReference<?>>singletonList(new TypeReference<Uint8>() { })));
    }
}
