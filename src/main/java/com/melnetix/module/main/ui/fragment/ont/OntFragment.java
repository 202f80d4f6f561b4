/*
 * Shows the Ont wallet: the base token list plus a header with the unclaimed amount, a progress
 * bar and a claim button. Every ten seconds it redraws claim progress and asks the presenter to
 * refresh balances. The presenter answers through the View2 callbacks, which write balances and
 * fiat values into adapter rows, save them and update the wallet totals. A claim needs a unclaimed
 * amount other than ZERO_AMOUNT and a server time offset of -300 or less, or exactly 0, followed
 * by a password. A camera scan either opens a transfer to the scanned address or routes a JSON
 * action to the login or pay screen.
 */
package com.melnetix.module.main.ui.fragment.ont;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.bean.simplewallet.ont.OntActionParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerProgressBar;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.kit.core.res.R;
import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import neoutils.Neoutils;

import org.jetbrains.annotations.NotNull;

@Route(path = "/main/ontFragment")
public class OntFragment extends WalletFragment implements OntContract.View2, View.OnClickListener {
    /**
     * Used when no claimable amount is known. Comparisons against it decide whether claiming is
     * offered and whether progress is drawn.
     */
    private static final String ZERO_AMOUNT = "0.000000000";
    @Inject
    OntPresenter<OntContract.View2> presenter36;
    /**
     * The last balances parsed in returnOntAsset. ongBalance is also passed to every asset detail
     * screen.
     */
    private Double ontBalance = 0d;
    private Double ongBalance = 0d;
    /**
     * Set when a password is submitted or a claim succeeds, and while it is true the claim button
     * only shows a success toast. The offset checks clear it again.
     */
    private boolean claimed = false;
    private RoundCornerProgressBar claimProgressBar;
    private boolean refreshing = false;
    private long lastClaimTime;
    /**
     * Passed to loadAssets at start, set by the presenter through setCanClaim, and reset to true
     * whenever the fragment becomes visible.
     */
    private boolean canClaim = true;

    private TextView unclaimedAmountView;
    private boolean claimPending = false;

    /**
     * Holds the last non-empty string from showUnclaimedAmount, otherwise ZERO_AMOUNT. promptClaim
     * parses it with Double.valueOf.
     */
    private String unclaimedAmount = "0";

