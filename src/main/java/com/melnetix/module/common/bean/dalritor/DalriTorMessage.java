/*
 * Pairs a message body with its signature as two mutable holder objects; nothing here checks,
 * signs or serializes them. The outer constructor takes both parts at once, and the setters can
 * later replace either one, so the pair can be rebuilt piece by piece. Field names start with
 * capitals. A mapper that keys on field names, such as Gson with its default policy, therefore
 * reads and writes keys like "Message", "Signature" and "GasLimit" exactly as spelled.
 */
package com.melnetix.module.common.bean.dalritor;

public class DalriTorMessage {

    private MessageBean Message;
    private SignatureBean Signature;

    /**
     * Stores both references as given, so either may be null, and later changes to the passed
     * beans show through this object.
     */
    public DalriTorMessage(MessageBean Message, SignatureBean Signature) {
        this.Message = Message;
        this.Signature = Signature;
    }

    public MessageBean getMessage() {
        return Message;
    }

    public SignatureBean getSignature() {
        return Signature;
    }

    public void setMessage(MessageBean Message) {
        this.Message = Message;
    }

    public void setSignature(SignatureBean Signature) {
        this.Signature = Signature;
    }

    /**
     * The two-argument constructor fills both fields. The empty one leaves Type at 0 and Data
     * null, for callers or mappers that fill it through the setters.
     */
    public static class SignatureBean {

        private int Type;
        private String Data;

        public SignatureBean(int type, String data) {
            Type = type;
            Data = data;
        }

        public SignatureBean() {
        }

        public String getData() {
            return Data;
        }

        public int getType() {
            return Type;
        }

        public void setData(String Data) {
            this.Data = Data;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }

    /**
     * This class has only the implicit no-argument constructor, so every int and long starts at 0
     * and every String at null until set. Value and the fees are Strings, so no numeric range
     * applies to them here. GasLimit and Version are long, unlike the int fields of the same names
     * in DalritorPendingTransactionBean.MessageBean.
     */
    public static class MessageBean {

        private String To;
        private String From;
        private int Nonce;
        private String Value;
        private long GasLimit;
        private String GasFeeCap;
        private String GasPremium;
        private int Method;
        private String Params;
        private long Version;

        public String getTo() {
            return To;
        }

        public String getFrom() {
            return From;
        }

        public int getNonce() {
            return Nonce;
        }

        public String getValue() {
            return Value;
        }

        public long getGasLimit() {
            return GasLimit;
        }

        public String getGasFeeCap() {
            return GasFeeCap;
        }

        public String getGasPremium() {
            return GasPremium;
        }

        public int getMethod() {
            return Method;
        }

        public String getParams() {
            return Params;
        }

        public long getVersion() {
            return Version;
        }

        public void setTo(String To) {
            this.To = To;
        }

        public void setFrom(String From) {
            this.From = From;
        }

        public void setNonce(int Nonce) {
            this.Nonce = Nonce;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public void setGasLimit(long GasLimit) {
            this.GasLimit = GasLimit;
        }

        public void setGasFeeCap(String GasFeeCap) {
            this.GasFeeCap = GasFeeCap;
        }

        public void setGasPremium(String GasPremium) {
            this.GasPremium = GasPremium;
        }

        public void setMethod(int Method) {
            this.Method = Method;
        }

        public void setParams(String Params) {
            this.Params = Params;
        }

        public void setVersion(long Version) {
            this.Version = Version;
        }
    }
}
