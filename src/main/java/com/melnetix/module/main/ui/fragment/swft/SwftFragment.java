/*
 * Drives a cross-chain swap screen. The user picks a pay coin from a server-supplied list, then a
 * target coin and a receive wallet, and types an amount on either side; the other side is computed
 * from the last fetched instant rate. The swap button validates amounts and addresses and calls
 * loadCoinInfo. showCoinList, given the supported-coin list, fills and shows an order sheet, and
 * confirming it asks for a password that is kept in pendingTxData for createSwftOrder. showOrder,
 * on receiving an order, sends the deposit through the presenter matching blockChainType, and each
 * success callback logs the transfer, restarts record paging and opens the order detail page. A
 * ten-second poll reloads records and the pair while the fragment is shown, and the state shared
 * across these steps is transactionExtra, tokenMarket, balance and coinInfo.
 */
package com.melnetix.module.main.ui.fragment.swft;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.bnb.BnbbroadcastTx;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.bean.swft.SwftCoinInfoBean;
import com.melnetix.module.common.bean.swft.SwftCoinListBean;
import com.melnetix.module.common.bean.swft.SwftDataBean;
import com.melnetix.module.common.bean.swft.SwftLogParams;
import com.melnetix.module.common.bean.swft.SwftOrderBean;
import com.melnetix.module.common.bean.swft.SwftRecordBean;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxTotalBalance;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.dialog.ChooseWalletBottomDialog;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.utils.DecimalInputFilter;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.btc.btcutils.send.FeeConfig;
import com.melnetix.module.common.utils.btc.btcutils.send.FeeEstimator;
import com.melnetix.module.common.widgets.guide.GuideDialogFragment;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.SwftChooseCoinAdapter;
import com.melnetix.module.main.ui.adpter.SwftRecordAdapter;
import com.melnetix.module.main.ui.adpter.SwftTargetChooseCoinAdapter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Convert;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.bnb.BnbTransferPresenter;
import app.transfer.bnb.TransferContract;
import app.transfer.btc.BtcTransferContract;
import app.transfer.btc.BtcTransferPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferContract;
import app.eos.wallet2.EosTransferPresenter;
import app.soltarix.transfer.SoltaRixTransferContract;
import wallet.eth.transfer.EthTransferPresenter;
import wallet.eth.transfer.SwapContract;
import app.transfer.ont.OntTransferContract;
import app.transfer.ont.OntTransferPresenterImpl;
import v.k.c.g.h.solana.SolanaContract;
import v.k.c.g.h.solana.SolanaPresenter;
import app.trx.transfer.TrxTransferContract;
import app.trx.transfer.TrxTransferPresenter;
import app.presenter.contextfactory.VeChainTransferContract;
import app.presenter.contextfactory.VeChainTransferPresenterImpl;
import app.wallet.js.JsParams;
import com.melnetix.module.common.chain.substrate.edgeware.EdgewareConfig;
import pelvofen.PelvofenConfig;
import polkadot.config.PolkadotConfig;
import app.wallet.module.main.R;
import app.wallet.module.main.R2;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * SWFT兑换
 */

