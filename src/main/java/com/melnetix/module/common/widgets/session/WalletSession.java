/*
 * Mutable container that passes wallet-related data between callers together with an integer type
 * code. Each constructor stores the type code and at most one payload: a generic wallet, one
 * chain-specific account or wallet-info bean, a contact address, bound addresses, a label, a push
 * bean, an action array or transaction parameters. Every other field stays null. Setters can add
 * more payloads or change the type later, and nothing ties the type to the fields that hold data.
 * Constructors and setters only assign references, without copying or validating them.
 */
package com.melnetix.module.common.widgets.session;

import com.melnetix.module.common.bean.PushBean;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.eos.account.Action;
import com.melnetix.module.common.bean.eos.account.MsgTransactionRequestParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria.TortariaWalletInfoBean;
import com.melnetix.module.common.data.db.model.quarenia.QuareNiaWalletInfoBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.data.db.model.pelvofen.PelvofenWalletInfoBean;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.data.db.model.vechain.VeChainWalletInfoBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

import java.util.ArrayList;

/**
 * Plain mutable bean that does not override equals, hashCode or toString, so two sessions compare
 * by identity.
 */
public class WalletSession {

    /**
     * Generic wallet object, set by the (int, BaseWalletAbstract) constructor or by setWallet, and
     * null for sessions built any other way.
     */
    private BaseWalletAbstract wallet;
    /**
     * Stored exactly as given. No code here checks it against the TYPE_ constants or against which
     * payload field is filled, so readers must agree on the pairing themselves.
     */
    private int type;
    private EthWalletInfoBean ethWalletInfo;
    private EosAccountBean eosAccount;
    private BosAccountBean bosAccount;
    private EnuAccountBean enuAccount;
    private ContactAddressBean contactAddress;
    private SoltaRixAccountBean soltaRixAccount;
    /**
     * Holds the caller's list itself, not a copy, so later edits to that list show through
     * getBindAddresses.
     */
    private ArrayList<User.UserDataBean.BindAddressBean> bindAddresses;
    private BtcWalletInfoBean btcWalletInfo;
    private CosmosWalletInfoBean cosmosWalletInfo;
    private TortariaWalletInfoBean tortariaWalletInfo;
    private BnbWalletInfoBean bnbWalletInfo;
    private NeoWalletInfoBean neoWalletInfo;
    private OntWalletInfoBean ontWalletInfo;
    private EsnWalletInfoBean esnWalletInfo;
    /**
     * Free-text payload from the (int, String) constructor or setLabel; null otherwise.
     */
    private String label;
    private TrxWalletInfoBean trxWalletInfo;
    private NasWalletInfoBean nasWalletInfo;
    private IrisWalletInfoBean irisWalletInfo;
    private TelosAccountBean telosAccount;
    private TorrenixWalletInfoBean torrenixWalletInfo;
    private VeChainWalletInfoBean veChainWalletInfo;
    private PelvofenWalletInfoBean pelvofenWalletInfo;
    private QuareNiaWalletInfoBean quareNiaWalletInfo;
    private FTWalletInfoBean ftWalletInfo;
    /**
     * Reached through getPushBean and setPushBean, whose names differ from this field's name.
     */
    private PushBean.PBean pBean;
    private YasAccountBean yasAccount;
    /**
     * The explicit null equals the default. The array stays null unless the Action[] constructor
     * or setActions supplies one, and that array is kept by reference.
     */
    private Action[] actions = null;

    /**
     * Type codes for a session; only their numeric values are defined here. They are not declared
     * in numeric order (9 comes before 8, and 50 before 10), so compare against the constant
     * itself rather than relying on declaration order or ranges.
     */
    public static final int TYPE_3 = 3;

    public static final int TYPE_4 = 4;

    /**
     * Written as final static rather than static final; Java treats both modifier orders the same.
     */
    public final static int TYPE_5 = 5;

    public static final int TYPE_6 = 6;

    public static final int TYPE_9 = 9;

    public static final int TYPE_8 = 8;

    public static final int TYPE_50 = 50;

    public static final int TYPE_10 = 10;

    public static final int TYPE_11 = 11;

    public static final int TYPE_12 = 12;

    public static final int TYPE_15 = 15;

    public static final int TYPE_16 = 16;

    public static final int TYPE_17 = 17;

    public static final int TYPE_18 = 18;

    public static final int TYPE_19 = 19;

    public static final int TYPE_20 = 20;

    public static final int TYPE_21 = 21;

    public static final int TYPE_22 = 22;

    public static final int TYPE_23 = 23;

    public static final int TYPE_24 = 24;

    public static final int TYPE_25 = 25;

    public static final int TYPE_29 = 29;

    public static final int TYPE_30 = 30;

