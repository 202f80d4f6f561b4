package com.melnetix.module.main.ui.activity.assets;

/**
 * The view that AssetsPresenter serves on the token search screen: the Solana token-account and
 * add-token callbacks of SearchTokenContract.
 */
public class AssetsContract {

    public interface View2 extends SearchTokenContract.View2 {
    }
}