public class SwftFragment extends BaseMainFragment implements SwftContract.View2,
        SwapContract.SwapView, SoltaRixTransferContract.SoltaRixTransferView, OntTransferContract.OntTransferView,
        BtcTransferContract.View2, BaseQuickAdapter.RequestLoadMoreListener,
        AnalyticsContract.AnalyticsView, BackUpKeyContract.BackUpKeyView, EosTransferContract.TransferView,
        TrxTransferContract.View2, TransferContract.TransferView, VeChainTransferContract.VeChainTransferView,
        SolanaContract.View2, ChooseWalletBottomDialog.WalletSelectListener {

    /**
     * Scroll root of the screen; showSwftData shows it only when it receives a non-empty coin list
     * and sets it GONE otherwise.
     */
    @BindView(R2.id.fm_chain_fl)
    NestedScrollView mRootView;
    @BindView(R2.id.fm_chain_input_coin_image_iv)
    AppCompatImageView mInputCoinImage;
    @BindView(R2.id.fm_chain_input_show_coin_ll)
    LinearLayout mInputShowCoinLl;
    @BindView(R2.id.fm_chain_input_coin_name_tv)
    AppCompatTextView mInputCoinName;
    /**
     * Pay amount field. Its trimmed text becomes transactionExtra's value, and while the receive
     * field lacks focus every edit recomputes the receive amount from the instant rate.
     */
    @BindView(R2.id.fm_chain_input_amount_et)
    AppCompatEditText mInputAmountEt;
    @BindView(R2.id.fm_chain_change_img)
    AppCompatButton mChangeButton;
    @BindView(R2.id.fm_chain_receive_coin_image_iv)
    AppCompatImageView mReceiveCoinImage;
    @BindView(R2.id.fm_chain_receive_show_coin_ll)
    LinearLayout mReceiveShowCoinLl;
    @BindView(R2.id.fm_chain_receive_coin_name_tv)
    AppCompatTextView mReceiveCoinName;
    /**
     * Shows the chosen receive wallet's name. It is reset to the prompt string whenever the pay or
     * target coin changes, because the old receive address may not fit the new target.
     */
    @BindView(R2.id.fm_chain_receive_choose_wallet_tv)
    AppCompatTextView mChooseWalletTv;
    /**
     * Receive amount field. Editing it while the pay field lacks focus works the pay amount
     * backward by dividing by the instant rate; commas are replaced with dots before it is parsed
     * or sent.
     */
    @BindView(R2.id.fm_chain_receive_amount_edit)
    AppCompatEditText mReceiveAmountEdit;

    /**
     * Opens the full record list, passing the current coin list along.
     */
    @BindView(R2.id.fm_chain_all_tv)
    AppCompatTextView mAllTv;
    /**
     * Available-balance line, rewritten by every balance callback with the balance string and the
     * pay coin's name.
     */
    @BindView(R2.id.fm_chain_avaiable_amount_tv)
    AppCompatTextView mAvaiableAmount;
    /**
     * Instant-rate line; when a rate load fails, showCoinInfo turns it into a retry target that
     * reloads the pair.
     */
    @BindView(R2.id.fm_chain_instant_rate_tv)
    AppCompatTextView mInstantRateTv;
    @BindView(R2.id.fm_chain_records_rlv)
    RecyclerView mRecycler;
    @BindView(R2.id.fm_chain_next_btn)
    AppCompatButton mQuickButton;

    /**
     * Views of the order confirmation sheet, looked up in initViews from the inflated order
     * layout; showCoinList fills them before the sheet is shown and openSwftDetail reads the rate
     * text from here.
     */
    AppCompatTextView orderDepositAmountTv;
    AppCompatTextView orderDepositAddressTv;
    AppCompatTextView orderReceiveAmountTv;
    AppCompatTextView orderReceiveAddressTv;
    AppCompatTextView orderCancelTv;
    AppCompatTextView orderFeeAmountTv;
    AppCompatTextView orderRateAmountTv;
    AppCompatTextView orderTitleTv;
    AppCompatButton orderConfirmBtn;

    /**
     * EOS交易接口
     */
    @Inject
    EosTransferPresenter<EosTransferContract.TransferView> eventPresenter;

    /**
     * Swap-service presenter: coin list, pair and rate loading, record paging, order creation, and
     * access to the active wallets and plugin config of each chain.
     */
    @Inject
    SwftPresenter<SwftContract.View2> swftPresenter;
    /**
     * ETH转账，包括主网币和ERC20 token
     */
    @Inject
    EthTransferPresenter<SwapContract.SwapView> transferPresenter;

    /**
     * Typed as the VeChain transfer presenter; showOrder uses it to send chain type 20 deposits
     * with a zero extra fee.
     */
    @Inject
    VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView> walletPresenter;

    /**
     * ONT ONG转账
     */
    @Inject
    OntTransferPresenterImpl<OntTransferContract.OntTransferView> chainPresenter;

    /**
     * Typed as the BTC transfer presenter; showOrder uses it for chain type 6 with the active BTC
     * wallet and the mnemonic backup way.
     */
    @Inject
    BtcTransferPresenter<BtcTransferContract.View2> tokenPresenter;

    /**
     * Typed as the EOS key-backup presenter; for chain type 3 it checks the active EOS wallet's
     * permission, and returnPermission then performs the transfer.
     */
    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> recordPresenter;

    /**
     * Typed as the TRX transfer presenter; showOrder uses it to send chain type 8 deposits with
     * the password and tokenMarket.
     */
    @Inject
    TrxTransferPresenter<TrxTransferContract.View2> ontPresenter;

    /**
     * Typed as the BNB transfer presenter; it prepares the chain type 14 transaction for signing
     * and broadcasts the signed string from returnZalraLixTxStruct.
     */
    @Inject
    BnbTransferPresenter<TransferContract.TransferView> ethPresenter;

    /**
     * Solana presenter for chain type 35: it loads a recent block hash with the password and
     * submits the plugin-signed transaction from setRecentBlockHash.
     */
    @Inject
    SolanaPresenter<SolanaContract.View2> solanaPresenter;

    /**
     * Typed as the analytics presenter; it uploads every transfer and order log and supplies the
     * plugin and node configs for sendWithPlugin and the user ID read in showOrder.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> orderPresenter;
    /**
     * Address of the chosen receive wallet. It is emptied whenever the pay or target coin changes,
     * and the swap button refuses to go on while it is empty.
     */
    private String receiveAddress;
    /**
     * 最新币价
     */
    private SwftCoinInfoBean coinInfo;
    /**
     * Deposit transaction being built: coin fields come from the selected coin, the value from the
     * pay field, destination and memo from the order, gas price from the price callbacks. Success
     * callbacks stamp the hash on it, or replace it, before it goes to the detail page.
     */
    private TransactionExtra transactionExtra;
    /**
     * Selected pay coin as handed to the balance and rate loaders; its alias, subtype, address,
     * decimals and balance follow the current selection.
     */
    private TokenMarketBean tokenMarket;

    /**
     * Spendable pay-coin balance as a decimal string. Every amount check parses it with
     * Double.valueOf, so the callbacks set "0" instead of leaving it empty.
     */
    private String balance = "0";
    /**
     * Coin list behind the pay-coin sheet; the same list instance is given to chooseCoinAdapter
     * and passed to the record-list and detail pages.
     */
    private ArrayList<SwftDataBean> swftDataList;
    /**
     * Active chain type, copied from the app state in refreshWalletState; it selects the extra
     * loads there, the checks on confirm, and in showOrder the presenter that sends the deposit.
     */
    private int blockChainType;
    /**
     * Wallet type of the selected target coin, parsed from its walletType string; it decides which
     * local wallets the receive chooser lists and which address rules AddressValidator applies. It
     * stays 0 until a target is picked.
     */
    private int receiveWalletType;
    /**
     * Positions of the selected pay and target rows, used to clear the old selected flag when the
     * user picks another row.
     */
    private int selectedCoinIndex;
    private int selectedTargetIndex;

    /**
     * Permission name from the EOS permission check, passed to the EOS transfer.
     */
    private String eosPermission;
    /**
     * Gas price string; starts at "20" and is replaced by the oracle's fast price, which is also
     * written into transactionExtra.
     */
    private String fastGasPrice;
    /**
     * Main-coin balance. validParams checks value plus gas against it for a main-coin send, and
     * gas alone for a contract token.
     */
    private String ethBalance;

    /**
     * Eight-decimal format for computed amounts; initViews sets its rounding to DOWN.
     */
    private DecimalFormat amountFormat;
    private String walletAddress;
    private BaseWalletAbstract wallet;
    /**
     * Password string from the password dialog, kept between confirmation and the send; each
     * success callback empties it.
     */
    private String pendingTxData;
    /**
     * Fee-coin balance from showPair, scaled down by 10^18; chain type 5 needs at least 0.01 of it
     * before the order can be confirmed.
     */
    private double gasBalance;
    /**
     * Fee rate in thousandths, starting at "2"; any non-empty string passed to showError replaces
     * it, and showCoinList uses it for the fee line.
     */
    private String depositFeeRate;

    /**
     * Mirrors the last onHiddenChanged value; onMessageEvent ignores wallet events while it is
     * true.
     */
    private boolean hidden;

    /**
     * Pay amount times the coin info's miner fee, recomputed with every amount change and sent
     * with the order.
     */
    private double minerFee;

    /**
     * Swap history list; load-more pages are appended and showRecord with isUpdate true replaces
     * the whole list.
     */
    private SwftRecordAdapter recordAdapter;
    /**
     * Record page number; starts at 1, rises on each load-more and falls back by one if that load
     * fails.
     */
    private int pageIndex;
    private SwftLogParams logParams;
    private SwftChooseCoinAdapter chooseCoinAdapter;
    private SwftTargetChooseCoinAdapter targetChooseCoinAdapter;
    /**
     * Bottom sheets for the pay and target coin lists and for the order, all created in initViews
     * only when a context exists.
     */
    private BottomSheetDialog coinListDialog;
    private BottomSheetDialog targetCoinListDialog;
    private BottomSheetDialog orderDialog;
    /**
     * Last order given to showOrder; passed to the detail page.
     */
    private SwftOrderBean orderBean;
    /**
     * Last trimmed text seen in each amount field. The text-change filters drop an event whose
     * text equals it, so a field rewritten with an unchanged value does not start another
     * calculation; the focus checks in the handlers stop the rest of the back-and-forth between
     * the two fields.
     */
    private String lastInputAmount;
    private String lastReceiveAmount;
    // The pay field's own key listener, put back when the coin is no longer ONT.
    private KeyListener inputAmountKeyListener;

    /**
     * Ten-second poll. It is replaced on each refresh and cancelled on hide, on wallet event 59,
     * or when the coin list comes back empty.
     */
    private Subscription timerSubscription;

    /**
     * Re-reads the active wallet and chain, reloads coin list and records, restarts paging and the
     * poll. If either the wallet or the chain is null, the previous type and address stay in use.
     */
    private void refreshWalletState() {
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
        BlockChainBean bean = AppDataManager.getInstance().getBlockChain();
        if (null != bean && null != bwa) {
            blockChainType = bean.getBlockChainType();
            walletAddress = bwa.getAddress();
        }
        swftPresenter.loadCoinList(blockChainType);
        swftPresenter.loadRecords();

        resetPageIndex();

        // tokenMarket is still null when this runs before initViews has created it; afterwards it
        // follows the chain type.
        if (null != tokenMarket)
            tokenMarket.setBlockChainType(blockChainType);

        // Chain type 1 also refreshes the rate and checks orders, and chain type 6 refreshes the
        // balance; other types get neither.
        switch (blockChainType) {
            case 1:
                swftPresenter.refreshRate();
                swftPresenter.checkOrder();
                break;
            case 6:
                swftPresenter.refreshBalance();
                break;
        }
        // Restarted on every refresh; startBalancePolling cancels the old poll first, so at most
        // one of these subscriptions is kept in the field.
        startBalancePolling();
    }

    /**
     * Defaults: zero balances, page 1, a "20" gas price, a "2" fee rate, and an eight-decimal
     * amount format.
     */
    public SwftFragment() {
        balance = "0";
        swftDataList = new ArrayList<>();
        blockChainType = 0;
        receiveWalletType = 0;
        selectedCoinIndex = 0;
        selectedTargetIndex = 0;
        fastGasPrice = "20";
        ethBalance = "0";
        amountFormat = new DecimalFormat("#0.00000000");
        pendingTxData = "";
        gasBalance = 0d;
        depositFeeRate = "2";
        hidden = false;
        pageIndex = 1;
    }

    /**
     * Tags the fragment "swft_fg" in its arguments bundle.
     */
    public static SwftFragment newInstance() {
        SwftFragment fragment = new SwftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_tag", "swft_fg");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cancels any running poll, then every ten seconds, first tick ten seconds from now, reloads
     * the records and the displayed pair with third argument false, whereas selection changes pass
     * true. API errors are ignored here.
     */
    private void startBalancePolling() {
        if (null != timerSubscription && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }

        timerSubscription = Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(getContext().bindLifecycle())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        swftPresenter.loadRecords();
                        // The coin names are read from the text views at each tick, so the poll
                        // always follows whatever pair is on screen.
                        swftPresenter.loadPair(mInputCoinName.getText().toString(),
                                mReceiveCoinName.getText().toString(), false);
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
    }

    private void openRegisterPage() {
        if (AppDataManager.getInstance().getLanguage().isCn()) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/useRegByMobile")
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim
                            .anim_fade_out))
                    .navigation();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/useRgeByEmail")
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim
                            .anim_fade_out))
                    .navigation();
        }
    }

    /**
     * Opens the record list route with the current coin list under "swftdata".
     */
    private void openRecordList() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/swftRecordList").withParcelableArrayList("swftdata", swftDataList).navigation();
    }

    /**
     * Shows the password dialog. A dialog error resource goes to onError; the dialog's string
     * result arrives in showMessage, is kept in pendingTxData, and the order is created from the
     * displayed coin names, both amounts, the miner fee and both addresses.
     */
    private void authenticateAndTransfer() {
        DialogUtils.showPasswordDialog(getContext(), new MessageCallback() {
            @Override
            public void showMessageRes(int resid) {
                onError(resid);
            }

            @Override
            public void showMessage(String message) {
                pendingTxData = message;
                // For chain type 14 the pay coin's name is also put into transactionExtra's data
                // field before the order request, so the later type-14 signing step gets it with
                // transactionExtra.
                if (blockChainType == 14) {
                    transactionExtra.setData(mInputCoinName.getText().toString().trim());
                }
                // Commas in the receive amount become dots in case a locale-formatted decimal is
                // in the field.
                swftPresenter.createSwftOrder(blockChainType, pendingTxData, mInputCoinName.getText().toString(),
                        mReceiveCoinName.getText().toString(),
                        mInputAmountEt.getText().toString().trim(),
                        mReceiveAmountEdit.getText().toString().trim().replace(",", "."),
                        minerFee,
                        receiveAddress,
                        walletAddress);
            }
        });
    }

    /**
     * 交易验证
     *
     * @return boolean
     */
    private boolean validParams() {
        // Gas cost is gasLimit × gasPrice converted with the GWEI unit, that is divided by 10^9:
        // 21000 × 20 = 420000, giving 0.00042. With either gas field empty the cost stays 0.
        BigDecimal gasAmount = new BigDecimal(0);
        if (!TextUtils.isEmpty(transactionExtra.getGasLimit()) && !TextUtils.isEmpty(transactionExtra.getGasPrice())) {
            gasAmount = Convert.fromWei(new BigDecimal(transactionExtra.getGasLimit())
                    .multiply(new BigDecimal(transactionExtra.getGasPrice())).toPlainString(), Convert.Unit.GWEI);
        }

        // An empty contract address means the main coin is sent, so value plus gas must fit in
        // ethBalance; for a token the value must fit in balance and the gas alone in ethBalance.
        // compareTo == 1 means strictly greater, so an exact match passes.
        if (TextUtils.isEmpty(transactionExtra.getContractAddress())) {
            if (gasAmount.add(new BigDecimal(transactionExtra.getValue()))
                    .compareTo(new BigDecimal(ethBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return false;
            }
        } else {
            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return false;
            }

            if (gasAmount.compareTo(new BigDecimal(ethBalance)) == 1) {
                onError(String.format(getString(R.string.insufficient_module_balance), "ETH"));
                return false;
            }
        }

        return true;
    }

    /**
     * Receives the swap coin list. A non-empty list shows the screen, selects the coin whose token
     * equals this chain's key (or the first coin), refills swftDataList, then loads the selected
     * coin's balance and the pair rate. A null or empty list hides the screen and stops the poll.
     */
    @Override
    public void showSwftData(List<SwftDataBean> swftDataBeans) {
        if (null != swftDataBeans && swftDataBeans.size() > 0) {
            this.swftDataList.clear();
            mRootView.setVisibility(View.VISIBLE);
            // If the registry has no entry for the active chain type, the list has already been
            // cleared and nothing is selected or refilled.
            BlockChainBean bean = BlockChainRegistry.getInstance().findByChainType(blockChainType);
            if (null != bean) {
                boolean found = false;
                for (int i = 0; i < swftDataBeans.size(); i++) {
                    SwftDataBean data = swftDataBeans.get(i);
                    if (TextUtils.equals(data.getToken(), bean.getBlockChainKey())) {
                        selectCoin(data, i);
                        found = true;
                        break;
                    }
                }
                // Falls back to position 0 when no coin's token matches the chain key.
                if (!found) { // default
                    selectCoin(swftDataBeans.get(0), 0);
                }

                this.swftDataList.addAll(swftDataBeans);
                // chooseCoinAdapter was created over swftDataList in initViews and is handed the
                // refilled list here.
                chooseCoinAdapter.setNewData(this.swftDataList);
                swftPresenter.loadTokenRate(tokenMarket, blockChainType, walletAddress);
                swftPresenter.loadPair(mInputCoinName.getText().toString().trim(),
                        mReceiveCoinName.getText().toString().trim(), true);
            }
        } else {
            mRootView.setVisibility(View.GONE);
            // gone
            if (null != timerSubscription)
                timerSubscription.unsubscribe();
        }
    }

    /**
     * Callback from ChooseWalletBottomDialog. The wallet is kept so the chooser can mark it next
     * time, and its address becomes the receive address; a null wallet leaves the previous choice.
     */
    @Override
    public void chooseWallet(BaseWalletAbstract bwa) {
        if (null != bwa) {
            wallet = bwa;
            receiveAddress = bwa.getAddress();
            mChooseWalletTv.setText(bwa.getWalletName());
        }
    }

    /**
     * Turns off further paging of the record list.
     */
    @Override
    public void closeLoad() {
        recordAdapter.setEnableLoadMore(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_swft;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        // Registered here and unregistered in onDestroy; onMessageEvent receives WalletSession
        // posts on the main thread.
        EventBus.getDefault().register(this);
        // DOWN rounding truncates computed amounts at eight decimals: 0.123456789 shows as
        // 0.12345678, never rounded up.
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        transactionExtra = new TransactionExtra();
        transactionExtra.setData("");
        transactionExtra.setNote("");
        tokenMarket = new TokenMarketBean();
        logParams = new SwftLogParams();
        // Seeds the last-seen texts so the first text event, which carries the current content, is
        // dropped by the filters.
        lastInputAmount = mInputAmountEt.getText().toString();
        lastReceiveAmount = mReceiveAmountEdit.getText().toString();
        // Both amount fields share one DecimalInputFilter instance.
        InputFilter[] filters = {new DecimalInputFilter()};
        mInputAmountEt.setFilters(filters);
        mReceiveAmountEdit.setFilters(filters);
        // Saved so the digits-only listener set for ONT can be replaced by the field's own
        // listener when another coin is chosen.
        inputAmountKeyListener = mInputAmountEt.getKeyListener();
        recordAdapter = new SwftRecordAdapter(R.layout.item_swft_record, null);
        recordAdapter.setOnLoadMoreListener(this, mRecycler);
        View emptyView =
                LayoutInflater.from(getActivity()).inflate(R.layout.eos_item_empty_record, null, false);
        recordAdapter.setEmptyView(emptyView);
        // Vertical scrolling is turned off for the record list, leaving scrolling to the outer
        // NestedScrollView.
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycler.setAdapter(recordAdapter);
        // Tapping a record opens the detail page for that record.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            SwftRecordBean.PageContentBean pageContentBean = recordAdapter.getItem(position);
            openSwftDetail(pageContentBean);
        });

        refreshWalletState();

        // The coin sheets, their adapters and the order sheet exist only when a context is
        // available; the click handlers below check them for null.
        if (null != getContext()) {
            coinListDialog = new BottomSheetDialog(getContext());
            coinListDialog.setContentView(R.layout.pop_coinlist);
            targetCoinListDialog = new BottomSheetDialog(getContext());
            targetCoinListDialog.setContentView(R.layout.pop_target_coinlist);
            RecyclerView coinRecycler = coinListDialog.findViewById(R.id.swft_coinList_rlv);
            RecyclerView targetCoinRecycler = targetCoinListDialog.findViewById(R.id.swft_target_coinList_rlv);
            chooseCoinAdapter = new SwftChooseCoinAdapter(R.layout.item_swft_choose_coin, swftDataList);
            targetChooseCoinAdapter = new SwftTargetChooseCoinAdapter(R.layout.item_swft_choose_coin, new ArrayList<>());
            coinRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            targetCoinRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            coinRecycler.setAdapter(chooseCoinAdapter);
            targetCoinRecycler.setAdapter(targetChooseCoinAdapter);
            // Picking a pay coin moves the selected flag, copies the coin's alias, subtype,
            // decimals, gas limit and contract address into tokenMarket and transactionExtra,
            // reloads the balance, clears the receive wallet, and keeps the current target if the
            // new coin offers it, else falls back to its first target.
            chooseCoinAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Clearing focus from the receive field lets the pay-field handler recompute the
                // receive amount, since it returns early while the receive field is focused.
                if (mReceiveAmountEdit.isFocused())
                    mReceiveAmountEdit.clearFocus();
                // change status
                chooseCoinAdapter.getItem(selectedCoinIndex).setSelected(false);
                SwftDataBean dataBean = chooseCoinAdapter.getItem(position);
                dataBean.setSelected(true);
                chooseCoinAdapter.notifyDataSetChanged();
                selectedCoinIndex = position;
                tokenMarket.setAlias(dataBean.getToken());
                tokenMarket.setSubType(dataBean.getSubType());
                // Decimals arrive as a string and are parsed with Integer.parseInt; a non-numeric
                // value throws here.
                tokenMarket.setDecimals(Integer.parseInt(dataBean.getDecimals()));

                // An empty address marks a main coin; validParams then checks value plus gas
                // against the main-coin balance.
                if (!TextUtils.isEmpty(dataBean.getAddress())) {
                    transactionExtra.setContractAddress(dataBean.getAddress());
                    tokenMarket.setAddress(dataBean.getAddress());
                } else {
                    transactionExtra.setContractAddress("");
                    tokenMarket.setAddress("");
                }
                swftPresenter.loadTokenRate(tokenMarket, blockChainType, walletAddress);
                transactionExtra.setAlias(dataBean.getToken());
                transactionExtra.setDecimal(Integer.parseInt(dataBean.getDecimals()));
                transactionExtra.setGasLimit(dataBean.getGasLimit());
                transactionExtra.setGoSuccess(true);

                Glide.with(getContext()).load(dataBean.getLogo()).into(mInputCoinImage);
                mChooseWalletTv.setText(R.string.swft_chooseReceiveWallet);
                // The receive wallet is dropped because the target may now be on another chain;
                // the user must choose again.
                wallet = null;
                receiveAddress = "";

                mInputCoinName.setText(dataBean.getToken());

                if (null != coinListDialog && coinListDialog.isShowing()) coinListDialog.dismiss();


                // Example: the receive field shows USDT and the new coin's targets are [BTC,
                // USDT]; index 1 is flagged and selectedTargetIndex becomes 1, while every other
                // target is unflagged.
                List<SwftDataBean.TargetBean> targetBeans = swftDataList.get(position).getTarget();
                boolean pairFound = false;
                for (int i = 0; i < targetBeans.size(); i++) {
                    if (TextUtils.equals(targetBeans.get(i).getAlias(), mReceiveCoinName.getText().toString().trim())) {
                        selectedTargetIndex = i;
                        targetBeans.get(i).setSelected(true);
                        pairFound = true;
                    } else {
                        targetBeans.get(i).setSelected(false);
                    }
                }
                // Each coin is expected to list at least one target, since get(0) is read here and
                // in selectCoin. With no match, target 0 becomes the receive coin and its wallet
                // type is parsed.
                if (!pairFound) {
                    targetBeans.get(0).setSelected(true);
                    // the first target becomes the receive coin, so its index and wallet type apply
                    selectedTargetIndex = 0;
                    receiveWalletType = Integer.parseInt(targetBeans.get(0).getWalletType());
                    mReceiveCoinName.setText(swftDataList.get(position).getTarget().get(0).getAlias());
                    Glide.with(getContext()).load(swftDataList.get(position).
                            getTarget().get(0).getLogo()).into(mReceiveCoinImage);
                }
                targetChooseCoinAdapter.setNewData(targetBeans);

                // Passes true as the third argument, as every selection change does; the poll
                // passes false.
                swftPresenter.loadPair(mInputCoinName.getText().toString(),
                        mReceiveCoinName.getText().toString(),
                        true);
            });

            // Picking a target coin moves the selected flag, takes the target's wallet type for
            // the receive chooser, clears the receive wallet, shows the target and reloads the
            // pair.
            targetChooseCoinAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mReceiveAmountEdit.isFocused())
                    mReceiveAmountEdit.clearFocus();

                targetChooseCoinAdapter.getItem(selectedTargetIndex).setSelected(false);
                SwftDataBean.TargetBean target = targetChooseCoinAdapter.getItem(position);
                target.setSelected(true);
                targetChooseCoinAdapter.notifyDataSetChanged();
                selectedTargetIndex = position;
                receiveWalletType = Integer.parseInt(target.getWalletType());

                Glide.with(getContext()).load(target.getLogo()).into(mReceiveCoinImage);
                mChooseWalletTv.setText(R.string.swft_chooseReceiveWallet);
                wallet = null;
                receiveAddress = "";

                mReceiveCoinName.setText(target.getAlias());
                if (null != targetCoinListDialog && targetCoinListDialog.isShowing()) targetCoinListDialog.dismiss();
                swftPresenter.loadPair(mInputCoinName.getText().toString(),
                        mReceiveCoinName.getText().toString(),
                        true);
            });


            // Order sheet built once; showCoinList fills and shows it, the cancel and confirm
            // buttons and openSwftDetail dismiss it.
            orderDialog = new BottomSheetDialog(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_swft_create_order, null, false);
            orderDepositAmountTv = view.findViewById(R.id.swft_order_deposit_amount_tv);
            orderDepositAddressTv = view.findViewById(R.id.swft_order_deposit_address_tv);
            orderReceiveAmountTv = view.findViewById(R.id.swft_order_receive_amount_tv);
            orderReceiveAddressTv = view.findViewById(R.id.swft_order_receive_address_tv);
            orderCancelTv = view.findViewById(R.id.swft_order_cancle_tv);
            orderFeeAmountTv = view.findViewById(R.id.swft_order_fee_amount_tv);
            orderRateAmountTv = view.findViewById(R.id.swft_order_rate_amount_tv);
            orderConfirmBtn = view.findViewById(R.id.swft_order_confirm_btn);
            orderTitleTv = view.findViewById(R.id.swft_order_title_tv);
            orderDialog.setContentView(view);
        }

        // Each click stream takes the first tap and ignores further taps for two seconds.
        RxView.clicks(mInputShowCoinLl)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(getContext().bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (null != chooseCoinAdapter && null != coinListDialog && !coinListDialog.isShowing()) {
                        coinListDialog.show();
                    }
                });

        RxView.clicks(mReceiveShowCoinLl)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(getContext().bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (null != targetChooseCoinAdapter && null != targetCoinListDialog && !targetCoinListDialog.isShowing()) {
                        targetCoinListDialog.show();
                    }
                });

        // Lists local wallets of the target's wallet type; while that type is still 0,
        // chooseWalletByType does nothing.
        RxView.clicks(mChooseWalletTv)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getContext().bindLifecycle())
                .subscribe(event -> {
                    if (mReceiveAmountEdit.isFocused()) mReceiveAmountEdit.clearFocus();
                    hideKeyboard();
                    chooseWalletByType(receiveWalletType);
                });


        // The filter drops events whose trimmed text equals the last seen one. Empty text or a
        // leading dot is ignored so Double.valueOf is never given an incomplete number.
        RxTextView.textChanges(mInputAmountEt)
                .compose(bindLifecycle())
                .filter(s -> {
                    if (lastInputAmount.equals(s.toString().trim())) {
                        return false;
                    }
                    lastInputAmount = s.toString().trim();
                    return true;
                })
                .subscribe(charSequence -> {
                    if (TextUtils.isEmpty(charSequence.toString().trim()) || charSequence.toString().trim().startsWith(".")) {
                        return;
                    }
                    // ONT ONG check
                    if (blockChainType == 5 && TextUtils.equals(tokenMarket.getAlias(), "ONT")) {
                        // Chain type 5 with alias ONT accepts digits only; any other coin gets the
                        // saved listener back. The listener only changes when a non-empty edit
                        // arrives.
                        mInputAmountEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    } else if (mInputAmountEt.getKeyListener() != inputAmountKeyListener) {
                        mInputAmountEt.setKeyListener(inputAmountKeyListener);
                    }
                    // Skipped while the receive field is focused, because then the user is typing
                    // there and that field's handler drives this one.
                    if (mReceiveAmountEdit.isFocused()) return;
                    Double inputValue = Double.valueOf(charSequence.toString().trim());
                    // An amount over the balance zeroes both the receive field and the stored
                    // value instead of showing a quote.
                    if (inputValue > Double.valueOf(balance)) {
                        mReceiveAmountEdit.setText("0");
                        transactionExtra.setValue("0");
                        return;
                    }

                    // Example: 2 at an instant rate of 0.05 gives 0.1, shown as 0.10000000, and
                    // the miner fee becomes 2 × the coin info's miner fee. Without coin info the
                    // receive field is left as is but the value is still stored.
                    if (coinInfo != null) {
                        minerFee = inputValue * Double.valueOf(coinInfo.getData().getMinerFee());
                        Double value = inputValue * Double.valueOf(coinInfo.getData().getInstantRate());
                        mReceiveAmountEdit.setText(amountFormat.format(value).replace(",", "."));
                    }
                    transactionExtra.setValue(charSequence.toString().trim());
                });

        // Works backward: pay = receive / instantRate. Example: 0.1 / 0.05 = 2, written as
        // 2.00000000 into the pay field. A zero rate gives Infinity, which exceeds any balance and
        // so sets the pay field to 0.
        RxTextView.textChanges(mReceiveAmountEdit)
                .compose(bindLifecycle())
                .filter(s -> {
                    if (lastReceiveAmount.equals(s.toString().trim())) {
                        return false;
                    }
                    lastReceiveAmount = s.toString().trim();
                    return true;
                })
                .subscribe(charSequence -> {
                    if (TextUtils.isEmpty(charSequence.toString().trim()) || charSequence.toString().trim().startsWith(".")) {
                        return;
                    }
                    // Skipped while the pay field is focused, because its own handler then sets
                    // the receive amount.
                    if (mInputAmountEt.isFocused()) return;
                    Double inputValue = Double.valueOf(charSequence.toString().trim());

                    if (null != coinInfo) {
                        if (null != coinInfo.getData()) {
                            Double value = inputValue / Double.valueOf(coinInfo.getData().getInstantRate());

                            // A computed pay amount over the balance sets the pay field to 0 and
                            // stores that as the value.
                            if (value > Double.valueOf(balance)) {
                                mInputAmountEt.setText("0");
                                transactionExtra.setValue(mInputAmountEt.getText().toString());
                                return;
                            }

                            if (coinInfo != null) {
                                minerFee = Double.valueOf(coinInfo.getData().getMinerFee()) * value;
                                mInputAmountEt.setText(amountFormat.format(value).replace(",", "."));
                            }
                            // The stored value is read back from the pay field, so both directions
                            // store the pay amount as shown.
                            transactionExtra.setValue(mInputAmountEt.getText().toString());
                        }
                    }
                });


        // Checks run in order and stop at the first failure: both coins chosen, both amounts
        // present, pay not over balance, neither amount zero, both addresses set, value within the
        // coin info's deposit max and min, and the receive address valid for the target's wallet
        // type. Only then is coin info loaded.
        RxView.clicks(mChangeButton)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (mReceiveAmountEdit.isFocused()) mReceiveAmountEdit.clearFocus();
                    hideKeyboard();
                    if (TextUtils.isEmpty(mInputCoinName.getText().toString()) ||
                            TextUtils.isEmpty(mReceiveCoinName.getText().toString())) {
                        return;
                    }
                    if (TextUtils.isEmpty(mInputAmountEt.getText().toString()) ||
                            TextUtils.isEmpty(mReceiveAmountEdit.getText().toString())) {
                        onError(getString(R.string.please_enter_ammount));
                        return;
                    }

                    try {
                        if (Double.valueOf(mInputAmountEt.getText().toString().trim()) > Double.valueOf(balance)) {
                            onError(getString(R.string.insufficient_balance));
                            return;
                        }

                        if (Double.valueOf(mInputAmountEt.getText().toString().trim()) == 0) {
                            onError(getString(R.string.please_enter_ammount));
                            return;
                        }

                        if (Double.valueOf(mReceiveAmountEdit.getText().toString().trim().replace(",", ".")) == 0) {
                            onError(getString(R.string.please_enter_ammount));
                            return;
                        }

                        if (TextUtils.isEmpty(receiveAddress) || TextUtils.isEmpty(walletAddress)) {
                            onError(getString(R.string.transaction_to_address_placeholder));
                            return;
                        }
                        // The limits are checked against transactionExtra's value, which the text
                        // handlers keep equal to the pay field.
                        if (Double.valueOf(transactionExtra.getValue()) > Double.valueOf(coinInfo.getData().getDepositMax())) {
                            onError(String.format(getString(R.string.swft_tooHigh),
                                    coinInfo.getData().getDepositMax()));
                            return;
                        }
                        if (Double.valueOf(transactionExtra.getValue()) < Double.valueOf(coinInfo.getData().getDepositMin())) {
                            onError(String.format(getString(R.string.swft_tooLow),
                                    coinInfo.getData().getDepositMin()));
                            return;
                        }
                    } catch (Exception ignored) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }

                    if (!AddressValidator.isValid(receiveWalletType, receiveAddress)) {
                        onError(R.string.invalid_address);
                        return;
                    }
                    swftPresenter.loadCoinInfo();
                });

        RxView.clicks(orderCancelTv)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Cancel only closes the sheet; the entered amounts and chosen wallet stay.
                    if (null != orderDialog && orderDialog.isShowing()) orderDialog.dismiss();
                });


        RxView.clicks(orderConfirmBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(getContext().bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Chain type 1 must pass validParams, and chain type 5 needs at least 0.01 of
                    // fee balance from showPair; then the sheet closes and the password dialog
                    // opens.
                    if (blockChainType == 1 && !validParams()) return;
                    if (blockChainType == 5 && gasBalance < 0.01) {
                        onError(R.string.ont_gas_notenough);
                        return;
                    }
                    if (null != orderDialog && orderDialog.isShowing()) orderDialog.dismiss();
                    authenticateAndTransfer();
                });

        // The record-list link opens with the current coin list.
        RxView.clicks(mAllTv)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(getContext().bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event ->

                        openRecordList()
                );

        RxTextView.textChanges(mInputAmountEt);

        RxTextView.textChanges(mReceiveAmountEdit);

        RxView.clicks(mQuickButton)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Shows the guide dialog from the child fragment manager.
                    new GuideDialogFragment().show(getChildFragmentManager(), "");
                });


    }

    @Override
    public void prepareViews() {
        super.prepareViews();
        // Injects the presenters and attaches this fragment as each one's view; all presenter
        // fields are null until this injection has run.
        getActivityComponent().inject(this);
        swftPresenter.attachView(this);
        transferPresenter.attachView(this);
        walletPresenter.attachView(this);
        chainPresenter.attachView(this);
        tokenPresenter.attachView(this);
        recordPresenter.attachView(this);
        eventPresenter.attachView(this);
        ontPresenter.attachView(this);
        ethPresenter.attachView(this);
        solanaPresenter.attachView(this);
        orderPresenter.attachView(this);
    }

    /**
     * Success path for plugin sends: the string from the plugin is stored as the hash, a transfer
     * log tagged "cross" is uploaded with the active chain's type, paging restarts, and the detail
     * page opens with a null record together with the order bean and transactionExtra.
     */
    @Override
    public void jumpTransferSuccessActivity(String hash) {
        pendingTxData = "";
        transactionExtra.setHash(hash);

        // app-log
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        AppDataManager.getInstance().getWallet();
        orderPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(blockChainBean.getBlockChainType(),
                        transactionExtra.getFrom(),
                        transactionExtra.getHash(),
                        transactionExtra.getTo(),
                        transactionExtra.getAlias(),
                        transactionExtra.getContractAddress(),
                        "cross")));
        resetPageIndex();
        openSwftDetail((SwftRecordBean.PageContentBean) null);
    }

    /**
     * Returns paging to page 1 and asks the presenter to load it with the flag true; load-more
     * passes false.
     */
    public void resetPageIndex() {
        pageIndex = 1;
        swftPresenter.setLoading(pageIndex, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        swftPresenter.detachView();
        transferPresenter.detachView();
        walletPresenter.detachView();
        chainPresenter.detachView();
        tokenPresenter.detachView();
        recordPresenter.detachView();
        eventPresenter.detachView();
        ontPresenter.detachView();
        orderPresenter.detachView();
        ethPresenter.detachView();
        solanaPresenter.detachView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refreshWalletState();
        } else {
            if (null != timerSubscription && !timerSubscription.isUnsubscribed()) {
                timerSubscription.unsubscribe();
                timerSubscription = null;
            }
        }
    }

    @Override
    public void onLoadComplete() {
        recordAdapter.loadMoreComplete();
    }

    /**
     * Steps the page back so the next load-more asks for the same page again: a load-more raises
     * pageIndex to 3, on failure it returns to 2, and the retry asks for 3 again.
     */
    @Override
    public void onLoadFailed() {
        pageIndex -= 1;
        recordAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex += 1;
        swftPresenter.setLoading(pageIndex, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        if (hidden == false) {
            if (session.getType() == 58) {
                refreshWalletState();
            } else if (session.getType() == 59) {
                if (null != timerSubscription && !timerSubscription.isUnsubscribed()) {
                    timerSubscription.unsubscribe();
                    timerSubscription = null;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSendTokenError() {
        onError(R.string.transfer_status_fail);
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transferExtra) {
        if (null != transferExtra) {
            pendingTxData = "";
            transactionExtra = transferExtra;

            AppLogParams log = new AppLogParams(blockChainType,
                    transactionExtra.getFrom(),
                    transactionExtra.getHash(),
                    transactionExtra.getTo(),
                    transactionExtra.getAlias(),
                    transactionExtra.getContractAddress(),
                    "cross");
            log.setSource("app");
            orderPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), log));
            resetPageIndex();
            openSwftDetail((SwftRecordBean.PageContentBean) null);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void returnErrorCallBack(String title, String msg) {
        if (null != getContext()) {
            new AlertDialog.Builder(getContext())
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(R.string.confirm, null)
                    .create()
                    .show();
        }
    }

    @Override
    public void returnEth(String balance) {
        if (!TextUtils.isEmpty(balance)) {
            ethBalance = balance;
        }
    }

    @Override
    public void returnEthGasPrice(GasPriceOracle gasPriceOracle) {
        if (null != gasPriceOracle) {
            fastGasPrice = gasPriceOracle.getFast();
            transactionExtra.setGasPrice(fastGasPrice);
        }
    }

    @Override
    public void returnZalraLixTxStruct(ZalraLixTxSign zalraLixTxSign, String rawData) {
        showLoading();
        BnbWalletInfoBean bnbWalletInfo = swftPresenter.getActiveBnbWallet();
        PluginApi pluginApi = swftPresenter.getPluginConfig()
                .getPlugin("bnb");
        if (pluginApi != null) {
            pluginApi.signTransaction(
                    JsParams.buildZalraLixSignParams(
                            zalraLixTxSign,
                            bnbWalletInfo.getAddress(),
                            bnbWalletInfo.getKeystore(),
                            rawData
                    ),
                    new ZalraLixSignTxCallBack() {
                        @Override
                        public void errorException(ApiException error) {
                            hideLoading();
                            onError(error);
                        }

                        @Override
                        public void signTxCallBack(String tx) {
                            // The plugin returns JSON; only its signed transaction string is
                            // broadcast.
                            BnbbroadcastTx broadcastTx = new Gson().fromJson(tx, BnbbroadcastTx.class);
                            ethPresenter.broadcastTransaction(broadcastTx.getSignedTxString(), transactionExtra);
                        }
                    });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    @Override
    public void returnPermission(String permission, String privateWif) {
        this.eosPermission = permission;
        // The private key is fetched from the presenter and blanked there right after the transfer
        // call is made.
        String privateKey = swftPresenter.getPrivateKey();
        BigDecimal bigDecimal = new BigDecimal(transactionExtra.getValue());
        // For example, "1.5" with 4 decimals becomes
        // "1.5000", sent as "1.5000 <alias>".
        String value = bigDecimal.setScale(transactionExtra.getDecimal(), BigDecimal.ROUND_DOWN).toPlainString();
        EosTransfer eosTransfer = new EosTransfer(transactionExtra.getFrom(),
                transactionExtra.getTo(),
                value + " " + tokenMarket.getAlias(),
                transactionExtra.getNote());
        // The contract address is passed as the token contract, and the note holds any memo split
        // from the order's platform address.
        eventPresenter.transfer(transactionExtra.getFrom(),
                eosTransfer,
                transactionExtra.getContractAddress(),
                privateKey,
                this.eosPermission);
        swftPresenter.setPrivateKey("");
    }

    @Override
    public void returnSignHashValue() {

    }

    @Override
    public void returnSignHashValue(String signValue) {

    }

    @Override
    public void setRecentBlockHash(SolanaBlockHash solanaBlockHash, String rawData) {
        // isSPL is true exactly when the alias is SOL, compared ignoring case.
        boolean isSPL = transactionExtra.getAlias().equalsIgnoreCase("SOL");
        Plugin plugin = solanaPresenter.getPluginConfig().getPlugin("solana");
        // The active wallet, not the chosen receive wallet field, supplies the password check and
        // the sender address.
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (plugin != null) {
            plugin.verifyPassword(JsParams.buildWalletParams(rawData, wallet),
                    new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException error) {
                            hideLoading();
                            onError(error);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairs) {
                            plugin.transfer(
                                    JsParams.buildSolanaTransferParams(
                                            transactionExtra.getFrom(),
                                            transactionExtra.getTo(),
                                            new BigDecimal(transactionExtra.getValue())
                                                    .multiply(BigDecimal.TEN.pow(transactionExtra.getDecimal()))
                                                    .setScale(0, RoundingMode.DOWN)
                                                    .toPlainString(),
                                            keypairs.getPrivateKey(),
                                            solanaBlockHash.getResult().getValue().getBlockhash(),
                                            isSPL,
                                            wallet.getAddress(),
                                            null,
                                            null,
                                            null
                                    ),
                                    new ZalraLixTranferCallBack() {
                                        @Override
                                        public void errorException(ApiException error) {
                                            hideLoading();
                                            onError(error);
                                        }

                                        @Override
                                        public void transferCallBack(String signedTx) {
                                            hideLoading();
                                            solanaPresenter.submitTransaction(signedTx);
                                        }
                                    }
                            );
                        }
                    }
            );
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    @Override
    public void setAccountInfo(SolanaBalance solanaBalance, SolanaTokenAccounts solanaAccounts) {

    }

    @Override
    public void submitTraSuccess(String hash) {
        if (transactionExtra != null) {
            pendingTxData = "";
            transactionExtra.setHash(hash);
            AppLogParams log = new AppLogParams(blockChainType,
                    transactionExtra.getFrom(),
                    transactionExtra.getHash(),
                    transactionExtra.getTo(),
                    transactionExtra.getAlias(),
                    transactionExtra.getContractAddress(),
                    "cross");
            log.setSource("app");
            orderPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), log));
            resetPageIndex();
            openSwftDetail((SwftRecordBean.PageContentBean) null);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void showError(String s) {
        if (!TextUtils.isEmpty(s)) {
            depositFeeRate = s;
        }
    }

    @Override
    public void hideLoading2() {
        showLoading();
        PluginApi pluginApi = swftPresenter.getPluginConfig().getPlugin("bnb");
        pluginApi.verifyPassword(
                JsParams.buildWalletParams(pendingTxData, swftPresenter.getActiveBnbWallet()),
                new ZalraLixKeypairCallBack() {
                    @Override
                    public void errorException(ApiException error) {
                        hideLoading();
                        onError(error);
                    }

                    @Override
                    public void keypairCallBack(KeypairsBean keypairs) {
                        swftPresenter.submitSwftOrder(mInputCoinName.getText().toString(),
                                mReceiveCoinName.getText().toString(),
                                mInputAmountEt.getText().toString().trim(),
                                mReceiveAmountEdit.getText().toString().trim().replace(",", "."),
                                minerFee,
                                receiveAddress,
                                walletAddress);
                    }
                }
        );
    }

    @Override
    public void openTransferSuccessActivity(AppLogParamsTrans transaction, String signature) {
        pendingTxData = "";
        if (null != transaction && !TextUtils.isEmpty(signature)) {
            transactionExtra.setHash(signature);
            String timeStamp = Long.toString(new Date().getTime() / 1000);
            transactionExtra.setTimeStamp(timeStamp);

            AppLogParams log = new AppLogParams(3,
                    transactionExtra.getFrom(),
                    transactionExtra.getHash(),
                    transactionExtra.getTo(),
                    transactionExtra.getAlias(),
                    transactionExtra.getContractAddress(),
                    "cross");
            log.setTransaction(transaction);
            orderPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), log));
            resetPageIndex();
            openSwftDetail((SwftRecordBean.PageContentBean) null);
        }
    }

    private void openKycPage(boolean isBind) {
        if (isBind) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/accountVerifiedInfoPath").navigation();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/kycUpload").navigation();
        }
    }

    @Override
    public void openTransferSuccessActivity(OntTransactionRecord ontTransactionRecord) {
        pendingTxData = "";
        if (null != ontTransactionRecord) {
            transactionExtra.setHash(ontTransactionRecord.getHash());
            transactionExtra.setAlias(ontTransactionRecord.getAlias());
            transactionExtra.setFrom(ontTransactionRecord.getFrom());
            transactionExtra.setTo(ontTransactionRecord.getTo());
            transactionExtra.setContractAddress(ontTransactionRecord.getContractAddress());
            transactionExtra.setTimeStamp(ontTransactionRecord.getData());

            orderPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                    new AppLogParams(blockChainType,
                            transactionExtra.getFrom(),
                            transactionExtra.getHash(),
                            transactionExtra.getTo(),
                            transactionExtra.getAlias(),
                            transactionExtra.getContractAddress(),
                            "cross")));
            resetPageIndex();
            openSwftDetail((SwftRecordBean.PageContentBean) null);
        }
    }

    /**
     * Closes the order sheet if open and opens the detail route with the order bean,
     * transactionExtra, the record (null after a fresh send), the coin list, and the rate text
     * from the order sheet.
     */
    private void openSwftDetail(SwftRecordBean.PageContentBean pageContentBean) {
        if (null != orderDialog && orderDialog.isShowing()) {
            // dismiss
            orderDialog.dismiss();
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/swftDetail")
                .withParcelable("SWFTDETAIL", orderBean)
                .withParcelable("transferExtra", transactionExtra)
                .withParcelable("swftOrderId", pageContentBean)
                .withParcelableArrayList("swftdata", swftDataList)
                .withString("SWFTRATESTRING", orderRateAmountTv.getText().toString().trim())
                .navigation();

    }

    @Override
    public void showCoinInfo(SwftCoinInfoBean swftCoinInfoBean) {
        if (null != swftCoinInfoBean) {
            this.coinInfo = swftCoinInfoBean;
            mInstantRateTv.setText(String.format(getString(R.string.swft_instant_rate),
                    mInputCoinName.getText().toString(),
                    swftCoinInfoBean.getData().getInstantRate(),
                    mReceiveCoinName.getText().toString()));

            // The sheet's rate is only rewritten while it is closed, so an open sheet keeps the
            // rate the user is confirming.
            if (null != orderDialog && !orderDialog.isShowing()) {
                orderRateAmountTv.setText(String.format(getString(R.string.swft_instant_rate),
                        mInputCoinName.getText().toString(),
                        coinInfo.getData().getInstantRate(),
                        mReceiveCoinName.getText().toString()));
            }
            // 计算价格
            if (!TextUtils.isEmpty(mInputAmountEt.getText().toString()) && !mReceiveAmountEdit.isFocused()) {
                // Runs only when the pay field has text and the receive field is not being edited;
                // an amount over the balance zeroes the receive field and the stored value.
                Double inputValue = Double.valueOf(mInputAmountEt.getText().toString());
                if (inputValue > Double.valueOf(balance)) {
                    mReceiveAmountEdit.setText("0");
                    transactionExtra.setValue("0");
                    return;
                }
                if (coinInfo != null) {
                    minerFee = inputValue * Double.valueOf(coinInfo.getData().getMinerFee());
                    Double value = inputValue * Double.valueOf(coinInfo.getData().getInstantRate());
                    mReceiveAmountEdit.setText(amountFormat.format(value).replace(",", "."));
                }
                transactionExtra.setValue(mInputAmountEt.getText().toString());
            }
        } else {
            // reset
            mInstantRateTv.setText(R.string.swft_reconnect);
            RxView.clicks(mInstantRateTv)
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .compose(getContext().bindLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> {
                        swftPresenter.loadPair(
                                mInputCoinName.getText().toString().trim(),
                                mReceiveCoinName.getText().toString().trim(), true
                        );
                    });
        }
    }

    @Override
    public void openTransferSuccessActivity(BtcTransactionRecord btcTransactionRecord) {
        pendingTxData = "";
        if (null != btcTransactionRecord) {
            transactionExtra.setHash(btcTransactionRecord.getHash());
            transactionExtra.setAlias(btcTransactionRecord.getAlias());
            transactionExtra.setFrom(btcTransactionRecord.getFrom());
            transactionExtra.setTo(btcTransactionRecord.getTo());
            transactionExtra.setTimeStamp(btcTransactionRecord.getData());

            orderPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                    new AppLogParams(blockChainType,
                            transactionExtra.getFrom(),
                            transactionExtra.getHash(),
                            transactionExtra.getTo(),
                            transactionExtra.getAlias(),
                            transactionExtra.getContractAddress(),
                            "cross")));
            resetPageIndex();
            openSwftDetail((SwftRecordBean.PageContentBean) null);
        }
    }

    @Override
    public void showTokenMarket(TokenMarketBean tokenMarketBean) {
        balance = tokenMarketBean.getBalance();
        tokenMarket.setBalance(balance);
        mAvaiableAmount.setText(String.format(getString(R.string.available_amount), balance,
                mInputCoinName.getText().toString()));
    }

    @Override
    public void showOrder(SwftOrderBean swftOrderBean) {
        if (null != swftOrderBean) {
            orderBean = swftOrderBean;
            String platformAddr = swftOrderBean.getPlatformAddr();
            // Example: "abc#12345" gives destination "abc" and note "12345"; with no "#", the
            // whole string is the destination and the note keeps its earlier value.
            int idx = platformAddr.indexOf("#");
            if (idx != -1) { // has note
                String memo = platformAddr.substring(idx + 1);
                transactionExtra.setNote(memo);
                String address = platformAddr.substring(0, idx);
                transactionExtra.setTo(address);
            } else {
                transactionExtra.setTo(swftOrderBean.getPlatformAddr());
            }
            logParams.setToken(swftOrderBean.getDepositCoinCode());
            logParams.setTarget(swftOrderBean.getReceiveCoinCode());
            logParams.setFeeToken(swftOrderBean.getDepositCoinCode());
            logParams.setFeeTokenNum(swftOrderBean.getDepositCoinFeeAmt());
            logParams.setOrderNo(swftOrderBean.getOrderId());
            logParams.setTokenNum(swftOrderBean.getDepositCoinAmt());
            logParams.setTargetNum(swftOrderBean.getReceiveCoinAmt());
            // Each level of the node config is checked for null; the user ID is set only when all
            // of them are present.
            if (null != orderPresenter.getNodeConfig() && null != orderPresenter.getNodeConfig().getUser()) {
                if (null != orderPresenter.getNodeConfig().getUser().getUserData()) {
                    if (null != orderPresenter.getNodeConfig().getUser().getUserData().getID()) {
                        logParams.setUserID(orderPresenter.getNodeConfig().getUser().getUserData().getID());
                    }
                }
            }
            final AppLogParams params = new AppLogParams();
            params.setSwftLogParams(logParams);
            orderPresenter.uploadAppLog(new AppLog(AppLogEvent.SWFT.getEvent(), params));

            if (null != orderBean) {
                transactionExtra.setValue(mInputAmountEt.getText().toString());
                switch (blockChainType) {
                    case 1:
                        transferPresenter.transfer(transactionExtra, pendingTxData);
                        break;
                    case 5:
                        // Chain type 5 uses a fixed gas limit "20000" and price "2500" instead of
                        // the coin's own values.
                        transactionExtra.setGasLimit("20000");
                        transactionExtra.setGasPrice("2500");
                        chainPresenter.sendTokenTransfer(transactionExtra, pendingTxData, tokenMarket);
                        break;
                    case 6:
                        tokenPresenter.sendBtcTransaction(swftPresenter.getActiveBtcWallet(), transactionExtra,
                                tokenMarket, pendingTxData, BackUpWay.Mnemonic);
                        break;
                    case 3:
                        // Chain type 3 only starts a permission check here; the transfer itself is
                        // built in returnPermission.
                        recordPresenter.checkPermissionWithFlag(swftPresenter.getActiveEosWallet(), false);
                        break;
                    case 8:
                        ontPresenter.transfer(transactionExtra, pendingTxData, tokenMarket);
                        break;
                    case 14:
                        // Loading is shown before ethPresenter prepares the transaction from
                        // transactionExtra and the password.
                        showLoading();
                        ethPresenter.signZalraLixTx(transactionExtra, pendingTxData);
                        break;
                    case 20:
                        walletPresenter.transfer(transactionExtra, pendingTxData, 0.0);
                        break;
                    case 35:
                        // Chain type 35 starts by loading a recent block hash with the password;
                        // setRecentBlockHash receives a hash and raw data and performs the
                        // transfer.
                        solanaPresenter.loadRecentBlockHash(pendingTxData);
                        break;
                    // Types 19 and 19001 both go through sendWithPlugin with a zero fee.
                    case 19:
                    case 19001:
                        sendWithPlugin(transactionExtra, pendingTxData, 0.0);
                        break;
                }
            }
        }
    }

    @Override
    public void openTransferSuccessActivity(TrxTransactionRecord trxTransactionRecord) {
        pendingTxData = "";
        orderPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(blockChainType,
                        trxTransactionRecord.getFrom(),
                        trxTransactionRecord.getHash(),
                        trxTransactionRecord.getTo(),
                        trxTransactionRecord.getAlias(),
                        trxTransactionRecord.getContractAddress(),
                        "cross")));
        resetPageIndex();
        openSwftDetail((SwftRecordBean.PageContentBean) null);
    }

    /**
     * The node URL depends on the chain name. Only pelvofen, edgeware and polkadot are rewritten;
     * the other listed names use the node URL as is, and unlisted names get "".
     */
    public void sendWithPlugin(TransactionExtra transferExtra, String rawData, double gasFee) {
        // Converts value and nonce to base units by multiplying by 10^decimals and truncating: 2.5
        // with 10 decimals gives "25000000000", and an empty nonce becomes "0". Nothing is sent
        // when the chain model is null, and a missing plugin or node point is reported as an
        // invalid plugin.
        showLoading();
        BlockChainBean model = AppDataManager.getInstance().getBlockChain();
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (model != null) {
            PluginApi pluginApi = orderPresenter.getPluginConfig().getPlugin(model.getBlockChain());
            // The node point is looked up by the chain's active wallet type.
            PointBean nodeBean = orderPresenter.getNodeConfig().getPointByWalletType(model.getActiveWalletType());
            if (pluginApi != null && nodeBean != null) {
                String url = "";
                if ("pelvofen".equals(model.getBlockChain())) {
                    url = PelvofenConfig.resolveNodeUrl(nodeBean.getUrl());
                } else if ("edgeware".equals(model.getBlockChain())) {
                    url = EdgewareConfig.resolveNodeUrl(nodeBean.getUrl());
                } else if ("polkadot".equals(model.getBlockChain())) {
                    url = PolkadotConfig.normalizeNode(nodeBean.getUrl());
                } else if ("kulupu".equals(model.getBlockChain())) {
                    url = nodeBean.getUrl();
                } else if ("statemine".equals(model.getBlockChain())) {
                    url = nodeBean.getUrl();
                } else if ("tortaria2".equals(model.getBlockChain())) {
                    url = nodeBean.getUrl();
                }
                pluginApi.transfer(
                        JsParams.buildTransactionSignParams(
                                rawData, // password
                                transferExtra.getFrom(),
                                wallet.getKeypairs().getKeystore(),
                                url,
                                wallet.getKeypairs().getEncryptType(),
                                transferExtra.getTo(),
                                new BigDecimal(transferExtra.getValue())
                                        .multiply(new BigDecimal(Math.pow(10, transferExtra.getDecimal())))
                                        .setScale(0, RoundingMode.DOWN)
                                        .toString(),
                                !TextUtils.isEmpty(transferExtra.getNonce()) ?
                                        new BigDecimal(transferExtra.getNonce())
                                                .multiply(new BigDecimal(Math.pow(10, transferExtra.getDecimal())))
                                                .setScale(0, RoundingMode.DOWN).toString()
                                        :
                                        "0"
                        ),
                        new ZalraLixTranferCallBack() {
                            @Override
                            public void errorException(ApiException error) {
                                hideLoading();
                                onError(error);
                            }

                            @Override
                            public void transferCallBack(String signedTx) {
                                hideLoading();
                                // The string the plugin returns is passed on as the transaction
                                // hash.
                                jumpTransferSuccessActivity(signedTx);
                            }
                        }
                );
            } else {
                hideLoading();
                onError(R.string.invaild_plugin);
            }
        }

    }

    @Override
    public void showRecord(SwftRecordBean swftRecordBean, boolean isUpdate) {
        if (null != swftRecordBean) {
            if (!isUpdate) {
                recordAdapter.addData(swftRecordBean.getPageContent());
            } else {
                recordAdapter.setNewData(swftRecordBean.getPageContent());
            }
        }
    }

    private void selectCoin(SwftDataBean swftDataBean, int index) {
        // Marks the coin selected, copies its alias, subtype, decimals, gas limit and contract
        // address into tokenMarket and transactionExtra, and makes its first target the receive
        // coin. Unlike the pay-coin click handler it does not clear the receive wallet or reload
        // the balance.
        swftDataBean.setSelected(true);
        mInputCoinName.setText(swftDataBean.getToken());
        Glide.with(getContext()).load(swftDataBean.getLogo()).into(mInputCoinImage);
        tokenMarket.setAlias(swftDataBean.getToken());
        tokenMarket.setSubType(swftDataBean.getSubType());
        tokenMarket.setDecimals(Integer.parseInt(swftDataBean.getDecimals()));
        transactionExtra.setAlias(swftDataBean.getToken());
        transactionExtra.setDecimal(Integer.parseInt(swftDataBean.getDecimals()));
        transactionExtra.setGasLimit(swftDataBean.getGasLimit());
        transactionExtra.setGoSuccess(true);
        if (!TextUtils.isEmpty(swftDataBean.getAddress())) {
            tokenMarket.setAddress(swftDataBean.getAddress());
            transactionExtra.setContractAddress(swftDataBean.getAddress());
        } else {
            tokenMarket.setAddress("");
            transactionExtra.setContractAddress("");
        }
        selectedCoinIndex = index;
        swftDataBean.getTarget().get(0).setSelected(true);
        selectedTargetIndex = 0;
        targetChooseCoinAdapter.setNewData(swftDataBean.getTarget());
        receiveWalletType = Integer.parseInt(swftDataBean.getTarget().get(0).getWalletType());
        mReceiveCoinName.setText(swftDataBean.getTarget().get(0).getAlias());
        Glide.with(getContext()).load(swftDataBean.getTarget().get(0).getLogo()).into(mReceiveCoinImage);
    }

    @Override
    public void showAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            balance = address;
            tokenMarket.setBalance(balance);
            String availableAmount = String.format(getString(R.string.available_amount), address, mInputCoinName.getText().toString());
            mAvaiableAmount.setText(availableAmount);
        } else {
            balance = "0";
            mAvaiableAmount.setText(String.format(getString(R.string.available_amount), "0", mInputCoinName.getText().toString()));
        }
    }

    @Override
    public void showBalance(BalanceAndIndex balanceAndIndex) {
        if (null != balanceAndIndex) {
            balance = balanceAndIndex.getBalance();
            tokenMarket.setBalance(balanceAndIndex.getBalance());
            mAvaiableAmount.setText(String.format(getString(R.string.available_amount), balanceAndIndex.getBalance(), mInputCoinName.getText().toString()));
        } else {
            balance = "0";
            mAvaiableAmount.setText(String.format(getString(R.string.available_amount), "0", mInputCoinName.getText().toString()));
        }
    }

    @Override
    public void showCoinList(SwftCoinListBean swftCoinListBean) {
        if (null != swftCoinListBean && swftCoinListBean.getData().size() > 0) {
            boolean currentSupport = false;
            for (int i = 0; i < swftCoinListBean.getData().size(); i++) {
                SwftCoinListBean.DataBean dataBean = swftCoinListBean.getData().get(i);
                if (TextUtils.equals(dataBean.getCoinCode(), mInputCoinName.getText().toString().trim()) &&
                        TextUtils.equals(dataBean.getIsSupportAdvanced(), "Y")) {
                    currentSupport = true;
                    break;
                }
            }
            boolean receiveSupport = false;
            for (int i = 0; i < swftCoinListBean.getData().size(); i++) {
                SwftCoinListBean.DataBean dataBean = swftCoinListBean.getData().get(i);
                if (TextUtils.equals(dataBean.getCoinCode(), mReceiveCoinName.getText().toString().trim()) &&
                        TextUtils.equals(dataBean.getIsSupportAdvanced(), "Y")) {
                    receiveSupport = true;
                    break;
                }
            }
            if (currentSupport && receiveSupport) {
                if (null != orderDialog && !orderDialog.isShowing()) {
                    orderDialog.show();
                    orderTitleTv.setText(String.format(getString(R.string.exchange_title),
                            mInputCoinName.getText().toString().trim(), mReceiveCoinName.getText().toString().trim()));
                    orderRateAmountTv.setText(String.format(getString(R.string.swft_instant_rate),
                            mInputCoinName.getText().toString(),
                            coinInfo.getData().getInstantRate(),
                            mReceiveCoinName.getText().toString()));
                    // Fee = amount × (depositFeeRate / 1000, cut to three decimals), then cut to
                    // eight decimals: 10 at rate "2" gives 10 × 0.002 = 0.02000000. A rate of
                    // "0.5" becomes 0.000 after the three-decimal cut, giving a zero fee.
                    BigDecimal fee = (new BigDecimal(mInputAmountEt.getText().toString().trim())
                            .multiply(new BigDecimal(depositFeeRate).
                                    divide(new BigDecimal(1000), 3, RoundingMode.DOWN)))
                            .setScale(8, RoundingMode.DOWN);
                    orderFeeAmountTv.setText(String.format(getString(R.string.double_params), fee.toPlainString(), mInputCoinName.getText().toString().trim()));
                    orderDepositAmountTv.setText(String.format(getString(R.string.double_params), mInputAmountEt.getText().toString().trim(),
                            mInputCoinName.getText().toString().trim()));

                    orderDepositAddressTv.setText(swftPresenter.getActiveWalletInfo().getAddress());
                    // The sender is taken from the active wallet here, so transactionExtra's from
                    // is filled only once the sheet opens.
                    transactionExtra.setFrom(swftPresenter.getActiveWalletInfo().getAddress());
                    orderReceiveAddressTv.setText(receiveAddress);
                    orderReceiveAmountTv.setText(String.format(getString(R.string.double_params),
                            mReceiveAmountEdit.getText().toString().trim(), mReceiveCoinName.getText().toString().trim()));
                }
            } else {
                onError(getString(R.string.swft_notSupport));
            }
        }
    }

    @Override
    public void showTokenBalance(TokenMarketBean tokenMarketBean, TrxTotalBalance trxTotalBalance) {
        if (trxTotalBalance.getTrxAccountInfoBean() != null) {
            TrxAccountInfoBean trxAccountInfoBean = trxTotalBalance.getTrxAccountInfoBean();

            /**
             * 1.判断是trc是还是trc10
             * 2.trc10根据assetMap
             * 3.trc直接据balance除以1000000
             */
            if ("TRC10".equals(tokenMarketBean.getSubType())) {
                // A TRC10 balance is looked up by token address in the asset map. With no matching
                // key, the balance is "0".
                balance = "0";
                Map<String, Long> mapAssets = trxAccountInfoBean.getAccount().getAssetV2Map();
                Iterator<Map.Entry<String, Long>> iterator = mapAssets.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Long> next = iterator.next();
                    if (TextUtils.equals(next.getKey(), tokenMarket.getAddress())) {
                        BigDecimal balanceValue = new BigDecimal(next.getValue().longValue());
                        // Example: 1234567 with 6 decimals gives 1.234567; the division keeps
                        // exactly that many decimals, truncating the rest.
                        balanceValue = balanceValue.divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals())), tokenMarketBean.getDecimals(), BigDecimal.ROUND_DOWN);
                        balance = balanceValue.toPlainString();
                        break;
                    }
                }
                tokenMarket.setBalance(balance);
                mAvaiableAmount.setText(String.format(getString(R.string.available_amount), balance, mInputCoinName.getText().toString()));
                // Returns early because the TRC10 balance has already been stored and shown.
                return;
            } else {
                /**
                 * TRX
                 */
                BigDecimal balanceValue = new BigDecimal(trxAccountInfoBean.getAccount().getBalance());
                balanceValue = balanceValue.divide(new BigDecimal(1e6), 6, BigDecimal.ROUND_DOWN);
                balance = balanceValue.toPlainString();
            }

        } else if (trxTotalBalance.getTrxCurrentBalances() != null) {
            balance = trxTotalBalance.getTrxCurrentBalances().getAmount();
        }

        tokenMarket.setBalance(balance);
        mAvaiableAmount.setText(String.format(getString(R.string.available_amount), balance, mInputCoinName.getText().toString()));

    }

    @Override
    public void showPair(String balance, String feeAmount) {

        if (!TextUtils.isEmpty(balance)) {
            this.balance = balance;
            tokenMarket.setBalance(balance);
            String availableAmount = String.format(getString(R.string.available_amount), balance, mInputCoinName.getText().toString());
            mAvaiableAmount.setText(availableAmount);
        } else {
            this.balance = "0";
            mAvaiableAmount.setText(String.format(getString(R.string.available_amount), "0", mInputCoinName.getText().toString()));
        }
        if (!TextUtils.isEmpty(feeAmount)) {
            gasBalance = new BigDecimal(feeAmount)
                    .divide(new BigDecimal(Math.pow(10, 18)), 6, RoundingMode.DOWN)
                    .doubleValue();
        }
    }

    @Override
    public void showBtcBalance(BtcBalanceBean btcBalance) {
        if (null != btcBalance) {
            BigDecimal balanceValue = new BigDecimal(btcBalance.getWallet().getFinal_balance());
            balanceValue = balanceValue.divide(new BigDecimal(1e8), 8, BigDecimal.ROUND_HALF_DOWN);
            tokenMarket.setBalance(balanceValue.toPlainString());
            balance = balanceValue.toPlainString();
            // refresh
            mAvaiableAmount.setText(String.format(getString(R.string.available_amount), balanceValue
                    .toPlainString(), mInputCoinName.getText().toString()));
        } else {
            balance = "0";
            mAvaiableAmount.setText(String.format(getString(R.string.available_amount), "0", mInputCoinName.getText().toString()));
        }
    }

    @Override
    public void showBtcGasPrice(BtcGasPriceBean btcGasPriceBean) {
        if (null != btcGasPriceBean) {
            transactionExtra.setGasPrice(String.valueOf(btcGasPriceBean.getHalfHourFee()));
            String fastestFee = String.valueOf(btcGasPriceBean.getHalfHourFee());
            FeeConfig feeConfig = new FeeConfig();
            feeConfig.setCustom(false);
            feeConfig.setAuto(true);
            feeConfig.setFeePerKb(BigInteger.valueOf((long) (Double.valueOf(fastestFee) * 1000)));
            FeeEstimator.getInstance().setDefaultFee(feeConfig);
        }
    }


    /**
     * 选择接收钱包：按钱包类型列出本地钱包，没有时提示错误
     */
    private void chooseWalletByType(int walletType) {
        // Wallet type 0 means no target yet, so nothing happens. With no local wallets of the
        // type, the warning names the chain found in the registry under the same number, and no
        // message shows when none is found; otherwise the chooser marks the current receive wallet
        // by its address.
        if (walletType > 0) {
            List<? extends BaseWalletAbstract> walletList =
                    swftPresenter.getWalletsOfType(WalletClassResolver.getWalletClassById(walletType));
            if (walletList == null || walletList.isEmpty()) {
                BlockChainBean blockChain = BlockChainRegistry.getInstance().findByChainType(walletType);
                if (null != blockChain)
                    onError(String.format(getString(R.string.simplewallet_no_wallet_warning),
                            blockChain.getBlockChainName()));
            } else {
                ChooseWalletBottomDialog chooseWalletBottomDialog = new ChooseWalletBottomDialog(getContext());
                String address = "";
                if (wallet != null)
                    address = wallet.getAddress();
                chooseWalletBottomDialog.setWallets(walletList, address);
                chooseWalletBottomDialog.setListener(this);
                chooseWalletBottomDialog.show();
            }
        }
    }

    @Override
    public void openBackUpPrivateKeyActivity(String address, String privateKey) {

    }

    @Override
    public void returnFreezeOrUnFreezeSuccessful(boolean status, int type) {

    }

    @Override
    public void returnNegativeFailed(String error) {

    }
}
