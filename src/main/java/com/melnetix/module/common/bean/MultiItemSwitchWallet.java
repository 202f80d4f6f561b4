/*
 * Row model for a two-type list: getItemType returns a title or content view type. Each row holds
 * either a wallet object or a chain description, depending on the constructor, with the other left
 * null. An extra int flag, isWalletJoinProduct, starts at 0 and changes only through its setter.
 */
package com.melnetix.module.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class MultiItemSwitchWallet implements MultiItemEntity {

    public static final int WALLET_TYPE_TITLE = 0;
    public static final int WALLET_TYPE_CONTENT = 1;

    private int isWalletJoinProduct;

    private int mType;
    private BaseWalletAbstract mBaseWalletAbstract;
    private BlockChainBean mBlockChainBean;

    /**
     * type is not checked against the two constants, so any int reaches the adapter.
     */
    public MultiItemSwitchWallet(int type, BaseWalletAbstract baseWalletAbstract) {
        this.mType = type;
        this.mBaseWalletAbstract = baseWalletAbstract;
    }

    /**
     * Leaves mBaseWalletAbstract null; readers must check which getter is non-null.
     */
    public MultiItemSwitchWallet(int type, BlockChainBean blockChainBean) {
        this.mType = type;
        this.mBlockChainBean = blockChainBean;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public BaseWalletAbstract getBaseWalletAbstract() {
        return mBaseWalletAbstract;
    }

    public BlockChainBean getBlockChainBean() {
        return mBlockChainBean;
    }

    public int getIsWalletJoinProduct() {
        return isWalletJoinProduct;
    }

    public void setBaseWalletAbstract(BaseWalletAbstract baseWalletAbstract) {
        mBaseWalletAbstract = baseWalletAbstract;
    }

    public void setBlockChainBean(BlockChainBean blockChainBean) {
        mBlockChainBean = blockChainBean;
    }

    public void setIsWalletJoinProduct(int isWalletJoinProduct) {
        this.isWalletJoinProduct = isWalletJoinProduct;
    }
}
