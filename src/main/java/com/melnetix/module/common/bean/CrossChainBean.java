package com.melnetix.module.common.bean;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import java.util.ArrayList;

public class CrossChainBean {
    private ArrayList<BaseWalletAbstract> wallets;
    private String title;
    private int image;

    public CrossChainBean() {
    }

    public CrossChainBean(int image, String title, ArrayList<BaseWalletAbstract> wallets) {
        this.image = image;
        this.title = title;
        this.wallets = wallets;
    }

    public ArrayList<BaseWalletAbstract> getWallets() {
        return wallets;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
