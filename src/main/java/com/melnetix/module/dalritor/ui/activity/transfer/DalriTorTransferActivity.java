/*
 * Drives a send form for one asset. It reads the asset, the recipient and an optional contact from
 * the launching intent, validates the typed or pasted recipient and asks the presenter for that
 * address's profile, prices the typed amount in the user's currency, and derives a fee from a
 * slider multiplier times the current premium. Pressing next runs validParams, which checks the
 * address, amount and balances and then calls presenter.prepareTransfer.
 * openConfirmTransferActivity re-checks the balance with the fee cap it receives and asks the
 * presenter for pending transactions. checkPendingStatus then either continues as a new transfer
 * or rebuilds the pending message for a speed-up before routing to the confirm screen. Shared
 * state lives in transactionExtra plus the balance and gas fields, which each callback overwrites
 * as its result arrives.
 */
package com.melnetix.module.dalritor.ui.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.dalritor.DalritorPendingTransactionBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.DalritorAddressUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.dalritor.R;
import com.melnetix.module.dalritor.R2;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import rx.Observable;
import rx.functions.Action1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Transfer screen for Dalritor assets. It collects recipient, amount and gas settings, checks
 * balances, then routes to the confirm screen, optionally replacing a pending message.
 */
@Route(path = "/dalritor/transfer")
public class DalriTorTransferActivity extends BaseDalriTorActivity implements DalriTorTransferContract.View2 {

	/**
	 * Request code given to the permission request and checked again in its success callback, so a
	 * grant for any other request code opens nothing.
	 */
	public final static int REQUEST_CARMERACODE = 4000;
	/**
	 * Request code for the screen opened once camera permission is granted.
	 */
	public static final int TRANSLOG_REQUESTCODE = 1025;

