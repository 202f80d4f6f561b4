/*
 * Drives the screen where the active ETH wallet joins a guarantee product: it shows the product's
 * contract and token, takes an amount, lets the user pick a gas price, and checks both before
 * sending. initViews builds one TransactionExtra from the active wallet, wires the amount field,
 * the seekbar and the next button, and then asks the presenter for product data and gas prices.
 * The View2 callbacks fill balances, limits, gas tiers and order data into fields and that
 * TransactionExtra. An order result either opens the confirm screen directly or first runs a face
 * check (dialog, camera permission, liveness screen, face hash). The confirm screen always
 * receives the same TransactionExtra.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.JoinGuarantee;
import com.melnetix.module.common.bean.OrderResult;
import com.melnetix.module.common.bean.Product;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Convert;

import rx.functions.Action1;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import androidx.appcompat.app.AlertDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import shaded.wallet.core.eth.R;
import app.wallet.AppDataManager;

@Route(path = "/eth/joinGuarantee")
public class EthJoinGuaranteeActivity extends BaseEthActivity implements TransferContract.View2 {

    /**
     * Request code for the liveness screen; onActivityResult matches it to pick up the face image.
     */
    public static final int CREATEORDER_REQUESTCODE = 1035;
    /**
     * Permission request code; onSucceed only opens the liveness screen when the granted request
     * carries this code.
     */
    public static final int REQUEST_CARMERACODE = 4000;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R.id.joinguarantee_title_tv)
    AutofitTextView mJoinguaranteeTitleTv;
    @BindView(R.id.joinguarantee_address_tv)
    AutofitTextView mJoinguaranteeAddressTv;
    @BindView(R.id.joinguarantee_balance_et)
    AppCompatEditText mJoinguaranteeBalanceEt;
    @BindView(R.id.transfer_alias_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R.id.joinguarantee_money_tv)
    AppCompatTextView mJoinguaranteeMoneyTv;
    @BindView(R.id.joinguarantee_totalassets_tv)
    AppCompatTextView mJoinguaranteeTotalassetsTv;
    @BindView(R.id.transfer_seekbar)
    CrystalSeekbar mTransferSeekbar;
    @BindView(R.id.transfer_collier_tv)
    AppCompatTextView mTransferCollierTv;
    @BindView(R.id.joinguarantee_next_btn)
    AppCompatButton mJoinguaranteeNextBtn;

    @Inject
    JoinGuaranteePresenter<TransferContract.View2> presenter;
    @Inject EthTransferPresenter<EthTransferContract.View2> tokenMarketRepository;

    private TransactionExtra transactionExtra;

    /**
     * Limits in whole units, filled by returnJoinGuarantee from the product's wei amounts; until
     * then both stay "0", so any positive amount fails the max check.
     */
    private String minRecharge = "0";
    private String maxRecharge = "0";

    private boolean hasAmount;  //判断是否使用输入金额

    private Product product;    //产品实体

    private String tokenBalance = "0"; //存储Token余额
    private String tokenLast = "0";    //存储Token单价


    private String ethBalance = "0";    //存储ETH余额

    /**
     * Gas tiers used for the seekbar interpolation; these defaults apply only until
     * returnEthGasPrice replaces them with oracle values.
     */
    private Float minGasPrice = 1.0f;
    private Float standardGasPrice = 5.0f;
    private Float fastGasPrice = 20.0f;
    private Float fastestGasPrice = 30.0f;
    private Float maxGasPrice = 40.0f;
    /**
     * Price chosen by the seekbar and written into the transaction by validParams; it starts equal
     * to the default fast tier, matching the thumb's start at 50.
     */
    private double gasPrice = 20;

    private MonetaryUnitBean monetaryUnit;
    /**
     * Market price used only to value the gas fee; when it is null the fee's money value is
     * computed from "0.00".
     */
    private String tokenPrice;

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_joinguarantee;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getEthActivityComponent().injectEthJoinGuaranteeActivity(this);
        // The view is attached right after injection, so presenter callbacks can reach this
        // activity before initViews runs.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives session events
        // only while the screen exists.
        EventBus.getDefault().register(this);
        product = getIntent().getParcelableExtra("PRODUCT");
        mToolbarTitleTv.setText(R.string.join_guarantee);
        transactionExtra = new TransactionExtra();
        // Starting gas limit; returnJoinGuarantee resets it to 60000 or 25200 depending on whether
        // the token name is "ETH".
        transactionExtra.setGasLimit("60000");
        transactionExtra.setDecimal(18);

        EthWalletInfoBean activeEthWallet = presenter.getActiveEthWallet();
        if (activeEthWallet != null) {
            transactionExtra.setFromName(activeEthWallet.getWalletName());
            transactionExtra.setFrom(activeEthWallet.getAddress());
            transactionExtra.setFromHeadImg(activeEthWallet.getHeadImg());
            transactionExtra.setWalletType(activeEthWallet.getWalletType());
        }

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        // Shows the placeholder balance "0" until returnJoinGuarantee rewrites this text with the
        // real balance and the token's name.
        mJoinguaranteeTotalassetsTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenBalance)), "MDS"));

        mTransferSeekbar.setThumbDrawable(R.drawable.oval_white).setThumbHighlightDrawable(R.drawable.oval_white).apply();
        // Starts the thumb at 50, which the interpolation maps exactly to fastGasPrice.
        mTransferSeekbar.setNormalizedMinValue(50);
        mTransferSeekbar.setOnSeekbarChangeListener(minValue -> {
            if (transactionExtra != null) {
                double value = minValue.doubleValue();
                BigDecimal coeff = new BigDecimal(1);
                // 按滑块位置在相邻两档 gas price 之间线性插值
                if (value >= 0 && value <= 25) {
                    // Each quarter of the 0–100 range spans two neighbouring tiers. With standard
                    // 5 and fast 20, value 40 falls in the second band: 5 + (15 / 25) × 15 = 14.
                    // Value 100 reaches fastest + 10, which equals maxGasPrice after
                    // returnEthGasPrice.
                    gasPrice = minGasPrice + (standardGasPrice - minGasPrice) / 25f * value;
                } else if (value > 25 && value <= 50) {
                    gasPrice = standardGasPrice + (fastGasPrice - standardGasPrice) / 25f * (value - 25);
                } else if (value > 50 && value <= 75) {
                    gasPrice = fastGasPrice + (fastestGasPrice - fastGasPrice) / 25f * (value - 50);
                } else {
                    gasPrice = fastestGasPrice + (maxGasPrice - fastestGasPrice) / 25f * (value - 75);
                }
                // The fee is gas limit × gas price divided by 10^9. For example, 60000 × 20 =
                // 1,200,000, which gives 0.0012.
                BigDecimal eth = Convert.fromWei(new BigDecimal(transactionExtra.getGasLimit()).multiply(new BigDecimal(gasPrice)), Convert.Unit.GWEI);

                BigDecimal tokenPriceBig = new BigDecimal(tokenPrice == null ? "0.00" : tokenPrice).multiply(eth);
                // Assumes monetaryUnit was set at the start of initViews, before any seekbar
                // change can arrive.
                String tokenMoney = monetaryUnit.getUnitFormat(EthJoinGuaranteeActivity.this, tokenPriceBig);

                // The fee is rounded down to 8 places for display; validParams later saves this
                // same text as the transaction's approximate gas used.
                mTransferCollierTv.setText(String.format(getResources().getString(R.string.gas_cost), eth.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), tokenMoney));
            }
        });

        // The subscription is tied to the activity lifecycle, so it stops when the screen goes
        // away.
        RxTextView.textChanges(mJoinguaranteeBalanceEt).compose(bindLifecycle()).subscribe(charSequence -> {
            // An empty field or a lone "." is skipped, because new BigDecimal would throw on
            // either. Any other text is taken as the amount.
            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && transactionExtra != null) {
                hasAmount = true;
                // The money value of the amount is the amount × tokenLast; while tokenLast is
                // still "0", it shows zero.
                BigDecimal tokenPriceBig = new BigDecimal(charSequence.toString().trim()).multiply(new BigDecimal(tokenLast));
                String tokenMoney = monetaryUnit.getUnitFormat(EthJoinGuaranteeActivity.this, tokenPriceBig);
                transactionExtra.setTotalMoney(tokenMoney);
                mJoinguaranteeMoneyTv.setText(tokenMoney);
                // Only valid text reaches the transaction. Clearing the field keeps the last value
                // stored, but sets hasAmount to false, which blocks submission.
                transactionExtra.setValue(charSequence.toString().trim());
            } else {
                mJoinguaranteeMoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                hasAmount = false;
            }

        });

        // Taps within 2 seconds of an accepted tap are dropped, so one burst of taps runs
        // validParams only once.
        RxView.clicks(mJoinguaranteeNextBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                validParams();
            }
        });

        // Both requests answer through callbacks: product data comes back in returnJoinGuarantee
        // and gas tiers in returnEthGasPrice.
        presenter.submitProduct(product);
        presenter.getEthGasPrice();
        // The market lookup runs synchronously here; when it returns null, tokenPrice stays null
        // and fee values use zero.
        TokenMarketBean marketByName = tokenMarketRepository.getTokenMarket("");
        if (marketByName != null) {
            tokenPrice = marketByName.getPrice();
        }
    }

    // 跳转到确认转账页面
    private void openConfirmTransfer() {
        // Passes the shared TransactionExtra, including any order and face hash set on it, to the
        // confirm screen under the key "TRANSFERINFO".
        ARouter.getInstance()
                .build("/eth/confirmTrans")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
    }

    private void requestCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CARMERACODE)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // The rationale dialog lets the user choose: confirm resumes the
                        // permission request and cancel ends it.
                        new AlertDialog.Builder(EthJoinGuaranteeActivity.this)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_camera_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                    }
                                })
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> grantedPermissions) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        if (requestCode == REQUEST_CARMERACODE) {
                            // The liveness screen is opened for a result with
                            // CREATEORDER_REQUESTCODE, and onActivityResult handles what it
                            // returns.
                            ARouter.getInstance().build("/eth/faceLievenss").navigation(EthJoinGuaranteeActivity.this, CREATEORDER_REQUESTCODE);
                        }
                    }
                })
                .start();
    }

    private void showFaceDialog() {
        // The dialog cannot be cancelled and has only a confirm button, so it can only be left by
        // confirming, which starts the camera permission request.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.open_face_module_to_keep_safe)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestCameraPermission();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with an error message: amount
     * entered, at least the minimum, at most the maximum, then balances. Only after all pass is
     * the transaction sent.
     */
    private void validParams() {
        if (transactionExtra != null) {

            if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }

            // compareTo returning -1 means less than, so an amount of 0.5 fails when minRecharge
            // is 1, and an amount exactly equal to the minimum passes.
            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(minRecharge)) == -1) {
                onError(String.format(getString(R.string.recharge_money_is_low), minRecharge));
                return;
            }

            if (new BigDecimal(maxRecharge).compareTo(new BigDecimal(transactionExtra.getValue())) == -1) {
                onError(String.format(getString(R.string.recharge_money_is_high), maxRecharge));
                return;
            }

            // The seekbar's current price is saved only here, so a seekbar move after submission
            // has no effect on the sent transaction.
            transactionExtra.setGasPrice(String.valueOf(gasPrice));
            transactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());

            // Rounded down to 8 places, the same scale the fee text uses.
            BigDecimal ethBig = Convert.fromWei(new BigDecimal(transactionExtra.getGasLimit()).multiply(new BigDecimal(transactionExtra.getGasPrice())).toPlainString(), Convert.Unit.GWEI).setScale(8, BigDecimal.ROUND_DOWN);

            // The contract address comes from the product's token. With none set, the fee plus the
            // amount must fit within tokenBalance. Otherwise the amount must fit tokenBalance and
            // the fee must fit ethBalance; for example, a fee of 0.0012 against ethBalance 0.001
            // fails.
            if (TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                if (ethBig.add(new BigDecimal(transactionExtra.getValue())).compareTo(new BigDecimal(tokenBalance)) == 1) {
                    onError(getString(R.string.need_more_eth_to_pay_the_gas_fee));
                    return;
                }
            } else {
                if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(tokenBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                } else {
                    if (ethBig.compareTo(new BigDecimal(ethBalance)) == 1) {
                        onError(String.format(getString(R.string.insufficient_module_balance), "ETH"));
                        return;
                    }
                }
            }

            // Nothing is sent when the product or its inner bean is missing, even after every
            // check has passed.
            if (product != null && product.getProduct() != null) {
                presenter.sendTransaction(transactionExtra, product.getProduct().getID());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the liveness screen is used, and the face image string is
        // sent with the sender address.
        if (resultCode == RESULT_OK && requestCode == CREATEORDER_REQUESTCODE && transactionExtra != null) {
            String base64Data = data.getStringExtra("BESTFACEIMAGE");
            presenter.requestGenerateFace(base64Data, transactionExtra.getFrom());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // A session event of type 8 closes this screen; any other type is ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    @Override
    public void returnEthGasPrice(GasPriceOracle gasPriceOracle) {
        minGasPrice = Float.valueOf(gasPriceOracle.getSafeLow());
        standardGasPrice = Float.valueOf(gasPriceOracle.getStandard());
        fastGasPrice = Float.valueOf(gasPriceOracle.getFast());
        fastestGasPrice = Float.valueOf(gasPriceOracle.getFastest());
        // The top of the seekbar is set to fastest + 10, so its last quarter always spans 10 price
        // units.
        maxGasPrice = fastestGasPrice + 10;
        // Resets the chosen price to the fast tier, matching the thumb reset to 50 just below.
        gasPrice = fastGasPrice;

        // A zero or negative safe-low value is raised to 1, so the lowest end of the seekbar never
        // gives a free or negative price.
        if (minGasPrice <= 0) {
            minGasPrice = 1.0f;
        }

        mTransferSeekbar.setMinValue(1f);
        mTransferSeekbar.setNormalizedMinValue(50);
        mTransferSeekbar.setMaxValue(100.0f);

        if (transactionExtra != null) {
            // Recomputes the fee text at the fast price, so the display matches the reset thumb
            // without waiting for a seekbar event.
            BigDecimal eth = Convert.fromWei(new BigDecimal(transactionExtra.getGasLimit()).multiply(new BigDecimal(fastGasPrice)).toPlainString(), Convert.Unit.GWEI);

            BigDecimal tokenPriceBig = new BigDecimal(tokenPrice == null ? "0.00" : tokenPrice).multiply(eth);
            String tokenMoney = monetaryUnit.getUnitFormat(EthJoinGuaranteeActivity.this, tokenPriceBig);

            mTransferCollierTv.setText(String.format(getString(R.string.gas_cost), eth.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), tokenMoney));
        }
    }

    @Override
    public void returnGenerateFace(String faceHash) {
        if (transactionExtra != null) {
            TransactionExtra.CreateOrder createOrder = transactionExtra.getCreateOrder();
            // This changes the order object stored by returnOrderResult; the face hash is attached
            // to it before the confirm screen opens.
            createOrder.setFaseHash(faceHash);
            transactionExtra.setCreateOrder(createOrder);
            openConfirmTransfer();
        }
    }

    @Override
    public void returnJoinGuarantee(JoinGuarantee joinGuarantee) {
        // Empty values keep the previous values, which start as "0", so a partial response does
        // not wipe known balances.
        if (!TextUtils.isEmpty(joinGuarantee.getTokenBalance())) {
            this.tokenBalance = joinGuarantee.getTokenBalance();
        }

        if (!TextUtils.isEmpty(joinGuarantee.getTokenLast())) {
            this.tokenLast = joinGuarantee.getTokenLast();
        }

        if (!TextUtils.isEmpty(joinGuarantee.getEthBalance())) {
            this.ethBalance = joinGuarantee.getEthBalance();
        }

        // Limits, display and transaction target are filled only when the product, its contract
        // and its token are all present.
        if (product != null && product.getProduct() != null && product.getProduct().getContract() != null && product.getProduct().getToken() != null) {
            Product.ProductBean.ContractBean contract = product.getProduct().getContract();
            Product.ProductBean productBean = product.getProduct();
            Product.ProductBean.TokenBean token = productBean.getToken();
            if (!TextUtils.isEmpty(productBean.getBaseMoney())) {
                // The base and max amounts are in wei and are divided by 10^18. For example,
                // "500000000000000000" becomes 0.5.
                this.minRecharge = Convert.fromWei(productBean.getBaseMoney(), Convert.Unit.ETHER).toPlainString();
            }
            if (!TextUtils.isEmpty(productBean.getMaxMoney())) {
                this.maxRecharge = Convert.fromWei(productBean.getMaxMoney(), Convert.Unit.ETHER).toPlainString();
            }

            mJoinguaranteeBalanceEt.setHint(String.format(getString(R.string.recharge_money), minRecharge, maxRecharge));
            mJoinguaranteeTitleTv.setText(contract.getName());
            mJoinguaranteeAddressTv.setText(contract.getAddress());

            Glide.with(this).load(contract.getLogo()).dontAnimate().into(mTransferHeaderCiv);

            mTransferAliasTv.setText(token.getTokenName());
            mJoinguaranteeTotalassetsTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)), token.getTokenName()));

            // Sets the recipient to the contract address and stores the token address as the
            // contract address, which validParams uses to pick its balance check.
            transactionExtra.setTokenLogo(token.getLogo());
            transactionExtra.setTo(contract.getAddress());
            transactionExtra.setToContactImg(contract.getLogo());
            transactionExtra.setToName(contract.getName());
            transactionExtra.setAlias(token.getTokenName());
            // A token named "ETH" gets the 25200 limit and every other token gets 60000, which
            // changes the fee shown on the next seekbar move.
            transactionExtra.setGasLimit(!"ETH".equals(token.getTokenName()) ? "60000" : "25200");
            transactionExtra.setContractAddress(token.getTokenAddress());
        }
    }

    @Override
    public void returnOrderResult(OrderResult data) {
        if (data != null) {
            // The result's order is wrapped in a new CreateOrder, replacing any earlier one,
            // before the screen decides on a face check.
            OrderResult.ExtendsBean extendsBean = data.getExtendsX();
            OrderResult.OrderBean order = data.getOrder();

            TransactionExtra.CreateOrder createOrder = new TransactionExtra.CreateOrder();
            createOrder.setOrder(order);

            transactionExtra.setCreateOrder(createOrder);

            // When the result has no extends data or face is not required, the confirm screen
            // opens at once; otherwise the face flow runs first and later ends in
            // openConfirmTransfer.
            if (extendsBean != null && extendsBean.isFace()) {
                showFaceDialog();
            } else {
                openConfirmTransfer();
            }

        }
    }
}
