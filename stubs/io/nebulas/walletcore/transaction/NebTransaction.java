// Stand-in for Nebulas walletcore NebTransaction (library not served by any registry): the fields of a transfer or contract call.
package io.nebulas.walletcore.transaction;

import java.math.BigDecimal;

public class NebTransaction {
    public int chainID;
    public String from;
    public String to;
    public BigDecimal value = BigDecimal.ZERO;
    public long nonce;
    public long timestamp;
    public BigDecimal gasPrice = BigDecimal.ZERO;
    public BigDecimal gasLimit = BigDecimal.ZERO;
    public NebCallData data;
}
