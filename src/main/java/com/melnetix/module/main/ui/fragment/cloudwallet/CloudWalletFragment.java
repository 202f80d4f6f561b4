/*
 * Shows the cloud wallet's token balances and their summed value in the user's chosen currency. It
 * adds search, a toggle that hides small balances, a mask for amounts, and shortcuts to deposit,
 * withdraw, the bill history and other screens. A pull-to-refresh asks the presenter to load
 * tokens; it starts automatically in initViews, again on some EventBus wallet events, and when the
 * fragment is unhidden. The presenter answers through returnTokenList, which rebuilds the shared
 * tokens list, the total and the shown rows. Presenters are injected and attached in prepareViews
 * and detached in onDestroy, and onResume asks for PIN status, which may prompt once per instance.
 */
package com.melnetix.module.main.ui.fragment.cloudwallet;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.dialog.ChooseTokenDialog;
import com.melnetix.module.common.utils.ScreenUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.CloudWalletAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.wallet.AppDataManager;
import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;
import app.mvp.HomeNoticePresenter;
import app.wallet.core.main.R;
import app.wallet.core.main.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/main/mathcloudFragment")
public class CloudWalletFragment extends BaseMainFragment implements CloudWalletContract.View2, FingerprintContract.FingerprintView,
        OnRefreshListener {

    @BindView(R2.id.wallet_toolbar_add_iv)
    AppCompatImageView mMenuIv;
    @BindView(R2.id.cloud_wallet_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created in initViews, so any click or callback that touches it assumes initViews has already
     * run.
     */
    private CloudWalletAdapter adapter;
    /**
     * Currency settings from AppDataManager: getUnit feeds the title, getSymbol is sent with every
     * token load, and getPoint sets how many decimals the total shows. Read in initViews and read
     * again on a type 20 event.
     */
    private MonetaryUnitBean monetaryUnit;
    /**
     * Holds only the user-expired dialog, so that at most one is shown at a time and
     * returnPinedStatus can dismiss it; the lambda parameters also named dialog are the clicked
     * dialog, not this field.
     */
    private AlertDialog dialog = null;
    /**
     * Full, unfiltered result of the last load, cleared and refilled by returnTokenList; search,
     * the hide-small toggle, the bill screen and the transfer dialog all read from it.
     */
    private List<CloudTokenBean> tokens = new ArrayList<>();
    /**
     * When true, the total shows as asterisks and the adapter is told to hide balances;
     * returnTokenList checks it, so the mask survives reloads.
     */
    private boolean balanceHidden = false;
    /**
     * 0 for deposit and 1 for withdraw, passed to ChooseTokenDialog.setAction; stays -1 until one
     * of those two buttons is tapped.
     */
    private int currentTab = -1;
    @BindView(R2.id.cloud_wallet_srl)
    SmartRefreshLayout mRefreshLl;
    @BindView(R2.id.wallet_total_tv)
    AppCompatTextView mTotalTv;
    @BindView(R2.id.wallet_total_unit_tv)
    AppCompatTextView mAssetsTitleTv;
    @BindView(R2.id.wallet_total_eye_iv)
    AppCompatImageView mInvisiableIv;

    @Inject
    protected CloudWalletPresenter<CloudWalletContract.View2> presenter;
    @Inject
    protected FingerprintVerifyPresenter<FingerprintContract.FingerprintView> assetPresenter;
    @Inject
    protected HomeNoticePresenter<BaseView> basePresenter;

    /**
     * header
     */
    private AppCompatEditText searchEt;
    private AppCompatTextView checkTv;
    /**
     * Sum of price times balance over every token from the last load, kept so that unmasking can
     * show it again without reloading.
     */
    private BigDecimal totalValue = new BigDecimal(0);
    /**
     * False while small balances are hidden; returnTokenList reapplies the same filter on every
     * reload while it is false.
     */
    private boolean showAllTokens = true;
    /**
     * True until returnPinedStatus shows its first PIN or authenticator prompt, then false, so
     * each fragment instance prompts at most once.
     */
    private boolean pinPromptShown = true;
    /**
     * Static, so it is shared by every instance; showKycDialog sets it on its first run whether or
     * not a dialog appears, and from then on skips the check.
     */
    public static boolean kycDialogShown;

    @OnClick({R2.id.wallet_toolbar_add_iv, R2.id.wallet_menu_charge_ll, R2.id.wallet_menu_withdraw_ll, R2.id.wallet_menu_transaction_ll,
            R2.id.wallet_total_invisiable_ll, R2.id.wallet_menu_vpos_ll})
    void OnViewClick(View view) {

        // All six bound views route here, so the id alone picks the action.
        int id = view.getId();
        if (id == R.id.wallet_toolbar_add_iv) {
            // Opens the wallet switcher, sliding in from the top.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/switchWallet")
                    .withString("ACTIVEADDRESS", "CLOUDWALLETADDRESS")
                    .withInt("TYPE", 10000)
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_out_from_top2, R.anim.anim_fade_out))
                    .navigation();

        } else if (id == R.id.wallet_menu_charge_ll) {
            // Deposit and withdraw share one token picker and differ only in the action number
            // passed to it.
            currentTab = 0;
            showTransferDialog(currentTab);

        } else if (id == R.id.wallet_menu_withdraw_ll) {
            currentTab = 1;
            showTransferDialog(currentTab);

        } else if (id == R.id.wallet_menu_vpos_ll) {
            // 唤起vpos
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", "https://m.wallet.example/vpos").navigation();

        } else if (id == R.id.wallet_menu_transaction_ll) {

            // 唤起交易记录
            if (tokens.size() > 0) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/cloudWalletBill")
                        .withParcelable("TOKENMARKETBEAN", tokens.get(0))
                        .withParcelableArrayList("cloudTokenListBean", (ArrayList) this.tokens)
                        .navigation();
            }

        } else if (id == R.id.wallet_total_invisiable_ll) {

            // Flips the mask: the eye icon, the adapter flag and the total text change together so
            // they never disagree.
            if (balanceHidden) {
                mInvisiableIv.setImageResource(R.mipmap.ic_visiable_grey);
                balanceHidden = false;
                adapter.setHideBalance(false);
                // Unmasking shows the cached totalValue rounded to monetaryUnit.getPoint()
                // decimals without reloading.
                mTotalTv.setText(NumberFormatUtils.formatWithScale(totalValue, monetaryUnit.getPoint()));
            } else {
                mInvisiableIv.setImageResource(R.drawable.ic_invisible_grey);
                balanceHidden = true;
                adapter.setHideBalance(true);
                adapter.notifyDataSetChanged();
                mTotalTv.setText("* * * * * *");
            }
            // Redraws every row with the new hide flag, keeping the current list contents.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_wallet;
    }

    @Override
    public void initViews() {
        // Unregistered in onDestroy. Because onMessageEvent is sticky, the last WalletSession
        // posted before this point is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        this.monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mAssetsTitleTv.setText(String.format(getString(R.string.home_total_asset_title), monetaryUnit.getUnit()));

        mRefreshLl.setEnableLoadMore(false);
        mRefreshLl.setEnableAutoLoadMore(false);
        mRefreshLl.setOnRefreshListener(this);
        mRefreshLl.setEnableRefresh(true);
        // Starts the spinner and calls onRefresh, which loads tokens; returnTokenList or
        // showUserExpiredDialog later ends the spinner.
        mRefreshLl.autoRefresh();
        // The recycler itself never scrolls vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Starts with no data; rows arrive through setNewData once tokens load.
        adapter = new CloudWalletAdapter(R.layout.incloud_cloud_wallet_detail, null);
        mRecyclerView.setAdapter(adapter);

        // The header holding the search box and the hide-small toggle is inflated separately and
        // added to the adapter as its header view.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.incloud_cloud_wallet_header, null, false);

        searchEt = (AppCompatEditText) header.findViewById(R.id.cloud_wallet_header_search_et);
        checkTv = (AppCompatTextView) header.findViewById(R.id.cloud_wallet_header_check_tv);

        adapter.addHeaderView(header);
        adapter.setMonetaryUnit(AppDataManager.getInstance().getMonetaryUnit());
        adapter.setOnItemClickListener((adapter, view, position) ->
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/cloudAssetDetail")
                        .withParcelable("TOKENMARKETBEAN", (CloudTokenBean) adapter.getItem(position))
                        .navigation());

        // On each text change, the trimmed query is matched case-insensitively as a substring of
        // each token name, over the full tokens list. For example "eth" keeps both "ETH" and
        // "Tether". An empty or blank query restores the full list. bindLifecycle ties the
        // subscription to the host's lifecycle.
        RxTextView.textChanges(searchEt)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(getContext().bindLifecycle())
                .subscribe(charSequence -> {
                    if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                        List<CloudTokenBean> newTokens = new ArrayList<>();
                        for (int i = 0; i < tokens.size(); i++) {
                            CloudTokenBean bean = tokens.get(i);
                            if (bean.getName().toLowerCase().contains(charSequence.toString().trim().toLowerCase())) {
                                newTokens.add(bean);
                            }
                        }
                        adapter.setNewData(newTokens);
                    } else {
                        adapter.setNewData(tokens);
                    }
                });

        // Toggles between the full list and only tokens whose real balance is at least 0.0001; the
        // label switches to name the opposite action.
        checkTv.setOnClickListener(v -> {

            if (showAllTokens) {
                showAllTokens = false;
                checkTv.setText(R.string.cloud_wallet_show_token);
                List<CloudTokenBean> newTokens = new ArrayList<>();
                for (int i = 0; i < tokens.size(); i++) {
                    CloudTokenBean bean = tokens.get(i);
                    // The balance is scaled by 10^decimal and truncated at decimal places. For
                    // example, balance "1500000" with decimal "6" gives 1.500000 and is kept,
                    // while "50" gives 0.000050 and is dropped. decimal must be an integer string,
                    // or Integer.valueOf throws NumberFormatException.
                    if (new BigDecimal(bean.getBalance()).divide(new BigDecimal(Math.pow(10, Double.parseDouble(bean.getDecimal())))
                            , Integer.valueOf(bean.getDecimal()), RoundingMode.DOWN)
                            .compareTo(new BigDecimal("0.0001")) >= 0) {
                        newTokens.add(bean);
                    }
                }
                adapter.setNewData(newTokens);
            } else {
                showAllTokens = true;
                checkTv.setText(R.string.cloud_wallet_hide_token);
                adapter.setNewData(tokens);
            }
        });

        // Needs basePresenter injected and attached, which prepareViews does.
        basePresenter.loadHomeNotice();
    }

    @Override
    public void prepareViews() {
        super.prepareViews();
        // Injection must come before attachView, since the presenter fields are null until then.
        getActivityComponent().inject(this);
        this.presenter.attachView(this);
        this.assetPresenter.attachView(this);
        this.basePresenter.attachView(this);
    }

    public void showKycDialog() {
        // Runs its check at most once per loaded class, because the flag is static and set before
        // the check.
        if (!kycDialogShown) {
            boolean mNeedKYC = false;
            kycDialogShown = true;
            if (this.presenter.getNodeConfig() != null
                    && this.presenter.getNodeConfig().getUser() != null
                    && this.presenter.getNodeConfig().getUser().getUserData() != null) {
                User.UserDataBean ub = this.presenter.getNodeConfig().getUser().getUserData();
                // Any getIsKyc value other than 1, 2 or 3 triggers the prompt; a missing node
                // config, user or user data means no prompt.
                if (ub.getIsKyc() != 2
                        && ub.getIsKyc() != 1
                        && ub.getIsKyc() != 3) {
                    mNeedKYC = true;
                }
            }

            if (mNeedKYC) {
                new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                        .setMessage(R.string.to_protect_the_security_of_your_cloud_assets)
                        .setPositiveButton(R.string.bind_kyc_status_default, (dialog, which) -> {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/kycUpload").navigation();
                        })
                        .setNegativeButton(getString(R.string.skip), null)
                        .create().show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
        this.assetPresenter.detachView();
        this.basePresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, so balances changed elsewhere show
        // up.
        if (!hidden) {
            presenter.loadCloudTokens(monetaryUnit.getSymbol());
        }
    }

    @Override
    public void returnTokenList(@NotNull List<? extends CloudTokenBean> tokenMarketBeans) {

        // Ends the pull-to-refresh spinner before rebuilding.
        mRefreshLl.finishRefresh();
        this.tokens.clear();
        this.tokens.addAll(tokenMarketBeans);
        // Reset before summing so a reload doesn't add on to the old total. Each token adds price
        // times scaled balance: price "2", balance "1500000", decimal "6" adds 3.000000.
        totalValue = new BigDecimal(0);
        for (int i = 0; i < tokens.size(); i++) {
            CloudTokenBean bean = tokens.get(i);
            totalValue =
                    new BigDecimal(bean.getPrice())
                            .multiply(new BigDecimal(bean.getBalance()).divide(new BigDecimal(Math.pow(10, Double.parseDouble(bean.getDecimal())))
                                    , Integer.valueOf(bean.getDecimal()), RoundingMode.DOWN))
                            .add(totalValue);
        }
        // Honours the mask, so a reload doesn't reveal a hidden total.
        mTotalTv.setText(balanceHidden ? "* * * * * *" : NumberFormatUtils.formatWithScale(totalValue, monetaryUnit.getPoint()));

        // Reapplies the current hide-small choice to the new list, using the same 0.0001 test as
        // the header toggle.
        if (showAllTokens) {
            adapter.setNewData(tokens);
        } else {
            List<CloudTokenBean> newTokens = new ArrayList<>();
            for (int i = 0; i < tokens.size(); i++) {
                CloudTokenBean bean = tokens.get(i);
                if (new BigDecimal(bean.getBalance()).divide(new BigDecimal(Math.pow(10, Double.parseDouble(bean.getDecimal())))
                        , Integer.valueOf(bean.getDecimal()), RoundingMode.DOWN)
                        .compareTo(new BigDecimal("0.0001")) >= 0) {
                    newTokens.add(bean);
                }
            }
            adapter.setNewData(newTokens);
        }

        // The total is compared in the selected currency's own units: at least 1000 when the
        // symbol is USD, at least 1190000 when it is KRW, ignoring case; any other currency never
        // triggers the check.
        if (AppDataManager.getInstance().getMonetaryUnit().getSymbol().equalsIgnoreCase("USD")) {
            if (totalValue.compareTo(new BigDecimal(1000)) >= 0) {
                showKycDialog();
            }
        } else if (AppDataManager.getInstance().getMonetaryUnit().getSymbol().equalsIgnoreCase("KRW")) {
            if (totalValue.compareTo(new BigDecimal(1190000)) >= 0) {
                showKycDialog();
            }
        }
    }

    @Override
    public void fingerVerifySuccess(boolean isSetFinger, String fingerPrint, boolean isFromFinger) {

    }

    @Override
    public void fingerVerifyCancle() {

    }


    /**
     * Sticky and delivered on the main thread, so it may touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {

        // Type 9 sets a new ActiveWallet built from 10000 and the user's public key, then
        // refreshes. Type 20 rereads the monetary unit and updates the title, the token load and
        // the adapter. Type 47 only refreshes.
        if (walletSession.getType() == 9) {

            presenter.setActiveWallet(new ActiveWallet(10000, presenter.getUserData().getPublicKey()));
            mRefreshLl.autoRefresh();
        } else if (walletSession.getType() == 20) {
            this.monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            mAssetsTitleTv.setText(String.format(getString(R.string.home_total_asset_title), monetaryUnit.getUnit()));
            this.presenter.loadCloudTokens(monetaryUnit.getSymbol());
            adapter.setMonetaryUnit(monetaryUnit);
        } else if (walletSession.getType() == 47) {
            mRefreshLl.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Every refresh path ends here; the result comes back through returnTokenList or
        // showUserExpiredDialog.
        presenter.loadCloudTokens(monetaryUnit.getSymbol());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks on every resume; the reply arrives in returnPinedStatus.
        presenter.queryPinedStatus();
    }

    private void showTransferDialog(int tab) {
        FragmentManager fm = getFragmentManager();
        // Reuses a picker already added under this tag instead of stacking a second one.
        ChooseTokenDialog chooseTokenDialog = (ChooseTokenDialog) fm.findFragmentByTag("cloudWalletfg");

        if (chooseTokenDialog == null) {
            chooseTokenDialog = new ChooseTokenDialog();
        }

        // Passes two thirds of the screen height from ScreenUtils to setMode; a height of 1920
        // gives 1280.
        chooseTokenDialog.setMode(ScreenUtils.getScreenSize(getContext()).y * 2 / 3);
        chooseTokenDialog.show(fm, "cloudWalletfg");
        chooseTokenDialog.setTokens(tokens);
        chooseTokenDialog.setAction(tab);
    }

    @Override
    public void returnPinedStatus(boolean pined) {

        // If not pinned, the PIN prompt is shown; if pinned but authenticator setup is off, the
        // authenticator prompt is shown. Both share the one-shot flag, so an instance shows at
        // most one of them.
        if (!pined) {
            if (pinPromptShown) {
                pinPromptShown = false;
                new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                        .setMessage(R.string.cloud_set_pin_code)
                        .setPositiveButton(getString(R.string.cloud_security_google_auth_set), (dialog, which) ->
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/setPin").navigation())
                        .setNegativeButton(getString(R.string.skip), null)
                        .create()
                        .show();
            }
        } else {
            if (pinPromptShown && presenter.getUserData() != null && !presenter.getUserData().isGoogleAuthStatus()) {
                pinPromptShown = false;
                new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                        .setMessage(R.string.cloud_security_google_auth_prompt)
                        .setPositiveButton(getString(R.string.cloud_security_google_auth_set), (dialog, which) ->
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/accountGooglePath").navigation())
                        .setNegativeButton(getString(R.string.skip), null)
                        .create()
                        .show();
            }
        }

        // Any open user-expired dialog is closed once PIN status comes back.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showUserExpiredDialog() {

        // Stops the spinner, since no token list will follow.
        mRefreshLl.finishRefresh();
        // A second expiry report while the dialog is open is ignored, and nothing is shown when
        // the fragment has no context.
        if ((dialog == null || !dialog.isShowing()) && getContext() != null) {
            dialog = new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                    .setMessage(R.string.user_is_expired)
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancle, (dialog, which) -> {
                        if (mRefreshLl != null && mRefreshLl.isRefreshing()) {
                            mRefreshLl.finishRefresh();
                        }
                        dialog.dismiss();
                    })
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        // Posts WalletSession(18) before leaving, then routes to mobile sign-up
                        // when the app language isCn and to email sign-up otherwise.
                        EventBus.getDefault().post(new WalletSession(18));
                        if (AppDataManager.getInstance().getLanguage().isCn()) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/useRegByMobile")
                                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                    .navigation();
                        } else {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/useRgeByEmail")
                                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                    .navigation();
                        }
                        // this.dialog is the field, the same dialog whose button was pressed,
                        // dismissed here along with any running spinner.
                        if (this.dialog != null && this.dialog.isShowing()) {
                            this.dialog.dismiss();
                            if (mRefreshLl != null && mRefreshLl.isRefreshing()) {
                                mRefreshLl.finishRefresh();
                            }
                        }

                    })
                    .create();
            dialog.show();
        }
    }

}
