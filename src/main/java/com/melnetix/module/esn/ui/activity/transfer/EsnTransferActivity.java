/*
 * Collects a recipient, an amount and a fee for sending either the native coin or a token, keeps
 * them all in one TransactionExtra, checks them against fetched balances and then routes to the
 * confirmation screen with that object. initViews reads the intent extras, wires the text, seekbar
 * and click listeners, and asks the presenter for balances, gas price tiers and a fiat price. The
 * presenter answers through the return* and getAddressInfoSuccess callbacks, which overwrite the
 * shared balance, gas and recipient fields. Typed, pasted and resolved addresses go through
 * setToAddress and detectAddress, which start an address-info lookup and a gas estimate whose
 * results arrive later. validParams reads whatever those callbacks have left in the fields at the
 * moment Next is tapped.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.esn.R;
import com.melnetix.module.esn.R2;
import com.melnetix.module.esn.ui.activity.base.BaseEsnActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Screen reached through the router path /esn/transfer. It implements EsnTransferContract.View2 so
 * the injected presenter can deliver balances, gas prices, address info and ENS results back
 * through the overridden callbacks.
 */
@Route(path = "/esn/transfer")
public class EsnTransferActivity extends BaseEsnActivity implements EsnTransferContract.View2 {
	@BindView(R2.id.toolbar)
	Toolbar             mToolbar;
	@BindView(R2.id.toolbar_title_tv)
	AppCompatTextView   mToolbarTitleTv;
	@BindView(R2.id.transfer_head_rl)
	View                mTransferAddressHeader;
	@BindView(R2.id.transfer_toname_tv)
	AppCompatTextView mTransferTonameTv;
	@BindView(R2.id.transfer_namebadge_tv)
	AppCompatImageView mTransferNamebadgeTv;
	@BindView(R2.id.transfer_toaddress_tv)
	AutofitTextView mTransferToaddressTv;
	@BindView(R2.id.layout)
	View              mTransferContactHeader;
	@BindView(R2.id.transfer_asseteth_tv)
	AppCompatTextView mTransferAssetethTv;
	@BindView(R2.id.transfer_address_edit)
	AppCompatEditText mTransferPasteaddressEdit;
	@BindView(R2.id.transfer_detection_iv)
	AppCompatImageView mTransferDetectionIv;
	@BindView(R2.id.transfer_detection_ll)
	LinearLayout mTransferDetectionLl;
	@BindView(R2.id.transfer_paste_btn)
	AppCompatButton mTransferPasteBtn;
	@BindView(R2.id.transfer_money_edit)
	AppCompatEditText mTransferMoneyEdit;
	@BindView(R2.id.transfer_ymoney_tv)
	AppCompatTextView mTransferYmoneyTv;
	@BindView(R2.id.transfer_alias_tv)
	AppCompatTextView mTransferAliasTv;
	@BindView(R2.id.transfer_header_civ)
	CircleImageView mTransferHeaderCiv;
	@BindView(R2.id.transfer_setting_iv)
	AppCompatImageView mTransferSettingIv;
	@BindView(R2.id.transfer_setting_btn_ll)
	LinearLayout mTransferSettingBtnLl;
	@BindView(R2.id.transfer_decimal_edit)
	AppCompatEditText mTransferDecimalEdit;
	@BindView(R2.id.transfer_gaslimit)
	AppCompatEditText mTransferGaslimit;
	@BindView(R2.id.transfer_gasprice)
	AppCompatEditText mTransferGasprice;
	@BindView(R2.id.transfer_seekbar_ll)
	View                mTransferSeekBarLl;
	@BindView(R2.id.transfer_collier_tv)
	AppCompatTextView   mTransferCollierTv;
	@BindView(R2.id.transfer_seekbar)
	CrystalSeekbar      mTransferSeekbar;
	@BindView(R2.id.transfer_next_btn)
	AppCompatButton     mTransferNextBtn;
	@BindView(R2.id.transfer_setting_ll)
	LinearLayout        mTransferSettingLl;
	@BindView(R2.id.marqueeview_ll)
	LinearLayout mMarqueeView;

	/**
	 * Attached to this view in initInjector and detached in onDestroy.
	 */
	@Inject
	EsnTransferPresenter<EsnTransferContract.View2> presenter;