    public static final int TYPE_31 = 31;

    public static final int TYPE_34 = 34;

    public static final int TYPE_35 = 35;

    public static final int TYPE_36 = 36;

    public static final int TYPE_37 = 37;

    public static final int TYPE_38 = 38;

    public static final int TYPE_40 = 40;

    public static final int TYPE_43 = 43;

    public static final int TYPE_44 = 44;

    public static final int TYPE_46 = 46;

    public static final int TYPE_47 = 47;

    public static final int TYPE_48 = 48;

    public static final int TYPE_49 = 49;

    public static final int TYPE_51 = 51;

    public static final int TYPE_52 = 52;

    public static final int TYPE_53 = 53;

    public static final int TYPE_54 = 54;

    public static final int TYPE_55 = 55;

    public static final int TYPE_56 = 56;

    /**
     * First of two constants with the value 58; see TYPE_58_B.
     */
    public static final int TYPE_58_A = 58;

    public static final int TYPE_59 = 59;

    public static final int TYPE_60 = 60;

    public static final int TYPE_62 = 62;

    /**
     * Holds the same value as TYPE_58_A, so the two compare equal and cannot appear as separate
     * case labels in one switch. A session created with either one looks the same through getType.
     */
    public static final int TYPE_58_B = 58;

    public static final int TYPE_666 = 666;

    public static final int TYPE_199 = 199;


    /**
     * Type-only session: every payload field stays null until a setter fills it. The fields that
     * have no setter (VeChain, QuareNia, FT and transaction params) stay null for good.
     */
    public WalletSession(int type) {
        this.type = type;
    }

    /**
     * This field has no setter; only the VeChainWalletInfoBean constructor ever assigns it.
     */
    public VeChainWalletInfoBean getVeChainWalletInfo() {
        return veChainWalletInfo;
    }

    public YasAccountBean getYasAccount() {
        return yasAccount;
    }

    public TorrenixWalletInfoBean getTorrenixWalletInfo() {
        return torrenixWalletInfo;
    }

    /**
     * Replaces any YAS account given to the constructor; passing null clears it.
     */
    public void setYasAccount(YasAccountBean yasAccount) {
        this.yasAccount = yasAccount;
    }

    public BaseWalletAbstract getWallet() {
        return wallet;
    }

    public ArrayList<User.UserDataBean.BindAddressBean> getBindAddresses() {
        return bindAddresses;
    }

    public BnbWalletInfoBean getBnbWalletInfo() {
        return bnbWalletInfo;
    }

    public BosAccountBean getBosAccount() {
        return bosAccount;
    }

    public BtcWalletInfoBean getBtcWalletInfo() {
        return btcWalletInfo;
    }

    public TortariaWalletInfoBean getTortariaWalletInfo() {
        return tortariaWalletInfo;
    }

    public ContactAddressBean getContactAddress() {
        return contactAddress;
    }

    public CosmosWalletInfoBean getCosmosWalletInfo() {
        return cosmosWalletInfo;
    }

    public EnuAccountBean getEnuAccount() {
        return enuAccount;
    }

    public EosAccountBean getEosAccount() {
        return eosAccount;
    }

    public SoltaRixAccountBean getSoltaRixAccount() {
        return soltaRixAccount;
    }

    public EsnWalletInfoBean getEsnWalletInfo() {
        return esnWalletInfo;
    }

    public EthWalletInfoBean getEthWalletInfo() {
        return ethWalletInfo;
    }

    /**
     * Returns the code as stored, which setType may have changed after construction.
     */
    public int getType() {
        return type;
    }

    /**
     * Like the VeChain field, this has no setter; the FTWalletInfoBean constructor is its only
     * writer.
     */
    public FTWalletInfoBean getFtWalletInfo() {
        return ftWalletInfo;
    }

    public IrisWalletInfoBean getIrisWalletInfo() {
        return irisWalletInfo;
    }

    public PelvofenWalletInfoBean getPelvofenWalletInfo() {
        return pelvofenWalletInfo;
    }

    /**
     * Null for every session not built with the String constructor, unless setLabel was called.
     */
    public String getLabel() {
        return label;
    }

    public NasWalletInfoBean getNasWalletInfo() {
        return nasWalletInfo;
    }

    public NeoWalletInfoBean getNeoWalletInfo() {
        return neoWalletInfo;
    }

    public OntWalletInfoBean getOntWalletInfo() {
        return ontWalletInfo;
    }

    public PushBean.PBean getPushBean() {
        return pBean;
    }

    public TelosAccountBean getTelosAccount() {
        return telosAccount;
    }

    public TrxWalletInfoBean getTrxWalletInfo() {
        return trxWalletInfo;
    }

