/*
 * Wraps one of twelve wallet records, each from a different chain, together with an int result
 * code, EXISTING or SUCCESS. Each constructor fills exactly one wallet field and leaves the rest
 * null. A reader must therefore know which getter matches the record passed in, or test the
 * getters for non-null.
 */
package com.melnetix.module.common.bean;

import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.data.db.model.harmony.HarmonyWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.data.db.model.vechain.VeChainWalletInfoBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

public class MemoryWalletInfoType {

    /**
     * Codes for type. The untyped constructors never set it, so those objects report 0, the same
     * value as EXISTING.
     */
    public static final int EXISTING = 0;
    public static final int SUCCESS = 1;
    /**
     * One result code shared by whichever record is held; setType can change it after
     * construction.
     */
    private int type;
    private EosKeysInfoBean mEosKeysInfoBean;
    private String privateKey;
    /**
     * One field per chain. A constructor sets at most one of them, but the setters can fill more.
     */
    private EthWalletInfoBean mEthWalletInfoBean;
    private FTWalletInfoBean mFTWalletInfoBean;
    private BtcWalletInfoBean mBtcWalletInfoBean;
    private OntWalletInfoBean mOntWalletInfoBean;
    private TrxWalletInfoBean mTrxWalletInfoBean;
    private EsnWalletInfoBean mEsnWalletInfoBean;
    private VeChainWalletInfoBean mVeChainWalletInfoBean;
    private DalriTorTestWalletInfoBean mDalriTorTestWalletInfoBean;
    private DalriTorWalletInfoBean mDalriTorWalletInfoBean;
    private RskWalletInfoBean mRskWalletInfoBean;
    private HarmonyWalletInfoBean mHarmonyWalletInfoBean;
    private TorrenixWalletInfoBean mTorrenixWalletInfoBean;

    /**
     * Typed constructors, one per record type, each storing its record and the code. Overload
     * resolution picks by static argument type, so a bare null argument needs a cast to choose
     * one.
     */
    public MemoryWalletInfoType(EthWalletInfoBean ethWalletInfoBean, int type) {
        mEthWalletInfoBean = ethWalletInfoBean;
        this.type = type;
    }

    public MemoryWalletInfoType(FTWalletInfoBean ftWalletInfoBean, int type) {
        mFTWalletInfoBean = ftWalletInfoBean;
        this.type = type;
    }

    /**
     * The Btc record is stored only through this constructor or setBtcWalletInfoBean; there is no
     * untyped form.
     */
    public MemoryWalletInfoType(BtcWalletInfoBean btcWalletInfoBean, int type) {
        mBtcWalletInfoBean = btcWalletInfoBean;
        this.type = type;
    }

    public MemoryWalletInfoType(OntWalletInfoBean ontWalletInfoBean, int type) {
        mOntWalletInfoBean = ontWalletInfoBean;
        this.type = type;
    }

    /**
     * Trx record with a code; the one-argument form below leaves the code at 0.
     */
    public MemoryWalletInfoType(TrxWalletInfoBean trxWalletInfoBean, int type) {
        mTrxWalletInfoBean = trxWalletInfoBean;
        this.type = type;
    }

    public MemoryWalletInfoType(EsnWalletInfoBean esnWalletInfoBean, int type) {
        mEsnWalletInfoBean = esnWalletInfoBean;
        this.type = type;
    }

    /**
     * Torrenix record: typed constructor only.
     */
    public MemoryWalletInfoType(TorrenixWalletInfoBean torrenixWalletInfoBean, int type) {
        mTorrenixWalletInfoBean = torrenixWalletInfoBean;
        this.type = type;
    }

    /**
     * Untyped forms for Esn, Trx and Ont. type keeps its default 0, which equals EXISTING, so a
     * caller testing for SUCCESS sees a miss unless it calls setType.
     */
    public MemoryWalletInfoType(EsnWalletInfoBean esnWalletInfoBean) {
        mEsnWalletInfoBean = esnWalletInfoBean;
    }

    public MemoryWalletInfoType(TrxWalletInfoBean trxWalletInfoBean) {
        mTrxWalletInfoBean = trxWalletInfoBean;
    }

    public MemoryWalletInfoType(OntWalletInfoBean ontWalletInfoBean) {
        mOntWalletInfoBean = ontWalletInfoBean;
    }

    /**
     * The VeChain, DalriTor test, DalriTor, Rsk and Harmony records have only the typed
     * constructor.
     */
    public MemoryWalletInfoType(VeChainWalletInfoBean veChainWalletInfoBean, int type) {
        mVeChainWalletInfoBean = veChainWalletInfoBean;
        this.type = type;
    }

    public MemoryWalletInfoType(DalriTorTestWalletInfoBean dalriTorTestWalletInfoBean, int type) {
        mDalriTorTestWalletInfoBean = dalriTorTestWalletInfoBean;
        this.type = type;
    }

