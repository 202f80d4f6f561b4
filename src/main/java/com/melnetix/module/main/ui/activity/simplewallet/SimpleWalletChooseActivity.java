package com.melnetix.module.main.ui.activity.simplewallet;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.simplewallet.base.BaseSimpleWallet;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.bean.simplewallet.pay.SimplePay;
import com.melnetix.module.common.bean.simplewallet.signMessage.SimpleSignMessage;
import com.melnetix.module.common.bean.simplewallet.url.SimpleUrl;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick which wallet of the requested chain answers a simple-wallet request (login,
 * sign message, open url, terra pay), then hands the request and the chosen wallet to the screen
 * that carries it out.
 */
@Route(path = "/main/simpleWalletChooseWalletPath")
public class SimpleWalletChooseActivity extends MainLockActivity {

    private AppCompatTextView mToolbarTitleTv;
    private RecyclerView mWalletRlv;

    private SimpleLogin simpleLogin;
    private SimpleSignMessage simpleSignMessage;
    private SimpleUrl simpleUrl;
    private SimplePay simplePay;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_simplewallet_choose;
    }

    @Override
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        mWalletRlv = findViewById(R.id.simple_wallet_choose_rlv);
        simpleLogin = getIntent().getParcelableExtra("DAPPLOGIN");
        simpleSignMessage = getIntent().getParcelableExtra("SIMPLESIGN");
        simpleUrl = getIntent().getParcelableExtra("SIMPLEURL");
        simplePay = getIntent().getParcelableExtra("TERRACHOOSE");
        BaseSimpleWallet request = simpleLogin != null ? simpleLogin
                : simpleSignMessage != null ? simpleSignMessage
                : simpleUrl != null ? simpleUrl : simplePay;
        if (request == null) {
            finish();
            return;
        }
        String blockchain = request.getBlockchain();
        mToolbarTitleTv.setText(blockchain);
        Class<? extends BaseWalletAbstract> walletClass = walletClassOf(blockchain);
        List<BaseWalletAbstract> wallets = new ArrayList<>();
        if (walletClass != null) {
            List<? extends BaseWalletAbstract> found = ((BaseApplication) getApplication()).getApplicationComponent()
                    .getGateway().findWalletsByClass(walletClass);
            if (found != null) {
                wallets.addAll(found);
            }
        }
        if (wallets.isEmpty()) {
            onError(getString(R.string.account_doesnt_exist));
            finish();
            return;
        }
        BaseQuickAdapter<BaseWalletAbstract, BaseViewHolder> adapter =
                new BaseQuickAdapter<BaseWalletAbstract, BaseViewHolder>(R.layout.main_item_simplewallet_choose, wallets) {
                    @Override
                    protected void convert(BaseViewHolder helper, BaseWalletAbstract wallet) {
                        helper.setText(R.id.wallet_name_tv, wallet.getWalletName());
                        helper.setText(R.id.wallet_address_tv, wallet.getAddress());
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> onWalletChosen(blockchain, wallets.get(position)));
        mWalletRlv.setLayoutManager(new LinearLayoutManager(this));
        mWalletRlv.setAdapter(adapter);
    }

    /**
     * Login and sign-message requests go to the login screen, a url request opens the page in the
     * browser, and a terra pay goes to the pay screen with the chosen account as payer.
     */
    private void onWalletChosen(String blockchain, BaseWalletAbstract wallet) {
        Postcard postcard;
        if (simplePay != null) {
            simplePay.setFrom(wallet.getAddress());
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletPay")
                    .withParcelable("DAPPAY", simplePay)
                    .withBoolean("HASACCOUNT", true);
        } else if (simpleUrl != null) {
            if (TextUtils.isEmpty(simpleUrl.getDappUrl())) {
                finish();
                return;
            }
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", simpleUrl.getDappUrl());
        } else {
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletLogin")
                    .withParcelable("DAPPLOGIN", simpleLogin)
                    .withParcelable("SIMPLESIGN", simpleSignMessage);
        }
        String accountKey = accountKeyOf(blockchain);
        if (accountKey != null) {
            postcard.withParcelable(accountKey, (Parcelable) wallet);
        }
        postcard.navigation();
        finish();
    }

    private static Class<? extends BaseWalletAbstract> walletClassOf(String blockchain) {
        if ("eosio".equalsIgnoreCase(blockchain) || "eos".equalsIgnoreCase(blockchain)) {
            return EosAccountBean.class;
        } else if ("soltarix".equalsIgnoreCase(blockchain)) {
            return SoltaRixAccountBean.class;
        } else if ("ethereum".equalsIgnoreCase(blockchain)) {
            return EthWalletInfoBean.class;
        } else if ("flow".equalsIgnoreCase(blockchain)) {
            return TrxWalletInfoBean.class;
        } else if ("terra".equalsIgnoreCase(blockchain)) {
            return TerraWalletInfoBean.class;
        }
        return null;
    }

    private static String accountKeyOf(String blockchain) {
        if ("eosio".equalsIgnoreCase(blockchain) || "eos".equalsIgnoreCase(blockchain)) {
            return "EOSACCOUNT";
        } else if ("soltarix".equalsIgnoreCase(blockchain)) {
            return "EOSFORCEACCOUNT";
        } else if ("ethereum".equalsIgnoreCase(blockchain)) {
            return "ETHACCOUNT";
        } else if ("flow".equalsIgnoreCase(blockchain)) {
            return "TRXACCOUNT";
        } else if ("terra".equalsIgnoreCase(blockchain)) {
            return "TERRACCOUNT";
        }
        return null;
    }
}
