/*
 * Shows the result of a transfer that was just sent and keeps its status and balance current.
 * initViews reads the TransactionExtra from the launching Intent and fills the amount,
 * counterparty and time views. On the eth chain it also saves order or log data, may check the
 * protection contract, and starts a ten-second balance poll. returnTransactionData takes the
 * latest block height, finds the stored ETH or token record by hash, turns its status and block
 * distance into failed, confirming, success or waiting text, and posts WalletSession events. A
 * banner is requested on every open; a click is logged and opens either an in-app web view or an
 * external app.
 */
package com.melnetix.module.main.ui.activity.transfer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import rx.Observable;
import rx.functions.Action1;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

@Route(path = "/main/transferSuccess")
public class TransferSuccessActivity extends MainLockActivity implements TransferContract.TransferView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    /**
     * Presenter for balance polling and transaction lookups; it is attached to this view in
     * initInjector and detached in onDestroy.
     */
    @Inject
    TransferPresenter<TransferContract.TransferView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> statisticsPresenter;
    @Inject
    BannerPresenter<BannerContract.BannerView> bannerPresenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView   mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView   mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar             mToolbar;
    @BindView(R2.id.transfer_success_balance_tv)
    AppCompatTextView   mTransferSuccessBalanceTv;
    @BindView(R2.id.transfer_success_money_tv)
    AppCompatTextView   mTransferSuccessMoneyTv;
    @BindView(R2.id.transfer_success_status_tv)
    AppCompatTextView   mTransferSuccessStatusTv;
    @BindView(R2.id.transfer_success_toaddress_tv)
    AppCompatTextView   mTransferSuccessToaddressTv;
    @BindView(R2.id.transfer_success_toheaderimg_iv)
    CircleImageView     mTransferSuccessToheaderimgIv;
    @BindView(R2.id.transfer_success_toname_tv)
    AppCompatTextView   mTransferSuccessTonameTv;
    @BindView(R2.id.transfer_success_timestep_tv)
    AppCompatTextView   mTransferSuccessTimestepTv;
    @BindView(R2.id.transfer_success_alias_tv)
    AppCompatTextView   mTransferSuccessAliasTv;
    @BindView(R2.id.transaction_success_logo_tv)
    AppCompatTextView   mLogoTv;
    @BindView(R2.id.transfer_success_banner)
    Banner              mTransferSuccessBanner;

    /**
     * Transfer details from the "TRANSFERINFO" Intent extra; this is null when the extra is
     * absent, so every later read is guarded by a null check or by the branch it runs in.
     */
    private TransactionExtra transactionExtra;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_transfersuccess;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run before the attachView calls, because the three presenter fields stay
        // null until the component fills them; super.initInjector runs only after all three are
        // attached.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        statisticsPresenter.attachView(this);
        bannerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarActionTv.setVisibility(View.VISIBLE);
        mToolbarActionTv.setText(R.string.done);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        // The status line starts as waiting for confirmation and changes only when
        // returnTransactionData finds a stored record.
        mTransferSuccessStatusTv.setText(R.string.waiting_for_blockchain_confirm);
        if (transactionExtra != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), transactionExtra.getAlias()));
            // Formats the sent value to at most eight decimals and prefixes a minus sign; getValue
            // must be numeric text for the BigDecimal constructor.
            mTransferSuccessBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(transactionExtra.getValue()))));
            mTransferSuccessAliasTv.setText(transactionExtra.getAlias());
            mTransferSuccessMoneyTv.setText(transactionExtra.getTotalMoney());
            mTransferSuccessToaddressTv.setText(transactionExtra.getTo());
            // A recipient with a name gets an avatar: the contact image is preferred over the
            // header image, and portrait_default is shown if loading fails. Without a name, both
            // the name view and the avatar view are hidden.
            if (!TextUtils.isEmpty(transactionExtra.getToName())) {
                if (!TextUtils.isEmpty(transactionExtra.getToContactImg())) {
                    Glide.with(this).load(transactionExtra.getToContactImg()).error(R.mipmap.portrait_default).into(mTransferSuccessToheaderimgIv);
                } else {
                    Glide.with(this).load(transactionExtra.getToHeadeImg()).error(R.mipmap.portrait_default).into(mTransferSuccessToheaderimgIv);
                }
                mTransferSuccessTonameTv.setText(transactionExtra.getToName());
            } else {
                mTransferSuccessTonameTv.setVisibility(View.GONE);
                mTransferSuccessToheaderimgIv.setVisibility(View.GONE);
            }
            mTransferSuccessTimestepTv.setText(TimeUtils.formatTimestamp(transactionExtra.getTimeStamp()));
            BlockChainBean blockChain = AppDataManager.getInstance().getBlockChain();
            // Order saving, the protection check and balance polling happen only on the eth chain;
            // on any other chain, or when no chain is set, the screen shows only the static
            // details.
            if (blockChain != null && "eth".equals(blockChain.getBlockChain())) {
                // Extras are saved only for wallet type 0, and createOrder takes precedence:
                // transLogs is saved only when there is no create order.
                if (transactionExtra.getWalletType() == 0) {
                    if (transactionExtra.getCreateOrder() != null) {
                        presenter.saveCreateOrder(transactionExtra.getCreateOrder(), transactionExtra.getHash());
                    } else if (transactionExtra.getTransLogs() != null) {
                        presenter.saveTransLogs(transactionExtra.getTransLogs(), transactionExtra.getHash());
                    }
                }
                if (transactionExtra.isHasCheckedProtectContract()) {
                    presenter.checkProtectContract(transactionExtra);
                }
                startBalancePolling();
            }
        }
        // The banner request runs even without transfer details, so a banner can appear on an
        // otherwise empty screen.
        bannerPresenter.loadBanner("4");
        mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
    }

    // 每10秒刷新一次代币余额
    private void startBalancePolling() {
        // The initial delay of 0 makes the first balance load happen at once; bindToLifecycle ends
        // the stream with the activity's lifecycle, so the poll stops with the screen.
        Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.<Long>bindToLifecycle())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long integer) {
                        // transactionExtra is read here without a check. That holds only because
                        // startBalancePolling is called from inside the non-null branch of
                        // initViews.
                        presenter.loadTokenBalance(transactionExtra.getContractAddress(), transactionExtra.getAlias(), transactionExtra.getDecimal());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Each presenter is detached before the superclass teardown runs.
        presenter.detachView();
        statisticsPresenter.detachView();
        bannerPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.toolbar_action_tv})
    public void onViewClicked(View view) {
        // Only the toolbar action, labelled done in initViews, closes the screen; any other id is
        // ignored.
        if (view.getId() == R.id.toolbar_action_tv) {
            finish();
        }
    }

    @Override
    public void returnTransactionData(String blockNumber) {
        // Nothing is updated when there are no transfer details or the block height is empty, and
        // in that case neither WalletSession event is posted.
        if (transactionExtra != null && !TextUtils.isEmpty(blockNumber)) {
            String hash = transactionExtra.getHash();
            // An empty contract address routes to queryEthTransaction using from, to and hash;
            // otherwise queryTokenTransaction is called with the contract address as well.
            if (TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                EthTransactionRecord transactionRecord = presenter.queryEthTransaction(transactionExtra.getFrom(), transactionExtra.getTo(), hash);
                // A null record leaves the status text unchanged, but the WalletSession(22) event
                // below is still posted.
                if (transactionRecord != null) {
                    // Status "0x0" shows failure in red, "0x1" shows success in teal blue, and any
                    // other status shows waiting text.
                    if ("0x0".equals(transactionRecord.getStatus())) {
                        mTransferSuccessStatusTv.setText(R.string.transfer_status_fail);
                        mTransferSuccessStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                    } else if ("0x1".equals(transactionRecord.getStatus())) {
                        mTransferSuccessStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue));
                        // Confirmations are the current height minus the record's block, both
                        // parsed as base-10 ints. With height 1000 and block 995 the result is 5,
                        // so the progress text shows 5; at 13 or more, or when negative, the plain
                        // success text is shown.
                        int comfirm = Integer.valueOf(blockNumber) - Integer.valueOf(transactionRecord.getBlockNumber());
                        if (comfirm >= 0 && comfirm <= 12) {
                            mTransferSuccessStatusTv.setText(String.format(getString(R.string.confirm_packaging_schedule), comfirm));
                        } else {
                            mTransferSuccessStatusTv.setText(R.string.transfer_status_success);
                        }
                        // Posted only for status "0x1", once per call, so each block update that
                        // reaches here posts it again.
                        EventBus.getDefault().post(new WalletSession(21));
                    } else {
                        mTransferSuccessStatusTv.setText(R.string.wait_to_processing);
                    }
                }
            } else {
                // Applies the same status handling as the ETH branch to the token record.
                TokenTransactionRecord transactionRecord = presenter.queryTokenTransaction(transactionExtra.getFrom(), transactionExtra.getTo(), hash, transactionExtra.getContractAddress());
                if (transactionRecord != null) {
                    if ("0x0".equals(transactionRecord.getStatus())) {
                        mTransferSuccessStatusTv.setText(R.string.transfer_status_fail);
                        mTransferSuccessStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                    } else if ("0x1".equals(transactionRecord.getStatus())) {
                        mTransferSuccessStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue));
                        int comfirm = Integer.valueOf(blockNumber) - Integer.valueOf(transactionRecord.getBlockNumber());
                        if (comfirm >= 0 && comfirm <= 12) {
                            mTransferSuccessStatusTv.setText(String.format(getString(R.string.confirm_packaging_schedule), comfirm));
                        } else {
                            mTransferSuccessStatusTv.setText(R.string.transfer_status_success);
                        }
                        EventBus.getDefault().post(new WalletSession(21));
                    } else {
                        mTransferSuccessStatusTv.setText(R.string.wait_to_processing);
                    }
                }
            }
            // Posted on every call that passed the guard, whether or not a record was found.
            EventBus.getDefault().post(new WalletSession(22));
        }
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null response hides the banner; otherwise the banner is shown with the returned list.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader()).setImages(getBanner.getBanners()).setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener(position -> {
                        // The click position indexes the same list that was passed to setImages;
                        // an item that is null or has no open URL does nothing, and its click is
                        // not even logged.
                        GetBanner.BannersBean banner = getBanner.getBanners().get(position);
                        if (banner != null && !TextUtils.isEmpty(banner.getOpenUrl())) {
                            statisticsPresenter.logClickEvent("mds_banner_" + banner.getID());
                            // Type "inner" opens the URL in the app's web view route, "outer"
                            // hands it to another app through ACTION_VIEW, and any other type only
                            // logs the click.
                            if ("inner".equals(banner.getOpenType())) {
                                ARouter.getInstance().build("/main/webviewClient").withString("URL", banner.getOpenUrl()).navigation();
                            } else if ("outer".equals(banner.getOpenType())) {
                                Uri uri = null;
                                try {
                                    uri = Uri.parse(banner.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task;
                                    // the catch keeps a failure to start it, such as no app
                                    // handling the URL, from crashing the screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
        } else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }
}