    private void startBalancePolling() {
        // The first tick comes after 10 seconds and the next ones every 10 seconds after that. The
        // lifecycle binding ends the stream. A tick does nothing while no wallet is selected.
        Observable.interval(10L, 10L, TimeUnit.SECONDS).compose(RxSchedulers.ioToMain()).compose(bindLifecycle()).subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {
                BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                if (bwa != null) {
                    updateClaimProgress(bwa.getAddress());
                    presenter36.refreshBalances();
                    presenter36.queryBalance(bwa.getAddress());
                }
            }
        });
    }

    private void promptClaim() {
        // showMessage carries the typed password. claimed is set before claimGas, so a second tap
        // only shows the success toast.
        DialogUtils.showPasswordDialog(getContext(), new MessageCallback() {
            @Override
            public void showMessageRes(int message) {
                onError(message);
            }

            @Override
            public void showMessage(String s) {
                claimed = true;
                presenter36.claimGas(Double.valueOf(unclaimedAmount), s);
            }
        });
    }

    @Override
    protected void updateTokenList(List<TokenMarketBean> data) {
        // The Ont assets are loaded without the list, while the base token list goes to the OEP
        // asset load.
        presenter36.loadOntAssets();
        presenter36.loadOepAssets(data);
    }


    @Override
    public void initViews() {

        // Views are looked up before super.initViews. The header is added to mWalletFl only after
        // it, and then polling and the first asset load start.
        View claimLinearLayout = LayoutInflater.from(getContext()).inflate(R.layout.incloud_ont_wallet_rlv_header_claim, null, false);
        FrameLayout ontWalletFragmentClaimFl = claimLinearLayout.findViewById(R.id.ont_wallet_fragment_claim_fl);
        unclaimedAmountView = claimLinearLayout.findViewById(R.id.neo_wallet_fragment_number_tv);
        claimProgressBar = claimLinearLayout.findViewById(R.id.neo_wallet_fragment_pb);
        ontWalletFragmentClaimFl.setOnClickListener(this);
        super.initViews();
        mWalletFl.addView(claimLinearLayout);
        startBalancePolling();
        // canClaim is still true here unless setCanClaim has already been called.
        presenter36.loadAssets(1, canClaim);
    }

    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter36.attachView(this);
        super.prepareViews();
    }

    @Override
    protected void refreshWallets() {
        super.refreshWallets();
        // Besides the base refresh, balances are refreshed, and the claim lock is lifted once the
        // offset is -300 or less.
        presenter36.refreshBalances();
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
        if (bwa != null) {
            Long date = TimeUtils.getServerTimeOffset(getContext(), bwa.getAddress());
            if (date <= -300) {
                claimed = false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only successful camera scan results are handled; other request codes and cancelled
            // results are ignored.
            if (requestCode == PERMISSION_REQUEST_CAMERA) {
                String qrcode = data.getStringExtra("SCAN_RESULT");

                // 扫描到地址时跳转到转账界面
                if (Neoutils.validateNEOAddress(qrcode)) {
                    // A plain address opens a transfer from the row whose address equals the fixed
                    // contract string. If no row matches, the scan-failed error is shown.
                    List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
                    for (TokenMarketBean tokenMarketBean : tokenMarketBeans) {
                        if (tokenMarketBean.getAddress().equals("0239dcf9b4a46f15c5f23f20d52fac916a0bac0d")) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/ont/transfer")
                                    .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                                    .withString("TRANSFER_RESULT_ADDRESS", qrcode)
                                    .navigation();
                            return;
                        }
                    }

                } else {
                    try {
                        // Any text that is not an address is parsed as JSON with an action field.
                        // The scan-failed error is shown on a parse failure, a missing field, a
                        // missing wallet or account, or any action other than login and invoke.
                        org.json.JSONObject json = new org.json.JSONObject(qrcode);
                        String action = json.getString("action");

                        // Gson reads the same text into the parameters handed on to the next
                        // screen.
                        OntActionParams ontActionParams = new Gson().fromJson(qrcode, OntActionParams.class);
                        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                        if (bwa != null) {
                            // The account passed on is the OntWalletInfoBean wallet that has the
                            // selected wallet's address.
                            BaseWalletAbstract ontAccount = presenter36.getNodeConfig()
                                    .findWalletByClass(OntWalletInfoBean.class, bwa.getAddress());
                            if (ontAccount != null) {
                                switch (action) {
                                    case "login":
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                                .build("/main/simpleWalletLogin")
                                                .withParcelable("ONTACCOUNT", ontAccount)
                                                .withParcelable("ONTLOGINPARAMS", ontActionParams)
                                                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                                .navigation();
                                        return;
                                    case "invoke":
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                                .build("/main/simpleWalletPay")
                                                .withParcelable("ONTACCOUNT", ontAccount)
                                                .withParcelable("ONTINVOKEPARAMS", ontActionParams)
                                                .withBoolean("HASACCOUNT", true)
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
                onError(getString(R.string.scan_qr_failed));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == R.id.ont_wallet_fragment_claim_fl) {
            if (!claimed) {
                BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                if (bwa != null) {
                    Long date = TimeUtils.getServerTimeOffset(getContext(), bwa.getAddress());
                    // Example: with amount "1.2" and offset -120, the time-not-enough toast shows.
                    // At -300 or at 0 the password dialog opens. An amount equal to ZERO_AMOUNT
                    // gets the amount-not-enough toast instead.
                    if (!TextUtils.equals(unclaimedAmount, ZERO_AMOUNT)) {
                        if (date > -300 && date != 0) {
                            onToast(R.string.claimed_gas_time_notEnough);
                        } else {
                            promptClaim();
                        }
                    } else {
                        onToast(R.string.claimed_gas_notEnough);
                    }
                }
            } else {
                onToast(R.string.claimed_gas_successfully);
            }

        }
    }

    @Override
    public void onDestroy() {
        presenter36.detachView();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Becoming visible resets canClaim to true; hiding the fragment leaves it unchanged.
            canClaim = true;

        }
    }

    @Override
    public void returnOepAsset(TokenMarketBean tokenMarketBean) {
        if (tokenMarketBean != null) {
            // The row's value is balance times price, and the wallet total adds it to the stored
            // total. Example: "4" × "0.25" = 1.00, and a stored "10" gives 11.00.
            BigDecimal money = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
            tokenMarketBean.setTotalMoney(money.toString());
            BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
            BigDecimal totalMoney = new BigDecimal(bwa.getTotalMoney()).add(money);
            presenter36.saveTokenMarket(tokenMarketBean);
            walletAdapter.notifyDataSetChanged();
            updateHomeTotal(totalMoney); //更新钱包总的法币
            updateTotalMoney(totalMoney);  // 更新每种钱包币种法币总额
        }

    }

    @Override
    public void returnOntAsset(OntAssetBean balance) {
        if (balance != null) {
            // Only the two rows matched below contribute to this total.
            BigDecimal totalMoney = new BigDecimal("0");
            List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
            if (tokenMarketBeans != null && !tokenMarketBeans.isEmpty()) {
                for (int i = 0; i < tokenMarketBeans.size(); i++) {
                    TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);
                    if (tokenMarketBean != null) {
                        if ("0239dcf9b4a46f15c5f23f20d52fac916a0bac0d".equals(tokenMarketBean.getAddress())) {
                            String ont = balance.getResult().getOnt();
                            // Raw units are divided by 10^9, cut to 8 decimals rounding down, and
                            // stripped of trailing zeros. For example, "1500000000" becomes "1.5".
                            BigDecimal ontAmount = new BigDecimal(ont)
                                    .divide(BigDecimal.TEN.pow(9), 8, RoundingMode.DOWN).stripTrailingZeros();
                            ontBalance = ontAmount.doubleValue();
                            tokenMarketBean.setBalance(ontAmount.toPlainString());
                            BigDecimal money = ontAmount.multiply(new BigDecimal(tokenMarketBean.getLast()));
                            tokenMarketBean.setTotalMoney(money.toString());
                            totalMoney = totalMoney.add(money);
                            walletAdapter.setData(i, tokenMarketBean);
                        } else if ("08b6dcfed2aace9190a44ae34a320e42c04b46ac".equals(tokenMarketBean.getAddress())) {
                            // Raw units are divided by 10^18 to 8 decimals rounding half down,
                            // keeping zeros. For example, "2500000000000000000" gives
                            // "2.50000000".
                            String ong = new BigDecimal(balance.getResult().getOng())
                                    .divide(BigDecimal.TEN.pow(18), 8, RoundingMode.HALF_DOWN).toPlainString();
                            ongBalance = Double.valueOf(ong);
                            tokenMarketBean.setBalance(ong);
                            tokenMarketBean.setLogo("http://assets.example/token-logo/5_ONG.png");
                            BigDecimal money = new BigDecimal(ong).multiply(new BigDecimal(tokenMarketBean.getLast()));
                            tokenMarketBean.setTotalMoney(money.toString());
                            totalMoney = totalMoney.add(money);
                            presenter36.saveTokenMarket(tokenMarketBean);
                            walletAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Every row is saved after the loop, including the unmatched rows, and both totals
                // are updated once.
                presenter36.saveTokenMarkets2(tokenMarketBeans);
                updateHomeTotal(totalMoney); //更新钱包总的法币
                updateTotalMoney(totalMoney);  // 更新每种钱包币种法币总额
            }
        }
    }


    /**
     * Progress is the absolute offset divided by 3 as a long, so -150 draws 50. It is drawn only
     * when the amount is not ZERO_AMOUNT. The bar update is posted, while claimed is cleared at
     * once.
     */
    private void updateClaimProgress(String address) {
        Long date = TimeUtils.getServerTimeOffset(getContext(), address);
        claimProgressBar.post(new Runnable() {
            @Override
            public void run() {
                if (!unclaimedAmount.equals(ZERO_AMOUNT)) {
                    lastClaimTime = Math.abs(date) / 3;
                    claimProgressBar.setProgress((float) lastClaimTime);
                } else {
                    claimProgressBar.setProgress(0);
                }
            }
        });
        if (date <= -300 || date == 0) {
            claimed = false;
        }
    }

    @Override
    public void setCanClaim(boolean b) {
        canClaim = b;
    }

    @Override
    public void showUnclaimedAmount(@NotNull String string) {

        // An empty string falls back to ZERO_AMOUNT both on screen and in unclaimedAmount, which
        // disables progress drawing and claiming.
        if (!TextUtils.isEmpty(string)) {
            unclaimedAmountView.post(new Runnable() {
                @Override
                public void run() {
                    unclaimedAmountView.setText(String.format(getString(R.string.ong_wallet_unclaim_amount), string));
                }
            });
            // The value is stored right away while the label update is posted, so a click sees the
            // new value before the label redraws.
            unclaimedAmount = string;
        } else {
            unclaimedAmountView.post(new Runnable() {
                @Override
                public void run() {
                    unclaimedAmountView.setText(String.format(getString(R.string.ong_wallet_unclaim_amount), ZERO_AMOUNT));
                }
            });
            unclaimedAmount = ZERO_AMOUNT;
        }

    }

    @Override
    protected void openAssetDetail(int position) {
        // A null row opens nothing. The current ongBalance goes with whichever token is chosen.
        if (walletAdapter.getData().get(position) != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/ont/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                    .withDouble("ONG_BALANCE", ongBalance.doubleValue())
                    .navigation();

        }
    }

    @Override
    public void setClaimProgress(Long time) {
        // Uses the same threshold and scaling as updateClaimProgress, but draws whatever the
        // amount is. For example, -90 draws 30.
        if (time <= -300) {
            claimed = false;
        }

        claimProgressBar.post(new Runnable() {
            @Override
            public void run() {
                claimProgressBar.setProgress(Math.abs(time) / 3L);
            }
        });

    }

    @Override
    public void onClaimResult(boolean successful) {
        if (successful) {
            //提取成功
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
            String date = formatter.format(System.currentTimeMillis());
            BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
            if (bwa != null) {
                SharedPrefsUtils.putPreference(getContext(), bwa.getAddress(), date);
                claimProgressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        claimProgressBar.setProgress(0);


                    }
                });
                lastClaimTime = TimeUtils.getServerTimeOffset(getContext(), bwa.getAddress());
                onCompleted(String.format(getString(R.string.neo_claim_success), "ONG"));

            }
        } else {
            onError(String.format(getString(R.string.neo_claim_failer), "ONG"));

        }
        // claimed follows the result: a failure reopens the button, and a success keeps it locked
        // until an offset check clears it.
        claimed = successful;
    }
}
