package com.melnetix.module.yas.activity.wallet.createaccount;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;

/**
 * <p>描述：创建账户逻辑定义者</p>
 */
public class CreateAccountContract {


    /**
     * Marker view for this flow. It adds nothing to BaseView.
     */
    public interface View2 extends BaseView {

    }

    /**
     * Results of validateAccountInput and createAccount come back only through the PairCallback
     * given to validateAccountInput. A caller that calls createAccount without validating first
     * gets nothing back.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {


        /**
         * 校验钱包账户信息
         * @param password 密码
         * @param accountName 名称
         * @param walletName 钱包名称
         * @param grade 密码等级
         * @param callback 回调
         */
        void validateAccountInput(String password, String accountName, String walletName, String grade, PairCallback callback);

        /**
         * 创建YAS账户
         * @param password 密码
         * @param accountName 账户名称
         */
        void createAccount(String password, String accountName);

        /**
         * 检查账户信息
         * @param accountName 账户名称
         * @param publicKey 公钥
         * @param privateKey 私钥
         * @param password 密码
         * @param callback BoolCallback
         */
        void checkAccountOwnership(String accountName, String publicKey, String privateKey, String password, BoolCallback callback);
    }
}
