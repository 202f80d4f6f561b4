/*
 * Mutable holder for the parts of a message payload: a raw buffer, a data string, the requested
 * Fields, the network, a public key and two untyped values. No accessor checks or converts
 * anything, so fields stay null, or false for isHash, until set. Input and transaction accept any
 * object, which leaves type checks to the code that reads them.
 */
package com.melnetix.module.common.bean.postmessage;

import com.melnetix.module.common.bean.scatter.request.Buf;

public class PayLoad {

    private Buf buf;

    private String data;

    private Fields fields;

    /**
     * Read by both getIsHash and isHash and written by both setIsHash and setHash, so either pair
     * reaches this one field.
     */
    private boolean isHash;

    /**
     * Declared as Object, like transaction, so a caller must cast on read, and a wrong cast fails
     * only at that point with ClassCastException.
     */
    private Object input;

    
    private NetWork network;

    private String publicKey;

    private Object transaction;

    private String whatfor;

    public Buf getBuf() {
        return buf;
    }

    public String getData() {
        return data;
    }

    public Fields getFields() {
        return fields;
    }


    public Object getInput() {
        return input;
    }

    public boolean getIsHash() {
        return isHash;
    }

    public NetWork getNetwork() {
        return network;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public Object getTransaction() {
        return transaction;
    }

    public String getWhatfor() {
        return whatfor;
    }

    public boolean isHash() {
        return isHash;
    }

    public void setBuf(Buf buf) {
        this.buf = buf;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }

    public void setHash(boolean hash) {
        isHash = hash;
    }

    public void setInput(Object input) {
        this.input = input;
    }

    public void setIsHash(boolean isHash) {
        this.isHash = isHash;
    }

    public void setNetwork(NetWork network) {
        this.network = network;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setTransaction(Object transaction) {
        this.transaction = transaction;
    }

    public void setWhatfor(String whatfor) {
        this.whatfor = whatfor;
    }

}
