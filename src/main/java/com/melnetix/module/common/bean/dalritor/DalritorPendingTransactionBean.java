/*
 * Describes one pending entry as a CID plus the same message-and-signature pair that
 * DalriTorMessage carries, using its own nested copies of those types. Gson reads fields by exact
 * name unless a naming policy is configured, so keys such as "CID", "Message" and "Signature" must
 * match in case. The CID wrappers map the JSON key "/" onto the field slash through
 * @SerializedName, because "/" cannot be a Java identifier.
 */
package com.melnetix.module.common.bean.dalritor;

import com.google.gson.annotations.SerializedName;

/**
 * A pending message shown in the same record list as DalritorTransactionBean.MessagesBean.
 * getItemType tells the two kinds apart.
 */
public class DalritorPendingTransactionBean extends DalritorTransferRecord {

    /**
     * Top-level CID of the entry. It is a separate type from the CID inside MessageBean, though
     * both hold a single slash string.
     */
    private CIDBeanX CID;
    private MessageBean Message;
    private SignatureBean Signature;

    public CIDBeanX getCID() {
        return CID;
    }

    public MessageBean getMessage() {
        return Message;
    }

    public SignatureBean getSignature() {
        return Signature;
    }

    public void setCID(CIDBeanX CID) {
        this.CID = CID;
    }

    public void setMessage(MessageBean Message) {
        this.Message = Message;
    }

    public void setSignature(SignatureBean Signature) {
        this.Signature = Signature;
    }

    /**
     * Fixed at 1 for every instance, whatever its fields hold;
     * DalritorTransactionBean.MessagesBean returns 2.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public static class CIDBeanX {

        @SerializedName("/")
        private String slash;

        public String getSlash() {
            return slash;
        }

        public void setSlash(String slash) {
            this.slash = slash;
        }
    }

    /**
     * This type has the same fields as DalriTorMessage.SignatureBean but is a separate class.
     * Values must be copied field by field between the two.
     */
    public static class SignatureBean {

        private int Type;
        private String Data;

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
     * GasLimit and Version are int here but long in DalriTorMessage.MessageBean. These fields
     * cannot hold values beyond the range of int. This class also carries its own CID, which the
     * other MessageBean lacks.
     */
    public static class MessageBean {

        /**
         * Per-message CID. It stays null when the JSON lacks it, since nothing here fills a
         * default.
         */
        private CIDBean CID;
        private String From;
        private int Nonce;
        private String Value;
        /**
         * With Gson, a JSON number such as 3000000000, above the int maximum of 2147483647, fails
         * parsing with an exception instead of wrapping. DalriTorMessage.MessageBean accepts the
         * same number because its field is long.
         */
        private int GasLimit;
        private String GasFeeCap;
        private String GasPremium;
        private int Method;
        private String Params;
        /**
         * Same int limit as GasLimit. Copying a long Version from DalriTorMessage.MessageBean
         * needs an explicit narrowing cast, which drops the bits above the int range.
         */
        private int Version;
        private String To;

        public CIDBean getCID() {
            return CID;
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

        public int getGasLimit() {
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

        public int getVersion() {
            return Version;
        }

        public String getTo() {
            return To;
        }

        public void setCID(CIDBean CID) {
            this.CID = CID;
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

        public void setGasLimit(int GasLimit) {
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

        public void setVersion(int Version) {
            this.Version = Version;
        }

        public void setTo(String To) {
            this.To = To;
        }

        public static class CIDBean {

            @SerializedName("/")
            private String slash;

            public String getSlash() {
                return slash;
            }

            public void setSlash(String slash) {
                this.slash = slash;
            }
        }
    }
}