    public void setContactAddress(ContactAddressBean contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setTorrenixWalletInfo(TorrenixWalletInfoBean torrenixWalletInfo) {
        this.torrenixWalletInfo = torrenixWalletInfo;
    }

    public void setTelosAccount(TelosAccountBean telosAccount) {
        this.telosAccount = telosAccount;
    }

    /**
     * All two-argument constructors differ only in the type of the second parameter. A bare null
     * second argument matches several of them and does not compile without a cast that picks one.
     */
    public WalletSession(int type, BaseWalletAbstract wallet) {
        this.type = type;
        this.wallet = wallet;
    }

    /**
     * Setters overwrite without checking the type, so a session built around one bean can also be
     * given another.
     */
    public void setEnuAccount(EnuAccountBean enuAccount) {
        this.enuAccount = enuAccount;
    }

    public void setBnbWalletInfo(BnbWalletInfoBean bnbWalletInfo) {
        this.bnbWalletInfo = bnbWalletInfo;
    }

    public void setEthWalletInfo(EthWalletInfoBean ethWalletInfo) {
        this.ethWalletInfo = ethWalletInfo;
    }

    public void setWallet(BaseWalletAbstract wallet) {
        this.wallet = wallet;
    }

    public void setEosAccount(EosAccountBean eosAccount) {
        this.eosAccount = eosAccount;
    }

    public WalletSession(int type, EthWalletInfoBean walletInfo) {
        this.type = type;
        this.ethWalletInfo = walletInfo;
    }

    public void setCosmosWalletInfo(CosmosWalletInfoBean cosmosWalletInfoBean) {
        this.cosmosWalletInfo = cosmosWalletInfoBean;
    }

    public void setTortariaWalletInfo(TortariaWalletInfoBean tortariaWalletInfoBean) {
        this.tortariaWalletInfo = tortariaWalletInfoBean;
    }

    public void setBosAccount(BosAccountBean bosAccount) {
        this.bosAccount = bosAccount;
    }

    /**
     * The parameter has the same name as the bean class. Inside this body the name refers to the
     * parameter, so the assignment stores the argument.
     */
    public void setBtcWalletInfo(BtcWalletInfoBean BtcWalletInfoBean) {
        this.btcWalletInfo = BtcWalletInfoBean;
    }

    public void setTrxWalletInfo(TrxWalletInfoBean trxWalletInfo) {
        this.trxWalletInfo = trxWalletInfo;
    }

    public WalletSession(int type, VeChainWalletInfoBean veChainWalletInfo) {
        this.type = type;
        this.veChainWalletInfo = veChainWalletInfo;
    }

    public void setNasWalletInfo(NasWalletInfoBean nasWalletInfo) {
        this.nasWalletInfo = nasWalletInfo;
    }

    public void setBindAddresses(ArrayList<User.UserDataBean.BindAddressBean> bindAddresses) {
        this.bindAddresses = bindAddresses;
    }

    public void setSoltaRixAccount(SoltaRixAccountBean accountBean) {
        this.soltaRixAccount = accountBean;
    }

    /**
     * Changing the type leaves every payload already set in place, so a session can still carry
     * data from its previous type.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public WalletSession(int type, BnbWalletInfoBean walletInfo) {
        this.type = type;
        this.bnbWalletInfo = walletInfo;
    }

    public void setNeoWalletInfo(NeoWalletInfoBean neoWalletInfo) {
        this.neoWalletInfo = neoWalletInfo;
    }

    public void setOntWalletInfo(OntWalletInfoBean ontWalletInfo) {
        this.ontWalletInfo = ontWalletInfo;
    }

    public void setEsnWalletInfo(EsnWalletInfoBean esnWalletInfo) {
        this.esnWalletInfo = esnWalletInfo;
    }

    public void setPushBean(PushBean.PBean pBean) {
        this.pBean = pBean;
    }

    public void setIrisWalletInfo(IrisWalletInfoBean irisWalletInfo) {
        this.irisWalletInfo = irisWalletInfo;
    }

    public WalletSession(int type, IrisWalletInfoBean walletInfo) {
        this.type = type;
        this.irisWalletInfo = walletInfo;
    }

    /**
     * Returns null when no actions were supplied, so callers must check before indexing.
     */
    public Action[] getActions() {
        return actions;
    }

    /**
     * Stores the caller's array itself, so later writes to its elements are visible through
     * getActions.
     */
    public void setActions(Action[] actions) {
        this.actions = actions;
    }

    public void setPelvofenWalletInfo(PelvofenWalletInfoBean pelvofenWalletInfoBean) {
        this.pelvofenWalletInfo = pelvofenWalletInfoBean;
    }

    public WalletSession(int type, CosmosWalletInfoBean walletInfo) {
        this.type = type;
        this.cosmosWalletInfo = walletInfo;
    }

    public WalletSession(int type, TortariaWalletInfoBean walletInfo) {
        this.type = type;
        this.tortariaWalletInfo = walletInfo;
    }

    /**
     * Like every single-payload constructor, this leaves wallet null; callers that need both must
     * also call setWallet.
     */
    public WalletSession(int type, EosAccountBean account) {
        this.type = type;
        this.eosAccount = account;
    }

    public WalletSession(int type, BosAccountBean account) {
        this.type = type;
        this.bosAccount = account;
    }

    public WalletSession(int type, ContactAddressBean contactAddress) {
        this.type = type;
        this.contactAddress = contactAddress;
    }

    public WalletSession(int type, SoltaRixAccountBean accountBean) {
        this.type = type;
        this.soltaRixAccount = accountBean;
    }

    public WalletSession(int type, YasAccountBean yasAccount) {
        this.type = type;
        this.yasAccount = yasAccount;
    }

    /**
     * A String-typed second argument selects this overload, and the value ends up only in label.
     */
    public WalletSession(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public WalletSession(int type, PelvofenWalletInfoBean pelvofenWalletInfoBean) {
        this.type = type;
        this.pelvofenWalletInfo = pelvofenWalletInfoBean;
    }

    public WalletSession(int type, NeoWalletInfoBean neoWalletInfoBean) {
        this.type = type;
        this.neoWalletInfo = neoWalletInfoBean;
    }

    public WalletSession(int type, BtcWalletInfoBean walletInfo) {
        this.type = type;
        this.btcWalletInfo = walletInfo;
    }

    /**
     * The parameter is ArrayList, not List, so another List implementation must be copied into an
     * ArrayList to reach this overload.
     */
    public WalletSession(int type, ArrayList<User.UserDataBean.BindAddressBean> bindAddresses) {
        this.type = type;
        this.bindAddresses = bindAddresses;
    }

    public WalletSession(int type, OntWalletInfoBean ontWalletInfo) {
        this.type = type;
        this.ontWalletInfo = ontWalletInfo;
    }

    public WalletSession(int type, EsnWalletInfoBean esnWalletInfo) {
        this.type = type;
        this.esnWalletInfo = esnWalletInfo;
    }

    public WalletSession(int type, TrxWalletInfoBean trxWalletInfoBean) {
        this.type = type;
        this.trxWalletInfo = trxWalletInfoBean;
    }

    public WalletSession(int type, NasWalletInfoBean nasWalletInfo) {
        this.type = type;
        this.nasWalletInfo = nasWalletInfo;
    }

    public WalletSession(int type, EnuAccountBean enuAccount) {
        this.type = type;
        this.enuAccount = enuAccount;
    }

    public WalletSession(int type, TelosAccountBean telosAccount) {
        this.type = type;
        this.telosAccount = telosAccount;
    }

    public WalletSession(int type, TorrenixWalletInfoBean torrenixWalletInfoBean) {
        this.type = type;
        this.torrenixWalletInfo = torrenixWalletInfoBean;
    }

    public WalletSession(int type, QuareNiaWalletInfoBean walletInfo) {
        this.type = type;
        this.quareNiaWalletInfo = walletInfo;
    }

    /**
     * No setter exists; only the QuareNiaWalletInfoBean constructor fills this field.
     */
    public QuareNiaWalletInfoBean getQuareNiaWalletInfo() {
        return quareNiaWalletInfo;
    }

    /**
     * Pairs the type with a push bean, which getPushBean reads back later.
     */
    public WalletSession(int type, PushBean.PBean pbean) {
        this.type = type;
        this.pBean = pbean;
    }

    /**
     * The only place in the class that assigns ftWalletInfo.
     */
    public WalletSession(int type, FTWalletInfoBean ftWalletInfo) {
        this.type = type;
        this.ftWalletInfo = ftWalletInfo;
    }

    /**
     * Declared after most constructors, but Java runs this initialiser before any constructor
     * body, so the constructor at the end still overrides the null. This field has no setter.
     */
    private MsgTransactionRequestParams transactionParams = null;

    /**
     * Null for every session not created through the MsgTransactionRequestParams constructor.
     */
    public MsgTransactionRequestParams getTransactionParams() {
        return transactionParams;
    }

    /**
     * Keeps the given array by reference, with no copy or null check.
     */
    public WalletSession(int type, Action[] actions) {
        this.type = type;
        this.actions = actions;
    }

    /**
     * The only writer of transactionParams; every other constructor leaves it null.
     */
    public WalletSession(int type, MsgTransactionRequestParams transactionParams) {
        this.type = type;
        this.transactionParams = transactionParams;
    }
}
