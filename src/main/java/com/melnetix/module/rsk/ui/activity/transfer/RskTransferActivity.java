/*
 * Collects the recipient, amount and gas settings for a transfer of RBTC or an RSK token, checks
 * them, and hands a filled TransactionExtra to the confirm screen. initViews reads the intent
 * extras, seeds transactionExtra and the balance fields, and wires RxBinding streams for the
 * address field, amount field and settings toggle, plus a seekbar listener for gas price. Address
 * input goes through setToAddress and detectAddress to the presenter, which answers through
 * getAddressInfoSuccess, returnRNSAddress and the balance callbacks. The shared fields gasPrice,
 * gasLimit, settingsExpanded and amountEntered are written by these handlers and read by
 * validParams, which must pass every check before openConfirmPage runs.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.appcompat.app.AlertDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.rsk.R;
import com.melnetix.module.rsk.R2;
import com.melnetix.module.rsk.ui.activity.base.BaseRskActivity;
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

import rx.Observable;

 /**
  * Registered with ARouter under /rsk/transfer; the caller supplies TOKENMARKETBEAN and may add
  * CONTACT_INFO and TRANSFER_RESULT_ADDRESS as intent extras, all read in initViews.
  */
 @Route(path = "/rsk/transfer")
 public class RskTransferActivity extends BaseRskActivity implements RskTransferContract.View2 {

     /**
      * Request code passed with the result-returning navigation started after camera permission is
      * granted.
      */
     public static final int TRANSLOG_REQUESTCODE = 1025;

     /**
      * Request code for the camera permission request; onSucceed only navigates when the returned
      * code matches it.
      */
     public static final int REQUEST_CARMERACODE  = 4000;

     /**
      * Accumulates every transfer detail (sender, recipient, amount, gas, display strings) and is
      * handed whole to the confirm page as a Parcelable.
      */
     private TransactionExtra transactionExtra;

     private TokenMarketBean tokenMarketBean;

     /**
      * Only set in token mode; its price and balance are used for gas fees, so fees are priced and
      * checked in the fee coin rather than in the token being sent.
      */
     private TokenMarketBean moduleTokenMarketBean;

     /**
      * Native RBTC balance as a decimal string; starts at "0" and is replaced by the intent value
      * or by presenter balance callbacks.
      */
     private String ethBalance = "0";

     /**
      * Token balance as a decimal string; set only on the token path of initViews or by
      * returnRskAndTokenBalance.
      */
     private String tokenBalance = "0";

     private MonetaryUnitBean monetaryUnit;

     /**
      * True only while the amount field holds a parseable number; validParams refuses to continue
      * when it is false.
      */
     private boolean amountEntered;

     /**
      * Chooses the gas source in validParams: true means the manual gas limit and price fields,
      * false means the seekbar value.
      */
     private boolean settingsExpanded;

     /**
      * Default gas limit, replaced in initViews by the token's own gas limit and reused by
      * detectAddress and the fee calculations.
      */
     private String gasLimit = "25000";

     /**
      * 10e7 equals 1e8, so a seekbar value of 50 becomes a gas price of 5,000,000,000; the same
      * factor is passed to the confirm page as gasPriceCoef.
      */
     private double gasPriceCoefficient = 1 * 10e7;

     /**
      * Gas price as a plain decimal string; rewritten by the seekbar listener and, with manual
      * settings, by validParams.
      */
     private String gasPrice = "3";

     private Float minCoefficient = 1.0f;

     private Float midCoefficient = 5.0f;

     private Float maxCoefficient = 20.0f;

     private Float defaultCoefficient = maxCoefficient;

     @BindView(R2.id.toolbar)
     Toolbar mToolbar;
     @BindView(R2.id.toolbar_title_tv)
     AppCompatTextView mToolbarTitleTv;
     @BindView(R2.id.transfer_asseteth_tv)
     AppCompatTextView mTransferAssetethTv;
     @BindView(R2.id.transfer_detection_iv)
     AppCompatImageView mTransferDetectionIv;
     @BindView(R2.id.transfer_detection_ll)
     LinearLayout mTransferDetectionLl;
     @BindView(R2.id.transfer_pasteaddress_edit)
     AppCompatEditText mTransferPasteaddressEdit;
     @BindView(R2.id.transfer_paste_btn)
     AppCompatButton mTransferPasteBtn;
     @BindView(R2.id.transfer_header_civ)
     CircleImageView mTransferHeaderCiv;
     @BindView(R2.id.marqueeView)
     LinearLayout mMarqueeView;
     @BindView(R2.id.transfer_nameBadge_tv)
     AppCompatImageView mTransferNamebadgeTv;
     @BindView(R2.id.transfer_toName_tv)
     AppCompatTextView mTransferTonameTv;
     @BindView(R2.id.transfer_toAddress_tv)
     AutofitTextView mTransferToaddressTv;
     @BindView(R2.id.transfer_money_edit)
     AppCompatEditText mTransferMoneyEdit;
     @BindView(R2.id.transfer_decimal_edit)
     AppCompatEditText mTransferDecimalEdit;
     @BindView(R2.id.transfer_alias_tv)
     AppCompatTextView mTransferAliasTv;
     @BindView(R2.id.transfer_ymoney_tv)
     AppCompatTextView mTransferYmoneyTv;
     @BindView(R2.id.transfer_seekbar)
     CrystalSeekbar mTransferSeekbar;
     @BindView(R2.id.transfer_collier_tv)
     AppCompatTextView mTransferCollierTv;
     @BindView(R2.id.transfer_gaslimit)
     AppCompatEditText mTransferGaslimit;
     @BindView(R2.id.transfer_gasprice)
     AppCompatEditText mTransferGasprice;
     @BindView(R2.id.transfer_next_btn)
     AppCompatButton mTransferNextBtn;
     @BindView(R2.id.transfer_setting_btn_ll)
     LinearLayout mTransferSettingBtnLl;
     @BindView(R2.id.transfer_setting_ll)
     LinearLayout mTransferSettingLl;
     @BindView(R2.id.transfer_seekbar_ll)
     View mTransferSeekBarLl;
     @BindView(R2.id.transfer_setting_iv)
     AppCompatImageView mTransferSettingIv;
     @BindView(R2.id.transfer_address_header)
     View mTransferAddressHeader;
     @BindView(R2.id.transfer_contact_header)
     View mTransferContactHeader;

     /**
      * Injected in initInjector; it must be injected before attachView is called on it.
      */
     @Inject
     RskTransferPresenter<RskTransferContract.View2> presenter;

     /**
      * True when the asset is not RBTC; selects the combined balance load and the fee-coin price
      * and balance checks.
      */
     private boolean tokenMode = false;

     // 地址警告跑马灯
     private MarqueeView marqueeView;

     static {
         // Lets AppCompat views load vector drawables from resources on platform versions without
         // native vector support.
         AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
     }

     @Override
     public int getLayoutId() {
         return R.layout.rsk_activity_transfer;
     }

     @Override
     public Toolbar getToolbar() {
         return mToolbar;
     }

     @Override
     public void initInjector() {
         // Injection must come first because presenter is null until the component fills it.
         getRskActivityComponent().injectTransfer(this);
         presenter.attachView(this);
         super.initInjector();
     }

     /**  初始化控件
      * init view
      */
     @Override
     public void initViews() {
         // 隐藏 decimal edit
         mTransferDecimalEdit.setVisibility(View.GONE);

         // 注册 eventbus
         EventBus.getDefault().register(this);

         // transaction bean
         transactionExtra = new TransactionExtra();

         // 获取传递过来的参数
         ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
         // Read before any null check: the symbol comparison below dereferences it directly.
         tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
         if (!tokenMarketBean.getSymbol().equals("RBTC")) {
             // Fetches a second market entry with an empty key; its price and balance back the
             // gas-fee display and the fee balance check in token mode.
             moduleTokenMarketBean = presenter.getTokenMarket("");
             tokenMode = true;
         }
         // 获取二维码扫码后传递的地址
         String resultCode = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

         // Holds the fiat unit symbol, decimal places and unit placement used by every fiat string
         // built below.
         monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

         // 判断是从哪个流程走过来的
         if (tokenMarketBean != null) {
             mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarketBean.getAlias()));
             mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils
                     .formatUpToEightDecimals(new BigDecimal(tokenMarketBean.getBalance())), tokenMarketBean.getAlias()));
             mTransferAliasTv.setText(tokenMarketBean.getAlias());
             // 参数
             transactionExtra.setAlias(tokenMarketBean.getAlias());
             transactionExtra.setTokenLogo(tokenMarketBean.getLogo());
             transactionExtra.setDecimal(tokenMarketBean.getDecimal());
             transactionExtra.setGasLimit(tokenMarketBean.getGasLimit());
             // Keeps the gasLimit field in step with the token's limit so later fee calculations
             // use it.
             gasLimit = transactionExtra.getGasLimit();


             // Native RBTC case: chain type 1004, symbol RBTC and an empty contract address;
             // anything else is a token and stores its contract address, which later decides which
             // balance checks validParams runs.
             if ((tokenMarketBean.getChainType() == 1004 && "RBTC".equals(tokenMarketBean.getSymbol())) && "".equals(tokenMarketBean.getAddress())) {
                 ethBalance = tokenMarketBean.getBalance();

             } else {
                 tokenBalance = tokenMarketBean.getBalance();
                 transactionExtra.setContractAddress(tokenMarketBean.getAddress());
             }
             RskWalletInfoBean activeRskWallet = presenter.getActiveRskWallet();
             if (activeRskWallet != null) {
                 transactionExtra.setFromHeadImg(activeRskWallet.getHeadImg());
                 // The sender address is stored lowercased, the same way recipient addresses are
                 // stored.
                 transactionExtra.setFrom(activeRskWallet.getAddress().toLowerCase());
                 transactionExtra.setFromName(activeRskWallet.getWalletName());
                 transactionExtra.setWalletType(activeRskWallet.getWalletType());
             }

         }

         // A scanned QR address is filled in and detected right away, because the text-change
         // stream below is not yet subscribed when setText runs here.
         if (!TextUtils.isEmpty(resultCode)) {
             mTransferPasteaddressEdit.setText(resultCode);
             transactionExtra.setTo(resultCode.toLowerCase());
             detectAddress(resultCode);
         }

         // A contact passed in overrides the address shown and the recipient, replacing any
         // scanned address set above; without one the plain address header is shown.
         if (contactAddressBean != null && transactionExtra != null) {
             showContact(contactAddressBean);
             detectAddress(contactAddressBean.getAddress());
         } else {
             mTransferAddressHeader.setVisibility(View.VISIBLE);
             mTransferContactHeader.setVisibility(View.GONE);
         }

         // RxTextView.textChanges emits the current text on subscribe; that first emission is
         // skipped only when both a contact and a scanned address were given, so the prefilled
         // text is not detected again.
         RxTextView.textChanges(mTransferPasteaddressEdit)
                 .skip(contactAddressBean != null && !TextUtils.isEmpty(resultCode) ? 1 : 0)
                 .compose(bindLifecycle())
                 .subscribe(charSequence -> {
                     String address = charSequence.toString().trim();
                     if (!TextUtils.isEmpty(address)) {
                         // Names containing .rsk are sent for RNS resolution; the result comes
                         // back through returnRNSAddress, which writes it into this field and
                         // re-enters this subscriber.
                         if (address.toLowerCase().contains(".rsk")) {
                             presenter.resolveRnsAddress(address);
                         } else {
                             setToAddress(address);
                         }
                     } else {
                         // An empty field brings back the paste button and hides any address
                         // warning.
                         mTransferPasteBtn.setVisibility(View.VISIBLE);
                         if (mMarqueeView.getVisibility() == View.VISIBLE)
                             mMarqueeView.setVisibility(View.GONE);
                     }
                 });


         mTransferSeekbar.setThumbDrawable(R.mipmap.oval_white)
                 .setThumbHighlightDrawable(R.mipmap.oval_white).apply();
         // The seekbar value is multiplied by gasPriceCoefficient, so its range sets the
         // selectable gas prices; the thumb starts at 50.
         mTransferSeekbar.setNormalizedMinValue(1.0);
         mTransferSeekbar.setMinStartValue(50);

         mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
             @Override
             public void valueChanged(Number value) {
                 // Example with the default gas limit: value 50 gives gasPrice 5,000,000,000;
                 // times gasLimit 25,000 gives 125,000,000,000,000.
                 gasPrice = new BigDecimal(value.doubleValue() * gasPriceCoefficient).toPlainString();
                 BigDecimal multiply = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimit));

                 if (null != transactionExtra) {
                     // Scales the product down by 10^18 to whole-coin units, truncating past 18
                     // decimals; the example above becomes 0.000125 RBTC.
                     BigDecimal amount = multiply.divide(new BigDecimal(10).pow(18), 18,
                             BigDecimal.ROUND_DOWN);

                     String usdtPrice = tokenMarketBean.getPrice();
                     // Fees are paid in RBTC, so in token mode the fee-coin price replaces the
                     // token's price.
                     if (tokenMode && moduleTokenMarketBean != null) {
                         usdtPrice = moduleTokenMarketBean.getPrice();
                     }

                     // A missing price counts as 0.00, so the fiat estimate shows zero rather than
                     // failing.
                     String aboutMoney = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(new BigDecimal(null != usdtPrice ? usdtPrice : "0.00").multiply(amount), monetaryUnit.getPoint()));

                     String besttime = getResources().getString(R.string.btc_cost);
                     // The fee line combines the coin amount, the literal RBTC and the fiat
                     // estimate into the btc_cost template; the default path of validParams later
                     // copies this text as the gas estimate.
                     aboutMoney = String.format(besttime, NumberFormatUtils
                             .formatUpToEightDecimals(amount), "RBTC", aboutMoney);

                     mTransferCollierTv.setText(aboutMoney);

                 }

             }
         });

         RxTextView.textChanges(mTransferMoneyEdit)
                 .compose(bindLifecycle())
                 .subscribe(charSequence -> {

                     // Empty text and a lone "." are skipped because new BigDecimal would throw on
                     // them.
                     if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())
                             && tokenMarketBean != null && transactionExtra != null) {

                         amountEntered = true;

                         // Fiat value is the token price times the entered amount; for example
                         // price 2 and amount 3.5 give 7.0 before formatting.
                         BigDecimal multiply = (new BigDecimal(null != tokenMarketBean.getPrice() ? tokenMarketBean.getPrice() : "0.00").multiply(new BigDecimal(charSequence.toString().trim())));

                         String money;
                         // Unit type 1 puts the unit after the number, as in "≈ 7.00 X"; any other
                         // type puts it before, as in "≈ X7.00".
                         if (monetaryUnit.getType() == 1) {
                             money = String.format("≈ %s %s", NumberFormatUtils
                                     .formatWithScale(multiply, monetaryUnit.getPoint()), monetaryUnit.getUnit());
                         } else {
                             money = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils
                                     .formatWithScale(multiply, monetaryUnit.getPoint()));
                         }

                         transactionExtra.setTotalMoney(money);
                         mTransferYmoneyTv.setText(money);

                         // The trimmed amount text becomes the transaction value compared against
                         // the balance in validParams.
                         transactionExtra.setValue(charSequence.toString().trim());

                     } else {
                         // Clearing amountEntered makes validParams reject the transfer until a
                         // valid amount is typed again.
                         mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                         amountEntered = false;
                     }
                 });

         // throttleFirst ignores further taps for two seconds so the toggle and its icon animation
         // cannot be repeated quickly.
         RxView.clicks(mTransferSettingBtnLl)
                 .throttleFirst(2, TimeUnit.SECONDS)
                 .compose(bindLifecycle())
                 .subscribe(v -> toggleSettings());

         if (tokenMarketBean != null) {

             // Native transfers only need the RBTC balance; token transfers load both the RBTC and
             // token balances, answered by returnRsk or returnRskAndTokenBalance.
             if (!tokenMode) {
                 presenter.loadRskBalance(tokenMarketBean);
             } else {
                 presenter.loadRskAndTokenBalance(tokenMarketBean);
             }

         }

     }


     /**
      * 销毁 view，注销 eventbus
      */
     @Override
     public void onDestroy() {
         // Pairs with the register call in initViews; detaching stops presenter callbacks to this
         // destroyed view.
         EventBus.getDefault().unregister(this);
         presenter.detachView();
         super.onDestroy();
     }


     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onMessageEvent(WalletSession walletSession) {
         // Session event type 8 closes this screen; ThreadMode.MAIN delivers it on the main
         // thread, so finish is called there.
         if (walletSession.getType() == 8) {
             finish();
         }
     }

     @Override
     public void getAddressInfoSuccess(AddressInfo addressInfo) {
         // The one-second delay keeps the detection spinner visible for at least that long before
         // the result is applied.
         mTransferDetectionIv.postDelayed(() -> {
             mTransferDetectionIv.clearAnimation();
             mTransferDetectionLl.setVisibility(View.GONE);

             if (addressInfo != null) {
                 // Warning 1 shows the scrolling warning text and stores marqueeView, which the
                 // timer below then starts.
                 if (addressInfo.getWarning() == 1) {
                     mMarqueeView.setVisibility(View.VISIBLE);

                     marqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                     marqueeView.setContent(addressInfo.getMsg());

                     marqueeView.setTextColor(R.color.primary_colors_orange);
                     marqueeView.setTextDistance(100);
                 }

                 // If a contact is already shown, the lookup only adds avatar, name and badge data
                 // to it.
                 if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                     applyAddressInfo(addressInfo);
                 } else {
                     // auto contact
                     if (addressInfo.getIsKYC() != 0) {
                         mTransferAddressHeader.setVisibility(View.GONE);
                         mTransferContactHeader.setVisibility(View.VISIBLE);

                         applyAddressInfo(addressInfo);
                         mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                         transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                     } else {
                         if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                             // Otherwise the typed address is matched against saved contacts, and
                             // the first match is shown as the recipient.
                             List<ContactAddressBean> contactList = presenter.getContacts(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                             if (contactList != null && !contactList.isEmpty() && transactionExtra != null) {
                                 showContact(contactList.get(0));
                             } else {
                                 mTransferContactHeader.setVisibility(View.GONE);
                             }
                         }
                     }
                 }
             }

         }, 1000);

         // Three seconds after the lookup result arrives, the warning starts scrolling if one was
         // set; the binding drops the timer on destroy, and runOnUiThread is needed because
         // RxJava's timer emits off the main thread.
         Observable
                 .timer(3L, TimeUnit.SECONDS)
                 .compose(this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                 .subscribe(aLong -> runOnUiThread(() -> {
                     if (null != marqueeView) {
                         marqueeView.startScroll();
                     }
                 }));
     }

     /**
      * Copies server-side recipient details into the contact header and transactionExtra; empty
      * avatar or name values leave what was already shown.
      */
     private void applyAddressInfo(AddressInfo addressInfo) {
         if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
             Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
             transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
         }
         // Only isKYC 2 sets the kyc flag and shows the badge; other values clear both.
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
      * Switches to the contact header and fills name, avatar and address from a saved contact; the
      * address is shown as stored but kept lowercased in transactionExtra, and the badge is always
      * hidden.
      */
     private void showContact(ContactAddressBean contactAddressBean) {
         mTransferAddressHeader.setVisibility(View.GONE);
         mTransferContactHeader.setVisibility(View.VISIBLE);

         Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
         mTransferNamebadgeTv.setVisibility(View.GONE);
         mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
         transactionExtra.setToName(contactAddressBean.getName());

         mTransferToaddressTv.setText(contactAddressBean.getAddress());
         transactionExtra.setTo(contactAddressBean.getAddress().toLowerCase());
         transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
     }

     /**
      * Butter Knife routes the paste button, next button and balance label to this handler.
      */
     @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
     public void onViewClicked(View view) {

         int i = view.getId();
         if (i == R.id.transfer_paste_btn) {
             pasteAddressFromClipboard();

         } else if (i == R.id.transfer_next_btn) {
             validParams();
         } else if (i == R.id.transfer_asseteth_tv){
             if (tokenMarketBean != null) {
                 // Tapping the balance label fills the whole balance of the asset being sent into
                 // the amount field, whose text stream then sets the transaction value.
                 if ((tokenMarketBean.getChainType() == 1004 && "RBTC".equals(tokenMarketBean.getSymbol())) && "".equals(tokenMarketBean.getAddress())) {
                     mTransferMoneyEdit.setText(ethBalance);
                 } else {
                     mTransferMoneyEdit.setText(tokenBalance);
                 }
             }
         }
     }

     @Override
     public void returnRNSAddress(String RNSAddress) {
         // An empty result leaves the field unchanged, so an unresolved name stays on screen.
         if (!TextUtils.isEmpty(RNSAddress)) {
             mTransferPasteaddressEdit.setText(RNSAddress);
         }
     }

     @Override
     public void returnRsk(String RskBalance) {
         if (!TextUtils.isEmpty(RskBalance)) {
             // Kept as the native balance that validParams compares the amount against.
             ethBalance = RskBalance;
             mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                     NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(ethBalance)), tokenMarketBean.getAlias()));
         }
     }

     @Override
     public void returnRskAndTokenBalance(EthAndTokenBalance ethAndTokenBalance) {
         // The update is posted to the UI thread because it writes fields and sets view text.
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 if (ethAndTokenBalance != null) {
                     // Empty values keep the previous balance instead of replacing it.
                     if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance())) {
                         ethBalance = ethAndTokenBalance.getEthBalance();
                     }
                     if (!TextUtils.isEmpty(ethAndTokenBalance.getTokenBalance())) {
                         tokenBalance = ethAndTokenBalance.getTokenBalance();
                     }

                     // The label shows the RBTC balance when the alias is RBTC and the token
                     // balance otherwise.
                     if (tokenMarketBean.getAlias().equals("RBTC")) {
                         mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                                 NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(ethBalance)), tokenMarketBean.getAlias()));
                     } else {
                         mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                                 NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)), tokenMarketBean.getAlias()));
                     }
                 }
             }
         });
     }

     // ----------------------------------- aboutEvent ------------------


     /**
      * 参数合法校验
      * valid params
      */
     private void validParams() {
         // Checks run in order, and the first failure shows an error and returns: address format,
         // not the active wallet, amount entered, amount within balance, gas inputs, gas limit
         // minimum, then balances including gas.
         if (transactionExtra != null && tokenMarketBean != null) {
             if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
                 // 请输入正确的地址
                 onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Rsk"));
                 return;
             }

             if (transactionExtra.getTo().equals(presenter.getActiveWalletAddress())) {
                 onError(getString(R.string.address_cant_be_yourself));
                 return;
             }

             if (!amountEntered) {
                 // 请输入数量
                 onError(getString(R.string.please_enter_ammount));
                 return;
             }
             // An empty contract address compares against ethBalance, otherwise against
             // tokenBalance; a larger amount stops here.
             if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(TextUtils.isEmpty(tokenMarketBean.getAddress()) ? ethBalance : tokenBalance)) > 0) {
                 // 余额不足
                 onError(getString(R.string.insufficient_balance));
                 return;
             }


             if (settingsExpanded) {
                 // Manual mode needs both gas fields to hold numbers; an empty or lone "." value
                 // cannot be parsed.
                 if (TextUtils.isEmpty(mTransferGaslimit.getText().toString().trim()) ||
                         ".".equals(mTransferGaslimit.getText().toString().trim())) {
                     onError(getString(R.string.gas_limit_is_null));
                     return;
                 }

                 if (TextUtils.isEmpty(mTransferGasprice.getText().toString().trim()) ||
                         ".".equals(mTransferGasprice.getText().toString().trim())) {
                     onError(getString(R.string.gas_price_is_null));
                     return;
                 }

                 transactionExtra.setGasPrice(mTransferGasprice.getText().toString().trim());
                 transactionExtra.setGasLimit(mTransferGaslimit.getText().toString().trim());

                 gasPrice = new BigDecimal(transactionExtra.getGasPrice()).toPlainString();
                 gasLimit = new BigDecimal(transactionExtra.getGasLimit()).toPlainString();

                 // Fee in coin units, calculated as on the seekbar: price 5,000,000,000 times
                 // limit 25,000 over 10^18 gives 0.000125.
                 BigDecimal amount = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimit)).divide(new BigDecimal(10).pow(18), 18,
                         BigDecimal.ROUND_DOWN);

                 // 币价
                 String ethPrice = tokenMarketBean.getPrice();
                 if (tokenMode && moduleTokenMarketBean != null) {
                     ethPrice = moduleTokenMarketBean.getPrice();
                 }

                 String aboutMoney = NumberFormatUtils
                         .formatWithScale(new BigDecimal(null != ethPrice ? ethPrice : "0.00").multiply(amount), monetaryUnit.getPoint());

                 aboutMoney = String.format("≈ %s%s", monetaryUnit.getUnit(), aboutMoney);

                 String gaslimit = getResources().getString(R.string.btc_cost);
                 transactionExtra.setAboutGasUsed(String.format(gaslimit, NumberFormatUtils
                         .formatUpToEightDecimals(amount), "RBTC", aboutMoney));

             } else {
                 // gasPrice holds whatever the seekbar listener last wrote, or its initial value
                 // if the listener has not run.
                 transactionExtra.setGasPrice(new BigDecimal(gasPrice).toPlainString());
                 // Native transfers reset the gas limit to the asset's limit; in token mode the
                 // value set earlier is kept.
                 if (!tokenMode) {
                     transactionExtra.setGasLimit(tokenMarketBean.getGasLimit());
                 }
                 // The gasLimit field is synced so the fee balance check below uses the limit
                 // actually being sent.
                 gasLimit = transactionExtra.getGasLimit();
                 // The default path sends an empty data field and reuses the fee text already
                 // shown under the seekbar.
                 transactionExtra.setData("");
                 transactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());
             }

             // Chain type 1 RBTC with no contract address needs a gas limit of at least 25200;
             // every other asset must meet its own configured gas limit.
             if ((tokenMarketBean.getChainType() == 1 && "RBTC".equals(tokenMarketBean.getSymbol())) && "".equals(tokenMarketBean.getAddress())) {
                 if (new BigDecimal(transactionExtra.getGasLimit()).compareTo(new BigDecimal("25200")) < 0) {
                     // gas设置不合法
                     onError(getString(R.string.gas_should_be_more_than_25200));
                     return;
                 }
             } else {
                 if (new BigDecimal(transactionExtra.getGasLimit()).compareTo(new BigDecimal(tokenMarketBean.getGasLimit())) < 0) {
                     // gas设置不合法
                     onError(String.format(getString(R.string.gas_should_be_more_than), tokenMarketBean.getGasLimit()));
                     return;
                 }
             }

             // No contract address means a native transfer, so the balance must cover amount plus
             // fee; for example, balance 1 with amount 0.9999 and fee 0.000125 needs 1.000025 and
             // is rejected.
             if (TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                 // 判断余额是否足够
                 BigDecimal gasAmount = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimit)).divide(new BigDecimal(10).pow(18), 18,
                         BigDecimal.ROUND_DOWN);
                 if (new BigDecimal(tokenMarketBean.getBalance()).compareTo(new BigDecimal(mTransferMoneyEdit.getText().toString()).add(gasAmount)) < 0) {
                     // 余额不足
                     onError(getString(R.string.insufficient_balance));
                     return;
                 }
             } else {
                 // 判断余额是否足够
                 BigDecimal gasAmount = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimit)).divide(new BigDecimal(10).pow(18), 18,
                         BigDecimal.ROUND_DOWN);
                 // 代币余额是否足够
                 if (new BigDecimal(tokenMarketBean.getBalance()).compareTo(new BigDecimal(mTransferMoneyEdit.getText().toString())) < 0) {
                     // 余额不足
                     onError(getString(R.string.insufficient_balance));
                     return;
                 }

                 // 手续费币余额是否足够
                 if (moduleTokenMarketBean != null && new BigDecimal(moduleTokenMarketBean.getBalance()).compareTo(gasAmount) < 0) {
                     // 余额不足
                     onError(String.format(getString(R.string.insufficient_module_balance), "RBTC"));
                     return;
                 }
             }

             openConfirmPage();
         }

     }

     /**
      * 打开确认页
      * open confirm page
      */
     private void openConfirmPage() {
         if (transactionExtra != null) {
             // The confirm page gets the seekbar price factor and the complete transactionExtra;
             // nothing else is passed.
             ARouter
                     .getInstance()
                     .build("/rsk/confirmTrans")
                     .withDouble("gasPriceCoef", gasPriceCoefficient)
                     .withParcelable("TRANSFERINFO", transactionExtra)
                     .navigation();
         }
     }

     /**
      * 粘贴剪贴板地址
      * paste
      */
     private void pasteAddressFromClipboard() {
         ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
         if (manager != null && transactionExtra != null) {
             ClipData clipData = manager.getPrimaryClip();
             if (null != clipData) {
                 // Only the first clip item is read; non-text clips give null content and are
                 // ignored.
                 ClipData.Item item = clipData.getItemAt(0);
                 if (null != item) {
                     // 剪贴板内容可能不是文本
                     String content = item.getText() != null ? item.getText().toString() : null;
                     if (!TextUtils.isEmpty(content)) {
                         onCompleted(getString(R.string.pasted));
                         // Setting the text also fires the address text stream, which runs its own
                         // handling of the pasted value.
                         mTransferPasteaddressEdit.setText(content);
                         setToAddress(content);
                     }
                 }
             }


         }
     }

     /**
      * 申请相机权限，通过后打开扫描页
      * request camera permission
      */
     private void requestCameraPermission() {
         // Asks for the camera permission; if a rationale is needed a dialog either resumes or
         // cancels the request, and a grant opens the route with TRANSLOG_REQUESTCODE for a
         // result.
         AndPermission.with(this).requestCode(REQUEST_CARMERACODE).permission(new String[]{"android.permission.CAMERA"})
                 .rationale(new RationaleListener() {
                     @Override
                     public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                         new AlertDialog.Builder(RskTransferActivity.this, R.style.BDAlertDialog)
                                 .setTitle(R.string.request_permission_camera)
                                 .setMessage(R.string.request_permission_camera_warming)
                                 .setPositiveButton(RskTransferActivity.this.getString(R.string.confirm),
                                         (dialog, which) -> rationale.resume())
                                 .setNegativeButton(RskTransferActivity.this.getString(R.string.cancle),
                                         (dialog, which) -> rationale.cancel())
                                 .show();
                     }
                 })
                 .callback(new PermissionListener() {
                     @Override
                     public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                         if (requestCode == REQUEST_CARMERACODE) {
                             ARouter.getInstance().build("/eth/faceLievenss").navigation(RskTransferActivity.this, TRANSLOG_REQUESTCODE);
                         }
                     }

                     @Override
                     public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                     }
                 })
                 .start();
     }

     /**
      * 设置 toAddress
      * set to address
      *
      * @param toAddress to address
      */
     private void setToAddress(String toAddress) {
         // Once an address is present the paste button is hidden; clearing the field brings it
         // back.
         if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
             mTransferPasteBtn.setVisibility(View.GONE);
         }
         // Stored lowercased, which makes the self-address check in validParams case-insensitive
         // on this side.
         transactionExtra.setTo(toAddress.toLowerCase());
         detectAddress(toAddress);
     }

     /**
      * 地址检测
      * detect to address
      *
      * @param toAddress to address
      */
     private void detectAddress(String toAddress) {
         // Only well-formed addresses are looked up; the spinner started here is stopped in
         // getAddressInfoSuccess after the presenter answers.
         if (EthAddressValidator.isValidEthAddress(toAddress)) {
             // Reapplies the current gasLimit to transactionExtra each time a new valid recipient
             // is detected.
             transactionExtra.setGasLimit(gasLimit);
             mTransferDetectionLl.setVisibility(View.VISIBLE);
             mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
             // The lookup is keyed by the current block chain key from AppDataManager.
             presenter.getAddressInfo(toAddress, AppDataManager.getInstance().getBlockChain().getBlockChainKey());

         } else {
             // An invalid address hides any warning left from an earlier recipient.
             if (mMarqueeView.getVisibility() == View.VISIBLE)
                 mMarqueeView.setVisibility(View.GONE);
         }
     }


     // --------------------------------------aboutSetting------------------------------------


     private void toggleSettings() {
         // The manual gas fields and the seekbar are never shown together; validParams reads
         // settingsExpanded to pick its gas source.
         settingsExpanded = !settingsExpanded;
         if (settingsExpanded) {
             mTransferSettingLl.setVisibility(View.VISIBLE);
             mTransferSeekBarLl.setVisibility(View.GONE);
             expandSettingIcon();
         } else {
             mTransferSettingLl.setVisibility(View.GONE);
             mTransferSeekBarLl.setVisibility(View.VISIBLE);

             collapseSettingIcon();
         }
     }

     private void expandSettingIcon() {
         // Turns the settings arrow 180 degrees over 300 ms to mark the expanded state.
         ObjectAnimator animator = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 0f, 180f);
         animator.setDuration(300);
         animator.start();
     }

     private void collapseSettingIcon() {
         // Turns the arrow back from 180 to 0 degrees, matching the collapsed state.
         ObjectAnimator animator = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 180f, 0f);
         animator.setDuration(300);
         animator.start();
     }

 }
