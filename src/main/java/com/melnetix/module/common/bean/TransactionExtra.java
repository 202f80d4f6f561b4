/*
 * Holds the details of one transfer, mostly as strings, and carries them between Android
 * components through a Parcel. The outer class and its nested holders TransLogs and CreateOrder
 * each write their fields in writeToParcel and read them back in a protected Parcel constructor
 * that their CREATOR calls, and in each class the two orders must match field for field. The outer
 * class nests the other two through writeParcelable and readParcelable, so a null nested object
 * comes back as null. clone gives a shallow copy that shares both nested objects with the
 * original.
 */
package com.melnetix.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Describe 交易记录实体类
 */
public class TransactionExtra implements Parcelable, Cloneable {


    /**
     * tokenLogo       token 图片地址
     * totalMoney      token*数量 美元价格
     * CreateOrder     冷钱包的签名实体
     * aboutGasUsed    手续费 约价
     * walletType      钱包的类型
     * from            转账人的地址
     * gasPrice        手续费的单价
     * to              收帐人的地址
     * value           转账的数量
     * note            转账的说明
     * fromName        转账人的名称
     * toName          收帐人的名称
     * fromHeadImg     转,微信,支付宝的用户头像
     * fromContactImg  转 联系人的头像
     * toContactImg    收 联系人的头像
     * toHeadeImg      收 微信,支付宝的用户头像
     * contractAddress 交易所充值 体现的地址
     * alias           联系人别名
     * gasLimit        手续费的个数
     * data            转账的方式 授权等
     * hash            交易的hash
     * timeStamp       区块链上的时间
     * realBalance     在链上的可用余额
     * eosPublicKey    eos专用  公钥
     * decimal         小数位
     * isKyc           是否KYC
     * isGoSuccess     用来标记 也可是失败的成功
     */
    public static final Creator<TransactionExtra> CREATOR = new Creator<TransactionExtra>() {
        // Delegates to the protected Parcel constructor, which reads the fields back in the order
        // writeToParcel wrote them.
        @Override
        public TransactionExtra createFromParcel(Parcel in) {
            return new TransactionExtra(in);
        }

        @Override
        public TransactionExtra[] newArray(int size) {
            return new TransactionExtra[size];
        }
    };
    private String tokenLogo;
    private String totalMoney;
    /**
     * Nested Parcelable written with writeParcelable, so it may be null before and after a parcel
     * round trip.
     */
    private CreateOrder mCreateOrder;
    /**
     * Second nested Parcelable; like mCreateOrder, it is shared rather than copied by clone.
     */
    private TransLogs mTransLogs;
    private String aboutGasUsed;
    private int walletType;
    private String from;
    private String gasPrice;

    private String to;
    private String value;
    private String note;
    private String fromName;
    private String toName;
    private String fromHeadImg;
    private String fromContactImg;
    private String toContactImg;
    private String toHeadeImg;
    /**
     * A new instance starts with an empty string here rather than null, but the Parcel constructor
     * replaces it with whatever was written, null included.
     */
    private String contractAddress = "";
    private String alias;
    private String gasLimit;
    /**
     * Same rule as contractAddress: empty on a new instance, overwritten by the value read from a
     * parcel.
     */
    private String data = "";
    private String hash;
    private String timeStamp;
    private String realBalance;
    private String eosPublicKey;
    /**
     * Defaults to true; the no-arg constructor sets it again and the Parcel constructor replaces
     * it with the stored byte.
     */
    private boolean isGoSuccess = true;
    private int decimal;
    private boolean isKyc;
    private boolean hasCheckedProtectContract;
    private String nonce;
    private String neoAddress;
    private long delayTime;
    private String opReturnString;
    private int actionType;
    private String accountNumber;
    private String symbol;
    private String blockHash;
    private String jsonInfo;
    private String terraTax;

    /**
     * Leaves every field at its declared default: references null except contractAddress and data,
     * numbers zero, flags false except isGoSuccess.
     */
    public TransactionExtra() {
        super();
        isGoSuccess = true;
    }

    /**
     * Returns the same shared CREATOR instance as the public static field.
     */
    public static Creator<TransactionExtra> getCREATOR() {
        return CREATOR;
    }

