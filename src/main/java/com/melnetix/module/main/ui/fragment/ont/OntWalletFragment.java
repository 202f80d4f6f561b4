/*
 * Runs the ONT wallet screen, which adds a header for claiming unclaimed ONG to the token list,
 * with an amount label and a progress bar driven by a per-address claim countdown from
 * ClaimTimeUtils. Once the header is added, a 10 second poll refreshes the countdown, the
 * unclaimed ONG and the ONT and ONG assets through the injected presenter. The presenter's
 * callbacks (onAssetsLoaded, setUnclaimedAmount, updateProgress, onClaimResult, updateTokenValue)
 * write the results back into the adapter and the fields. A claim needs a non-zero unclaimed
 * amount, a countdown that is 0 or at most -300, and a confirmed password; the claimed flag blocks
 * repeat taps until the countdown is back in that window. Scan results open either an ONT transfer
 * or a simple-wallet pay or login screen.
 */
package com.melnetix.module.main.ui.fragment.ont;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import androidx.core.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.bean.simplewallet.ont.OntActionParams;
import com.melnetix.module.common.callback.PasswordCallback;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.utils.ClaimTimeUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.PrefsUtils;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerProgressBar;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import neoutils.Neoutils;

import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Action1;

@Route(path = "/main/ontFragment")
public class OntWalletFragment extends WalletFragment implements View.OnClickListener, WalletContract.WalletView {


    /**
     * Nine-decimal zero used as the nothing-to-claim marker; it is compared as exact text, so "0"
     * or "0.0" do not match it.
     */
    private static final String ZERO_AMOUNT_TEXT = "0.000000000";

    @Inject
    WalletPresenter<WalletContract.WalletView> presenter;

    private TextView claimAmountView;
    private RoundCornerProgressBar claimProgressBar;
    private long claimProgress;
    /**
     * Latest ONT and ONG balances taken from onAssetsLoaded; ongBalance is also passed to the
     * asset detail screen.
     */
    private Double ontBalance = 0.0d;
    private Double ongBalance = 0.0d;
    /**
     * Set true once a password is confirmed, and kept only if the claim succeeds. While true, taps
     * on the claim header only show the claimed toast.
     */
    private boolean claimed = false;
    /**
     * Passed to presenter.loadData; set by the presenter through setFragmentVisible and set true
     * again when the fragment is shown.
     */
    private boolean fragmentVisible = true;
    private boolean pendingClaim = false;
    /**
     * Starts as "0", which differs from ZERO_AMOUNT_TEXT, so until the first setUnclaimedAmount
     * the amount counts as non-zero.
     */
    private String unclaimedAmount = "0";
    private boolean gasLoaded = false;