	/**
	 * Set by the amount listener: true only when the amount field holds something other than blank
	 * or a lone dot and a token market is known. validParams refuses to continue while it is
	 * false.
	 */
	private boolean            hasAmount;
	/**
	 * Asset being sent, from the TOKENMARKETBEAN extra. An empty address marks the native coin,
	 * which decides which balance field, which balance request and which gas-limit floor apply.
	 */
	private TokenMarketBean    tokenMarket;
	/**
	 * Single object collecting sender, recipient, value, gas and display data; created in
	 * initViews and passed whole to the confirmation route, so every field set on it here ends up
	 * there.
	 */
	private TransactionExtra   transactionExtra;
	/**
	 * Formats fiat amounts for the amount hint and the fee labels.
	 */
	private MonetaryUnitBean   monetaryUnit;
	//是否是高级模式
	private boolean advancedMode;
	/**
	 * Fiat price of the native coin, read once at the end of initViews; while null, fees are
	 * multiplied by 0.00, so fee labels show a zero fiat amount.
	 */
	private String  fiatPrice;

	static {
		// Lets AppCompat inflate vector drawable resources; it runs once when the class loads,
		// before any instance exists.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	/**
	 * Turns the settings arrow from 0 to 180 degrees over 300 ms when advanced mode opens;
	 * collapseSettingIcon plays the reverse, so the icon's end angle follows advancedMode.
	 */
	private void rotateSettingsIcon() {
		ObjectAnimator animation = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 0.0f, 180f);
		animation.setDuration(300);
		animation.start();
	}

