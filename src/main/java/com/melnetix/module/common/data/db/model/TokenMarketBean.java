/*
 * Models one token row in a wallet asset list: identity fields, chain type, market price and
 * change, balance and total value, decimals, gas limit and display symbol, with defaults that
 * describe an ETH entry on type 1. Reads of the address and alias adjust the stored values by
 * chain type. isCustomToken compares type, symbol and address against a table of native coins to
 * decide whether the token is a chain's default coin. Parcel support writes and reads all
 * twenty-two fields in one fixed order, and many accessors are alternate names over the same few
 * fields.
 */
package com.melnetix.module.common.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.flow.FlowConfig;
import app.token.heco.HecoChainConfig;
import matic.config.MaticConfig;
import meldavel.MovrConfig;
import app.remote.api.chain.evm.NetworkConstants;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;

public class TokenMarketBean implements Parcelable {


    /**
     * id
     */
    private Long id;

    /**
     * 排序字段
     */
    private int position = 0;

    /**
     * tm对应的id
     */
    private Long tmId;

    /**
     * 查询市场id
     */
    private String ID = "-1";

    /**
     * 代币名字
     */
    private String name = "Ethereum";


    /**
     * Like name and symbol, this defaults to an Ethereum entry; getAlias can return a different
     * string from the one stored here.
     */
    private String alias = "ETH";

    /**
     * 图片
     */
    private String img;

    /**
     * 唯一标示
     */
    private String address;

    private int fixed;

    /**
     * 链类型
     */
    private int type = 1;

    /**
     * Holds the latest price as a string, defaulting to "0.00"; getPrice returns this same field.
     */
    private String last = "0.00";

    /**
     * Holds the change value as a double starting at 0; getPercentChange, getChangePercent and
     * getRose all return it.
     */
    private double percentChange = 0;

    /**
     * The empty constructor leaves this null; only setExchange, the full constructor or the parcel
     * set it.
     */
    private String exchange;

    /**
     * 余额
     */
    private String balance = "0";

    /**
     * 总价钱
     */
    private String totalMoney = "0.00";

    /**
     * 是否推荐
     */
    private int isRecommend;

    /**
     * 区分同一个币
     */
    private String subType;

    /**
     * 小数点
     */
    private int decimals = 18;

    /**
     * 默认GasLimit
     */
    private String gasLimit = "60000";

    /**
     * 点击条目的详情
     */
    private String detailUrl;

    /**
     * 显示的货币单位符号
     */
    private String symbol = "ETH";