    @Override
    public void initInjector() {
        // Injection must come before attachView, because presenter is only set once inject has
        // filled it.
        getActivityComponent()
                .inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    protected void addClaimHeader() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.incloud_ont_wallet_rlv_header_claim, null, false);
        // This local claim frame gets the click listener; this.mWalletFl below is the inherited
        // container the whole header is added to.
        FrameLayout mWalletFl = view.findViewById(R.id.ont_wallet_fragment_claim_fl);
        claimAmountView = view.findViewById(R.id.neo_wallet_fragment_number_tv);
        claimProgressBar = view.findViewById(R.id.neo_wallet_fragment_pb);
        mWalletFl.setOnClickListener(this);
        super.addClaimHeader();
        this.mWalletFl.addView(view);
        // Polling and the first load start only after claimAmountView and claimProgressBar are
        // assigned, since the poll and the presenter callbacks write to them.
        startPolling();
        presenter.loadData(1, fragmentVisible);
    }

    @Override
    protected void openAssetDetail(int position) {
        if (mTokenAdapter.getData().get(position) != null){
            ARouter.getInstance()
                    .build("/ont/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) mTokenAdapter.getData().get(position))
                    .withDouble("ONG_BALANCE", ongBalance)
                    .navigation();
        }
    }

    private void startPolling() {
        // The first tick comes after 10 seconds and then one every 10 seconds, bound to the
        // fragment lifecycle.
        Observable.interval(10, 10, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindLifecycle())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                        // Ticks with no current wallet do nothing.
                        if (walletAbstract != null) {

                            updateClaimProgress(walletAbstract.getAddress());

                            presenter.loadUnclaimedOng();

                            presenter.loadAssets(walletAbstract.getAddress());

                        }

                    }
                });
    }

    private void updateClaimProgress(String walletAddress) {
        // The countdown is read on the calling thread; only the bar update is posted to the view's
        // queue, so it runs on the UI thread.
        final Long remaining = ClaimTimeUtils.getClaimCountdown(getContext(), walletAddress);
        claimProgressBar.post(new Runnable() {
            @Override
            public void run() {
                if (!unclaimedAmount.equals(ZERO_AMOUNT_TEXT)) {
                    // Example: remaining -150 gives progress 50, and so does +150, since the sign
                    // is dropped. With nothing to claim the bar shows 0.
                    claimProgress = Math.abs(remaining) / 3L;
                    claimProgressBar.setProgress(claimProgress);
                } else {
                    claimProgressBar.setProgress(0);
                }
            }
        });
        // A countdown of 0 or at most -300 re-enables claiming, matching the window onClick
        // accepts.
        if (remaining <= -300 || remaining == 0) {
            claimed = false;
        }
    }

    @Override
    public void updateProgress(Long remaining) {

        // Here only -300 or below clears claimed; a countdown of exactly 0 leaves it as it is.
        if (remaining <= -300) {
            claimed = false;
        }

        claimProgressBar.post(new Runnable() {
            @Override
            public void run() {
                // Uses the same abs(remaining) / 3 scale as updateClaimProgress, but without the
                // zero-amount check.
                claimProgressBar.setProgress(Math.abs(remaining) / 3L);
            }
        });


    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        presenter.loadUnclaimedOng();

        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        // Only a countdown of -300 or below clears claimed here, and it is read only when a wallet
        // exists.
        if (walletAbstract != null  && ClaimTimeUtils.getClaimCountdown(getContext(), walletAbstract.getAddress()) <= -300) {
            claimed = false;
        }


    }

    @Override
    public void onAssetsLoaded(OntAssetBean assetBean) {
        // A null asset bean leaves the rows and the totals untouched.
        if (assetBean != null) {
            BigDecimal sum = new BigDecimal("0");
            List<TokenMarketBean> traverseTokenMarketBeans = mTokenAdapter.getData();

            if (traverseTokenMarketBeans != null && !traverseTokenMarketBeans.isEmpty()) {
                for (int i = 0; i < traverseTokenMarketBeans.size(); i++) {

                    TokenMarketBean traverseTokenMarketBean = traverseTokenMarketBeans.get(i);
                    if (traverseTokenMarketBean != null) {
                        // Rows with this contract address take the ONT balance as reported, with
                        // no scaling.
                        if ("0239dcf9b4a46f15c5f23f20d52fac916a0bac0d".equals(traverseTokenMarketBean.getContractAddress())) {
                            String balancestring = assetBean.getResult().getOnt();
                            ontBalance = Double.valueOf(balancestring);
                            traverseTokenMarketBean.setBalance(balancestring);
                            BigDecimal itemValue = new BigDecimal(balancestring).multiply(new BigDecimal(traverseTokenMarketBean.getPrice()));
                            traverseTokenMarketBean.setTotalValue(itemValue.toString());
                            sum = sum.add(itemValue);
                            mTokenAdapter.setData(i, traverseTokenMarketBean);

                        }

                        // Rows with this contract address take the ONG balance, scaled down below.
                        if ("08b6dcfed2aace9190a44ae34a320e42c04b46ac".equals(traverseTokenMarketBean.getContractAddress())) {
                            // ONG is reported in its smallest unit (9 decimals)
                            String balancestring = (new BigDecimal(assetBean.getResult().getOng())
                                    .divide(new BigDecimal(1E9D), 8, RoundingMode.HALF_DOWN))
                                    .toPlainString();
                            // Example: "1234567890" / 1E9 at scale 8 gives 1.23456789;
                            // "1500000005" is a tie past the 8th decimal, and HALF_DOWN gives
                            // 1.50000000.
                            ongBalance = Double.valueOf(balancestring);
                            traverseTokenMarketBean.setBalance(balancestring);
                            traverseTokenMarketBean.setIconUrl("http://cdn.wallet.example/token-logo/5_ONG.png");
                            BigDecimal itemValue = new BigDecimal(balancestring).multiply(new BigDecimal(traverseTokenMarketBean.getPrice()));
                            traverseTokenMarketBean.setTotalValue(itemValue.toString());
                            sum = sum.add(itemValue);
                            // The ONG row is saved right away, and notifyDataSetChanged redraws
                            // every row, covering its new balance and icon.
                            presenter.saveTokenMarket(traverseTokenMarketBean);
                            mTokenAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // sum holds only the ONT and ONG rows, so other rows add nothing to the home total
                // here.
                presenter.saveTokenMarkets(traverseTokenMarketBeans);
                updateHomeTotal(sum);
                updateHomeTotal(sum);
            }
        }
    }

    @Override
    public void setUnclaimedAmount(final @NotNull String amount) {

        // A null or empty amount is shown and stored as ZERO_AMOUNT_TEXT, which blocks claiming in
        // onClick.
        if (!TextUtils.isEmpty(amount)) {
            claimAmountView.post(new Runnable() {
                @Override
                public void run() {
                    claimAmountView.setText(String.format(getString(R.string.ong_wallet_unclaim_amount), amount));
                }
            });
            // The field changes at once while the label waits in the view queue, so onClick can
            // see the new amount before it is displayed.
            unclaimedAmount = amount;
        } else {
            claimAmountView.post(new Runnable() {
                @Override
                public void run() {
                    claimAmountView.setText(String.format(getString(R.string.ong_wallet_unclaim_amount), ZERO_AMOUNT_TEXT));
                }
            });

            unclaimedAmount = ZERO_AMOUNT_TEXT;
        }


    }

    @Override
    protected void updateTokenBalances(List<TokenMarketBean> tokenMarketBeans) {
        presenter.resetBalances();
        presenter.loadTokenBalances(tokenMarketBeans);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ont_wallet_fragment_claim_fl) {
            // Checks run in order: already claimed, then zero amount, then the countdown window.
            // Example: amount "0.5" with countdown -400 goes on to claimOng, while -100 shows the
            // not-enough-time toast.
            if (!claimed) {
                BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();

                if (walletAbstract != null) {
                    Long remaining = ClaimTimeUtils.getClaimCountdown(getContext(), walletAbstract.getAddress());
                    if (!TextUtils.equals(unclaimedAmount, ZERO_AMOUNT_TEXT)) {
                        if (remaining <= -300 || remaining == 0) {
                            claimOng();
                        } else {
                            onToast(R.string.claimed_gas_time_notEnough);
                        }
                    } else onToast(R.string.claimed_gas_notEnough);
                }

            } else onToast(R.string.claimed_gas_successfully);

        }

    }

    private void claimOng() {
        DialogUtils.showPasswordDialog((Context) getContext(), new PasswordCallback() {
            @Override
            public void onFailure(int errType) {
                OntWalletFragment.this.onError(errType);
            }

            @Override
            public void onPasswordConfirmed(String pwd) {

                // Set before the presenter call so taps during the request show the claimed toast
                // instead of starting a second claim.
                claimed = true;

                // unclaimedAmount must parse as a double here, or Double.valueOf throws
                // NumberFormatException.
                presenter.claimOng(Double.valueOf(unclaimedAmount), pwd);

            }
        });
    }

    @Override
    public void onClaimResult(boolean isSuccess) {
        if (isSuccess) {

            // The claim time is saved as text in this pattern under the wallet address.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
            String dateText = simpleDateFormat.format(System.currentTimeMillis());
            BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
            if (walletAbstract != null) {
                PrefsUtils.saveClaimTime(getContext(), walletAbstract.getAddress(), dateText);
                claimProgressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        claimProgressBar.setProgress(0);
                    }
                });

                // onCompleted reports success only when a wallet exists; with no wallet nothing is
                // saved and no message appears.
                claimProgress = ClaimTimeUtils.getClaimCountdown(getContext(), walletAbstract.getAddress());
                onCompleted(String.format(getString(R.string.neo_claim_success), "ONG"));
            }

        } else onError(String.format(getString(R.string.neo_claim_failer), "ONG"));
        // On failure claimed goes back to false so the user can retry; on success it stays true
        // until the countdown clears it.
        claimed = isSuccess;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 4000) {
            String str = data.getStringExtra("SCAN_RESULT");
            // A scanned NEO-format address opens a transfer for the first row with the ONT
            // contract address; if no row has it, control falls through to the scan failure error.
            if (Neoutils.validateNEOAddress(str)) {
                List<TokenMarketBean> traverseTokenMarketBeans = mTokenAdapter.getData();
                Iterator<TokenMarketBean> iterator = traverseTokenMarketBeans.iterator();
                while (iterator.hasNext()) {
                    TokenMarketBean tempTokenMarket = iterator.next();
                    if (tempTokenMarket.getContractAddress().equals("0239dcf9b4a46f15c5f23f20d52fac916a0bac0d")) {
                        ARouter.getInstance()
                                .build("/ont/transfer")
                                .withParcelable("TOKENMARKETBEAN", tempTokenMarket)
                                .withString("TRANSFER_RESULT_ADDRESS", str)
                                .navigation();
                        return;
                    }

                }

            } else {

                // Text that is not valid JSON, or that has no "action" field, throws here and is
                // caught, ending in the scan failure error.
                try {
                    // QR payload is a simple-wallet action request in JSON
                    JSONObject object = new JSONObject(str);
                    String action = object.getString("action");
                    Gson gson = new Gson();
                    // The whole payload is mapped onto OntActionParams and handed to the target
                    // screen.
                    OntActionParams actionParams = gson.fromJson(str, OntActionParams.class);

                    BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                    if (walletAbstract != null) {

                        // The action needs an ONT wallet record for the current address in the
                        // node config; without one, nothing opens.
                        OntWalletInfoBean ontWalletInfoBean = presenter.getNodeConfig().findWalletByClass(OntWalletInfoBean.class, walletAbstract.getAddress());
                        if (ontWalletInfoBean != null) {

                            // Only "invoke" and "login" open a screen, and only the pay screen is
                            // told an account exists.
                            switch (action) {
                                case "invoke":
                                    ARouter.getInstance()
                                            .build("/main/simpleWalletPay")
                                            .withParcelable("ONTACCOUNT", ontWalletInfoBean)
                                            .withParcelable("ONTINVOKEPARAMS", actionParams)
                                            .withBoolean("HASACCOUNT", true)
                                            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                            .navigation();
                                    return;
                                case "login":
                                    ARouter.getInstance()
                                            .build("/main/simpleWalletLogin")
                                            .withParcelable("ONTACCOUNT", ontWalletInfoBean)
                                            .withParcelable("ONTLOGINPARAMS", actionParams)
                                            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                            .navigation();
                                    return;
                            }
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // Reached by every path that did not navigate: no matching row, an unknown action, a
            // missing wallet or account, or a parse error.
            onError(getString(R.string.scan_qr_failed));

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding does not clear fragmentVisible; only setFragmentVisible can set it to false.
        if (!hidden) {
            fragmentVisible = true;
        }
    }

    @Override
    public void setFragmentVisible(boolean visible) {
        this.fragmentVisible = visible;
    }


    @Override
    public void updateTokenValue(TokenMarketBean tokenMarketBean) {
        if (tokenMarketBean != null) {
            // Example: balance "3" at price "2" sets this row's total value to 6.
            BigDecimal itemValue = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));
            tokenMarketBean.setTotalValue(itemValue.toString());
            // The total is recomputed from all rows, so calling this again for a token does not
            // add its value twice.
            BigDecimal sum = new BigDecimal("0");
            for (TokenMarketBean row : mTokenAdapter.getData()) {
                // Rows with no total are skipped rather than counted as zero.
                if (row != null && row.getTotalMoney() != null) {
                    sum = sum.add(new BigDecimal(row.getTotalMoney()));
                }
            }
            presenter.saveTokenMarket(tokenMarketBean);
            mTokenAdapter.notifyDataSetChanged();
            updateHomeTotal(sum);
            updateHomeTotal(sum);
        }


    }
}