	private void collapseSettingIcon() {
		ObjectAnimator animation = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 180f, 0.0f);
		animation.setDuration(300);
		animation.start();
	}

	/**
	 * Last step of validParams: hands the filled TransactionExtra to the confirmation route under
	 * the TRANSFERINFO key, and does nothing if it was never created.
	 */
	private void openConfirmPage() {
		if (transactionExtra != null) {
			com.alibaba.android.arouter.launcher.ARouter.getInstance()
					.build("/esn/confirmTrans")
					.withParcelable("TRANSFERINFO", transactionExtra)
					.navigation();
		}
	}

	/**
	 * Takes only the first clip item's text; missing or empty text leaves the field untouched.
	 * Setting the edit text also fires the address listener, so the address is detected once here
	 * through setToAddress and again through that listener.
	 */
	private void pasteFromClipboard() {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard != null && transactionExtra != null) {
			ClipData clip = clipboard.getPrimaryClip();
			if (clip != null) {
				ClipData.Item item = clip.getItemAt(0);
				if (item != null) {
					CharSequence text = item.getText();
					String data = text == null ? "" : text.toString();
					if (!TextUtils.isEmpty(data)) {
						onCompleted(getString(R.string.pasted));
						mTransferPasteaddressEdit.setText(data);
						setToAddress(data);
					}
				}
			}
		}
	}

	/**
	 * Advanced mode swaps the fee seekbar for manual gas limit, gas price and data fields;
	 * validParams reads advancedMode to decide which of the two sources sets the gas.
	 */
	private void toggleSettings() {
		advancedMode = !advancedMode;
		if (advancedMode) {
			mTransferSettingLl.setVisibility(View.VISIBLE);
			mTransferSeekBarLl.setVisibility(View.GONE);
			rotateSettingsIcon();
		} else {
			mTransferSettingLl.setVisibility(View.GONE);
			mTransferSeekBarLl.setVisibility(View.VISIBLE);
			collapseSettingIcon();
		}
	}



	/**
	 * Native coin balance as a decimal string, 0 until the intent or returnEth /
	 * returnEthAndTokenBalance supply one; it must cover the fee for both kinds of transfer.
	 */
	private String ethBalance = "0";
	/**
	 * Token balance as a decimal string, used only when the asset has a contract address.
	 */
	private String tokenBalance2 = "0";

	/**
	 * next step button click method
	 * valid params
	 */
	private void validParams() {

		// Checks run in a fixed order and stop at the first failure, each with its own error:
		// address format, not the own address, amount present, amount within the asset balance,
		// gas inputs, gas-limit floor, then balance after fees.
		if (transactionExtra == null || tokenMarket == null) {
			return;
		}
		if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
			onError(String.format(getString(R.string.please_enter_the_correct_module_address), "ESN"));
			return;
		}

		//判断地址是不是自己的
		if (transactionExtra.getTo().equals(presenter.getActiveWalletAddress())) {
			onError(getString(R.string.address_cant_be_yourself));
			return;
		}

		if (!hasAmount) {
			onError(getString(R.string.please_enter_ammount));
			return;
		}

		// compareTo returning 1 means strictly greater, so sending exactly the whole balance
		// passes here; fees are checked further down.
		if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(TextUtils.isEmpty(tokenMarket.getAddress()) ? ethBalance : tokenBalance2)) == 1) {
			onError(getString(R.string.insufficient_balance));
			return;
		}

		//判断gas limit, gas prive
		if (advancedMode) {
			// A lone dot passes the isEmpty test but is not a number, so it is rejected here
			// before a BigDecimal is built from it.
			if (TextUtils.isEmpty(mTransferGaslimit.getText().toString().trim()) || ".".equals(mTransferGaslimit.getText().toString().trim())) {
				onError(getString(R.string.gas_limit_is_null));
				return;
			}
			if (TextUtils.isEmpty(mTransferGasprice.getText().toString().trim()) || ".".equals(mTransferGasprice.getText().toString().trim())) {
				onError(getString(R.string.gas_price_is_null));
				return;
			}

			// The data field is optional; when filled it must decode through
			// Numeric.decodeQuantity, which expects a 0x-prefixed hex quantity, or the transfer
			// stops.
			if (!TextUtils.isEmpty(mTransferDecimalEdit.getText().toString().trim())) {
				try {
					Numeric.decodeQuantity(mTransferDecimalEdit.getText().toString().trim());
				} catch (Exception e) {
					onError(getString(R.string.invalid_data));
					return;
				}
			}

			transactionExtra.setGasPrice(mTransferGasprice.getText().toString().trim());
			transactionExtra.setGasLimit(mTransferGaslimit.getText().toString().trim());

			// Fee estimate for the confirmation page: price times limit, then divided by 10^9 by
			// Convert.fromWei with GWEI, e.g. 20 × 21000 = 420000 becomes 0.00042 coin.
			BigDecimal gas = new BigDecimal(mTransferGasprice.getText().toString()).multiply(new BigDecimal(mTransferGaslimit.getText().toString()));

			gas = Convert.fromWei(gas.toPlainString(), Convert.Unit.GWEI);

			BigDecimal value = new BigDecimal(fiatPrice == null ? "0.00" : fiatPrice).multiply(gas);

			String amount = monetaryUnit.getUnitFormat(this, value);

			String tipsNormal = getResources().getString(R.string.gas_cost);

			// The coin fee is cut to 8 decimals with ROUND_DOWN, so 0.000420009 shows as
			// 0.00042000 rather than rounding up.
			transactionExtra.setAboutGasUsed(String.format(tipsNormal, gas.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), amount));
			transactionExtra.setData(mTransferDecimalEdit.getText().toString().trim());
		} else {
			// Simple mode takes the price last set by the seekbar or the oracle, and keeps a
			// contract estimate over the token's stored limit when returnContractGasLimit has set
			// gasLimitFromContract.
			transactionExtra.setGasPrice(String.valueOf(gasPrice));
			if (!gasLimitFromContract) {
				transactionExtra.setGasLimit(tokenMarket.getGasLimit());
			}
			// Remembering the limit here makes the next detectAddress call reset to this value
			// instead of the starting 100000.
			defaultGasLimit = transactionExtra.getGasLimit();
			transactionExtra.setData("");
			// The fee shown in simple mode is copied verbatim from the seekbar label's current
			// text.
			transactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());
		}

		// Floor on the gas limit: 25200 for an asset with type 1, symbol ETH and an empty address,
		// otherwise the token market's own stored limit; compareTo returning -1 means below the
		// floor.
		if (tokenMarket.getType() == 1 && "ETH".equals(tokenMarket.getSymbol()) && "".equals(tokenMarket.getAddress())) {
			if (new BigDecimal(transactionExtra.getGasLimit()).compareTo(new BigDecimal("25200")) == -1) {
				onError(getString(R.string.gas_should_be_more_than_25200));
				return;
			}

		} else {
			if (new BigDecimal(transactionExtra.getGasLimit()).compareTo(new BigDecimal(tokenMarket.getGasLimit())) == -1) {
				onError(String.format(getString(R.string.gas_should_be_more_than), tokenMarket.getGasLimit()));
				return;
			}
		}


		// Recomputed from what transactionExtra now holds, so both modes are checked the same way.
		// With no contract address the fee and value together must fit in ethBalance, e.g. value
		// 1.0 plus fee 0.002 against a balance of 1.001 fails.
		BigDecimal gas = new BigDecimal(transactionExtra.getGasLimit()).multiply(new BigDecimal(transactionExtra.getGasPrice()));

		gas = Convert.fromWei(gas.toPlainString(), Convert.Unit.GWEI);
		if (TextUtils.isEmpty(transactionExtra.getContractAddress())) {
			if (gas.add(new BigDecimal(transactionExtra.getValue())).compareTo(new BigDecimal(ethBalance)) == 1) {
				onError(getString(R.string.insufficient_balance));
				return;
			}
		} else {
			// Token transfers draw the value from tokenBalance2 but the fee from the native
			// balance, so each is checked against its own balance.
			if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(tokenBalance2)) == 1) {
				onError(getString(R.string.insufficient_balance));
				return;
			}

			if (gas.compareTo(new BigDecimal(ethBalance)) == 1) {
				onError(String.format(getString(R.string.insufficient_module_balance), "ESN"));
				return;
			}
		}



		openConfirmPage();
	}

	/**
	 * Looked up only when an address warning is shown; the delayed scroll in getAddressInfoSuccess
	 * starts only when it is non-null.
	 */
	private MarqueeView       marqueeview;
	/**
	 * Gas price anchors for seekbar positions 0, 25, 50 and 75; returnEthGasPrice replaces them
	 * with the oracle's tiers.
	 */
	private Float  gasMinPrice  = 1.0f;
	private Float  gasStarPrice = 5.0f;
	private Float  gasMidPrice  = 20.0f;
	private Float  gasMaxPrice  = 30.0f;
	/**
	 * Current gas price picked on the seekbar; starts at 20, the price at position 50 with the
	 * default anchors, and validParams copies it in simple mode.
	 */
	private double gasPrice     = 20;
	/**
	 * Price at the seekbar's top position 100; returnEthGasPrice sets it 10 above the fastest
	 * tier.
	 */
	private float   gasCruve    = 40;

	/**
	 * Result of the lookup started by detectAddress. After a one-second delay the spinner stops; a
	 * warning flag of 1 shows the scrolling notice, and the recipient header is filled from the
	 * lookup, switched to the info header when isKYC is non-zero, or filled from a saved contact
	 * whose address matches the lowercased input.
	 */
	@Override
	public void getAddressInfoSuccess(final AddressInfo addressInfo) {
		mTransferDetectionIv.postDelayed(new Runnable() {
			@Override
			public void run() {
				mTransferDetectionIv.clearAnimation();
				mTransferDetectionLl.setVisibility(View.GONE);
				// A null result still stops the spinner and hides the detection row before
				// returning.
				if (addressInfo == null) {
					return;
				}
				if (addressInfo.getWarning() == 1) {
					mMarqueeView.setVisibility(View.VISIBLE);
					marqueeview = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
					marqueeview.setContent(addressInfo.getMsg());
					marqueeview.setTextColor(R.color.primary_colors_orange);
					marqueeview.setTextDistance(100);
				}
				if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
					showAddressInfo(addressInfo);
				} else {
					if (addressInfo.getIsKYC() != 0) {
						mTransferAddressHeader.setVisibility(View.GONE);
						mTransferContactHeader.setVisibility(View.VISIBLE);
						showAddressInfo(addressInfo);
						// The header and transactionExtra both get the lowercased input, replacing
						// any mixed-case recipient stored earlier.
						mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
						transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
					} else if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
						// Only the first matching contact is used; with no match the contact
						// header stays hidden.
						List<ContactAddressBean> contactAddressInfos = EsnTransferActivity.this.presenter.queryContactAddresses(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
						if (contactAddressInfos == null || contactAddressInfos.isEmpty() || transactionExtra == null) {
							mTransferContactHeader.setVisibility(View.GONE);
						} else {
                            ContactAddressBean contactAddressInfo = contactAddressInfos.get(0);
                            showContact(contactAddressInfo);
                        }
					}
				}

			}
		}, 1000);
		// Scrolling starts three seconds after the result arrives, about two seconds after the
		// delayed block fills in the warning; the subscription ends at the activity's DESTROY
		// event, so no scroll starts after teardown.
		rx.Observable.timer(3, TimeUnit.SECONDS)
				.compose(EsnTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.functions.Action1<Long>() {
			@Override
			public void call(Long aLong) {
				if (marqueeview!=null){
					marqueeview.startScroll();
				}


			}
		});
	}
	/**
	 * Fee last computed from the oracle's fast tier in returnEthGasPrice.
	 */
	private BigDecimal gasCostInt = new BigDecimal(0);

	@Override
	public int getLayoutId() {
		return R.layout.esn_activity_transfer;
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	/**
	 * Injection fills presenter, and attachView links it to this view so its results reach the
	 * callbacks below.
	 */
	@Override
	public void initInjector() {
		getEsnActivityComponent().inject(this);
		presenter.attachView(this);
		super.initInjector();
	}

	@Override
	public void initViews() {
		// Paired with the unregister in onDestroy; without it onMessageEvent never runs.
		EventBus.getDefault().register(this);
		// Created before anything else so every later step can write into it; the null test on it
		// further down in this method is therefore always false.
		transactionExtra = new TransactionExtra();
		ContactAddressBean contactAddressInfo = getIntent().getParcelableExtra("CONTACT_INFO");
		this.tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
		String    transferToAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
		monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
		// Without a token market the title, balance and sender stay unset, and validParams returns
		// at once.
		if (this.tokenMarket != null) {
			//显示Toolbar标题
			mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), this.tokenMarket.getAlias()));
			//显示标题旁边的余额提示
			mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(this.tokenMarket.getBalance())), this.tokenMarket.getAlias()));
			mTransferAliasTv.setText(this.tokenMarket.getAlias());

			transactionExtra.setAlias(this.tokenMarket.getAlias());
			transactionExtra.setTokenLogo(this.tokenMarket.getImg());
			transactionExtra.setDecimal(this.tokenMarket.getDecimals());
			transactionExtra.setGasLimit(this.tokenMarket.getGasLimit());
			defaultGasLimit = transactionExtra.getGasLimit();
			// Native coin: type 1, symbol ESN and an empty address. Only then is the data field
			// editable and the passed balance treated as the coin balance; any other asset is a
			// token whose address becomes the contract address.
			if (tokenMarket.getType() == 1 && "ESN".equals(tokenMarket.getSymbol()) && "".equals(tokenMarket.getAddress())) {
				mTransferDecimalEdit.setEnabled(true);
				ethBalance = this.tokenMarket.getBalance();
			} else {
				tokenBalance2 = this.tokenMarket.getBalance();
				transactionExtra.setContractAddress(this.tokenMarket.getAddress());
				mTransferDecimalEdit.setEnabled(false);
			}

			EsnWalletInfoBean activeWallet = presenter.getActiveEsnWallet();
			if (activeWallet != null) {
				transactionExtra.setFromHeadImg(activeWallet.getHeadImg());
				transactionExtra.setFrom(activeWallet.getAddress().toLowerCase());
				transactionExtra.setFromName(activeWallet.getWalletName());
			}
		}

		// An address handed over by an earlier screen is shown, stored lowercased and detected
		// immediately.
		if (!TextUtils.isEmpty(transferToAddress)) {
			mTransferPasteaddressEdit.setText(transferToAddress);
			transactionExtra.setTo(transferToAddress.toLowerCase());
			detectAddress(transferToAddress);
		}

		// A contact extra switches to the contact header and detects its address; otherwise the
		// plain address header is shown.
		if (contactAddressInfo == null || transactionExtra == null) {
			mTransferAddressHeader.setVisibility(View.VISIBLE);
			mTransferContactHeader.setVisibility(View.GONE);
		} else {
			showContact(contactAddressInfo);
			detectAddress(contactAddressInfo.getAddress());
		}


		//监听地址输入框
		RxTextView.textChanges(mTransferPasteaddressEdit)
				.skip(contactAddressInfo != null && !TextUtils.isEmpty(transferToAddress) ? 1 : 0)
				.compose(bindLifecycle())
				.subscribe(new rx.functions.Action1<CharSequence>() {
					@Override
					public void call(CharSequence charSequence) {
						// textChanges emits the current text on subscribe; the skip drops that
						// first emission only when both a contact and a passed address exist.
						// Names containing .eth go to ENS resolution, whose answer is written back
						// into this field and comes through here again as an address.
						String address = charSequence.toString().trim();
						if (!TextUtils.isEmpty(address)) {
							if (address.contains(".eth")) {
								presenter.resolveEnsAddress(charSequence.toString().trim());
							} else {
								setToAddress(address);
							}
						} else {
							// Clearing the field brings the paste button back and hides any
							// address warning, while transactionExtra keeps the last recipient.
							mTransferPasteBtn.setVisibility(View.VISIBLE);
							if (mMarqueeView.getVisibility() == View.VISIBLE) {
								mMarqueeView.setVisibility(View.GONE);
							}
						}
					}
				});

		mTransferSeekbar.setThumbDrawable(R.drawable.oval_white)
				.setThumbHighlightDrawable(R.drawable.oval_white)
				.apply();

		// The seekbar starts at position 50, which maps to gasMidPrice, matching the gasPrice that
		// returnEthGasPrice sets.
		mTransferSeekbar.setNormalizedMinValue(50.0d);
		mTransferSeekbar.setMinStartValue(50);
		//判断转账手续费
		mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
			@Override
			public void valueChanged(Number number) {
				if (transactionExtra != null) {
					double value = number.doubleValue();
					BigDecimal gas = new BigDecimal(1);
					// Piecewise linear mapping over four 25-wide bands between the five anchors.
					// With the defaults, position 60 falls in the third band: (30 − 20) / 25 × 10
					// + 20 = 24.
					if (value >= 0 && value <= 25) {
						float deltaPrice = gasStarPrice - gasMinPrice;
						gasPrice = deltaPrice / 25.0f * value + gasMinPrice;
					} else if (value > 25 && value <= 50) {
						float deltaPrice = gasMidPrice - gasStarPrice;
						gasPrice = deltaPrice / 25.0f * (value - 25) + gasStarPrice;
					} else if (value > 50 && value <= 75) {
						float deltaPrice = gasMaxPrice - gasMidPrice;
						gasPrice = deltaPrice / 25.0f * (value - 50) + gasMidPrice;
					} else {
						float deltaPrice = gasCruve - gasMaxPrice;
						gasPrice = deltaPrice / 25.0f * (value - 75) + gasMaxPrice;
					}
					// Fee for the label is limit × price divided by 10^9, e.g. 100000 × 24 =
					// 2400000 gives 0.0024; the label gets that coin amount and an empty second
					// argument.
					gas = new BigDecimal(transactionExtra.getGasLimit()).multiply(new BigDecimal(gasPrice));

					gas = Convert.fromWei(gas, Convert.Unit.GWEI);

					BigDecimal value1 = new BigDecimal(fiatPrice == null ? "0.00" : fiatPrice).multiply(gas);

					String amount = monetaryUnit.getUnitFormat(EsnTransferActivity.this, value1);

					String tipsNormal = getResources().getString(R.string.esn_gas_cost);

					mTransferCollierTv.setText(String.format(tipsNormal, gas.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), ""));
				}
			}
		});

		//监听金额输入框
		RxTextView.textChanges(mTransferMoneyEdit)
				.compose(bindLifecycle())
				.subscribe(charSequence -> {
					// Blank or a lone dot resets the fiat hint and marks no amount, leaving
					// transactionExtra's previous value in place.
					if (TextUtils.isEmpty(charSequence.toString().trim()) || ".".equals(charSequence.toString().trim())) {
						mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
						hasAmount = false;
						return;
					}

					if (tokenMarket == null || transactionExtra == null) {
						mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
						hasAmount = false;
						return;
					}
					hasAmount = true;
					// Fiat estimate is the token's last price times the typed amount, with a null
					// price counted as 0.00; the value string is stored after the fiat total.
					BigDecimal value = new BigDecimal(tokenMarket.getLast() == null ? "0.00" : tokenMarket.getLast()).multiply(new BigDecimal(charSequence.toString().trim()));

					String amount = monetaryUnit.getUnitFormat(this, value);

					transactionExtra.setTotalMoney(amount);
					mTransferYmoneyTv.setText(amount);

					transactionExtra.setValue(charSequence.toString().trim());
				});

		//设置按钮
		com.jakewharton.rxbinding.view.RxView.clicks(mTransferSettingBtnLl)
				.throttleFirst(2, TimeUnit.SECONDS)
				.compose(bindLifecycle())
				.subscribe(new rx.functions.Action1<Void>() {
					@Override
					public void call(Void v) {
						// throttleFirst drops taps within two seconds of an accepted one, which
						// also keeps toggles from overlapping the 300 ms icon rotation.
						toggleSettings();
					}
				});

		// The native coin needs only its own balance; a token needs both, since its fee is paid in
		// the native coin.
		if (this.tokenMarket != null) {
			if (TextUtils.isEmpty(tokenMarket.getAddress())) {
				presenter.getEthBalance();
			} else {
				presenter.getEthAndTokenBalance(tokenMarket);
			}
		}
		// Gas tiers arrive in returnEthGasPrice and replace the default seekbar anchors.
		presenter.getEthGasPrice();

		//获取法币价格
		TokenMarketBean marketByTokenAddress = presenter.getTokenMarket("");
		// Looks up the market stored under an empty address, the same marker this file uses for
		// the native coin; its last price values every fee label.
		if (marketByTokenAddress != null && !TextUtils.isEmpty(marketByTokenAddress.getLast())) {
			fiatPrice = marketByTokenAddress.getLast();
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		presenter.detachView();
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(WalletSession event) {
		// Closes the screen on a session event of type 8; other types are ignored.
		if (event.getType() == 8) {
			finish();
		}
	}

	@OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
	public void onViewClicked(View view) {

		int id = view.getId();

		if (id == R.id.transfer_paste_btn) {
			pasteFromClipboard();
			return;
		}
		if (id == R.id.transfer_next_btn) {
			validParams();
			return;
		}
		// Tapping the balance line fills the amount with the whole balance, which then passes
		// through the amount listener like typed input; no fee is subtracted, so for the native
		// coin the fee check in validParams fails unless the fee is zero.
		if (id == R.id.transfer_asseteth_tv) {
			if (this.tokenMarket != null) {
				if (tokenMarket.getType() == 1 && "ESN".equals(tokenMarket.getSymbol()) && "".equals(tokenMarket.getAddress())) {
					mTransferMoneyEdit.setText(ethBalance);
				} else {
					mTransferMoneyEdit.setText(tokenBalance2);
				}
			}
		}
	}

	/**
	 * Limit restored by detectAddress before each lookup; starts at 100000, then takes the token's
	 * limit in initViews and the final limit in each simple-mode validParams.
	 */
	private String defaultGasLimit       = "100000";
	/**
	 * Set once a contract estimate exceeds the token's stored limit and never cleared, so later
	 * simple-mode validations keep transactionExtra's limit instead of the stored one.
	 */
	private boolean gasLimitFromContract = false;

	/**
	 * Answer to estimateContractGas from detectAddress. The estimate is adopted only when larger
	 * than the token's stored limit, e.g. stored 60000 and estimate 75000 gives 75000; the fee
	 * label is then redrawn at the current seekbar price.
	 */
	@Override
	public void returnContractGasLimit(BigInteger gasLimitInt) {
		String gasLimitString = tokenMarket.getGasLimit();
		BigInteger gasInteger = new BigInteger(gasLimitString);
		if (gasInteger.compareTo(gasLimitInt) < 0) {
			gasLimitFromContract = true;
			transactionExtra.setGasLimit(gasLimitInt.toString());
			if (transactionExtra != null) {
				BigDecimal gas = new BigDecimal(transactionExtra.getGasLimit()).multiply(new BigDecimal(gasPrice));

				gas = Convert.fromWei(gas.toPlainString(), Convert.Unit.GWEI);

				BigDecimal value = new BigDecimal(fiatPrice == null ? "0.00" : fiatPrice).multiply(gas);

				String amount = monetaryUnit.getUnitFormat(this, value);

				mTransferCollierTv.setText(String.format(getString(R.string.gas_cost), gas.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), amount));
			}
		}

	}

	/**
	 * Writing the resolved address into the field re-triggers the address listener, which detects
	 * it as a plain address; an empty answer leaves the .eth name in place.
	 */
	@Override
	public void returnENSAddress(String ensAddress) {
		if (!TextUtils.isEmpty(ensAddress)) {
			mTransferPasteaddressEdit.setText(ensAddress);
		}
	}

	/**
	 * Replaces ethBalance and the shown balance only for a non-empty answer, so the intent's
	 * balance stays in use until a real one arrives.
	 */
	@Override
	public void returnEth(String balance) {
		if (!TextUtils.isEmpty(balance)) {
			ethBalance = balance;
			BigDecimal convertBalance = new BigDecimal(ethBalance);
			mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(convertBalance), tokenMarket.getAlias()));
		}
	}

	@Override
	public void returnEthAndTokenBalance(EthAndTokenBalance ethAndTokenBalance) {
		if (ethAndTokenBalance == null) {
			return;
		}

		if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance())) {
			ethBalance = ethAndTokenBalance.getEthBalance();
		}

		// The token balance is replaced only when the coin balance string is non-empty, and the
		// label then shows the token balance.
		if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance())) {
			tokenBalance2 = ethAndTokenBalance.getTokenBalance();
			mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenBalance2)), tokenMarket.getAlias()));
		}
	}

	/**
	 * Oracle tiers become the four anchors, with the top of the scale 10 above the fastest;
	 * gasPrice starts at the fast tier, matching seekbar position 50. A safe-low tier of 0 or less
	 * is raised to 1, which only affects positions 0 to 25.
	 */
	@Override
	public void returnEthGasPrice(GasPriceOracle gasPriceOracle) {
		gasMinPrice = Float.valueOf(gasPriceOracle.getSafeLow());
		gasStarPrice = Float.valueOf(gasPriceOracle.getStandard());
		gasMidPrice = Float.valueOf(gasPriceOracle.getFast());
		gasMaxPrice = Float.valueOf(gasPriceOracle.getFastest());
		gasCruve = gasMaxPrice + 10;

		gasPrice = gasMidPrice.floatValue();
		if (gasMinPrice <= 0) {
			gasMinPrice = 1f;
		}
		mTransferSeekbar.setMinValue(1f);
		mTransferSeekbar.setNormalizedMinValue(50.0d);
		mTransferSeekbar.setMaxValue(100f);

		// Initial fee label uses the fast tier, e.g. limit 100000 × 20 = 2000000 divided by 10^9
		// gives 0.002, shown with its fiat value.
		if (transactionExtra != null) {
			BigDecimal gas = new BigDecimal(transactionExtra.getGasLimit()).multiply(new BigDecimal(gasMidPrice.floatValue()));

			gas = Convert.fromWei(gas.toPlainString(), Convert.Unit.GWEI);
			gasCostInt = gas;
			BigDecimal value = new BigDecimal(fiatPrice == null ? "0.00" : fiatPrice).multiply(gas);

			String amount = monetaryUnit.getUnitFormat(this, value);

			String tipsNormal = getResources().getString(R.string.esn_gas_cost);

			mTransferCollierTv.setText(String.format(tipsNormal, gas.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), amount));
		}
	}

	/**
	 * Copies what the lookup knows about the recipient into both the header and transactionExtra.
	 * isKYC 2 shows the badge and any other value hides it, while a missing image or name leaves
	 * the earlier one in place.
	 */
	private void showAddressInfo(AddressInfo addressInfo) {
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
	 * Runs for each recipient change. A valid address first resets the gas limit to
	 * defaultGasLimit, discarding a limit raised for an earlier recipient, then shows the spinner
	 * and starts the lookup; an invalid one only hides the warning. The contract gas estimate is
	 * requested in both cases.
	 */
	private void detectAddress(String transferAddress) {
		if (EthAddressValidator.isValidEthAddress(transferAddress)) {
			transactionExtra.setGasLimit(defaultGasLimit);
			mTransferDetectionLl.setVisibility(View.VISIBLE);
			mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
			presenter.getAddressInfo("ETH", transferAddress);
		} else {
			if (mMarqueeView.getVisibility() == View.VISIBLE) {
				mMarqueeView.setVisibility(View.GONE);
			}

		}
		presenter.estimateContractGas(transferAddress);
	}

	/**
	 * Stores the recipient lowercased while the field keeps the text as typed; the paste button
	 * hides once an address is entered.
	 */
	private void setToAddress(String toAddress) {
		if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
			mTransferPasteBtn.setVisibility(View.GONE);
		}
		transactionExtra.setTo(toAddress.toLowerCase());
		detectAddress(toAddress);
	}

	/**
	 * Fills the header from a saved contact with the KYC badge hidden, and gives transactionExtra
	 * the contact's name, lowercased address and image.
	 */
	private void showContact(ContactAddressBean contactAddressInfo) {
		mTransferAddressHeader.setVisibility(View.GONE);
		mTransferContactHeader.setVisibility(View.VISIBLE);
		Glide.with(this).load(contactAddressInfo.getHeaderimg()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
		mTransferNamebadgeTv.setVisibility(View.GONE);
		mTransferTonameTv.setText(String.format("%s", contactAddressInfo.getName()));

		transactionExtra.setToName(contactAddressInfo.getName());
		mTransferToaddressTv.setText(contactAddressInfo.getAddress());

		transactionExtra.setTo(contactAddressInfo.getAddress().toLowerCase());
		transactionExtra.setToContactImg(contactAddressInfo.getHeaderimg());
	}
}
