/*
 * Holds the fields of one transfer. Values are set once through the constructor or create and read
 * back only through getters, because the class has no setters. TransactionEncoder reads these
 * getters to build the RLP lists it signs and encodes.
 */
package app.ft.transfer;

import java.math.BigInteger;

import org.web3j.utils.Numeric;

public class RawTransaction2 {

    private BigInteger gasPrice;
    private BigInteger gasLimit;
    private String to;
    /**
     * Stored without a leading 0x, or null when no data was passed in. The encoder turns null into
     * an empty byte string.
     */
    private String data;
    private BigInteger nonce;
    /**
     * Kept as a string because the encoder parses it with new BigInteger, so it must hold a
     * decimal integer. signTransaction fills it with the action type.
     */
    private String chainId;
    private BigInteger value;
    private String note;
    private String from;

    public RawTransaction2(String from,
                           String chainId,
                           BigInteger nonce,
                           String to,
                           BigInteger gasPrice,
                           BigInteger gasLimit,
                           String data,
                           BigInteger value,String note) {
        this.from = from;
        this.chainId = chainId;
        this.nonce = nonce;
        this.to = to;
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        // A null argument skips prefix stripping and leaves the field null instead of failing.
        if(data!=null){
            this.data=Numeric.cleanHexPrefix(data);
        }
        this.value = value;
        this.note=note;
    }

    /**
     * Forwards every argument unchanged and in the same order to the constructor.
     */
    public static RawTransaction2 create(String from,String chainId,
                                         BigInteger nonce,
                                         String to,
                                         BigInteger gasPrice,
                                         BigInteger gasLimit,
                                         String data,
                                         BigInteger value,String note) {


        return new RawTransaction2(from,chainId, nonce, to, gasPrice, gasLimit, data, value,note);
    }

    public String getChainId() {
        return chainId;
    }

    public BigInteger getGasLimit() {
        return gasLimit;
    }

    public BigInteger getGasPrice() {
        return gasPrice;
    }

    public BigInteger getValue() {
        return value;
    }

    public BigInteger getNonce() {
        return nonce;
    }

    public String getData() {
        return data;
    }
    public String getNote() {
        return note;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }
}