    /**
     * 等待时间
     */
    private long waitTime;

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public void setTmId(Long tmId) {
        this.tmId = tmId;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Writes the field named ID, whose default "-1" stays in place until another id is assigned.
     */
    public void setTokenId(String tokenId) {
        ID = tokenId;
    }

    /**
     * Returns "" for a null address, so callers can compare without a null check. For types 9, 8
     * and 35 the address keeps its case; every other type gets a lowercased copy, so for type 1 a
     * stored "0xAbC" is returned as "0xabc".
     */
    public String getAddress() {
        if (address != null) {
            if (type == 9 ||
                    type == 8 ||
                    type == 35) {
                return address;
            }
            return address.toLowerCase();
        }
        return "";
    }

    public String getAlias() {
        // Only the pairing of type 40 with the stored alias LUNA is rewritten, to LUNC. The field
        // itself keeps LUNA, so writeToParcel still sends LUNA.
        if (type == 40 && "LUNA".equals(alias)) {
            return "LUNC";
        }
        return alias;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public Long getId() {
        return id;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFixed() {
        return fixed;
    }

    /**
     * Keeps the declared defaults: type 1, name Ethereum, alias and symbol ETH, decimals 18, gas
     * limit "60000", ID "-1", price "0.00", balance "0" and total "0.00".
     */
    public TokenMarketBean() {

    }

    public String getTokenId() {
        return ID;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the isRecommend int as stored; it is a number, not a boolean.
     */
    public int getRecommend() {
        return isRecommend;
    }

    public String getLast() {
        return last;
    }

    public String getName() {
        return name;
    }

    public double getPercentChange() {
        return percentChange;
    }

    public int getPosition() {
        return position;
    }

    public String getSubType() {
        return subType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }


    public String getSymbol() {
        // A null symbol reads as "", which keeps the equals comparisons in isCustomToken from
        // receiving null.
        return symbol != null ? symbol : "";
    }

    public Long getTmId() {
        return tmId;
    }

    public int getType() {
        return type;
    }

    public long getWaitTime() {
        return waitTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here must match the Parcel constructor exactly. id and tmId go through
        // writeValue so that null Longs survive, and the other fields use typed writes.
        parcel.writeValue(id);
        parcel.writeInt(position);
        parcel.writeValue(tmId);
        parcel.writeString(ID);
        parcel.writeString(name);
        parcel.writeString(alias);
        parcel.writeString(img);
        parcel.writeString(address);
        parcel.writeInt(fixed);
        parcel.writeInt(type);
        parcel.writeString(last);
        parcel.writeDouble(percentChange);
        parcel.writeString(exchange);
        parcel.writeString(balance);
        parcel.writeString(totalMoney);
        parcel.writeInt(isRecommend);
        parcel.writeString(subType);
        parcel.writeInt(decimals);
        parcel.writeString(gasLimit);
        parcel.writeString(detailUrl);
        parcel.writeString(symbol);
        parcel.writeLong(waitTime);
    }

    /**
     * 是否不是链的默认币
     */
    public boolean isCustomToken() {
        // The checks run in sequence and the first match returns false, meaning the bean is a
        // chain's default coin. With the class defaults (type 1, symbol ETH, null address read as
        // ""), a new bean matches this first rule and counts as not custom, but any non-empty
        // address on type 1 makes it custom.
        if (getType() == 1 && "ETH".equals(getSymbol()) && "".equals(getAddress())) {
            return false;
        }
        // Each of this type's native coins is matched by symbol plus an exact address string.
        // getAddress lowercases for this type, so the stored address must lowercase to the literal
        // shown.
        if (getType() == 2 && "NEO".equals(getSymbol()) && "c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b"
                .equals(getAddress())) {
            return false;
        }
        if (getType() == 2 && "GAS".equals(getSymbol()) && "602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7"
                .equals(getAddress())) {
            return false;
        }
        // Types 3 and 4 both accept EOS but expect different addresses: eosio.token for type 3 and
        // eosio for type 4.
        if (getType() == 3 && "EOS".equals(getSymbol()) && "eosio.token".equals(getAddress())) {
            return false;
        }
        if (getType() == 4 && "EOS".equals(getSymbol()) && "eosio".equals(getAddress())) {
            return false;
        }
        if (getType() == 5 && "ONT".equals(getSymbol()) && "0239dcf9b4a46f15c5f23f20d52fac916a0bac0d".equals(getAddress())) {
            return false;
        }
        if (getType() == 5 && "ONG".equals(getSymbol()) && "08b6dcfed2aace9190a44ae34a320e42c04b46ac".equals(getAddress())) {
            return false;
        }
        // Some types, such as 8 and 9, match on symbol alone, so any token with that symbol on
        // that type counts as native whatever its address.
        if (getType() == 8 && "TRX".equals(getSymbol())) {
            return false;
        }
        // Types 10, 3005 and 12 reuse the eosio.token address, each paired with its own symbol.
        if (getType() == 10 && "BOS".equals(getSymbol()) && "eosio.token".equals(getAddress())) {
            return false;
        }
        if (getType() == 3005 && "YAS".equals(getSymbol()) && "eosio.token".equals(getAddress())) {
            return false;
        }
        if (getType() == 9 && "NAS".equals(getSymbol())) {
            return false;
        }
        if (getType() == 11 && "ENU".equals(getSymbol()) && "enu.token".equals(getAddress())) {
            return false;
        }
        if (getType() == 12 && "TLOS".equals(getSymbol()) && "eosio.token".equals(getAddress())) {
            return false;
        }
        if (getType() == 13 && "ZIL".equals(getSymbol())) {
            return false;
        }
        if (getType() == 14 && "BNB".equals(getSymbol())) {
            return false;
        }
        if (getType() == 15 && "IRIS".equals(getSymbol())) {
            return false;
        }
        if (getType() == 16 && "ATOM".equals(getSymbol())) {
            return false;
        }
        if (getType() == 34 && "SCRT".equals(getSymbol())) {
            return false;
        }
        if (getType() == 17 && "PCX".equals(getSymbol())) {
            return false;
        }
        // Type 20 has two native symbols, VTHO and VET, and each is checked separately.
        if (getType() == 20 && "VTHO".equals(getSymbol())) {
            return false;
        }
        if (getType() == 20 && "VET".equals(getSymbol())) {
            return false;
        }
        if (getType() == 1001 && "HARMONY".equals(getSymbol())) {
            return false;
        }
        // FIL is accepted as native under both type 30 and type 25.
        if (getType() == 30 && "FIL".equals(getSymbol())) {
            return false;
        }
        if (getType() == 25 && "FIL".equals(getSymbol())) {
            return false;
        }
        if (getType() == 29 && "BTM".equals(getSymbol())) {
            return false;
        }
        // Type 1004 treats either RBTC or RIF as native.
        if (getType() == 1004 && ("RBTC".equals(getSymbol()) || "RIF".equals(getSymbol()))) {
            return false;
        }
        if (getType() == 1005 && "BNB".equals(getSymbol())) {
            return false;
        }
        // These types compare against a symbol supplied by a config class instead of a literal, so
        // the result follows whatever that class returns at call time.
        if (getType() == 1011 && MaticConfig.getTokenSymbol().equals(getSymbol())) {
            return false;
        }
        if (getType() == 1012 && NetworkConstants.getSymbol().equals(getSymbol())) {
            return false;
        }
        if (getType() == 1008 && HecoChainConfig.getAlias().equals(getSymbol())) {
            return false;
        }
        if (getType() == 1015 && DaldaLinConfig.getAlias().equals(getSymbol())) {
            return false;
        }
        if (getType() == 31 && "NEAR".equals(getSymbol())) {
            return false;
        }
        if (getType() == 43 && FlowConfig.getCode().equals(getSymbol())) {
            return false;
        }
        if (getType() == 35 && "SOL".equals(getSymbol())) {
            return false;
        }
        // For types 1020 and 19019, native means no address: a null or empty address reads as ""
        // and returns false whatever the symbol.
        if (getType() == 1020 && TextUtils.isEmpty(getAddress())) {
            return false;
        }
        // Type 19021 is native when the address is empty or the symbol is KSM, LKSM or KUSD; any
        // one of these conditions is enough.
        if (getType() == 19021 && (TextUtils.isEmpty(getAddress()) || "KSM".equals(getSymbol()) || "LKSM".equals(getSymbol()) || "KUSD".equals(getSymbol()))) {
            return false;
        }
        if (getType() == 19019 && TextUtils.isEmpty(getAddress())) {
            return false;
        }
        if (getType() == 1024 && MovrConfig.getCoinSymbol().equals(getSymbol())) {
            return false;
        }
        // Type 1010 with symbol ETH is native whatever the address, unlike type 1, where the
        // address must also be empty.
        if (getType() == 1010 && "ETH".equals(getSymbol())) {
            return false;
        }

        // Reached only when no rule matched, which includes every type not listed above.
        return true;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public void setRecommend(int recommend) {
        isRecommend = recommend;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getBalance() {
        return balance;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getExchange() {
        return exchange;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setPercentChange(double percentChange) {
        this.percentChange = percentChange;
    }

    /**
     * Mirrors writeToParcel read for read. Adding a field means inserting it at the same position
     * on both sides, or every value after it shifts.
     */
    protected TokenMarketBean(Parcel in) {
        // readValue restores the boxed Long, or null, as written by writeValue.
        id = (Long) in.readValue(Long.class.getClassLoader());
        position = in.readInt();
        tmId = (Long) in.readValue(Long.class.getClassLoader());
        ID = in.readString();
        name = in.readString();
        alias = in.readString();
        img = in.readString();
        address = in.readString();
        fixed = in.readInt();
        type = in.readInt();
        last = in.readString();
        percentChange = in.readDouble();
        exchange = in.readString();
        balance = in.readString();
        totalMoney = in.readString();
        isRecommend = in.readInt();
        subType = in.readString();
        decimals = in.readInt();
        gasLimit = in.readString();
        detailUrl = in.readString();
        symbol = in.readString();
        waitTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TokenMarketBean> CREATOR = new Parcelable.Creator<TokenMarketBean>() {
        @Override
        public TokenMarketBean createFromParcel(Parcel in) {
            return new TokenMarketBean(in);
        }

        @Override
        public TokenMarketBean[] newArray(int size) {
            return new TokenMarketBean[size];
        }
    };

    /**
     * The tokenId argument lands in the field named ID. Every field is taken from the arguments,
     * so none of the declared defaults apply.
     */
    public TokenMarketBean(Long id, int position, Long tmId, String tokenId, String name, String alias, String img, String address, int fixed, int type, String last, double percentChange, String exchange, String balance, String totalMoney, int isRecommend, String subType, int decimals, String gasLimit, String detailUrl, String symbol, long waitTime) {
        this.id = id;
        this.position = position;
        this.tmId = tmId;
        ID = tokenId;
        this.name = name;
        this.alias = alias;
        this.img = img;
        this.address = address;
        this.fixed = fixed;
        this.type = type;
        this.last = last;
        this.percentChange = percentChange;
        this.exchange = exchange;
        this.balance = balance;
        this.totalMoney = totalMoney;
        this.isRecommend = isRecommend;
        this.subType = subType;
        this.decimals = decimals;
        this.gasLimit = gasLimit;
        this.detailUrl = detailUrl;
        this.symbol = symbol;
        this.waitTime = waitTime;
    }

    /**
     * From here on, methods are alternate names over existing fields: getPrice reads last,
     * getChangePercent and getRose read percentChange, and getChainType and getBlockChain read
     * type.
     */
    public String getPrice() {
        return last;
    }

    public double getChangePercent() {
        return percentChange;
    }

    public double getRose() {
        return percentChange;
    }

    public int getChainType() {
        return type;
    }

    public int getBlockChain() {
        return type;
    }

    /**
     * setBlockchainType and setBlockChainType both overwrite type, which also changes what
     * getAddress, getAlias and isCustomToken return.
     */
    public void setBlockchainType(int type) {
        this.type = type;
    }

    public void setBlockChainType(int type) {
        this.type = type;
    }

    /**
     * getBlockchain and getDenom return the symbol through getSymbol, so a null symbol comes back
     * as "".
     */
    public String getBlockchain() {
        return getSymbol();
    }

    public String getDenom() {
        return getSymbol();
    }

    /**
     * Both contract getters go through getAddress, so they inherit its null-to-empty and
     * lowercasing rules.
     */
    public String getContractAddress() {
        return getAddress();
    }

    public String getContract() {
        return getAddress();
    }

    /**
     * Returns the same decimals value as getDecimals, which defaults to 18.
     */
    public int getDecimal() {
        return decimals;
    }

    public String getTokenName() {
        return name;
    }

    /**
     * Overwrites name, the same field that getTokenName and getName return.
     */
    public void setFullName(String name) {
        this.name = name;
    }

    /**
     * The three image getters, setLogo and setIconUrl all work on the single img field.
     */
    public String getLogo() {
        return img;
    }

    public String getIconUrl() {
        return img;
    }

    public String getTokenLogo() {
        return img;
    }

    public void setLogo(String img) {
        this.img = img;
    }

    public void setIconUrl(String img) {
        this.img = img;
    }

    /**
     * getMarketUrl and getExchangeUrl both return detailUrl.
     */
    public String getMarketUrl() {
        return detailUrl;
    }

    public String getExchangeUrl() {
        return detailUrl;
    }

    /**
     * setWalletId and setTimestamp both store into tmId, the same field setTmId writes, so the
     * last call wins.
     */
    public void setWalletId(Long tmId) {
        this.tmId = tmId;
    }

    public void setTimestamp(Long tmId) {
        this.tmId = tmId;
    }

    /**
     * setSort and setSortIndex both write position, as setPosition does.
     */
    public void setSort(int position) {
        this.position = position;
    }

    public void setSortIndex(int position) {
        this.position = position;
    }

    /**
     * Each value setter from here down to setConvertValue writes totalMoney, which getTotalMoney
     * then returns.
     */
    public void setValue(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalValue(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setFiatValue(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setAssetValue(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setAssetsValue(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setConvertValue(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