    /**
     * DalriTor and its test variant are distinct types with separate fields, so a test record
     * never shows up through getDalriTorWalletInfoBean.
     */
    public MemoryWalletInfoType(DalriTorWalletInfoBean dalriTorWalletInfoBean, int type) {
        mDalriTorWalletInfoBean = dalriTorWalletInfoBean;
        this.type = type;
    }

    public MemoryWalletInfoType(RskWalletInfoBean rskWalletInfoBean, int type) {
        mRskWalletInfoBean = rskWalletInfoBean;
        this.type = type;
    }

    public MemoryWalletInfoType(HarmonyWalletInfoBean harmonyWalletInfoBean, int type) {
        mHarmonyWalletInfoBean = harmonyWalletInfoBean;
        this.type = type;
    }

    /**
     * Getters return the field as stored. Any record not passed to a constructor or setter comes
     * back null.
     */
    public BtcWalletInfoBean getBtcWalletInfoBean() {
        return mBtcWalletInfoBean;
    }

    public EsnWalletInfoBean getEsnWalletInfoBean() {
        return mEsnWalletInfoBean;
    }

    /**
     * Non-null only when built with an Eth record or after setEthWalletInfoBean.
     */
    public EthWalletInfoBean getEthWalletInfoBean() {
        return mEthWalletInfoBean;
    }

    /**
     * Non-null only when the FT constructor was used.
     */
    public FTWalletInfoBean getFTWalletInfoBean() {
        return mFTWalletInfoBean;
    }

    public DalriTorTestWalletInfoBean getDalriTorTestWalletInfoBean() {
        return mDalriTorTestWalletInfoBean;
    }

    public DalriTorWalletInfoBean getDalriTorWalletInfoBean() {
        return mDalriTorWalletInfoBean;
    }

    public HarmonyWalletInfoBean getHarmonyWalletInfoBean() {
        return mHarmonyWalletInfoBean;
    }

    public OntWalletInfoBean getOntWalletInfoBean() {
        return mOntWalletInfoBean;
    }

    public RskWalletInfoBean getRskWalletInfoBean() {
        return mRskWalletInfoBean;
    }

    public TrxWalletInfoBean getTrxWalletInfoBean() {
        return mTrxWalletInfoBean;
    }

    /**
     * Returns the code given at construction or by setType, else 0.
     */
    public int getType() {
        return type;
    }

    public VeChainWalletInfoBean getVeChainWalletInfoBean() {
        return mVeChainWalletInfoBean;
    }

    /**
     * Non-null only after the Torrenix constructor or setTorrenixWalletInfoBean.
     */
    public TorrenixWalletInfoBean getTorrenixWalletInfoBean() {
        return mTorrenixWalletInfoBean;
    }


    /**
     * Setters replace only their own field. They leave the other records and the type untouched,
     * so one object can end up holding records from several chains at once.
     */
    public void setBtcWalletInfoBean(BtcWalletInfoBean btcWalletInfoBean) {
        mBtcWalletInfoBean = btcWalletInfoBean;
    }

    public void setEsnWalletInfoBean(EsnWalletInfoBean esnWalletInfoBean) {
        mEsnWalletInfoBean = esnWalletInfoBean;
    }

    public void setEthWalletInfoBean(EthWalletInfoBean ethWalletInfoBean) {
        mEthWalletInfoBean = ethWalletInfoBean;
    }

    public void setDalriTorTestWalletInfoBean(DalriTorTestWalletInfoBean dalriTorTestWalletInfoBean) {
        mDalriTorTestWalletInfoBean = dalriTorTestWalletInfoBean;
    }

    public void setDalriTorWalletInfoBean(DalriTorWalletInfoBean dalriTorWalletInfoBean) {
        mDalriTorWalletInfoBean = dalriTorWalletInfoBean;
    }

    public void setHarmonyWalletInfoBean(HarmonyWalletInfoBean harmonyWalletInfoBean) {
        mHarmonyWalletInfoBean = harmonyWalletInfoBean;
    }

    public void setOntWalletInfoBean(OntWalletInfoBean ontWalletInfoBean) {
        mOntWalletInfoBean = ontWalletInfoBean;
    }

    public void setRskWalletInfoBean(RskWalletInfoBean rskWalletInfoBean) {
        mRskWalletInfoBean = rskWalletInfoBean;
    }

    public void setTrxWalletInfoBean(TrxWalletInfoBean trxWalletInfoBean) {
        mTrxWalletInfoBean = trxWalletInfoBean;
    }

    /**
     * Overwrites the code for whichever record is held; nothing limits it to EXISTING or SUCCESS.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVeChainWalletInfoBean(VeChainWalletInfoBean veChainWalletInfoBean) {
        mVeChainWalletInfoBean = veChainWalletInfoBean;
    }

    /**
     * As with the other setters, passing null clears just this record.
     */
    public void setTorrenixWalletInfoBean(TorrenixWalletInfoBean torrenixWalletInfoBean) {
        mTorrenixWalletInfoBean = torrenixWalletInfoBean;
    }


}
