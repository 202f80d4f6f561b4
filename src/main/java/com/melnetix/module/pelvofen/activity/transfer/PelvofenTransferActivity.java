/*
 * Sending screen for a token on one of several substrate-style chains. It reads the chosen token,
 * an optional contact and a prefilled address from the intent, then fills a TransactionExtra as
 * the user edits the recipient, amount and tip fields, and passes it to the confirm route.
 * Branches keyed by the chain name choose the fee shown in initViews, the node URL in loadBalance,
 * and the balance rules in validParams. Balances start from the token data and are later replaced
 * by the presenter callbacks returnChainBalance and returnAssetsBalance, which run on the UI
 * thread and write the chainBalance and assetBalance strings that validParams and the max-amount
 * tap read. The presenter must be injected in initInjector before initViews runs, because
 * initViews queries it, and the EventBus registration made in initViews is undone in onDestroy.
 */
package com.melnetix.module.pelvofen.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.pelvofen.R;
import com.melnetix.module.pelvofen.R2;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;

import galtelix.BncConfig;
import com.melnetix.module.common.chain.substrate.edgeware.EdgewareConfig;
import pelvofen.PelvofenConfig;
import polkadot.config.PolkadotConfig;
import app.wallet.AppDataManager;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pelvofen/transfer")
public class PelvofenTransferActivity extends BasePelvofenActivity implements PelvofenTransferContract.View2 {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.eos_transfer_yaddress_header)
    View mEosTransferAddressHeader;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.eos_memo_ll)
    LinearLayout mEosMemoLl;
    @BindView(R2.id.eos_meno_promt_tv)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(R2.id.eos_meno_promt_ll)
    LinearLayout mEosMenoPromtLl;
    @BindView(R2.id.eos_forceFee_tv)
    AppCompatTextView mSoltarixFeeTv;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.ksm_tip_edit)
    AppCompatEditText mKsmTipEdit;
    @BindView(R2.id.ksm_tip_alias_tv)
    AppCompatTextView mKsmTipAliasTv;
    @BindView(R2.id.ksm_tip_ll)
    LinearLayout mKsmTipLl;
    @BindView(R2.id.transfer_setting_iv)
    AppCompatImageView mTransferSettingIv;
    @BindView(R2.id.transfer_setting_btn_ll)
    LinearLayout mTransferSettingBtnLl;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView mSetDelayTimeTv;
    /**
     * Built fresh in initViews and filled in steps: token and sender fields there, the recipient
     * by the address watcher or the contact header, the value by the amount watcher and the nonce
     * by the tip watcher. It is the only data handed to the confirm screen.
     */
    private TransactionExtra transactionExtra;
    /**
     * Token from the TOKENMARKETBEAN extra. When it is null, no token or sender fields are set,
     * loadBalance requests nothing and validParams does nothing.
     */
    private TokenMarketBean selectedToken;
    /**
     * True only while the amount field holds text other than empty or a lone "."; validParams
     * refuses to continue while it is false.
     */
    private boolean hasAmount;
    /**
     * Currency used to render the fiat estimate under the amount. The amount watcher uses it
     * without a null check.
     */
    private MonetaryUnitBean monetaryUnit;
    private BlockChainBean blockChain;
    /**
     * Native-coin balance in whole units, as a decimal string that every balance check parses with
     * new BigDecimal, so it must stay a plain number. It starts at "0", so until the token or a
     * callback supplies a value, any check against it fails for a positive amount.
     */
    private String chainBalance = "0";
    /**
     * Contract-token balance in whole units. Only the statemine non-KSM branch of validParams
     * compares the amount against it.
     */
    private String assetBalance = "0";
    /**
     * Fee in native-coin units. "0.01" stays in effect for any chain that initViews does not
     * match. The fee is shown in the fee label, added to the amount in the balance checks, and
     * subtracted by the max-amount tap.
     */
    private String feeAmount = "0.01";

    /**
     * Set when the token has a contract address. It stops returnChainBalance from overwriting the
     * asset label, which then keeps showing the token's own balance.
     */
    private boolean isContractToken = false;
    /**
     * Tracks whether the tip row is expanded; only toggleTipVisibility flips it.
     */
    private boolean isTipVisible = false;

    /**
     * Filled in initInjector and attached there; detached in onDestroy.
     */
    @Inject
    TransferBalancePresenter<PelvofenTransferContract.View2> presenter;

    /**
     * Resolves the node URL for the active chain and asks the presenter for balances. Pelvofen,
     * edgeware and polkadot pass the stored URL through their config helpers. The other listed
     * chains use it as is, and an unlisted chain leaves the URL as "". A missing plugin or node
     * point hides the loading indicator and reports an invalid plugin.
     */
    private void loadBalance() {
        // With no chain, nothing is requested and the loading indicator is not touched.
        if (blockChain != null) {
            Plugin plugin = presenter.getPluginConfig().getPlugin(blockChain.getBlockChain());
            // The node point is looked up by the active wallet type, while the plugin is looked up
            // by the chain name; both must be present.
            PointBean pointBean = presenter.getPoint(blockChain.getActiveWalletType());
            if (plugin != null && pointBean != null) {
                String url = "";

                if ("pelvofen".equals(blockChain.getBlockChain())) {
                    url = PelvofenConfig.resolveNodeUrl(pointBean.getUrl());
                } else if ("edgeware".equals(blockChain.getBlockChain())) {
                    url = EdgewareConfig.resolveNodeUrl(pointBean.getUrl());
                } else if ("polkadot".equals(blockChain.getBlockChain())) {
                    url = PolkadotConfig.normalizeNode(pointBean.getUrl());
                } else if ("ixnevel".equals(blockChain.getBlockChain())) {
                    url = pointBean.getUrl();
                    // For a contract token (non-empty address), ixnevel and statemine request the
                    // asset balance here. Contract tokens on other chains get no asset request.
                    if (selectedToken != null && !TextUtils.isEmpty(selectedToken.getAddress())) {
                        presenter.fetchIxnevelAssetsBalance(plugin, url, transactionExtra.getFrom(), selectedToken.getAddress());
                    }
                } else if ("bifrost".equals(blockChain.getBlockChain())) {
                    url = pointBean.getUrl();
                } else if ("crust".equals(blockChain.getBlockChain())) {
                    url = pointBean.getUrl();
                } else if ("kulupu".equals(blockChain.getBlockChain())) {
                    url = pointBean.getUrl();
                } else if ("tortaria2".equals(blockChain.getBlockChain())) {
                    url = pointBean.getUrl();
                } else if ("alvitra".equals(blockChain.getBlockChain())) {
                    url = pointBean.getUrl();
                } else if ("darwinia".equals(blockChain.getBlockChain())) {
                    url = pointBean.getUrl();
                } else if ("statemine".equals(blockChain.getBlockChain())) {
                    url = pointBean.getUrl();
                    if (selectedToken != null && !TextUtils.isEmpty(selectedToken.getAddress())) {
                        presenter.fetchPelvofenAssetsBalance(plugin, url, transactionExtra.getFrom(), selectedToken.getAddress());
                    }
                }
                // Only a native token (empty address) requests the chain balance here, and the
                // result arrives in returnChainBalance. For a contract token, chainBalance comes
                // instead from the node-config query in initViews, and a null token requests
                // nothing at all.
                if (selectedToken != null && TextUtils.isEmpty(selectedToken.getAddress())) {

                    presenter.fetchChainBalance(plugin, url, transactionExtra.getFrom());
                }
            } else {
                hideLoading();
                onError(R.string.invaild_plugin);
            }
        }

    }

    /**
     * Called at the end of validParams and from the positive button of each warning dialog, so the
     * transfer can continue after the user acknowledges a warning.
     */
    private void navigateToConfirm() {
        if (transactionExtra != null) {
            // Passes transactionExtra under the key TRANSFERINFO to the /pelvofen/confirmTransfer
            // route. Nothing happens when transactionExtra is null.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/pelvofen/confirmTransfer").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        }
    }

    /**
     * Reads only the first clip item. Setting the edit text fires the address watcher in
     * initViews, which stores the text as the recipient only when AddressValidator accepts it. A
     * blank clip changes nothing and shows no message.
     */
    private void pasteAddress() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // transactionExtra is non-null once initViews has run, so this guard only matters before
        // that.
        if (cmb != null && transactionExtra != null) {
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    // non-text clips (e.g. URIs) carry no text
                    CharSequence text = item.getText();
                    String address = text != null ? text.toString() : "";
                    if (!TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        mEosTransferAccountEdit.setText(address);
                    }
                }
            }
        }
    }

    /**
     * Collapsing the row only hides it. The tip text, and the nonce already stored from it, stay
     * in place and still count in validParams.
     */
    private void toggleTipVisibility() {
        isTipVisible = !isTipVisible;
        if (isTipVisible) {
            mTransferSettingIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_upward_teal_grey));
            mKsmTipLl.setVisibility(View.VISIBLE);
        } else {
            mTransferSettingIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_teal_grey_down));
            mKsmTipLl.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order: recipient present, recipient not the sender, amount present,
     * then the chain-specific balance rules. The first failure shows an error and returns. Passing
     * every check, or acknowledging a soft warning, leads to navigateToConfirm.
     * BigDecimal.compareTo returns only -1, 0 or 1, so "== 1" and "> 0" below mean the same thing.
     */
    private void validParams() {
        if (transactionExtra != null && selectedToken != null) {
            // getTo() is set only by the address watcher, when AddressValidator accepts the text,
            // or by the contact header. Text that fails validation leaves it empty, or clears it
            // while the address header shows.
            if (TextUtils.isEmpty(transactionExtra.getTo())) {
                // When no chain is set, the message falls back to the name "Pelvofen".
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), blockChain != null ? blockChain.getBlockChainName() : "Pelvofen"));
                return;
            }
            // The comparison ignores case, so an address that differs from the sender only in
            // letter case is still refused.
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }
            if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }
            // With no chain, none of the balance rules below run and the transfer goes ahead.
            if (blockChain != null) {

                if ("pelvofen".equals(blockChain.getBlockChain())) {
                    // Only the native symbol is checked. Any other token on this chain goes
                    // straight to navigateToConfirm.
                    if ("KSM".equals(selectedToken.getSymbol())) {
                        // A non-empty tip, stored as the nonce, is added on top of value plus fee.
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            // Example: value 1, fee 0.01, tip 0.005 and chainBalance 1.01 sum to
                            // 1.015, which exceeds 1.01, so the transfer is refused.
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        } else {
                            // Without a tip, value plus fee may equal chainBalance: value 1 with
                            // fee 0.01 passes when chainBalance is exactly 1.01.
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        }
                    }
                } else if ("edgeware".equals(blockChain.getBlockChain())) {
                    // This is the same rule for EDG, where initViews sets the fee to 0.1.
                    if ("EDG".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        }
                    }
                } else if ("statemine".equals(blockChain.getBlockChain())) {
                    // The KSM case follows the native rule. The else branch handles statemine
                    // contract tokens, whose amount comes out of a separate balance.
                    if ("KSM".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) > 0) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) > 0) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        }

                    } else {
                        // A contract token's amount is paid from assetBalance, while the fee and
                        // any tip are paid in KSM from chainBalance, so each balance is checked on
                        // its own.
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(feeAmount).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) > 0) {//判断KSM能否支付手续费
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                            // Example: value 50 against assetBalance 40 is refused even when
                            // chainBalance easily covers the fee.
                            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(assetBalance)) > 0) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        } else {
                            if (new BigDecimal(feeAmount).compareTo(new BigDecimal(chainBalance)) > 0) {//判断KSM能否支付手续费
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(assetBalance)) > 0) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        }
                    }
                } else if ("polkadot".equals(blockChain.getBlockChain())) {
                    // On polkadot, the hard balance check is followed by a soft warning.
                    if ("DOT".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                            // Unlike the hard check, this comparison leaves the tip out and keeps
                            // back a margin of 1 DOT. Example: value 10, fee 0.016 and
                            // chainBalance 10.5 pass the hard check (10.016 is at most 10.5), but
                            // 10.016 exceeds 9.5, so the warning dialog appears.
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance).subtract(new BigDecimal("1"))) == 1) {
                                // The dialog's positive button continues to navigateToConfirm; the
                                // negative button only dismisses it.
                                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog);
                                normalDialog.setMessage(R.string.dot_tansfer_warming_dialog);
                                normalDialog.setPositiveButton(getString(R.string.know),
                                        (dialog, which) -> {
                                            navigateToConfirm();
                                        });
                                normalDialog.setNegativeButton(getString(R.string.cancle),
                                        null);
                                AlertDialog dialog = normalDialog.create();
                                dialog.show();
                                // Returning here means the confirm screen is reached only through
                                // the dialog button.
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                            // Same margin check without a tip: value 9.4 plus fee 0.016 gives
                            // 9.416, which is under 9.5 for chainBalance 10.5, so no dialog
                            // appears and the flow reaches navigateToConfirm.
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance).subtract(new BigDecimal("1"))) == 1) {
                                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog);
                                normalDialog.setMessage(R.string.dot_tansfer_warming_dialog);
                                normalDialog.setPositiveButton(getString(R.string.know),
                                        (dialog, which) -> {
                                            navigateToConfirm();
                                        });
                                normalDialog.setNegativeButton(getString(R.string.cancle),
                                        null);
                                AlertDialog dialog = normalDialog.create();
                                dialog.show();

                                return;
                            }
                        }
                    }
                } else if ("kulupu".equals(blockChain.getBlockChain())) {
                    // This is the native rule for KLP. Other kulupu tokens pass without a balance
                    // check.
                    if ("KLP".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        }
                    }
                } else if ("ixnevel".equals(blockChain.getBlockChain())) {
                    // KAR follows the native pattern. ixnevel contract tokens are not compared
                    // against any balance here, although loadBalance requests their asset balance.
                    if ("KAR".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) > 0) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        }
                    }
                } else if ("bifrost".equals(blockChain.getBlockChain())) {
                    // The BNC fee added here is the value initViews took from BncConfig.version.
                    if ("BNC".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) > 0) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        }
                    }
                } else if ("crust".equals(blockChain.getBlockChain())) {
                    // The CRU native rule, using the fee of 0.016 set in initViews.
                    if ("CRU".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) > 0) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        }
                    }
                } else if ("tortaria2".equals(blockChain.getBlockChain())) {
                    // The PCX native rule, using the fee of 0.00016525 set in initViews.
                    if ("PCX".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                        }
                    }
                } else if ("alvitra".equals(blockChain.getBlockChain())) {
                    // The PLM native rule, followed by the soft warning with a 0.001 margin.
                    if ("PLM".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                            // This is the same soft warning as on polkadot, but the margin kept
                            // back on alvitra is 0.001 PLM.
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance).subtract(new BigDecimal("0.001"))) == 1) {
                                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog);
                                normalDialog.setMessage(R.string.dot_tansfer_warming_dialog);
                                normalDialog.setPositiveButton(getString(R.string.know),
                                        (dialog, which) -> {
                                            navigateToConfirm();
                                        });
                                normalDialog.setNegativeButton(getString(R.string.cancle),
                                        null);
                                AlertDialog dialog = normalDialog.create();
                                dialog.show();
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                            // Example: chainBalance 2 and fee 0.001. Value 1.9995 gives 2.0005,
                            // which is refused by the check above; value 1.9985 gives 1.9995,
                            // which passes that check but exceeds 1.999, so the dialog shows.
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance).subtract(new BigDecimal("0.001"))) == 1) {
                                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog);
                                normalDialog.setMessage(R.string.dot_tansfer_warming_dialog);
                                normalDialog.setPositiveButton(getString(R.string.know),
                                        (dialog, which) -> {
                                            navigateToConfirm();
                                        });
                                normalDialog.setNegativeButton(getString(R.string.cancle),
                                        null);
                                AlertDialog dialog = normalDialog.create();
                                dialog.show();
                                return;
                            }
                        }
                    }
                } else if ("darwinia".equals(blockChain.getBlockChain())) {
                    // The RING native rule, followed by a soft warning with a 0.0001 margin.
                    if ("RING".equals(selectedToken.getSymbol())) {
                        if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                            // Example: chainBalance 5, value 4.984 and fee 0.016 total exactly 5.
                            // That passes the hard check, but 5 exceeds 4.9999, so the dialog
                            // shows.
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance).subtract(new BigDecimal("0.0001"))) == 1) {
                                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog);
                                normalDialog.setMessage(R.string.dot_tansfer_warming_dialog);
                                normalDialog.setPositiveButton(getString(R.string.know),
                                        (dialog, which) -> {
                                            navigateToConfirm();
                                        });
                                normalDialog.setNegativeButton(getString(R.string.cancle),
                                        null);
                                AlertDialog dialog = normalDialog.create();
                                dialog.show();
                                return;
                            }
                        } else {
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance)) == 1) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }
                            if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount)).compareTo(new BigDecimal(chainBalance).subtract(new BigDecimal("0.0001"))) == 1) {
                                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog);
                                normalDialog.setMessage(R.string.dot_tansfer_warming_dialog);
                                normalDialog.setPositiveButton(getString(R.string.know),
                                        (dialog, which) -> {
                                            navigateToConfirm();
                                        });
                                normalDialog.setNegativeButton(getString(R.string.cancle),
                                        null);
                                AlertDialog dialog = normalDialog.create();
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
            }
            // Reached when no rule fired, which includes every token and chain that has no rule
            // above.
            navigateToConfirm();
        }

    }

    @Override
    public int getLayoutId() {
        // Every BindView field above must exist in this layout, or binding fails.
        return R.layout.eos_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, since attachView is called on the field it fills.
        getPelvofenActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // onMessageEvent depends on this registration, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();
        // All three extras are optional: a contact to send to, the token, and a prefilled
        // recipient address.
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        selectedToken = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mSetDelayTimeTv.setVisibility(View.GONE);
        mSoltarixFeeTv.setVisibility(View.VISIBLE);
        mEosMenoPromtTv.setVisibility(View.INVISIBLE);
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);
        mSoltarixFeeTv.setVisibility(View.VISIBLE);

        mEosMemoLl.setVisibility(View.GONE);
        mEosMenoPromtLl.setVisibility(View.GONE);
        mKsmTipLl.setVisibility(View.GONE);
        mTransferSettingBtnLl.setVisibility(View.VISIBLE);

        blockChain = AppDataManager.getInstance().getBlockChain();

        if (selectedToken != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), selectedToken.getAlias()));
            // The token's balance string is parsed with new BigDecimal, so it must be numeric
            // here.
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(selectedToken.getBalance())), selectedToken.getSymbol()));
            mEosTransferAliasTv.setText(selectedToken.getAlias());
            transactionExtra.setAlias(selectedToken.getAlias());
            transactionExtra.setTokenLogo(selectedToken.getImg());
            // This symbol is later replaced in data by the key pair's encrypt type whenever a
            // wallet is present.
            transactionExtra.setData(selectedToken.getSymbol());
            transactionExtra.setContractAddress(selectedToken.getAddress());
            transactionExtra.setDecimal(selectedToken.getDecimals());

            if (!TextUtils.isEmpty(selectedToken.getAddress())) {
                transactionExtra.setContractAddress(selectedToken.getAddress());
                isContractToken = true;
                // The token's own balance becomes assetBalance. The fee is paid from chainBalance,
                // which comes from the first KSM row that the node config returns for these
                // arguments.
                assetBalance = selectedToken.getBalance();

                List<TokenMarketBean> pelvofenTokens = presenter.getNodeConfig().queryTokens(19019, "KSM");

                // If the query returns no rows, chainBalance stays "0", and no callback updates it
                // for a contract token, so fee checks against it fail for any positive fee.
                if (pelvofenTokens != null && pelvofenTokens.size() > 0) {
                    chainBalance = pelvofenTokens.get(0).getBalance();
                }
            } else {
                // For a native token, its own balance serves as chainBalance until
                // returnChainBalance replaces it.
                chainBalance = selectedToken.getBalance();
            }
            // Each chain sets the fee used by validParams and the max-amount tap, and labels the
            // fee and tip with its native symbol. An unlisted chain keeps the default fee and
            // whatever labels the layout provides.
            if (blockChain != null) {
                if ("pelvofen".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.01";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "KSM"));
                    mKsmTipAliasTv.setText("KSM");
                } else if ("edgeware".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.1";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "EDG"));
                    mKsmTipAliasTv.setText("EDG");
                } else if ("statemine".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.01";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "KSM"));
                    mKsmTipAliasTv.setText("KSM");
                } else if ("polkadot".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.016";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "DOT"));
                    mKsmTipAliasTv.setText("DOT");
                } else if ("ixnevel".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.003";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "KAR"));
                    mKsmTipAliasTv.setText("KAR");
                } else if ("bifrost".equals(blockChain.getBlockChain())) {
                    // The fee string is taken from BncConfig.version as it stands and is parsed as
                    // a number later.
                    feeAmount = BncConfig.version;
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "BNC"));
                    mKsmTipAliasTv.setText("BNC");
                } else if ("crust".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.016";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "CRU"));
                    mKsmTipAliasTv.setText("CRU");
                } else if ("kulupu".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.016";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "KLP"));
                    mKsmTipAliasTv.setText("KLP");
                } else if ("tortaria2".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.00016525";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "PCX"));
                    mKsmTipAliasTv.setText("PCX");
                } else if ("alvitra".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.001";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "PLM"));
                    mKsmTipAliasTv.setText("PLM");
                } else if ("darwinia".equals(blockChain.getBlockChain())) {
                    feeAmount = "0.016";
                    mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), feeAmount, "RING"));
                    mKsmTipAliasTv.setText("RING");
                }
            }

            // The sender address set here is what loadBalance queries and what validParams
            // compares the recipient against. Without a wallet, the sender stays unset.
            BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
            if (baseWalletAbstract != null) {
                transactionExtra.setFromHeadImg(baseWalletAbstract.getHeadImg());
                transactionExtra.setFrom(baseWalletAbstract.getAddress());
                KeypairsBean keypairsBean = baseWalletAbstract.getKeypairs();
                transactionExtra.setEosPublicKey(keypairsBean.getKeystore());
                transactionExtra.setData(keypairsBean.getEncryptType());
            }
        }
        // This is set before the address watcher subscribes, so the watcher's first emission
        // carries this address.
        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
        }
        // A contact hides the free-text address header and sets the recipient directly through
        // showContactHeader.
        if (contactAddressBean != null && transactionExtra != null) {
            showContactHeader(contactAddressBean);

        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // Called after the sender is set, because the balance requests pass
        // transactionExtra.getFrom().
        loadBalance();

        // RxTextView emits the current text on subscribe. When both a contact and a prefilled
        // address exist, that first emission is skipped, so the contact's address set by
        // showContactHeader is not replaced.
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    String account = charSequence.toString().trim();
                    // Only text that passes AddressValidator for the chain type is stored as the
                    // recipient. Invalid text clears it while the address header shows.
                    if (AddressValidator.isValid(blockChain.getBlockChainType(), account)) {
                        transactionExtra.setTo(account);
                    } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                        transactionExtra.setTo("");
                    }
                });

        // The amount filter is built from the token's decimal count, which initViews copied into
        // transactionExtra above.
        InputFilter[] filters = {new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);
        RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // Empty text or a lone "." cannot be parsed by BigDecimal, so both count as no
                    // amount.
                    if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && selectedToken != null && transactionExtra != null) {

                        hasAmount = true;
                        String amount = charSequence.toString().trim();
                        // The fiat estimate is the last price times the amount, with a missing
                        // price counted as "0.00". Example: price 2.5 and amount 4 give 10.0
                        // before formatting.
                        BigDecimal money = new BigDecimal(selectedToken.getLast() != null ? selectedToken.getLast() : "0.00").multiply(new BigDecimal(amount));
                        String data = monetaryUnit.getUnitFormat(PelvofenTransferActivity.this, money);
                        transactionExtra.setTotalMoney(data);
                        mEosTransferYmoneyTv.setText(data);
                        transactionExtra.setValue(amount);
                    } else {
                        // The value stored earlier stays in transactionExtra, but hasAmount set to
                        // false stops validParams from using it.
                        mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        hasAmount = false;
                    }
                });

        RxTextView.textChanges(mKsmTipEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // The tip is stored through setNonce, and that is what the balance checks add
                    // as the nonce. An empty field or a lone "." clears the tip.
                    if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())) {

                        String nonce = charSequence.toString().trim();
                        transactionExtra.setNonce(nonce);
                    } else {
                        // A null nonce makes validParams take its no-tip branches.
                        transactionExtra.setNonce(null);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in initViews; detaching stops the presenter
        // from reaching this finished view.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Session events of type 8 close this screen; other types are ignored.
        if (session.getType() == 8) {
            finish();
        }
    }


    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_transfer_asset_tv, R2.id.transfer_setting_btn_ll})
    public void onViewClicked(View view) {
        // The asset label doubles as a fill-maximum control, and the settings row toggles the tip
        // field.
        if (view.getId() == R.id.eos_transfer_paste_btn) {
            pasteAddress();
        } else if (view.getId() == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (view.getId() == R.id.eos_transfer_asset_tv) {
            // Fills the amount with chainBalance minus fee when the balance is larger, otherwise
            // with "0". Example: chainBalance 5 and fee 0.01 fill in 4.99. It uses chainBalance in
            // every case, including contract tokens.
            if (new BigDecimal(chainBalance).compareTo(new BigDecimal(feeAmount)) > 0) {
                // toPlainString keeps the text free of exponent notation, so the amount field and
                // its watcher see plain digits.
                mEosTransferMoneyEdit.setText(new BigDecimal(chainBalance).subtract(new BigDecimal(feeAmount)).toPlainString());
            } else {
                mEosTransferMoneyEdit.setText("0");
            }
        }else if (view.getId() == R.id.transfer_setting_btn_ll) {
            toggleTipVisibility();
        }
    }

    @Override
    public void returnAssetsBalance(String amount) {
        // Posted to the UI thread because it updates a view and a balance field that the click
        // handlers read.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (selectedToken != null && amount != null && !TextUtils.isEmpty(amount)) {
                    // Converts the raw integer amount to whole units, keeping 4 decimal places and
                    // rounding down. Example: "123456789" with 6 decimals becomes 123.4567.
                    BigDecimal total = new BigDecimal(amount).divide(new BigDecimal(Math.pow(10, selectedToken.getDecimals())), 4, BigDecimal.ROUND_DOWN);

                    assetBalance = total.toString();
                    mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(total), selectedToken.getSymbol()));

                }


            }
        });

    }

    @Override
    public void returnChainBalance(ZalraLixBalance zalraLixBalance) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (selectedToken != null && zalraLixBalance != null) {
                    // Same conversion, applied to the available balance: 10^decimals, 4 places,
                    // rounded down.
                    BigDecimal total = new BigDecimal(zalraLixBalance.getAvailableBalance()).divide(new BigDecimal(Math.pow(10, selectedToken.getDecimals())), 4, BigDecimal.ROUND_DOWN);

                    chainBalance = total.toString();

                    // For a contract token the label shows the asset balance, so only chainBalance
                    // is updated.
                    if (!isContractToken) {
                        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(total), selectedToken.getSymbol()));
                    }

                }


            }
        });

    }

    /**
     * Swaps the free-text header for the contact header and fills the recipient name, address and
     * image from the contact. Once the address header is hidden, the address watcher can set the
     * recipient but never clear it.
     */
    private void showContactHeader(ContactAddressBean contactAddressBean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);

        // Glide falls back to the default portrait when the contact image fails to load.
        com.bumptech.glide.Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        transactionExtra.setTo(contactAddressBean.getAddress());
        transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
    }

}