    public String getAboutGasUsed() {
        return aboutGasUsed;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getActionType() {
        return actionType;
    }

    public String getAlias() {
        return alias;
    }

    public String getBlockHash() {
        return blockHash;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    /**
     * Returns the held object itself, so changes made through it show in this instance and in any
     * clone made from it.
     */
    public CreateOrder getCreateOrder() {
        return mCreateOrder;
    }

    public String getData() {
        return data;
    }

    public int getDecimal() {
        return decimal;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public String getEosPublicKey() {
        return eosPublicKey;
    }

    public String getFrom() {
        return from;
    }

    public String getFromContactImg() {
        return fromContactImg;
    }

    public String getFromHeadImg() {
        return fromHeadImg;
    }

    public String getFromName() {
        return fromName;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public String getHash() {
        return hash;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public String getNeoAddress() {
        return neoAddress;
    }

    public String getNonce() {
        return nonce;
    }

    public String getNote() {
        return note;
    }

    public String getOpReturnString() {
        return opReturnString;
    }

    public String getRealBalance() {
        return realBalance;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTerraTax() {
        return terraTax;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTo() {
        return to;
    }

    public String getToContactImg() {
        return toContactImg;
    }

    public String getToHeadeImg() {
        return toHeadeImg;
    }

    public String getToName() {
        return toName;
    }

    public String getTokenLogo() {
        return tokenLogo;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * Returns the held object itself, shared with any clone of this instance.
     */
    public TransLogs getTransLogs() {
        return mTransLogs;
    }

    public String getValue() {
        return value;
    }

    public int getWalletType() {
        return walletType;
    }

    public boolean isGoSuccess() {
        return isGoSuccess;
    }

    public boolean isHasCheckedProtectContract() {
        return hasCheckedProtectContract;
    }

    public boolean isKyc() {
        return isKyc;
    }

    public void setAboutGasUsed(String aboutGasUsed) {
        this.aboutGasUsed = aboutGasUsed;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBlockHash(String blockHash) {
        this.blockHash = blockHash;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setCreateOrder(CreateOrder createOrder) {
        mCreateOrder = createOrder;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setEosPublicKey(String eosPublicKey) {
        this.eosPublicKey = eosPublicKey;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromContactImg(String fromContactImg) {
        this.fromContactImg = fromContactImg;
    }

    public void setFromHeadImg(String fromHeadImg) {
        this.fromHeadImg = fromHeadImg;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setGoSuccess(boolean goSuccess) {
        isGoSuccess = goSuccess;
    }

    public void setHasCheckedProtectContract(boolean hasCheckedProtectContract) {
        this.hasCheckedProtectContract = hasCheckedProtectContract;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public void setKyc(boolean kyc) {
        isKyc = kyc;
    }

    public void setNeoAddress(String neoAddress) {
        this.neoAddress = neoAddress;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOpReturnString(String opReturnString) {
        this.opReturnString = opReturnString;
    }

    public void setRealBalance(String realBalance) {
        this.realBalance = realBalance;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTerraTax(String terraTax) {
        this.terraTax = terraTax;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setToContactImg(String toContactImg) {
        this.toContactImg = toContactImg;
    }

    public void setToHeadeImg(String toHeadeImg) {
        this.toHeadeImg = toHeadeImg;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setTokenLogo(String tokenLogo) {
        this.tokenLogo = tokenLogo;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTransLogs(TransLogs transLogs) {
        mTransLogs = transLogs;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    /**
     * Zero tells the framework the parcel carries no file descriptors; none of the fields holds
     * one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go as one byte, 1 for true and 0 for false, and are read back with readByte()
        // != 0.
        dest.writeByte(this.isKyc ? (byte) 1 : (byte) 0);
        dest.writeString(this.tokenLogo);
        dest.writeString(this.totalMoney);
        // writeParcelable records the object's class before its content, which lets readParcelable
        // rebuild it, or null, from the class loader it is given.
        dest.writeParcelable(this.mCreateOrder, flags);
        dest.writeParcelable(this.mTransLogs, flags);
        dest.writeString(this.aboutGasUsed);
        dest.writeInt(this.walletType);
        dest.writeString(this.from);
        dest.writeString(this.gasPrice);
        dest.writeString(this.to);
        dest.writeString(this.value);
        dest.writeString(this.note);
        dest.writeString(this.fromName);
        dest.writeString(this.toName);
        dest.writeString(this.fromHeadImg);
        dest.writeString(this.fromContactImg);
        dest.writeString(this.toContactImg);
        dest.writeString(this.toHeadeImg);
        dest.writeString(this.contractAddress);
        dest.writeString(this.alias);
        dest.writeString(this.gasLimit);
        dest.writeString(this.data);
        dest.writeString(this.hash);
        dest.writeString(this.timeStamp);
        dest.writeString(this.realBalance);
        dest.writeString(this.eosPublicKey);
        dest.writeByte(this.isGoSuccess ? (byte) 1 : (byte) 0);
        dest.writeInt(this.decimal);
        dest.writeByte(this.hasCheckedProtectContract ? (byte) 1 : (byte) 0);
        dest.writeString(this.nonce);
        dest.writeString(this.neoAddress);
        // The only long field; writeLong here is paired with readLong in the Parcel constructor,
        // and any mismatch in width would misalign every field after it.
        dest.writeLong(this.delayTime);
        dest.writeString(this.opReturnString);
        dest.writeInt(this.actionType);
        dest.writeString(this.accountNumber);
        dest.writeString(this.symbol);
        dest.writeString(this.blockHash);
        dest.writeString(this.jsonInfo);
        dest.writeString(this.terraTax);
    }

    @Override
    public TransactionExtra clone() {
        TransactionExtra o = null;
        try {
            o = (TransactionExtra) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Called from CREATOR.createFromParcel; it reads each field in exactly the order writeToParcel
     * wrote it, starting with the isKyc byte and ending with terraTax.
     */
    protected TransactionExtra(Parcel in) {
        // This value is replaced when the stored isGoSuccess byte is read further down.
        this.isGoSuccess = true;
        this.isKyc = in.readByte() != 0;
        this.tokenLogo = in.readString();
        this.totalMoney = in.readString();
        // The class loader of the expected class is passed so the framework can resolve the class
        // name that writeParcelable stored.
        this.mCreateOrder = in.readParcelable(CreateOrder.class.getClassLoader());
        this.mTransLogs = in.readParcelable(TransLogs.class.getClassLoader());
        this.aboutGasUsed = in.readString();
        this.walletType = in.readInt();
        this.from = in.readString();
        this.gasPrice = in.readString();
        this.to = in.readString();
        this.value = in.readString();
        this.note = in.readString();
        this.fromName = in.readString();
        this.toName = in.readString();
        this.fromHeadImg = in.readString();
        this.fromContactImg = in.readString();
        this.toContactImg = in.readString();
        this.toHeadeImg = in.readString();
        // readString returns null when null was written, so contractAddress and data can come back
        // null despite their empty-string defaults.
        this.contractAddress = in.readString();
        this.alias = in.readString();
        this.gasLimit = in.readString();
        this.data = in.readString();
        this.hash = in.readString();
        this.timeStamp = in.readString();
        this.realBalance = in.readString();
        this.eosPublicKey = in.readString();
        this.isGoSuccess = in.readByte() != 0;
        this.decimal = in.readInt();
        this.hasCheckedProtectContract = in.readByte() != 0;
        this.nonce = in.readString();
        this.neoAddress = in.readString();
        // Paired with writeLong in writeToParcel; reading a different width here would shift all
        // later fields.
        this.delayTime = in.readLong();
        this.opReturnString = in.readString();
        this.actionType = in.readInt();
        this.accountNumber = in.readString();
        this.symbol = in.readString();
        this.blockHash = in.readString();
        this.jsonInfo = in.readString();
        this.terraTax = in.readString();
    }


    /**
     * Nested Parcelable holding logID and faseHash, carried inside TransactionExtra through
     * writeParcelable; its write and read orders must stay matched, logID first and then faseHash.
     */
    public static class TransLogs implements Parcelable {
        /**
         * Like the outer CREATOR, createFromParcel hands the parcel to the protected constructor
         * and newArray returns an all-null array.
         */
        public static final Creator<TransLogs> CREATOR = new Creator<TransLogs>() {
            @Override
            public TransLogs createFromParcel(Parcel in) {
                return new TransLogs(in);
            }

            @Override
            public TransLogs[] newArray(int size) {
                return new TransLogs[size];
            }
        };
        private String logID;
        private String faseHash;

        public String getFaseHash() {
            return faseHash;
        }

        public String getLogID() {
            return logID;
        }

        public void setFaseHash(String faseHash) {
            this.faseHash = faseHash;
        }

        public void setLogID(String logID) {
            this.logID = logID;
        }

        /**
         * Leaves both fields null until the setters run; the protected Parcel constructor is the
         * other way instances are made.
         */
        public TransLogs() {
        }

        /**
         * Reads logID and then faseHash, the order writeToParcel writes them.
         */
        protected TransLogs(Parcel in) {
            this.logID = in.readString();
            this.faseHash = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.logID);
            dest.writeString(this.faseHash);
        }
    }

    /**
     * Nested Parcelable holding an order and faseHash; the order is written with writeParcelable,
     * so OrderResult.OrderBean has to be Parcelable for this to compile, and a null order comes
     * back as null.
     */
    public static class CreateOrder implements Parcelable {

        private OrderResult.OrderBean order;


        private String faseHash;

        public CreateOrder() {
        }

        public String getFaseHash() {
            return faseHash;
        }

        public OrderResult.OrderBean getOrder() {
            return order;
        }

        public void setFaseHash(String faseHash) {
            this.faseHash = faseHash;
        }

        public void setOrder(OrderResult.OrderBean order) {
            this.order = order;
        }

        /**
         * Sitting after the accessors makes no difference: the static field is set when the class
         * is initialized, before any parcel is read.
         */
        public static final Creator<CreateOrder> CREATOR = new Creator<CreateOrder>() {
            @Override
            public CreateOrder createFromParcel(Parcel in) {
                return new CreateOrder(in);
            }

            @Override
            public CreateOrder[] newArray(int size) {
                return new CreateOrder[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order goes first and faseHash second; the Parcel constructor below reads them in
            // the same order.
            dest.writeParcelable(this.order, flags);
            dest.writeString(this.faseHash);
        }

        protected CreateOrder(Parcel in) {
            // Passes OrderBean's class loader so the stored class name can be resolved, then reads
            // faseHash as the second value.
            this.order = in.readParcelable(OrderResult.OrderBean.class.getClassLoader());
            this.faseHash = in.readString();
        }
    }
}
