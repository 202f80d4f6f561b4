/*
 * Holds one token's account and limit data as plain String and int fields, and moves it between
 * Android components through Parcelable. Each getter and setter reads or writes one field
 * directly, with no parsing or checks. Parcel transfer is symmetric: writeToParcel puts all 31
 * fields (28 Strings, 3 ints) into the stream in a fixed sequence, and the protected Parcel
 * constructor reads them back in that same sequence. CREATOR is how Android rebuilds an instance,
 * and it calls that constructor. The redpack fields are declared below the constructors but are
 * still parceled in the middle of the sequence.
 */
package com.melnetix.module.common.bean.cloud;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudTokenBean implements Parcelable{

    /**
     * Amounts, limits, decimals and flags such as isSwap are kept as Strings, so callers parse
     * them themselves; a null String goes through writeString/readString and comes back as null.
     */
    private String address;
    private String balance;
    private String contract;
    private String decimal;
    private String detailUrl;
    private String exchange;
    private String fee;
    private String icon;
    private String isRedpack;
    private String isSwap;
    private String name;
    private String subType;
    private String theme;
    private String token;
    private String tokenID;
    private String total;
    private String walletType;
    private String withdrawMax;
    private String withdrawMin;
    private String wallet;
    private String price;
    /**
     * These int fields start at 0 when unset or on a default-constructed bean, and they are
     * parceled with writeInt, not writeString.
     */
    private int closeRecharge;
    private int closeWithdraw;
    private String verifyThreshold;
    private String percentChange;
    private int supportMemo;
    private String baseCoin;
    private String vposUrl;

    /**
     * Returns the same static CREATOR instance. Android finds the creator through the public
     * static field named CREATOR, not through this getter.
     */
    public static Parcelable.Creator<CloudTokenBean> getCREATOR() {
        return CREATOR;
    }

    public String getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    public String getContract() {
        return contract;
    }

    public String getDecimal() {
        return decimal;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getExchange() {
        return exchange;
    }

    public String getFee() {
        return fee;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsRedpack() {
        return isRedpack;
    }

    public String getIsSwap() {
        return isSwap;
    }

    public String getName() {
        return name;
    }

    public String getSubType() {
        return subType;
    }

    public String getTheme() {
        return theme;
    }

    public String getToken() {
        return token;
    }

    public String getTokenID() {
        return tokenID;
    }

    public String getTotal() {
        return total;
    }

    public String getWalletType() {
        return walletType;
    }

    public String getWithdrawMax() {
        return withdrawMax;
    }

    public String getWithdrawMin() {
        return withdrawMin;
    }

    public String getWallet() {
        return wallet;
    }

    public String getPrice() {
        return price;
    }

    public int getCloseRecharge() {
        return closeRecharge;
    }

    public int getCloseWithdraw() {
        return closeWithdraw;
    }

    public String getVerifyThreshold() {
        return verifyThreshold;
    }

    public String getPercentChange() {
        return percentChange;
    }

    public int getSupportMemo() {
        return supportMemo;
    }

    public String getBaseCoin() {
        return baseCoin;
    }

    public String getVposUrl() {
        return vposUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsRedpack(String isRedpack) {
        this.isRedpack = isRedpack;
    }

    public void setIsSwap(String isSwap) {
        this.isSwap = isSwap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public void setWithdrawMax(String withdrawMax) {
        this.withdrawMax = withdrawMax;
    }

    public void setWithdrawMin(String withdrawMin) {
        this.withdrawMin = withdrawMin;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCloseRecharge(int closeRecharge) {
        this.closeRecharge = closeRecharge;
    }

    public void setCloseWithdraw(int closeWithdraw) {
        this.closeWithdraw = closeWithdraw;
    }

    public void setVerifyThreshold(String verifyThreshold) {
        this.verifyThreshold = verifyThreshold;
    }

    public void setPercentChange(String percentChange) {
        this.percentChange = percentChange;
    }

    public void setSupportMemo(int supportMemo) {
        this.supportMemo = supportMemo;
    }

    public void setBaseCoin(String baseCoin) {
        this.baseCoin = baseCoin;
    }

    public void setVposUrl(String vposUrl) {
        this.vposUrl = vposUrl;
    }

    /**
     * Android looks up a public static final field with exactly this name to unparcel the class.
     * Renaming it or making it non-static breaks reading from a Parcel.
     */
    public static final Creator<CloudTokenBean> CREATOR = new Creator<CloudTokenBean>() {
        @Override
        public CloudTokenBean createFromParcel(Parcel in) {
            return new CloudTokenBean(in);
        }

        @Override
        public CloudTokenBean[] newArray(int size) {
            return new CloudTokenBean[size];
        }
    };

    /**
     * A value of 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.token);
        dest.writeString(this.decimal);
        dest.writeString(this.wallet);
        dest.writeString(this.balance);
        dest.writeString(this.total);
        dest.writeString(this.fee);
        dest.writeString(this.icon);
        dest.writeString(this.theme);
        dest.writeString(this.contract);
        dest.writeString(this.withdrawMax);
        dest.writeString(this.withdrawMin);
        dest.writeString(this.isRedpack);
        // redpackMax, redpackMin and redpackTotal are written here, between isRedpack and price,
        // even though they are declared at the end of the class. Their stream position comes from
        // this method, not from where the fields are declared.
        dest.writeString(this.redpackMax);
        dest.writeString(this.redpackMin);
        dest.writeString(this.redpackTotal);
        dest.writeString(this.price);
        dest.writeString(this.tokenID);
        dest.writeString(this.walletType);
        dest.writeString(this.subType);
        dest.writeString(this.address);
        dest.writeString(this.exchange);
        dest.writeString(this.detailUrl);
        dest.writeString(this.percentChange);
        dest.writeString(this.verifyThreshold);
        // The three ints come after verifyThreshold and before baseCoin. Their order here
        // (closeWithdraw, closeRecharge, supportMemo) differs from the declaration order. Swapping
        // two of them in only one method would quietly exchange their values.
        dest.writeInt(this.closeWithdraw);
        dest.writeInt(this.closeRecharge);
        dest.writeInt(this.supportMemo);
        dest.writeString(this.baseCoin);
        dest.writeString(this.isSwap);
        dest.writeString(this.vposUrl);
    }

    /**
     * Creates an empty bean with every String null and every int 0, to be filled through the
     * setters.
     */
    public CloudTokenBean() {
    }

    /**
     * Rebuilds a bean by reading values in exactly the order writeToParcel wrote them. If one read
     * is dropped or moved, every later field takes its neighbour's value; for example, without the
     * token read, decimal would receive token's String.
     */
    protected CloudTokenBean(Parcel in) {
        this.name = in.readString();
        this.token = in.readString();
        this.decimal = in.readString();
        this.wallet = in.readString();
        this.balance = in.readString();
        this.total = in.readString();
        this.fee = in.readString();
        this.icon = in.readString();
        this.theme = in.readString();
        this.contract = in.readString();
        this.withdrawMax = in.readString();
        this.withdrawMin = in.readString();
        this.isRedpack = in.readString();
        this.redpackMax = in.readString();
        this.redpackMin = in.readString();
        this.redpackTotal = in.readString();
        this.price = in.readString();
        this.tokenID = in.readString();
        this.walletType = in.readString();
        this.subType = in.readString();
        this.address = in.readString();
        this.exchange = in.readString();
        this.detailUrl = in.readString();
        this.percentChange = in.readString();
        this.verifyThreshold = in.readString();
        // readInt must match the writeInt calls at the same positions. Reading these with
        // readString would shift the position of all later reads.
        this.closeWithdraw = in.readInt();
        this.closeRecharge = in.readInt();
        this.supportMemo = in.readInt();
        this.baseCoin = in.readString();
        this.isSwap = in.readString();
        this.vposUrl = in.readString();
    }

    /**
     * These three fields are part of the parcel format even though they appear after the
     * constructors; see their slots after isRedpack in both parcel methods.
     */
    private String redpackMax;
    private String redpackMin;
    private String redpackTotal;

    public String getRedpackMax() {
        return redpackMax;
    }

    public String getRedpackMin() {
        return redpackMin;
    }

    public String getRedpackTotal() {
        return redpackTotal;
    }

    public void setRedpackMax(String redpackMax) {
        this.redpackMax = redpackMax;
    }

    public void setRedpackMin(String redpackMin) {
        this.redpackMin = redpackMin;
    }

    public void setRedpackTotal(String redpackTotal) {
        this.redpackTotal = redpackTotal;
    }
}