	static {
		// 5.0以下矢量图兼容
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	/**
	 * Injected and attached in initInjector. Balance, gas, address and contact lookups all go
	 * through it, and their results come back on the View2 callbacks below.
	 */
	@Inject
	DalriTorTransferPresenter<DalriTorTransferContract.View2> presenter;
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
	@BindView(R2.id.transfer_pasteaddress_edit)
	AppCompatEditText mTransferPasteaddressEdit;
	@BindView(R2.id.transfer_asseteth_tv)
	AppCompatTextView mTransferAssetethTv;
	@BindView(R2.id.transfer_alias_tv)
	AppCompatTextView mTransferAliasTv;
	@BindView(R2.id.transfer_money_edit)
	AppCompatEditText mTransferMoneyEdit;
	@BindView(R2.id.transfer_ymoney_tv)
	AppCompatTextView mTransferYmoneyTv;
	@BindView(R2.id.transfer_collier_tv)
	AppCompatTextView mTransferCollierTv;
	@BindView(R2.id.transfer_decimal_edit)
	AppCompatEditText mTransferDecimalEdit;
	@BindView(R2.id.transfer_setting_ll)
	LinearLayout mTransferSettingLl;
	@BindView(R2.id.transfer_detection_iv)
	AppCompatImageView mTransferDetectionIv;
	@BindView(R2.id.transfer_seek_bar_ll)
	View mTransferSeekBarLl;
	@BindView(R2.id.transfer_seekbar)
	CrystalSeekbar mTransferSeekbar;
	@BindView(R2.id.transfer_setting_btn_ll)
	LinearLayout mTransferSettingBtnLl;
	@BindView(R2.id.transfersetting_footer_ll)
	View mTransfersettingFooterLl;
	@BindView(R2.id.transfer_paste_btn)
	AppCompatButton mTransferPasteBtn;
	@BindView(R2.id.transfer_next_btn)
	AppCompatButton mTransferNextBtn;
	@BindView(R2.id.transfer_detection_ll)
	LinearLayout mTransferDetectionLl;
	/**
	 * Only a container; the MarqueeView inside it is looked up in getAddressInfoSuccess when a
	 * warning arrives.
	 */
	@BindView(R2.id.marquee_view)
	LinearLayout mMarqueeView;
	@BindView(R2.id.transfer_contact_header)
	View mTransferContactHeader;
	@BindView(R2.id.transfer_address_header)
	View mTransferAddressHeader;

	/**
	 * Stays null until an address lookup returns a warning; the delayed scroll in
	 * getAddressInfoSuccess starts only once it is set.
	 */
	private MarqueeView marqueeView; // 警示信息

	private BlockChainBean blockChainBean; // 区块链数据
	private TokenMarketBean tokenMarket; // 资产
	private TransactionExtra transactionExtra; // 转账信息
	private MonetaryUnitBean monetaryUnit; //默认单位
	/**
	 * Written only by checkAddress; validParams stops with an error while it is false.
	 */
	private boolean addressValid; // 地址是否合法
	/**
	 * True only while the amount field holds something other than blank text or a lone dot.
	 */
	private boolean amountEntered; // 金额是否已输入
	/**
	 * Flipped by toggleSettings; decides whether validParams copies the memo field into
	 * transactionExtra or clears it.
	 */
	private boolean settingsVisible;  // 高级设置是否展开

	/**
	 * The slider recomputes it as multiplier times gasPremium, and returnDalriTorPremium sets it
	 * to the raw estimate; validParams copies it as a plain string into transactionExtra.
	 */
	private BigDecimal gasPrice; //gasPrice 单价
	/**
	 * Kept to 18 decimal places, rounded down; validParams adds it to the FIL needed.
	 */
	private BigDecimal gasFee; //手续费（gasPrice * gasLimit 换算为 FIL）
	private BigDecimal gasCost; //gas 数量
	/**
	 * Both balances are parsed with new BigDecimal in several checks, so they start at "0".
	 * initViews and the balance callbacks replace them.
	 */
	private String filBalance = "0";
	private String tokenBalance = "0";
	/**
	 * Default limit, replaced in initViews by the asset's own limit. The slider fee and the gas
	 * fields written by validParams both read this field.
	 */
	private String gasLimit = "25200";
	/**
	 * Default premium, used until the estimate arrives in returnDalriTorPremium.
	 */
	private BigInteger gasPremium = new BigInteger("100000");
	/**
	 * Zero until openConfirmTransferActivity parses the cap it receives; validParams resets it
	 * before each prepare, and toConfirmTransferActivity forwards it as a string.
	 */
	private BigInteger gasFeeCap = new BigInteger("0");
	private Float minSpeed = 1.0f;
	private Float midSpeed = 5.0f;
	private Float maxSpeed = 20.0f;
	private Float defaultSpeed = maxSpeed;
	/**
	 * Filled in initViews from the first market entry for this chain, only when that entry has a
	 * non-empty last price.
	 */
	private String firstTokenBalance; // 第一个资产的价格
	private boolean pendingFlag =  false;


	@Override
	public int getLayoutId() {
		return R.layout.dalritor_activity_transfer;
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	/**
	 * attachView runs on the injected presenter, so injection has to come first; the base setup
	 * runs last.
	 */
	@Override
	public void initInjector() {
		getDalriTorActivityComponent().inject(this);
		this.presenter.attachView(this);
		super.initInjector();
	}

	@Override
	public void initViews() {
		mTransferCollierTv.setVisibility(View.GONE);
		blockChainBean = AppDataManager.getInstance().getBlockChain();
		// Everything below needs the active chain; without one no listener, subscriber or request
		// is set up and the form stays inert.
		if (blockChainBean != null) {
			EventBus.getDefault().register(this);
			//1.初始化transferinfo
			transactionExtra = new TransactionExtra();
			// Contact, market bean and prefilled address are all optional extras and may be null.
			ContactAddressBean contactAddress = getIntent().getParcelableExtra("CONTACT_INFO");
			tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
			String transferAdrress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
			//2. 获取当前单位
			monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
			//3.显示当前币的信息 封装bean
			if (tokenMarket != null) {
				mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
				mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())), tokenMarket.getAlias()));
				mTransferAliasTv.setText(tokenMarket.getAlias());
				transactionExtra.setAlias(tokenMarket.getAlias());
				transactionExtra.setTokenLogo(tokenMarket.getLogo());
				transactionExtra.setDecimal(tokenMarket.getDecimal());
				transactionExtra.setGasLimit(tokenMarket.getGasLimit());
				// The asset's limit replaces the 25200 default. For non-native assets, validParams
				// uses the market's gas limit as the lower bound.
				gasLimit = transactionExtra.getGasLimit();
				// The native coin is recognised by symbol "FIL" with an empty contract address.
				// Its balance goes to filBalance; any other asset fills tokenBalance and records
				// its contract address.
				if ("FIL".equals(tokenMarket.getSymbol()) && "".equals(tokenMarket.getAddress())) {
					filBalance = tokenMarket.getBalance();
				} else {
					tokenBalance = tokenMarket.getBalance();
					transactionExtra.setContractAddress(tokenMarket.getAddress());
				}
				//获取当前钱包
				BaseWalletAbstract bwa = presenter.getActiveDalriTorWallet();
				if (bwa != null) {
					transactionExtra.setFromHeadImg(bwa.getHeadImg());
					transactionExtra.setFrom(bwa.getAddress().toLowerCase());
					transactionExtra.setFromName(bwa.getWalletName());
					transactionExtra.setWalletType(bwa.getWalletType());
				}
			}
			//上一界面传入的地址赋值给输入框
			if (!TextUtils.isEmpty(transferAdrress)) {
				mTransferPasteaddressEdit.setText(transferAdrress);
				transactionExtra.setTo(transferAdrress.toLowerCase());
				checkAddress(transferAdrress);
			}
			//通讯录联系人
			if (contactAddress != null && transactionExtra != null) {
				showContact(contactAddress);
				checkAddress(contactAddress.getAddress());
			} else {
				mTransferAddressHeader.setVisibility(View.VISIBLE);
				mTransferContactHeader.setVisibility(View.GONE);
			}
			//4. 键盘输入的数据校验以及信息封装
			RxTextView.textChanges(mTransferPasteaddressEdit).skip(contactAddress != null && !TextUtils.isEmpty(transferAdrress) ? 1 : 0).compose(this.<CharSequence>bindLifecycle()).subscribe(new Action1<CharSequence>() {
				@Override
				public void call(CharSequence charSequence) {
					if (!TextUtils.isEmpty(charSequence.toString().trim())) {
						handleAddressInput(charSequence.toString().trim());
					} else {
						mTransferPasteBtn.setVisibility(View.VISIBLE);
						if (mMarqueeView.getVisibility() == View.VISIBLE) {
							mMarqueeView.setVisibility(View.GONE);
						}
					}
				}
			});
			//5. 滑动gas数据校验以及高级费用封装
			mTransferSeekbar.setThumbDrawable(R.drawable.oval_white).setThumbHighlightDrawable(R.drawable.oval_white).apply();
			// The slider starts at 50. Values up to 10 use multiplier 1, and larger values use
			// value / 10: 50 gives 5, 30 gives 3 and 8 gives 1.
			mTransferSeekbar.setNormalizedMinValue(50);
			mTransferSeekbar.setMinStartValue(50);
			mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
				@Override
				public void valueChanged(Number value) {
				    double flag = 1;
			        if (value.doubleValue() > 10) {
                        flag = value.doubleValue() / 10;
                    }
			        // Example with the default premium 100000, limit 25200 and multiplier 5:
			        // gasPrice becomes 500000 and the fee 500000 × 25200 / 10^18 = 0.0000000126.
			        // That fee is then priced with the asset's last price, or 0.00 when there is
			        // none.
			        gasPrice = new BigDecimal(flag).multiply(new BigDecimal(gasPremium));
					if (transactionExtra != null) {
						gasCost = new BigDecimal(flag).multiply(new BigDecimal(gasLimit));
				        gasFee = gasPrice.multiply(new BigDecimal(gasLimit)).divide(new BigDecimal(10).pow(18),18, BigDecimal.ROUND_DOWN);
						String price =  tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00";
						String unit = monetaryUnit.getUnitFormat(DalriTorTransferActivity.this,new BigDecimal(price).multiply(gasFee));
						// This local String shadows the field only inside the block; the field
						// assigned above still holds the computed price.
						String gasPrice = getResources().getString(R.string.btc_cost);
						mTransferCollierTv.setText(String.format(gasPrice, NumberFormatUtils.formatUpToEightDecimals(gasFee),"FIL",unit));
					}
				}
			});

			//6.金额变化监听
			RxTextView.textChanges(mTransferMoneyEdit).compose(this.<CharSequence>bindLifecycle()).subscribe(new Action1<CharSequence>() {
				@Override
				public void call(CharSequence charSequence) {
					// A lone "." is excluded because new BigDecimal(".") throws. Any other
					// non-blank text is multiplied by the last price (0.00 when missing), and the
					// formatted result is both shown and stored as the total money.
					if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && tokenMarket != null && transactionExtra != null) {
						amountEntered = true;
						BigDecimal last = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
						BigDecimal toYmoneyTv = last.multiply(new BigDecimal(charSequence.toString().trim()));
						String unit = monetaryUnit.getUnitFormat(DalriTorTransferActivity.this,toYmoneyTv);
						transactionExtra.setTotalMoney(unit);
						mTransferYmoneyTv.setText(unit);
						transactionExtra.setValue(charSequence.toString().trim());
					} else {
						// Blank input shows only the currency unit and marks the amount as missing
						// for validParams.
						mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
						amountEntered = false;
					}
				}
			});
			//7. 高级设置按钮点击，展开/收起设置
			RxView.clicks(mTransferSettingBtnLl).throttleFirst(2L, TimeUnit.SECONDS).compose(this.bindLifecycle()).subscribe(new Action1<Void>() {
				@Override
				public void call(Void v) {
					toggleSettings();
				}
			});
			//8. 获取 gas premium
            if (transactionExtra != null) {
                // The estimate comes back through returnDalriTorPremium, which replaces the
                // default premium.
                presenter.estimateGasPremium(blockChainBean.getBlockChain(), transactionExtra);
            }
			//9. 获取第一个资产的价格
			List<TokenMarketBean> tokenMarkets = presenter.queryTokenMarkets("", blockChainBean.getBlockChain());
			if (tokenMarkets != null && !tokenMarkets.isEmpty() && !TextUtils.isEmpty(tokenMarkets.get(0).getLast())) {
				firstTokenBalance = tokenMarkets.get(0).getLast();
			}

		}

	}


	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		this.presenter.detachView();
		super.onDestroy();
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(WalletSession walletSession) {
		// A WalletSession event of type 8 closes this screen; other types are ignored.
		if (walletSession.getType() == 8) {
			finish();
		}
	}


	@OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteAddress();
        } else if (id == R.id.transfer_next_btn) {
            validParams();
        } else if (id == R.id.transfer_asseteth_tv) {
			if (tokenMarket != null) {
				// Tapping the balance line fills the amount with the whole balance: filBalance for
				// the native coin of type 25 or 30, tokenBalance otherwise.
				if ((tokenMarket.getType() == 25 || tokenMarket.getType() == 30) && "FIL".equals(tokenMarket.getSymbol()) && "".equals(tokenMarket.getAddress())) {
					mTransferMoneyEdit.setText(filBalance);
				} else {
					mTransferMoneyEdit.setText(tokenBalance);
				}
			}
        }
    }

	@Override
	public void openConfirmTransferActivity(String gas) {
		if (transactionExtra != null) {
			// The cap becomes gasFeeCap, and the fee is cap × limit / 10^18 rounded up at ten
			// places. Example: cap 100000000000 with limit 25200 gives 0.00252, so sending 1 needs
			// at least 1.00252. The balance used is filBalance when the contract address is empty
			// and tokenBalance otherwise.
			gasFeeCap = new BigInteger(gas);
			BigDecimal gasfee = new BigDecimal(gas).multiply(new BigDecimal(transactionExtra.getGasLimit())).divide(new BigDecimal(10).pow(18), 10, BigDecimal.ROUND_UP).abs();
			BigDecimal balanceBigDecimal = new BigDecimal(transactionExtra.getValue()).add(gasfee);
			if (balanceBigDecimal.compareTo(new BigDecimal(TextUtils.isEmpty(tokenMarket.getAddress()) ? filBalance : tokenBalance)) > 0) {
				onError(getString(R.string.insufficient_balance));
				hideLoading();
				return;
			}
			presenter.checkPendingTransactions();
		}
	}

	@Override // FIL 余额回调
	public void returnDalriTor(String dalriTor) {
		// An empty result keeps the previous balance. The display here uses eight decimals, where
		// initViews used ten.
		if (!TextUtils.isEmpty(dalriTor)){
			filBalance = dalriTor;
			mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(filBalance)), tokenMarket.getAlias()));
		}
	}

	@Override // 显示余额
	public void returnDalriTorAndTokenBalance(EthAndTokenBalance ethAndTokenBalance) {
		// Each balance is replaced only when the result is non-empty. Which one is shown depends
		// on the alias being "FIL", printed as a plain BigDecimal.
		if (ethAndTokenBalance != null) {
			if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance())) {
				filBalance = ethAndTokenBalance.getEthBalance();
			}
			if (!TextUtils.isEmpty(ethAndTokenBalance.getTokenBalance())) {
				tokenBalance = ethAndTokenBalance.getTokenBalance();
			}
			if (tokenMarket.getAlias().equals("FIL")) {
				mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), new BigDecimal(filBalance), tokenMarket.getAlias()));
			} else {
				mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), new BigDecimal(tokenBalance), tokenMarket.getAlias()));
			}
		}
	}

	@Override //获取 gas premium 回调
	public void returnDalriTorPremium(String Premium) {
		// The estimate is divided by five, so the slider's starting multiplier of 5 brings the
		// price back to about the estimate. For example, 1000003 gives gasPremium 200000 after
		// integer division, and slider 50 then yields 1000000. gasPrice takes the full estimate,
		// which gives validParams a price even if the slider never moves.
		gasPremium = new BigDecimal(Premium).toBigInteger().divide(new BigInteger("5"));
		gasPrice = new BigDecimal(Premium);
	}

	// 进入下一步
	public void toConfirmTransferActivity(boolean flag) {
		if (transactionExtra != null) {
			ARouter.getInstance().build("/dalritor/confirmTrans")
					.withString("TOTAL_BALANCE", filBalance)
					.withString("gasFeeCap", gasFeeCap.toString())
					.withString("last",tokenMarket.getLast())
					.withBoolean("isRepeatTransfer",flag)
					.withParcelable("TRANSFERINFO", transactionExtra).navigation();
		}
	}

	/**
	 * Checks run in this order: valid address, not the wallet's own address, amount entered,
	 * amount within balance, gas fields written, gas floor, then the fee-inclusive FIL check. Each
	 * failure shows an error and returns, so prepareTransfer runs only when all checks pass.
	 */
	@Override
	public void validParams() {
	    //各类参数的校验
		if (transactionExtra != null && tokenMarket != null) {
			//地址是否合法
			if (!addressValid) {
				onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Dalritor"));
				return;
			}
			//是否是自己的地址
			if (transactionExtra.getTo().equals(presenter.getActiveWalletAddress())) {
				onError(getString(R.string.address_cant_be_yourself));
				return;
			}
			//输入的币个数是否正确
			if (!amountEntered) {
				onError(getString(R.string.please_enter_ammount));
				return;
			}
	        //你当前的余额是否足够
			if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(TextUtils.isEmpty(tokenMarket.getAddress()) ? filBalance : tokenBalance)) > 0) {
				onError(getString(R.string.insufficient_balance));
				return;
			}
			//备注
			if (settingsVisible) {
				transactionExtra.setGasPrice(gasPrice.toPlainString());
				transactionExtra.setData(mTransferDecimalEdit.getText().toString());
				transactionExtra.setGasLimit(gasLimit);
				// Stores the fee line exactly as displayed, which the slider listener writes.
				transactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());
			}else {
                transactionExtra.setGasPrice(gasPrice.toPlainString());
                transactionExtra.setData("");
                transactionExtra.setGasLimit(gasLimit);
                transactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());
            }
			//gasLimit 下限校验
			if (tokenMarket.getType() == 1 && "FIL".equals(tokenMarket.getSymbol()) && "".equals(tokenMarket.getAddress())) {
				if (new BigDecimal(transactionExtra.getGasLimit()).compareTo(new BigDecimal("25200")) < 0) {
					onError(getString(R.string.gas_should_be_more_than_25200));
					return;
				}
			} else {
				if (new BigDecimal(transactionExtra.getGasLimit()).compareTo(new BigDecimal(tokenMarket.getGasLimit())) < 0) {
					onError(String.format(getString(R.string.gas_should_be_more_than), tokenMarket.getGasLimit()));
					return;
				}
			}
			// The fee is paid in FIL, so the native coin needs amount plus fee while a token needs
			// only the fee. Both sides are scaled by 10^18 before comparing. For example, sending
			// 1 native with fee 0.0000000126 needs filBalance ≥ 1.0000000126, and a zero FIL
			// balance fails even for a token.
			BigDecimal balanceBigDecimal = (TextUtils.isEmpty(tokenMarket.getAddress()) ? new BigDecimal(transactionExtra.getValue()) : BigDecimal.ZERO).add(gasFee).multiply(new BigDecimal("10").pow(18));
			if ((new BigDecimal(filBalance).multiply(new BigDecimal("10").pow(18))).compareTo(balanceBigDecimal) >= 0 && new BigDecimal(filBalance).compareTo(BigDecimal.ZERO) > 0) {
				if (blockChainBean != null) {
					// Cleared so a cap from an earlier attempt is not forwarded;
					// openConfirmTransferActivity sets the new one.
					gasFeeCap = new BigInteger("0");
					presenter.prepareTransfer(filBalance, blockChainBean.getBlockChain(), transactionExtra);
				}
			} else {
				onError(getString(R.string.insufficient_balance));
			}
		}
	}

	private void pasteAddress() {
		// Reads only the first item of the primary clip. A missing manager, empty clipboard or
		// non-text item does nothing; otherwise the text fills the field after the "pasted"
		// message and is validated at once.
		ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		if (null != manager && transactionExtra != null) {
			ClipData data = manager.getPrimaryClip();
			if (null != data) {
				ClipData.Item item = data.getItemAt(0);
				if (null != item && null != item.getText()) {
					String address = item.getText() != null ? item.getText().toString() : null;
					if (!TextUtils.isEmpty(address)) {
						onCompleted(getString(R.string.pasted));
						mTransferPasteaddressEdit.setText(address);
						handleAddressInput(address);
					}
				}
			}
		}
	}

	// 申请相机权限，通过后打开扫码界面
	private void requestCameraPermission() {
		// The rationale dialog resumes the request on confirm and cancels it on the negative
		// button. A grant opens a route for a result with TRANSLOG_REQUESTCODE, and a denial
		// leaves the screen unchanged.
		AndPermission.with(this).requestCode(REQUEST_CARMERACODE).permission(new String[]{"android.permission.CAMERA"})
				.rationale(new RationaleListener() {
					@Override
					public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
						new AlertDialog.Builder(DalriTorTransferActivity.this, R.style.BDAlertDialog)
								.setTitle(R.string.request_permission_camera)
								.setMessage(R.string.request_permission_camera_warming)
								.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										rationale.resume();
									}
								}).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										rationale.cancel();
									}
								}).show();
					}
				}).callback(new PermissionListener() {
					@Override
					public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
						if (requestCode == REQUEST_CARMERACODE) {
							ARouter.getInstance().build("/eth/faceLievenss").navigation(DalriTorTransferActivity.this, TRANSLOG_REQUESTCODE);
						}
					}

					@Override
					public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
					}
				}).start();
	}


	// 自定义输入框的验证
	private void handleAddressInput(String address) {
		// The recipient is stored lower-cased, while the text as typed is what gets validated and
		// looked up.
		if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
			mTransferPasteBtn.setVisibility(View.GONE);
		}
		transactionExtra.setTo(address.toLowerCase());
		checkAddress(address);
	}

	private void checkAddress(String address) {
		// A valid address rewrites the current gas limit into transactionExtra, shows the spinning
		// detector and starts the lookup answered by getAddressInfoSuccess. An invalid one only
		// hides a visible warning.
		addressValid = DalritorAddressUtils.isDalritorAddress(address);
		if (addressValid) {
			transactionExtra.setGasLimit(gasLimit);
			mTransferDetectionLl.setVisibility(View.VISIBLE);
			mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
			presenter.queryAddressInfo(address, "Dalritor");
		} else {
			if (mMarqueeView.getVisibility() == View.VISIBLE) {
				mMarqueeView.setVisibility(View.GONE);
			}
		}
	}

	private void showContactInfo(AddressInfo addressInfo) {
		// The picture is used only when its URL is non-empty and the name only when it is
		// non-empty. The badge and the KYC flag are set only when getIsKYC is 2.
		if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
			Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
			transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
		}
		if (addressInfo.getIsKYC() == 2) {
			transactionExtra.setKyc(true);
			mTransferNamebadgeTv.setVisibility(View.VISIBLE);
		} else {
			transactionExtra.setKyc(false);
			mTransferNamebadgeTv.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(addressInfo.getName())) {
			mTransferTonameTv.setText(addressInfo.getName());
			transactionExtra.setToName(addressInfo.getName());
		}
	}

	/**
	 * Switches to the contact header and copies name, address and picture from the saved contact;
	 * the address is lower-cased into transactionExtra. The badge is hidden here, and
	 * showContactInfo may show it after a lookup.
	 */
	private void showContact(ContactAddressBean contactAddressBean) {
		mTransferAddressHeader.setVisibility(View.GONE);
		mTransferContactHeader.setVisibility(View.VISIBLE);
		Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
		mTransferNamebadgeTv.setVisibility(View.GONE);
		mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
		transactionExtra.setToName(contactAddressBean.getName());
		mTransferToaddressTv.setText(contactAddressBean.getAddress());
		transactionExtra.setTo(contactAddressBean.getAddress().toLowerCase());
		transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
	}

	private void toggleSettings() {
		settingsVisible = !settingsVisible;
		if (settingsVisible) {
			mTransferSettingLl.setVisibility(View.VISIBLE);
			mTransferDecimalEdit.setVisibility(View.VISIBLE);
		} else {
			mTransferSettingLl.setVisibility(View.GONE);
			mTransferDecimalEdit.setVisibility(View.GONE);
		}
	}


	@Override
	public void getAddressInfoSuccess(AddressInfo addressInfo) {
		// Results apply after one second, so the detector stays visible at least that long. A
		// warning of 1 shows the marquee. If the contact header is showing, the lookup refines it.
		// Otherwise a non-zero KYC value switches to the contact header with the typed address as
		// recipient; failing that, saved contacts are searched by the typed address and the first
		// match is shown, or the contact header is hidden.
		mTransferDetectionIv.postDelayed(() -> {
			mTransferDetectionIv.clearAnimation();
			mTransferDetectionLl.setVisibility(View.GONE);
			if (addressInfo != null) {
				if (addressInfo.getWarning() == 1) {
					mMarqueeView.setVisibility(View.VISIBLE);
					marqueeView = mMarqueeView.findViewById(R.id.marqueeview_tv);
					marqueeView.setContent(addressInfo.getMsg());
					marqueeView.setTextColor(R.color.primary_colors_orange);
					marqueeView.setTextDistance(100);
				}
				if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
					showContactInfo(addressInfo);
				} else {
					if (addressInfo.getIsKYC() != 0) {
						mTransferAddressHeader.setVisibility(View.GONE);
						mTransferContactHeader.setVisibility(View.VISIBLE);
						showContactInfo(addressInfo);
						mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
						transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
					} else {
						if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
							List<ContactAddressBean> contactAddressBeans = presenter.queryContactAddresses(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
							if (contactAddressBeans != null && !contactAddressBeans.isEmpty() && transactionExtra != null) {
								showContact(contactAddressBeans.get(0));
							} else {
								mTransferContactHeader.setVisibility(View.GONE);
							}
						}
					}
				}
			}
		}, 1000L);
		// 3 秒后触发跑马灯
		Observable.timer(3L, TimeUnit.SECONDS)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
				.subscribe(new Action1<Long>() {
			@Override
			public void call(Long aLong) {
				if (marqueeView != null) {
					marqueeView.startScroll();
				}
			}
		});
	}

    @Override
    public void checkPendingStatus(List<DalritorPendingTransactionBean> dalritorPendingTransactionBeans) {
        // Only the first pending message is considered; a null or empty list continues straight to
        // the confirm screen as a new transfer.
        if (dalritorPendingTransactionBeans != null && dalritorPendingTransactionBeans.size() > 0) {
	        //只取第一个
            DalritorPendingTransactionBean pendingTransaction = dalritorPendingTransactionBeans.get(0);
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
							// A speed-up needs a premium above the pending one; when the current
							// one is not higher, it becomes the pending premium plus 100. For
							// example, 150 against 200 becomes 300, while 250 stays.
							String transferGasFeeCap = transactionExtra.getGasPrice();
							BigDecimal pendingGasFeeCap = new BigDecimal(pendingTransaction.getMessage().getGasPremium());
							if (new BigDecimal(transferGasFeeCap).compareTo(pendingGasFeeCap) <= 0) {
								BigDecimal transferGasLimti = pendingGasFeeCap.add(new BigDecimal(100));
								transactionExtra.setGasPrice(transferGasLimti.toPlainString());
							}
							// The JSON carries the pending fee cap with the new premium.
							// Recipient, sender, nonce, value and limit are copied from the
							// pending message, so the confirm screen rebuilds that same message.
							Map<String, String> map = new HashMap<>();
							map.put("gasFeeCap", pendingTransaction.getMessage().getGasFeeCap());
							map.put("gasPremium", transactionExtra.getGasPrice());
							transactionExtra.setJsonInfo(new Gson().toJson(map));
							transactionExtra.setTo(pendingTransaction.getMessage().getTo());
							transactionExtra.setFrom(pendingTransaction.getMessage().getFrom());
							transactionExtra.setNonce(String.valueOf(pendingTransaction.getMessage().getNonce()));
							// Dividing by a power of ten always has an exact decimal result, so
							// this unscaled divide cannot throw; 1500000000000000000 becomes 1.5.
							BigDecimal value = new BigDecimal(pendingTransaction.getMessage().getValue()).divide(new BigDecimal(10).pow(18));
							transactionExtra.setValue(value.toPlainString());
							transactionExtra.setGasLimit(String.valueOf(pendingTransaction.getMessage().getGasLimit()));
							toConfirmTransferActivity(true);
                        }
                    }).setPositiveButton(R.string.transfer_continue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Continuing sends the new transfer unchanged, with isRepeatTransfer false.
                    toConfirmTransferActivity(false);
                }
            }).create().show();
        } else {
            toConfirmTransferActivity(false);
        }
    }
}
