// Stand-in for Nebulas walletcore NebCallData (library not served by any registry): a contract call's function and JSON arguments.
package io.nebulas.walletcore.transaction;

public class NebCallData {
    public String Function;
    public String Args;
}
