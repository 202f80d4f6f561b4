package com.melnetix.module.common.bean;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import java.util.ArrayList;

public class CrossChainBean {
    private ArrayList<? extends android.os.Parcelable> wallets;
    private String title;
    private int image;
    private int blockChainIconLogo;
    private String blockChainName;
    private ArrayList<BaseWalletAbstract> walletAbstracts;

    public CrossChainBean() {
    }

    public CrossChainBean(int blockChainIconLogo, String blockChainName, ArrayList<BaseWalletAbstract> walletAbstracts) {
        this.blockChainIconLogo = blockChainIconLogo;
        this.blockChainName = blockChainName;
        this.walletAbstracts = walletAbstracts;
    }

    public ArrayList<? extends android.os.Parcelable> getWallets() {
        return wallets;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
