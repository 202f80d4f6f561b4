/*
 * Lets the user pick child addresses of an existing wallet and create them after a password check.
 * initViews loads keypairs through the presenter, choosing the loader by the blockchain extra. The
 * presenter answers with returnKeyPair, which fills a selectable list and a second list without
 * click handling. The create button opens a password dialog, and PasswordCallback, KeypairCallback
 * and CreateWalletRunnable then check the password and ask the presenter to derive the selected
 * keypairs. The fields those helpers read are package-private so they can be reached from the same
 * package.
 */
package com.melnetix.module.main.ui.activity.sonaddress;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.SonAddressKeypairBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.SonAddressAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import com.jakewharton.rxbinding.view.RxView;
import app.kit.core.main.R;
import app.kit.core.main.R2;

@Route(path = "/main/sonAddress")
public class SonAddressActivity extends MainLockActivity implements SonAddressContract.SonAddressView{

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.son_address_rlv)
    RecyclerView mSonAddressRlv;
    @BindView(R2.id.son_alcreate_address_rlv)
    RecyclerView mSonAlCreateAddressRlv;
    @BindView(R2.id.son_address_nsl)
    NestedScrollView mSonAddressNsl;
    @BindView(R2.id.create_son_wallet_btn)
    AppCompatButton mCreateSonWalletBtn;
    @BindView(R2.id.son_address_line1)
    View mLine1;
    @BindView(R2.id.son_address_line2)
    View mLine2;

    /**
     * Injected in initInjector; PasswordCallback and CreateWalletRunnable also read it.
     */
    @Inject
    SonAddressPresenter<SonAddressContract.SonAddressView> presenter;

    /**
     * Null when the WALLETINFO extra is missing; then initViews loads nothing and does not wire
     * the create button.
     */
    BaseWalletAbstract walletInfo;
    private String blockchain;

    /**
     * Stays null until returnKeyPair runs, and KeypairCallback skips creation while it is null.
     */
    SonAddressAdapter adapter;
    /**
     * Count of selected rows, kept in step with item clicks and passed to the presenter at
     * creation.
     */
    int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_son_address;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.child_wallet_create_title);


        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        blockchain = getIntent().getStringExtra("blockchain");
        String mn = getIntent().getStringExtra("MN");

        // SETH requires an EthWalletAbstract, and SSOLANA requires a SolanaWalletInfoBean that
        // supplies its own path. SCOSMOS uses a fixed path and SDOT loads from the seed. A wallet
        // of the wrong type throws ClassCastException, and any other code loads nothing, though
        // the button is still wired.
        if (walletInfo != null) {
            if (TextUtils.equals(blockchain, "SETH")) {
                presenter.loadEthKeypairs((EthWalletAbstract) walletInfo, mn);
            } else if (TextUtils.equals(blockchain, "SCOSMOS")) {
                presenter.loadCosmosKeypairs(walletInfo, mn, "m/44'/118'/0'/0/0");
            } else if (TextUtils.equals(blockchain, "SDOT")){
                presenter.loadKeypairsFromSeed(walletInfo, mn);
            } else if (TextUtils.equals(blockchain, "SSOLANA")){
                presenter.loadSolanaKeypairs(walletInfo, mn, ((SolanaWalletInfoBean) walletInfo).getMnPath());
            }

            // throttleFirst keeps the first click and drops any others in the next two seconds, so
            // a double tap opens a single password dialog.
            RxView.clicks(mCreateSonWalletBtn)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            askPasswordAndCreate();
                        }
                    });

        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    // Asks for the wallet password before the selected child wallets are created
    private void askPasswordAndCreate() {

        if (walletInfo != null){
            // The dialog reports back through PasswordCallback, which starts the password check.
            DialogUtils.showPasswordDialog(this, new PasswordCallback(this));
        }
    }

    /**
     * Lint's WrongConstant check is suppressed for the combined flags passed to withFlags.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void openMainActivity() {
        // Opens the main screen as the root of a new task
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    @Override
    public void returnKeyPair(Pair<List<SonAddressKeypairBean>,List<SonAddressKeypairBean>> pair) {

        // The scroll view becomes visible only once keypairs arrive.
        mSonAddressNsl.setVisibility(View.VISIBLE);

        // pair.second fills the selectable list, and pair.first fills the lower list, which has no
        // click handling.
        List<SonAddressKeypairBean> listAddress = pair.second;

        // An empty selectable list hides the button and both divider lines; a null list leaves
        // them visible.
        if (listAddress != null && listAddress.isEmpty()){
            mCreateSonWalletBtn.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
        }

        adapter = new SonAddressAdapter(R.layout.item_son_address, listAddress);
        mSonAddressRlv.setLayoutManager(new LinearLayoutManager(this));

        // The same decoration instance is added to both lists.
        DividerDecoration dividerDecoration = new DividerDecoration(this,null,1, DensityUtils.dp2px(this, 16),DensityUtils.dp2px(this, 16),true);
        mSonAddressRlv.addItemDecoration(dividerDecoration);

        // Nested scrolling is turned off so the NestedScrollView handles the scrolling.
        mSonAddressRlv.setNestedScrollingEnabled(false);
        mSonAddressRlv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SonAddressKeypairBean keypairBean = (SonAddressKeypairBean) adapter.getData().get(position);
                // Each click flips the row's flag and moves selectedCount by one. Selecting two
                // rows gives 2, and deselecting one gives 1, so the button stays enabled until the
                // count reaches 0.
                keypairBean.setSelect(!keypairBean.getSelect());
                if (keypairBean.getSelect()){
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                // Only the clicked row is redrawn.
                adapter.notifyItemChanged(position);

                // The create button is enabled only while at least one address is selected
                RxView.enabled(mCreateSonWalletBtn).call(selectedCount > 0);
            }
        });

        SonAddressAdapter adapterCreated = new SonAddressAdapter(R.layout.item_son_address, pair.first);
        mSonAlCreateAddressRlv.setLayoutManager(new LinearLayoutManager(this));
        mSonAlCreateAddressRlv.addItemDecoration(dividerDecoration);
        mSonAlCreateAddressRlv.setNestedScrollingEnabled(false);
        mSonAlCreateAddressRlv.setAdapter(adapterCreated);
    }
}
